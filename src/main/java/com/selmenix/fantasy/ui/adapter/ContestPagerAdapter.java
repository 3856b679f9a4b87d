/*
 * Supplies a two-tab pager of contest lists: position 0 is the current contests fragment and
 * position 1 the completed ones. Tab titles append a count from the public currentCount and
 * completedCount fields, which callers set; a zero count leaves the plain label.
 */
package com.selmenix.fantasy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.ui.fragment.ContestsGridFragment;
import com.selmenix.fantasy.ui.fragment.CurrentContestsGridFragment;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.Locale;

public final class ContestPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	public int currentCount;

	public int completedCount;

	public ContestPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return 2;
	}

	/**
	 * Creates a new fragment for the position; any position other than 0 or 1 returns null.
	 */
	@Override
	public Fragment getItem(final int position) {
		switch (position) {
			case 0:
				return CurrentContestsGridFragment.newInstance();
			case 1:
				return ContestsGridFragment.newInstance();
		}

		return null;
	}

	/**
	 * Label plus count in parentheses, e.g. a count of 3 gives the label followed by " (3)".
	 */
	@Override
	public CharSequence getPageTitle(final int position) {
		switch (position) {
			case 0:
				if (currentCount == 0) {
					return SportsbookApp.getAppString(R.string.my_contests_tab_current_contests);
				} else {
					return String.format(Locale.US, "%s (%d)", SportsbookApp.getAppString(R.string.my_contests_tab_current_contests), currentCount);
				}
			case 1:
				if (completedCount == 0) {
					return SportsbookApp.getAppString(R.string.my_contests_tab_completed_contests);
				} else {
					return String.format(Locale.US, "%s (%d)", SportsbookApp.getAppString(R.string.my_contests_tab_completed_contests), completedCount);
				}
		}

		return null;
	}
}
