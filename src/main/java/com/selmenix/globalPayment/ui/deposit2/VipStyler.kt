package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.VerificationPassedBinding

/**
 * Styles the verification-passed screen; its tick image shows the global payments logo.
 */
object VipStyler {

    @JvmStatic
    fun applyStyle(binding: VerificationPassedBinding) {

        binding.content.background = ContentManager.getDefaultBackgroundGradient()

        ViewUtils.setBackgroundDrawable(binding.headerBackground, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN

        binding.textVipTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.textVipTitle, ContentManager.getTextAccountColor())

        binding.textVipDescription.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textVipDescription, ContentManager.getTextAccountColor())

        ViewUtils.setIconDrawable(binding.tickImage, ContentManager.getGlobalPaymentsLogo())


        binding.buttonStart.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The 50%-alpha black darkens the action gradient so this start button matches the other
        // screens' action buttons.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.buttonStart.background = darkGradient
        ViewUtils.setTextColor(binding.buttonStart, ContentManager.getTextActionMain())

    }
}
