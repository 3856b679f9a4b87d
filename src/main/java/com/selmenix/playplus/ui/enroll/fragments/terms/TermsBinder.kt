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
      content.background = ContentManager.getAccountBgGradient()
      headerLayout.run {
        title = SportsbookApp.getString(R.string.playplus_enrollment)
        backVisible = true
        menuVisible = false
        accountVisible = false
        backIcon = ContentManager.getButtonBackDrawable()
        b()
      }
      ViewUtils.applyStateColors(statusIcon, ContentManager.getInfoIcon())
      ViewUtils.applyTextColor(termsTitle, ContentManager.getTextColorAccount())
      ViewUtils.applyTextColor(termsMessage, ContentManager.getTextDefaultColor())

      with(continueButton) {
        //set the typeface
        typeface = TypefaceManager.tertiaryTypeface
        //background selector
        background = ContentManager.getActionButtonSelector()
        //text colors
        val actionStates = ContentManager.getMainButtonTextColor()
        ViewUtils.applyStateColors(this, actionStates)
      }
    }
  }
}
