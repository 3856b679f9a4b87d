package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.SignUpFragmentBinding

/**
 * Styles the sign-up warning screen; its content uses the list-end background instead of the
 * default gradient.
 */
object SignupWarningStyler {

    @JvmStatic
    fun applyStyle(binding: SignUpFragmentBinding) {

        // Content background
        binding.content.background = ContentManager.getBgListAccountEnd()

        ViewUtils.setBackgroundDrawable(binding.backgroundView, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())
        // Back button
        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN
        // Help button
        ViewUtils.setIconDrawable(binding.headerHelpButton, ContentManager.getInfoIcon())
        binding.headerHelpButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // The help icon is tinted with SRC_ATOP, as on the deposit and intro screens.
        binding.headerHelpButton.imageTintMode = PorterDuff.Mode.SRC_ATOP
        // Warning text
        ViewUtils.setBackgroundDrawable(binding.warningText, 0)
        binding.warningText.typeface = TypefaceManager.quaternaryTypeface
        // The warning text is shown in the form hint colour with the quaternary typeface.
        ViewUtils.setTextColor(binding.warningText, ContentManager.getTextDefaultForm())
        // Logo

        ViewUtils.setIconDrawable(binding.logo, ContentManager.getGlobalPaymentsLogo())

        binding.buttonSignup.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.buttonSignup.background = darkGradient
        ViewUtils.setTextColor(binding.buttonSignup, ContentManager.getTextActionMain())

        // The sign-up progress spinner takes the action colour through a SRC_IN tint.
        DrawableCompat.setTint(binding.bonusActionProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.bonusActionProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
