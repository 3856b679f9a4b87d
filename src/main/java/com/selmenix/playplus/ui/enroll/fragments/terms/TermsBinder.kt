/*
 * Styles the enrollment terms screen from ContentManager theming. bind sets the root gradient,
 * configures the title bar to show the enrollment title and back icon only, then applies state and
 * text colors to the icon, title and message, and a typeface, selector background and state text
 * colors to the accept button. It sets appearance only; data flags and listeners are set by the
 * caller before calling it.
 */
package com.selmenix.playplus.ui.enroll.fragments.terms

import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.EnrollTermsBinding

/**
 * Binds the Terms and Conditions fragment to view elements.
 */
object TermsBinder {
  @JvmStatic
  fun bind(binding: EnrollTermsBinding) {
    with(binding) {
      rootLayout.background = ContentManager.getAccountBgGradient()
      titleBinding.run {
        setTitle(SportsbookApp.getStaticString(R.string.playplus_enrollment))
        setBackVisible(true)
        setMenuVisible(false)
        setAccountVisible(false)
        setBackIcon(ContentManager.getButtonBackDrawable())
        // Flushes the title binding now so the header shows these values on first layout.
        executePendingBindings()
      }
      ViewUtils.applyStateColors(statusIcon, ContentManager.getInfoIcon())
      ViewUtils.applyTextColor(termsTitle, ContentManager.getTextColorAccount())
      ViewUtils.applyTextColor(termsMessage, ContentManager.getTextDefaultColor())

      with(acceptButton) {
        //set the typeface
        typeface = TypefaceManager.tertiaryTypeface
        //background selector
        background = ContentManager.getActionButtonSelector()
        //text colors
        val actionStates = ContentManager.getActionTextColorStates()
        ViewUtils.applyStateColors(this, actionStates)
      }
    }
  }
}
