/*
 * TitleSkin for the racing header, used by TitleLayout through three calls. applyStyle colors the
 * bar and title, sets the menu icon and resets the account action. applyHeaderImage sets the logo,
 * and applyAccountState picks the account button image from its active flag.
 */
package com.selmenix.race.ui.widget;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.sportsbook.ui.views.TitleSkin;

/**
 * Header skin of the racing screens: the race title colors, and an account button that opens the
 * racing wallet.
 */
public class BetSlipSkin implements TitleSkin {

    @Override
    public void applyStyle(TitleLayout titleLayout) {
        // Colors, typeface and drawables all come from ContentManager and TypefaceManager, so the
        // header follows their current settings.
        titleLayout.findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getRaceHomeTitleBgColor());
        final TextView title = titleLayout.findViewById(R.id.header_title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        title.setTextColor(ContentManager.getRaceHomeTitleTextColor());
        ((ImageButton) titleLayout.findViewById(R.id.header_menu_button)).setImageDrawable(ContentManager.getDotsIconSelector());
        // Like the default skin, styling resets the account button, here to the racing action.
        titleLayout.setRaceAccountAction();
    }

    /**
     * Only the logo image is set here; the other header views keep what applyStyle gave them.
     */
    @Override
    public void applyHeaderImage(TitleLayout titleLayout) {
        ((ImageView) titleLayout.findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());
    }

    @Override
    public void applyAccountState(TitleLayout titleLayout, boolean active) {
        ((ImageButton) titleLayout.findViewById(R.id.header_account_button)).setImageDrawable(
                active ? ContentManager.getAccountLoginTabDrawable() : ContentManager.getAccountAdjustmentIcon());
    }
}
