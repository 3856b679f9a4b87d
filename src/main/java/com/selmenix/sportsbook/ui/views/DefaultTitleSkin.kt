/*
 * Gives a TitleLayout header its default look by finding the header's child views through ViewIds
 * and taking the background, title font and colour, and icons from ContentManager. The account
 * icon follows the signed-in flag that the layout passes in. Styling also sets the account
 * button's click action to the sports one, so applying this skin changes behaviour as well as
 * looks.
 */
package com.selmenix.sportsbook.ui.views

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.ViewUtils
import com.selmenix.core.ui.widget.CheckedImageButton
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.ViewIds

class DefaultTitleSkin : TitleSkin {
    override fun applyStyle(titleLayout: TitleLayout) {
        ViewUtils.setBackground(titleLayout.findViewById<TitleLayout>(ViewIds.Header.header_layout), ContentManager.getBgTitleSport())
        titleLayout.findViewById<TextView>(ViewIds.Header.header_title).typeface = TypefaceManager.tertiaryTypeface
        titleLayout.findViewById<TextView>(ViewIds.Header.header_title).setTextColor(ContentManager.getTextTitleSport())
        ViewUtils.setIcon(titleLayout.findViewById<CheckedImageButton>(ViewIds.Header.header_menu_button), ContentManager.getDotsIconSelector())
        titleLayout.setSportsAccountAction()
    }

    override fun applyHeaderImage(titleLayout: TitleLayout) {
        ViewUtils.setIcon(titleLayout.findViewById<ImageView>(ViewIds.Header.header_image), ContentManager.getLogoDrawable())
    }

    override fun applyAccountState(titleLayout: TitleLayout, active: Boolean) {
        // A true flag shows the login-tab drawable and false shows the adjustment icon;
        // TitleLayout.refreshAccountState works out the flag from the host activity and its
        // sessions.
        ViewUtils.setIcon(
            titleLayout.findViewById<ImageButton>(ViewIds.Header.header_account_button),
            if (active) ContentManager.getAccountLoginTabDrawable() else ContentManager.getAccountAdjustmentIcon()
        )
    }
}
