/*
 * Supplies the sports home pager with its pages: a sports list at position 0 and, when the in-play
 * module is enabled, a league list at position 1. getCount sets how many positions the pager asks
 * getItem and getPageTitle for. Both of those use the same position order, so each tab title
 * matches its page.
 */
package com.selmenix.sportsbook.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.selmenix.Wynn.R
import com.selmenix.inplay.ui.fragment.LeagueListFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.ui.fragments.SportsListFragment

import java.util.Locale

/**
 * Only the visible page is resumed; the other page is kept at most started.
 */
internal class SportsHomePagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
            // The in-play page exists only while isInplayModuleEnabled is true. The flag is read
            // on every call, so a change shows up only once the pager refreshes its count.
            if(ContentManager.isInplayModuleEnabled())
                return 2
            else
                return 1
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position yet, so each call builds a new instance.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SportsListFragment.newInstance()
        // The pager asks for position 1 only while getCount returns 2.
        1 -> LeagueListFragment.newInstance()
        else -> throw IllegalArgumentException("Position should be between 0 and ${count}")
    }

    /**
     * Called by the tab strip for each position getCount allows.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        // With a single page, that page gets the default list title instead of the sports title.
        0 -> if(ContentManager.isInplayModuleEnabled())
                context.getString(R.string.in_play_title_sports)
             else
                context.getString(R.string.betlist_title_default)
        // With 7 active games the tab reads "<in-play title> (7)"; the count is read each time the
        // title is requested.
        1 -> String.format(Locale.getDefault(), "%s (%d)", context.getString(R.string.in_play_title_in_play), SportsbookApp.getContext().activeGameCount)
        else -> throw IllegalArgumentException("Position should be between 0 and ${count}")
    }
}
