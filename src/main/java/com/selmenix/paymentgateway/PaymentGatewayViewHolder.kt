package com.selmenix.paymentgateway

import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ListItemPaymentGatewayBinding

class PaymentGatewayViewHolder(val binding: ListItemPaymentGatewayBinding) : BaseViewHolder(binding.root) {

    /**
     * Skin colours, typefaces and the logo drawable are applied once per holder, not on every
     * bind, so they stay the same across recycling.
     */
    init {
        // Apply skin
        binding.background.background = ContentManager.getListAccountGradient()
        ViewUtils.applyTextColor(binding.title, ContentManager.getTextHeadingAccountColor())
        binding.title.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(binding.subtitle, ContentManager.getTextSubheadingAccountColor())
        binding.subtitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.applyImageDrawable(binding.logo, ContentManager.getDropdownOffDrawable())
    }
}
