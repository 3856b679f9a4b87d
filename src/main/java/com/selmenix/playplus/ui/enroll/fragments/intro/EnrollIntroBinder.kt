/*
 * Styles the enrollment intro screen from shared theme sources. The background gradient, title bar
 * state, icons, text colors, typefaces and continue button look come from ContentManager and
 * TypefaceManager. It holds no state and only sets properties on a binding the caller has already
 * inflated.
 */
package com.selmenix.playplus.ui.enroll.fragments.intro

import android.graphics.Color
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.EnrollIntroBinding
import com.selmenix.sportsbook.TypefaceManager

object EnrollIntroBinder {

    /**
     * IntroFragment calls this last in onCreateView, after the state, handler and navigation
     * variables are set on the binding.
     */
    fun bind(binding: EnrollIntroBinding) {
        binding.rootLayout.background = ContentManager.getAccountBgGradient()

        binding.titleBinding.setTitle(SportsbookApp.getStaticString(R.string.playplus_enrollment))
        binding.titleBinding.setBackVisible(true)
        binding.titleBinding.setMenuVisible(false)
        binding.titleBinding.setAccountVisible(false)
        binding.titleBinding.setBackIcon(ContentManager.getButtonBackDrawable())
        // Applies the title variables immediately instead of at the next frame, so the header
        // shows this state on first draw.
        binding.titleBinding.executePendingBindings()

        ViewUtils.setDrawable(binding.backIcon, ContentManager.getInfoIcon())
        ViewUtils.setDrawable(binding.playPlusIcon, ContentManager.getSettingsPlayIcon())

        // The heading and description both use the account text color for plain text and for
        // links.
        ViewUtils.setTextColor(binding.headingText, ContentManager.getTextAccountColor())
        ViewUtils.setLinkColor(binding.headingText, ContentManager.getTextAccountColor())

        binding.headingText.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.setTextColor(binding.descriptionText, ContentManager.getTextAccountColor())
        ViewUtils.setLinkColor(binding.descriptionText, ContentManager.getTextAccountColor())

        binding.descriptionText.typeface = TypefaceManager.quaternaryTypeface


        binding.continueButton.typeface = TypefaceManager.tertiaryTypeface

        // ViewUtils builds the button background from the main action gradient plus a second color
        // parsed from a hex string; the text color is applied separately below.
        binding.continueButton.background =
            ViewUtils.getDrawable(ContentManager.getActionMainGradient(), Color.parseColor("#80000000"))
        ViewUtils.setTextColor(binding.continueButton, ContentManager.getTextActionMain())
    }
}
