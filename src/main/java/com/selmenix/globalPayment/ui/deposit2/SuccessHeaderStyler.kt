/*
 * Styles the entity selection sheet binding with only the shared header elements: a gradient root,
 * the header background and title, a back icon tinted with the title color, and the payments logo.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.GlobalPaymentEntitySelectionBinding

object SuccessHeaderStyler {

    @JvmStatic
    fun applyStyle(binding: GlobalPaymentEntitySelectionBinding) {

        binding.slidingRoot.background = ContentManager.getDefaultBackgroundGradient()

        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.backButton, ContentManager.getButtonBackDrawable())
        // This is a single-color tint with SRC_IN: the icon's pixels take the title color, and
        // their alpha combines with that color's alpha.
        binding.backButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.backButton.imageTintMode = PorterDuff.Mode.SRC_IN

        ViewUtils.setIconDrawable(binding.vipLogo, ContentManager.getGlobalPaymentsLogo())
    }

}
