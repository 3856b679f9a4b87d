/*
 * Styles the personal-details layout: it sets the gradient background and configures the header
 * with a title and only a back button. It also sets the status and logo icons, then gives the
 * primary text a typeface, a tinted gradient background and a text style. All drawables, icons and
 * styles come from ContentManager.
 */
package com.selmenix.playplus.ui.enroll.fragments.personal

import android.graphics.Color
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.EnrollPersonalDetailsBinding

object PersonalDetailsUi {
    @JvmStatic
    fun bindLayout(binding: EnrollPersonalDetailsBinding) {
        val content = binding.rootLayout
        content.background = ContentManager.getDefaultBackgroundGradient()

        val headerLayout = binding.titleBinding
        headerLayout.setTitle(SportsbookApp.getStaticString(R.string.playplus_enrollment))
        headerLayout.setBackVisible(true)
        headerLayout.setMenuVisible(false)
        headerLayout.setAccountVisible(false)
        headerLayout.setBackIcon(ContentManager.getButtonBackDrawable())
        // Applies the header values set just above at once, rather than at the binding's next
        // scheduled update.
        binding.titleBinding!!.executePendingBindings()

        ViewUtils.setIcon(binding.statusIcon, ContentManager.getInfoIcon())
        ViewUtils.setIcon(binding.logoIcon, ContentManager.getSettingsPlayIcon())

        binding.primaryText.typeface = TypefaceManager.secondaryTypeface
        val drawable = ContentManager.getActionMainGradient()
        // The action gradient is tinted with the fixed ARGB colour before it becomes the primary
        // text's background.
        binding.primaryText.background = ViewUtils.tint(drawable, Color.parseColor("#80000000"))
        // The text style is applied last, after the typeface and background are set.
        ViewUtils.setTextStyle(binding.primaryText, ContentManager.getTextActionMain())
    }
}
