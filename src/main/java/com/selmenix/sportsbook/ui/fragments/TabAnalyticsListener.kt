/*
 * Logs an analytics event when tab 0 or tab 1 is selected; any other position or a null tab logs
 * nothing.
 */
package com.selmenix.sportsbook.ui.fragments

import com.google.android.material.tabs.TabLayout
import com.selmenix.core.ui.EmptyTabSelectedListener
import com.selmenix.sportsbook.net.FirebaseTracker

class TabAnalyticsListener : EmptyTabSelectedListener()
{
	override fun onTabSelected(tab: TabLayout.Tab?)
	{
		val position = tab?.position
		if (position == 0)
		{
			FirebaseTracker.logEvent("Sports_Tab")
		}
		else if (position == 1)
		{
			FirebaseTracker.logEvent("Inplay_Tab")
		}
	}
}
