/*
 * Styles the sign-up screen binding. Unlike the other stylers here, it gives the root a flat color
 * from getBgListAccountEnd rather than a gradient. The header, the tinted icons, the logo, the
 * submit button and the spinner follow the shared pattern. All values come from ContentManager and
 * TypefaceManager at call time, so calling the method again reapplies the current theme.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.SignUpFragmentBinding

object SignupWarningStyler {

    @JvmStatic
    fun applyStyle(binding: SignUpFragmentBinding) {

        // Content background
        binding.rootLayout.setBackgroundColor(ContentManager.getBgListAccountEnd())

        ViewUtils.setBackgroundDrawable(binding.backgroundView, ContentManager.getBgTitleSport())

        binding.titleText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.titleText, ContentManager.getTextTitleAccountColor())
        // Back button
        ViewUtils.setIconDrawable(binding.backButton, ContentManager.getButtonBackDrawable())
        // The back and close icons both use the title color as a single-state tint. SRC_IN here
        // and SRC_ATOP on closeButton give different results only when that color is translucent.
        binding.backButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.backButton.imageTintMode = PorterDuff.Mode.SRC_IN
        // Help button
        ViewUtils.setIconDrawable(binding.closeButton, ContentManager.getInfoIcon())
        binding.closeButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.closeButton.imageTintMode = PorterDuff.Mode.SRC_ATOP
        // Warning text
        ViewUtils.setBackgroundDrawable(binding.signInText, 0)
        binding.signInText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.signInText, ContentManager.getTextDefaultForm())
        // Logo

        ViewUtils.setIconDrawable(binding.logo, ContentManager.getGlobalPaymentsLogo())

        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The submit background is the tinted result of the action gradient, not the gradient
        // itself, matching the main buttons of the other stylers.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.submitButton.background = darkGradient
        ViewUtils.setTextColor(binding.submitButton, ContentManager.getTextActionMain())

        // The tint and its mode are applied to the indeterminate drawable itself. SRC_IN keeps the
        // spinner's shape and replaces its color with the main action color.
        DrawableCompat.setTint(binding.loadingProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.loadingProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
