/*
 * Styles the intro screen binding with the same recipe as the deposit screen: a gradient root, a
 * themed header with tinted back and info icons, the payments logo, footer text, a tinted loading
 * spinner and a darkened main-action button. Every value is read from ContentManager and
 * TypefaceManager at call time, so the method must run after inflation and on the UI thread.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.IntroFragmentBinding

object LoadingVipStyler {

    @JvmStatic
    fun applyStyle(binding: IntroFragmentBinding) {

        binding.rootLayout.background = ContentManager.getDefaultBackgroundGradient()

        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.closeButton, ContentManager.getButtonBackDrawable())
        // The close button is tinted with SRC_IN and the skip button with SRC_ATOP. If the title
        // color is translucent, only the skip icon keeps its own alpha.
        binding.closeButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.closeButton.imageTintMode = PorterDuff.Mode.SRC_IN

        ViewUtils.setIconDrawable(binding.skipButton, ContentManager.getInfoIcon())
        binding.skipButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.skipButton.imageTintMode = PorterDuff.Mode.SRC_ATOP

        ViewUtils.setIconDrawable(binding.logo, ContentManager.getGlobalPaymentsLogo())

        binding.footerLink.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.footerLink, ContentManager.getTextAccountColor())

        binding.footerText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.footerText, ContentManager.getTextAccountColor())
        // contentContainer gets the same gradient as rootLayout, fetched through its own
        // getDefaultBackgroundGradient call.
        binding.contentContainer.background = ContentManager.getDefaultBackgroundGradient()

        DrawableCompat.setTint(binding.loadingProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.loadingProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)

        binding.primaryButton.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // This is the same darkening step as in the other stylers: the action gradient passes
        // through ViewUtils.tintDrawable with the fixed literal color before it becomes the button
        // background.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.primaryButton.background = darkGradient
        ViewUtils.setTextColor(binding.primaryButton, ContentManager.getTextActionMain())

    }

}
