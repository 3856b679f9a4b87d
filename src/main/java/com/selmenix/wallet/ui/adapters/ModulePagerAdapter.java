/*
 * Builds the settings pager, with as many pages as entries in moduleNames. Page 0 is always the
 * app settings, built from appLinks, and page 1 is chosen by matching moduleNames[1] against the
 * SettingsTitles constants without regard to case. getItem and getPageTitle each run the same
 * position check and throw IllegalArgumentException for any name or position they do not handle.
 * getItemPosition marks every page as changed.
 */
package com.selmenix.wallet.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.settings.SettingsTitles;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.fragments.AppSettingsFragment;

public final class ModulePagerAdapter
        extends FragmentPagerAdapter {

    private final String[] moduleNames;

    /**
     * The array is stored as given; its length sets the page count, and getItem and getPageTitle
     * read only index 1.
     */
    public ModulePagerAdapter(final FragmentManager fm, final String[] moduleNames) {
        super(fm);
        this.moduleNames = moduleNames;
    }

    // Returns the fragment shown at the given page position.
    @Override
    public Fragment getItem(final int position) {
        final Fragment fragment;
        // Page 0 never reads moduleNames, so its entry there can hold anything.
        if (position == 0) { // set up settings page:
            fragment = AppSettingsFragment.newInstance(SettingsScreenItems.appLinks);
        } else if (position == 1) { // create appropriate module page:
            // Only index 1 is consulted, so the array needs at least two entries for this page to
            // exist.
            final String moduleName = moduleNames[position];
            // The match ignores case; a null name fails every check and reaches the throw below.
            if (SettingsTitles.sportsTitle.equalsIgnoreCase(moduleName)) {
                fragment = AppSettingsFragment.newInstance(SettingsScreenItems.primarySportLinks);
            } else if (SettingsTitles.raceTitle.equalsIgnoreCase(moduleName)) {
                fragment = AppSettingsFragment.newInstance(SettingsScreenItems.raceLinks);
            } else if (SettingsTitles.fantasyTitle.equalsIgnoreCase(moduleName)) {
                fragment = AppSettingsFragment.newInstance(SettingsScreenItems.fantasyLinks);
            } else if (SettingsTitles.exchangeTitle.equalsIgnoreCase(moduleName)) {
                fragment = AppSettingsFragment.newInstance(SettingsScreenItems.secondarySportLinks);
            } else { // programmer error:
                // The bad name is included in the message to help find which module value failed
                // to match.
                throw new IllegalArgumentException("Invalid module name given or missing: " + moduleName);
            }
        } else { // programmer error:
            // Any position of 2 or more ends up here, even when getCount reports more pages.
            throw new IllegalArgumentException("Position must be within the range of 0 until " + moduleNames.length);
        }

        return fragment;
    }

    // Returns the number of pages.
    @Override
    public int getCount() {
        return moduleNames.length;
    }

    // Returns the title of the page at the given position.
    @Override
    public CharSequence getPageTitle(final int position) {
        String title;
        if (position == 0) { // set up App title page:
            // The first page's title comes from the app name string and does not depend on
            // moduleNames.
            title = SportsbookApp.getAppString(R.string.app_name_title);
        } else if (position == 1) { // create appropriate title:
            // Same index-1 lookup as getItem, so both methods pick from the same module entry.
            final String moduleName = moduleNames[position];
            if (SettingsTitles.sportsTitle.equalsIgnoreCase(moduleName)) {
                title = SportsbookApp.getAppString(R.string.sports_name_title);
            } else if (SettingsTitles.parlayCardsTitle.equalsIgnoreCase(moduleName)) {
                title = SportsbookApp.getAppString(R.string.parlay_cards_name_title);
            } else if (SettingsTitles.raceTitle.equalsIgnoreCase(moduleName)) {
                title = SportsbookApp.getAppString(R.string.race_name_title);
            } else if (SettingsTitles.fantasyTitle.equalsIgnoreCase(moduleName)) {
                title = SportsbookApp.getAppString(R.string.fantasy_name_title);
            } else if (SettingsTitles.exchangeTitle.equalsIgnoreCase(moduleName)) {
                title = SportsbookApp.getAppString(R.string.exchange_name_title);
            } else {
                throw new IllegalArgumentException("Module name must be a valid value from Settings interface");
            }
        } else {  // programmer error:
            // Out-of-range positions fail here just as they do in getItem.
            throw new IllegalArgumentException("Position must be within the range of 0 until " + moduleNames.length);
        }

        return title;
    }

    // Always reports POSITION_NONE so the pages get rebuilt.
    @Override
    public int getItemPosition(final Object object) {
        // -2 is the value of PagerAdapter.POSITION_NONE, so on notifyDataSetChanged the ViewPager
        // treats every current page as no longer present.
        return -2;
    }
}
