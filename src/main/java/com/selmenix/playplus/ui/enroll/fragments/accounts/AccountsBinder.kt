/*
 * Applies the accounts screen's theme to an inflated layout: title bar settings, info and icon
 * images, text colors, a one-dp divider between list rows and the styled action button. It holds
 * no state, and @JvmStatic also exposes bindLayout as a static method to Java callers.
 */
package com.selmenix.playplus.ui.enroll.fragments.accounts

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.Wynn.R
import com.selmenix.applyImage
import com.selmenix.applyTextColor
import com.selmenix.applyTextColors
import com.selmenix.core.ui.DividerItemDecoration
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.EnrollAccountBinding

object AccountsBinder {

    @JvmStatic
    fun bindLayout(binding: EnrollAccountBinding) {
        binding.rootLayout.background = ContentManager.getAccountBgGradient()

        // The title bar shows only the back control; the menu and account icons are hidden.
        binding.titleBinding.setTitle(SportsbookApp.getStaticString(R.string.playplus_enrollment))
        binding.titleBinding.setBackVisible(true)
        binding.titleBinding.setMenuVisible(false)
        binding.titleBinding.setAccountVisible(false)
        binding.titleBinding.setBackIcon(ContentManager.getButtonBackDrawable())
        // Pushes the title values into its views now rather than on the next frame.
        binding.titleBinding.executePendingBindings()

        binding.iconImage.applyImage(ContentManager.getInfoIcon())
        binding.noteMessage.applyTextColor(ContentManager.getTextColorAccount())
        binding.quickEnrollMessage.applyTextColor(ContentManager.getTextColorAccount())
        binding.noteTitle.applyTextColor(ContentManager.getTextDefaultColor())
        binding.quickEnrollTitle.applyTextColor(ContentManager.getTextDefaultColor())
        binding.playPlusIcon.applyImage(ContentManager.getSettingsPlayIcon())

        val lineColor = ContentManager.getLinesColor()
        // Uses a vertical divider whose color comes from ContentManager and whose 1 dp thickness
        // is converted to pixels for this context's density.
        val dividerDecoration = DividerItemDecoration(binding.root.context, LinearLayoutManager.VERTICAL)
        dividerDecoration.setDivider(ColorDrawable(lineColor))
        dividerDecoration.dividerSize = CoreUtils.dpToPx(binding.root.context, 1)
        binding.recyclerView.addItemDecoration(dividerDecoration)

        with(binding.titleText) {
            typeface = TypefaceManager.tertiaryTypeface
            background = ContentManager.getActionButtonSelector()
            applyTextColors(ContentManager.getActionTextColorStates())
        }
    }
}
