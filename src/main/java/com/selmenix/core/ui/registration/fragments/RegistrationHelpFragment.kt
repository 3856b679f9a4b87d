/*
 * Builds the registration help screen by inflating its binding and styling it with backgrounds, a
 * typeface and colors from ContentManager and TypefaceManager. It then passes the hosting
 * RegistrationActivity's presenter to setData, so this fragment works only inside that activity.
 */
package com.selmenix.core.ui.registration.fragments

import android.content.res.ColorStateList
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
import com.selmenix.sportsbook.databinding.CoreFragmentHelpBinding

class RegistrationHelpFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = RegistrationHelpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CoreFragmentHelpBinding.inflate(inflater, container).apply {
            slidingLayout.background = ContentManager.getHelpBackground()
            ViewUtils.setBackground(background, ContentManager.getBgTitleSport())
            headerTitle.typeface = TypefaceManager.tertiaryTypeface
            ViewUtils.setTextColor(headerTitle, ContentManager.getTextTitleAccountColor())
            ViewUtils.setImageDrawable(headerIcon, ContentManager.getButtonBackDrawable())
            // The back icon is tinted with the title's text color so the two match, and SRC_ATOP
            // keeps the drawable's shape and alpha while replacing its colors.
            headerIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
            headerIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
            // Both casts throw if the fragment is hosted by another activity, if that activity's
            // presenter is another type, or if activity is null because the fragment is detached.
            setData((activity as RegistrationActivity).presenter as RegistrationPresenter)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
