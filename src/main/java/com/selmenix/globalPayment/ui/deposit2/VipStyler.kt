/*
 * Styles the verification-passed binding. It sets a gradient root and the header background and
 * title, and puts a back-button drawable in logoImage tinted with the title color. It then styles
 * the subtitle and description text, puts the payments logo in tickImage, and darkens the action
 * button.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.VerificationPassedBinding

object VipStyler {

    @JvmStatic
    fun applyStyle(binding: VerificationPassedBinding) {

        binding.slidingLayout.background = ContentManager.getDefaultBackgroundGradient()

        ViewUtils.setBackgroundDrawable(binding.headerBackground, ContentManager.getBgTitleSport())

        binding.titleText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.titleText, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.logoImage, ContentManager.getButtonBackDrawable())
        // A single-state tint with SRC_IN, so the drawable shows in the title color over its own
        // opaque area.
        binding.logoImage.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.logoImage.imageTintMode = PorterDuff.Mode.SRC_IN

        binding.subtitleText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.subtitleText, ContentManager.getTextAccountColor())

        binding.descriptionText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.descriptionText, ContentManager.getTextAccountColor())

        ViewUtils.setIconDrawable(binding.tickImage, ContentManager.getGlobalPaymentsLogo())


        binding.actionButton.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The action button background is the gradient after ViewUtils.tintDrawable with the fixed
        // literal color, not the raw gradient.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.actionButton.background = darkGradient
        ViewUtils.setTextColor(binding.actionButton, ContentManager.getTextActionMain())

    }
}
