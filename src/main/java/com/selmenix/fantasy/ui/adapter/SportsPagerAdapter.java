/*
 * Supplies one LobbyFragment page per sport, in the order the sports were added, with each page
 * titled by its sport's formatted name.
 */
package com.selmenix.fantasy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.ui.fragment.LobbyFragment;

import java.util.ArrayList;

public final class SportsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

  /**
   * Count, pages and titles are all indexed from this list, so its order is the page order.
   */
  public final ArrayList<Sports> sports;

  /**
   * Default constructor. Creates an empty array list of sports.
   *
   * @param fm the fragment manager.
   */
  public SportsPagerAdapter(final FragmentManager fm) {
    super(fm);
    sports = new ArrayList<>();
  }

  public final void addSports(final Sports sport) {
    // Adding a sport does not notify the pager; the caller must do that before the new page
    // appears.
    sports.add(sport);
  }

  @Override
  public final int getCount() {
    return sports.size();
  }

  @Override
  public final Fragment getItem(final int position) {
    // A new fragment is created only when the pager asks for a position it does not yet hold.
    return LobbyFragment.newInstance(sports.get(position));
  }

  @Override
  public final CharSequence getPageTitle(final int position) {
    return sports.get(position).getFormattedName();
  }

}
