/*
 * A list row holder that exposes its data binding to the adapter. It applies skin styling once, at
 * construction: the divider gradient, text colors and typefaces for name and description, and a
 * logo drawable. Because the styling runs in init and not on bind, a recycled row keeps it, and
 * only the bound gateway changes.
 */
package com.selmenix.paymentgateway

import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ListItemPaymentGatewayBinding

class PaymentGatewayViewHolder(val binding: ListItemPaymentGatewayBinding) : BaseViewHolder(binding.root) {

    init {
        // Apply skin
        binding.divider.background = ContentManager.getListAccountGradient()
        ViewUtils.applyTextColor(binding.nameText, ContentManager.getTextHeadingAccountColor())
        binding.nameText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.applyTextColor(binding.descriptionText, ContentManager.getTextSubheadingAccountColor())
        binding.descriptionText.typeface = TypefaceManager.quaternaryTypeface
        // Every row starts with the same dropdown-off drawable from ContentManager as its logo.
        ViewUtils.applyImageDrawable(binding.logo, ContentManager.getDropdownOffDrawable())
    }
}
