/*
 * Builds a two-tab pager for the account screen, with the funds tab at position 0 and the setup
 * tab at position 1. Tab titles are read from app strings once, in the constructor, and getCount
 * returns the length of that array. getItem creates a new fragment for a position and logs a
 * tracking event naming that tab, so the switch cases and the title array must stay in the same
 * order.
 */
package com.selmenix.wallet.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.fragments.SetupFragment;
import com.selmenix.wallet.ui.fragments.WalletDetailsFragment;

public final class AccountPagerAdapter
        extends FragmentPagerAdapter {

    private final String[] tabTitles;

    public AccountPagerAdapter(final FragmentManager fm) {
        super(fm);
        // The index order here must match the case order in getItem, since both are addressed by
        // the same tab position.
        this.tabTitles = new String[2];
        tabTitles[0] = SportsbookApp.getAppString(R.string.dashboard_funds_tab);
        tabTitles[1] = SportsbookApp.getAppString(R.string.dashboard_setup_tab);
    }

    // Returns the fragment shown at the given tab position.
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new WalletDetailsFragment();
                // The event is logged when getItem builds the fragment, not on every later view of
                // the tab.
                FirebaseTracker.logEvent("account_funds_tab");
                break;
            case 1:
                fragment = new SetupFragment();
                FirebaseTracker.logEvent("account_setup_tab");
                break;
            default:
                // Positions other than 0 and 1 give null; getCount limits the pager to those two.
                fragment = null;
                break;
        }
        return fragment;
    }

    // Returns the title of the tab at the given position.
    @Override
    public CharSequence getPageTitle(final int position) {
        // Any position outside 0 and 1 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    // Returns the number of tabs.
    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
