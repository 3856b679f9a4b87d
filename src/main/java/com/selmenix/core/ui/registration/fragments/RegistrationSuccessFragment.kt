/*
 * Builds the screen shown after a successful registration. It inflates its binding, then styles
 * the header, the description text and the action button from ContentManager and TypefaceManager.
 * Finally it passes the hosting RegistrationActivity's presenter to setData, which ties the
 * fragment to that activity the same way the help screen is tied.
 */
package com.selmenix.core.ui.registration.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.ViewUtils
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.core.ui.registration.RegistrationActivity
import com.selmenix.core.ui.registration.RegistrationPresenter
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.CoreFragmentSuccessBinding

class RegistrationSuccessFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = RegistrationSuccessFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return CoreFragmentSuccessBinding.inflate(inflater, container).apply {
            // Uses the form background here, while the help screen uses its own help background.
            slidingLayout.background = ContentManager.getFormBackground()
            ViewUtils.setBackground(background, ContentManager.getBgTitleSport())
            headerTitle.typeface = TypefaceManager.tertiaryTypeface
            ViewUtils.setTextColor(headerTitle, ContentManager.getTextTitleAccountColor())
            ViewUtils.setImageDrawable(headerIcon, ContentManager.getButtonBackDrawable())
            headerIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
            headerIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
            // The success message comes from ContentManager, so the text can change without a
            // change to the layout.
            descriptionText.text = ContentManager.getRegistrationSuccessText()
            ViewUtils.setTextColor(descriptionText, ContentManager.getTextDefaultForm())
            descriptionText.typeface = TypefaceManager.quaternaryTypeface
            button.apply {
                // The button's gradient is combined with a color parsed as ARGB, where the first
                // byte is the alpha.
                background = ViewUtils.withOverlay(ContentManager.getActionMainGradient(), Color.parseColor("#80000000"))
                ViewUtils.setTextColor(this, ContentManager.getTextActionMain())
                typeface = TypefaceManager.tertiaryTypeface
            }
            // This cast throws if the host is not a RegistrationActivity with a
            // RegistrationPresenter, or if the fragment is not attached.
            setData((activity as RegistrationActivity).presenter as RegistrationPresenter)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
