/*
 * Skins a TitleLayout using ContentManager colors, a background and an icon selector, plus a
 * TypefaceManager typeface. applyStyle styles the header and title and sets up the account action.
 * applyHeaderImage hides the account and menu buttons, so the menu button's selector has no
 * visible effect once that runs. applyAccountState does nothing, so this skin ignores the visible
 * flag.
 */
package com.selmenix.parlaycards.ui

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.selmenix.ViewUtils
import com.selmenix.core.ui.widget.CheckedImageButton
import com.selmenix.sportsbook.ContentManager
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.ui.views.TitleLayout
import com.selmenix.sportsbook.ui.views.TitleSkin

object TitleLayoutStyler : TitleSkin {
    override fun applyStyle(titleLayout: TitleLayout) {
        ViewUtils.applyBackground(
            titleLayout.findViewById(R.id.header_layout),
            ContentManager.getBgTitleSport()
        )

        titleLayout.findViewById<TextView>(R.id.header_title).apply {
            typeface = TypefaceManager.tertiaryTypeface
            // This looks up header_title again instead of using the apply receiver, but
            // findViewById returns the same view.
            titleLayout.findViewById<TextView>(R.id.header_title).setTextColor(ContentManager.getTextTitleSport())
        }

        ViewUtils.applyImageSelector(
            titleLayout.findViewById(R.id.header_menu_button),
            ContentManager.getDotsIconSelector()
        )

        titleLayout.setSportsAccountAction()
    }

    override fun applyHeaderImage(titleLayout: TitleLayout) {
        titleLayout.findViewById<ImageButton>(R.id.header_account_button).visibility = View.GONE
        titleLayout.findViewById<CheckedImageButton>(R.id.header_menu_button).visibility = View.GONE
    }

    /**
     * The body is empty, so account visibility never changes under this skin.
     */
    override fun applyAccountState(titleLayout: TitleLayout, visible: Boolean) {

    }
}
