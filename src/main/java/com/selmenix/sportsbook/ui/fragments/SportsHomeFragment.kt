/*
 * Hosts a ViewPager of sport pages with a TabLayout above it, styled from ContentManager. The
 * pager adapter is created lazily on first use and wired into the pager and tabs in onViewCreated.
 * The initial page comes from the fragment's arguments. While the fragment is started, a
 * league-list listener renames the second tab from the adapter's title, and a separate listener
 * sends tab-selection analytics until the view is destroyed.
 */
package com.selmenix.sportsbook.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.selmenix.Wynn.R
import com.selmenix.core.data.ObservableListCallback
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.ViewIds
import com.selmenix.sportsbook.ui.adapter.SportsHomePagerAdapter
import com.selmenix.sportsbook.ui.views.TitleLayout

class SportsHomeFragment : BaseFragment()
{
	/**
	 * Built on first access with requireActivity, so it must not be read before the fragment is
	 * attached; its pages live in the child fragment manager.
	 */
	private val tabAdapterLazy = lazy { SportsHomePagerAdapter(requireActivity(), childFragmentManager) }

	private val tabAdapter: SportsHomePagerAdapter
		get() = tabAdapterLazy.value

	private val tabDataListener = object : ObservableListCallback()
	{
		override fun onChanged(sender: ObservableList<*>)
		{
			// Uses requireView, which throws without a view; registering in onStart and removing
			// in onStop keeps it inside the view's lifetime.
			val tab = requireView().findViewById<TabLayout>(ViewIds.tablayout)
				.getTabAt(1)
			tab?.setText(tabAdapter.getPageTitle(1))
		}
	}

	private val tabSelectedListener = TabAnalyticsListener()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		return inflater.inflate(R.layout.sports_fragment_main, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		val titleLayout = requireView().findViewById<TitleLayout>(ViewIds.header_layout)
		titleLayout.accountButtonClickFirebaseTrackingCode = "Sports_Home_Account"
		titleLayout.setHeaderText(null)
		titleLayout.refreshAccountState()
		view.background = ContentManager.getSportBackground()
		requireView().findViewById<TabLayout>(ViewIds.tablayout).setBackgroundColor(ContentManager.getSportsTitleTabBg())

		requireView().findViewById<TabLayout>(ViewIds.tablayout).setTabTextColors(
				ContentManager.getTextTitleTabOff(), ContentManager.getTextSportProposition())

		val pagerAdapter: PagerAdapter = tabAdapter
		requireView().findViewById<ViewPager>(ViewIds.viewpager).adapter = pagerAdapter
		// Runs after the adapter is set so the tabs are built from its page titles.
		requireView().findViewById<TabLayout>(ViewIds.tablayout).setupWithViewPager(requireView().findViewById<ViewPager>(ViewIds.viewpager))
		ContentManager.isInplayModuleEnabled()

		requireView().findViewById<TabLayout>(ViewIds.tablayout).setSelectedTabIndicatorColor(ContentManager.getTitleTabBar())
		// Paired with the removal in onDestroyView so recreated views do not stack duplicate
		// listeners.
		requireView().findViewById<TabLayout>(ViewIds.tablayout).addOnTabSelectedListener(tabSelectedListener)

		// Initial tab selection
		selectTab(arguments?.getInt("MainFragment://Arguments/Tab") ?: 0)
	}

	override fun onDestroyView()
	{
		requireView().findViewById<TabLayout>(ViewIds.tablayout).removeOnTabSelectedListener(tabSelectedListener)
		super.onDestroyView()
	}

	override fun onStart()
	{
		super.onStart()
		SportsbookApp.getInstance().addLeagueListener(tabDataListener)
	}

	override fun onStop()
	{
		SportsbookApp.getInstance().removeLeagueListener(tabDataListener)
		super.onStop()
	}

	/**
	 * Only valid between onViewCreated and onDestroyView, since requireView throws otherwise.
	 */
	fun selectTab(position: Int)
	{
		requireView().findViewById<ViewPager>(ViewIds.viewpager).setCurrentItem(position)
	}

	companion object
	{
		/**
		 * The tab is read back in onViewCreated and selected there.
		 */
		@JvmStatic
		fun newInstance(tab: Int): SportsHomeFragment
		{
			// The tab is stored under the key onViewCreated reads; fragments built without
			// arguments start on tab 0.
			return SportsHomeFragment().apply {
				arguments = Bundle().apply { putInt("MainFragment://Arguments/Tab", tab) }
			}
		}
	}
}
