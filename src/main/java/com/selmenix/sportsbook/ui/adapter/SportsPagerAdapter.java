package com.selmenix.sportsbook.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;

import com.selmenix.core.ui.promo.PromoFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.ui.fragments.SportsFragment;

public final class SportsPagerAdapter extends n {

    public SportsPagerAdapter(final FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    /**
     * One page when there is no promotional message, two when one exists; the promo page only
     * appears at position 1.
     */
    @Override
    public int c() {
        return ContentManager.getPromotionalMessage(0) == null ? 1 : 2;
    }

    @Override
    public Fragment a(int position) {
        // Every position other than 0 yields a promo page, and a fresh fragment is created on each
        // call.
        return position == 0 ? new SportsFragment() : new PromoFragment();
    }
}
