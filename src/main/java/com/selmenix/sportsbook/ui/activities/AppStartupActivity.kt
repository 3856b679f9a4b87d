/*
 * Runs a startup walkthrough of pages, each of which reports through isGranted() whether its
 * condition is met and can ask for it through requestPermission(). The pages come from the api
 * service. Only the pages that are not yet granted are kept, and home opens at once if none
 * remain. Permission results, activity results and preference changes all go to
 * advanceToNextPage(), which moves forward only once the current page reports granted, and opens
 * home after the last page. The preference listener is registered only between onStart and onStop.
 */
package com.selmenix.sportsbook.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.ViewPagerIndicatorBinding
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.LocationPermissions
import com.selmenix.sportsbook.ui.adapter.StartupCheckAdapter
import com.selmenix.sportsbook.ui.startup.check.ActivityBetTypeItem
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem

class AppStartupActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun refreshContent() {}

    // These pages ask for the location permission that the block waits for; home checks again.
    override fun redirectIfBlocked() {}

    /**
     * Stays null when onCreate goes straight to home, so later reads of the current item fall back
     * to -1 and every page check is skipped.
     */
    private var binding: ViewPagerIndicatorBinding? = null

    /**
     * The item array is built only once, on the first read of value, and this activity is passed
     * to it.
     */
    private val lazyPages: Lazy<Array<BetTypeItem>> = lazy { SportsbookApp.getContext().apiService.createNavigationItems(this) }
    /**
     * Holds only the items that were not granted when onCreate ran. It is internal so
     * NextPageClickListener can index it by the pager's current item.
     */
    internal var pages: List<BetTypeItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For example, with three items where the first is already granted, pages holds two, and
        // pager index 0 shows the second item.
        pages = lazyPages.value.filter { !it.isGranted() }
        if (pages.isEmpty()) {
            openHome()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.sports_activity_app_startup)
        binding?.apply {
            setBackground(ContentManager.getAccountBgGradient())
            setSubtitleColor(ContentManager.getTextHeading())
            titleColor = ContentManager.getTextSubheading()
            setAdapter(StartupCheckAdapter(pages, NextPageClickListener(this, this@AppStartupActivity)))
            // Swiping is off, so the page changes only through advanceToNextPage after the current
            // page is granted.
            viewPager.isUserInputEnabled = false
            indicator.let { indicator ->
                indicator.dotsClickable = false
                indicator.dotsColor = ContentManager.getTextSubheading()
                indicator.setDotIndicatorColor(ContentManager.getTextHeading())
                indicator.setStrokeDotsIndicatorColor(ContentManager.getTextSubheading())
            }
            windowTitle.apply {
                setTitle(getString(R.string.app_name))
                invalidateAll()
                clearHeaderIcon()
                setBackVisible(false)
                setAccountVisible(false)
                setMenuVisible(false)
                executePendingBindings()
            }
            executePendingBindings()
            // The adapter is bound by now, so the indicator can attach to the pager
            indicator.setViewPager2(viewPager)
        }
    }

    override fun onStart() {
        super.onStart()

        // Start listening for preference changes
        val settings = SportsbookApp.getContext().dataStore
        settings.preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()

        // Stop listening for preference changes
        val settings = SportsbookApp.getContext().dataStore
        settings.preferences.unregisterOnSharedPreferenceChangeListener(this)

        // Record leaving the location page without the location permission
        val page = binding?.viewPager?.currentItem ?: -1
        if (page >= 0 && pages[page] is ActivityBetTypeItem && !LocationPermissions.hasLocationPermission(this)) {
            FirebaseTracker.logEvent("start_location_terminate")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from any started activity rechecks the current page, whatever the request code
        // or result.
        advanceToNextPage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        advanceToNextPage()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any changed key triggers a recheck; the key and value are not inspected.
        advanceToNextPage()
    }

    private fun advanceToNextPage() {
        var page = binding?.viewPager?.currentItem ?: -1
        // A page counts as done only when isGranted() says so; any permission result, activity
        // result or preference change just rechecks the current page.
        if (page >= 0 && pages[page].isGranted()) {
            page++
            if (page == pages.size) {
                openHome()
            } else {
                binding?.viewPager?.currentItem = page
            }
        }
    }

    private fun openHome() {
        // Starts the location monitor on both routes here: the early exit from onCreate and the
        // finish after the last page.
        SportsbookApp.getContext().locationStatusMonitor.start()
        val intent = Intent(applicationContext, HomeActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
        // are set and the existing task is cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)

        // Apply custom transition animations if navigating backwards.
        if (getIntent().getBooleanExtra("backward_navigation", false)) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        }
    }

    companion object {
        /**
         * Lets Java callers use AppStartupActivity.createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AppStartupActivity::class.java)
    }
}
