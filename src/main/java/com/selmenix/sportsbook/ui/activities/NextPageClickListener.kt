/*
 * Passes a click to requestPermission() of the page the pager shows; the activity's result
 * callbacks then recheck that page.
 */
package com.selmenix.sportsbook.ui.activities

import android.view.View
import com.selmenix.sportsbook.databinding.ViewPagerIndicatorBinding

internal class NextPageClickListener(private val binding: ViewPagerIndicatorBinding, private val activity: AppStartupActivity): View.OnClickListener {
    override fun onClick(v: View) {
        val page = binding.viewPager.currentItem
        activity.pages[page].requestPermission()
    }
}
