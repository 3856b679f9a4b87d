/*
 * Applies the look of the enrollment finish screen: backgrounds, icons, text colors and the title
 * typeface all come from ContentManager and TypefaceManager instead of the layout. The object
 * holds no state and is called from FinishEnrollFragment.onCreateView right after inflation,
 * before the fragment sets the finish title text.
 */
package com.selmenix.playplus.ui.enroll.fragments.finish

import android.graphics.Color
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.EnrollFinishBinding

object FinishEnrollStyler {
    @JvmStatic
    fun applyStyle(binding: EnrollFinishBinding) {
        binding.rootLayout.background = ContentManager.getAccountBgGradient()
        // The title bar shows only a back button, with menu and account hidden;
        // executePendingBindings applies these values at once rather than on the next frame.
        binding.titleBinding.apply {
            setTitle(SportsbookApp.getStaticString(R.string.playplus_enrollment))
            setBackVisible(true)
            setMenuVisible(false)
            setAccountVisible(false)
            setBackIcon(ContentManager.getButtonBackDrawable())
            executePendingBindings()
        }
        ViewUtils.setImage(binding.iconImage, ContentManager.getInfoIcon())
        ViewUtils.setTextColor(binding.finishMessage, ContentManager.getTextColorAccount())
        ViewUtils.setTextColor(binding.finishTitle, ContentManager.getTextDefaultColor())
        ViewUtils.setImage(binding.finishIcon, ContentManager.getSettingsPlayIcon())
        binding.titleText.typeface = TypefaceManager.tertiaryTypeface
        // titleText is styled as an action button, with the action gradient plus a pressed overlay
        // as background and the action text color.
        binding.titleText.background = ViewUtils.withPressedOverlay(
            ContentManager.getActionMainGradient(),
            Color.parseColor("#80000000")
        )
        ViewUtils.setTextColor(binding.titleText, ContentManager.getTextActionMain())
    }
}
