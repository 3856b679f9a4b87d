package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.IntroFragmentBinding

/**
 * Styles the intro screen, including its loading overlay and the progress spinner shown while it
 * loads.
 */
object LoadingVipStyler {

    @JvmStatic
    fun applyStyle(binding: IntroFragmentBinding) {

        binding.content.background = ContentManager.getDefaultBackgroundGradient()

        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN

        ViewUtils.setIconDrawable(binding.headerHelpButton, ContentManager.getInfoIcon())
        binding.headerHelpButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // The help icon uses SRC_ATOP, the same as on the deposit form.
        binding.headerHelpButton.imageTintMode = PorterDuff.Mode.SRC_ATOP

        ViewUtils.setIconDrawable(binding.logo, ContentManager.getGlobalPaymentsLogo())

        binding.textVipTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.textVipTitle, ContentManager.getTextAccountColor())

        binding.textVipDescription.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textVipDescription, ContentManager.getTextAccountColor())
        // The loading overlay reuses the content gradient, so while it is visible the screen
        // behind it shows no colour change.
        binding.loadingLayout.background = ContentManager.getDefaultBackgroundGradient()

        DrawableCompat.setTint(binding.loadingProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.loadingProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)

        binding.buttonStart.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The start button gets the action gradient darkened by the 50%-alpha black.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.buttonStart.background = darkGradient
        ViewUtils.setTextColor(binding.buttonStart, ContentManager.getTextActionMain())

    }

}
