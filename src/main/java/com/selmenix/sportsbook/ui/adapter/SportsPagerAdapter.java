/*
 * Pages the home screen first and, only when ContentManager has a promotional message for 1, a
 * promo page second.
 */
package com.selmenix.sportsbook.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmenix.core.ui.promo.PromoFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.ui.fragments.HomeScreenFragment;

public final class SportsPagerAdapter extends FragmentPagerAdapter {

    public SportsPagerAdapter(final FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    @Override
    public int getCount() {
        // A count of 2 exposes position 1, which getItem serves with a PromoFragment.
        return ContentManager.getPromotionalMessage(1) == null ? 1 : 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields a PromoFragment; FragmentPagerAdapter calls getItem
        // only when no fragment for that position exists yet.
        return position == 0 ? new HomeScreenFragment() : new PromoFragment();
    }
}
