/*
 * Base activity for the feature's screens: it injects the shared ViewModelFactory on create. Back
 * and exit actions go through the navigation host when one is in the layout, and otherwise fall
 * back to finishing the activity or opening the dashboard.
 */
package com.selmenix.playplus.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation
import androidx.navigation.NavDirections

import com.selmenix.Wynn.R
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.settings.ViewModelFactory
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.wallet.ui.activities.DashboardActivity

import javax.inject.Inject

private const val NAV_HOST = R.id.nav_host_fragment

@Suppress("MemberVisibilityCanPrivate")
open class BasePlayPlusActivity : BaseLoginRestrictedActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens right after super.onCreate, so subclasses may use viewModelFactory
        // only after calling this method.
        DaggerPlayPlusComponent
                .builder()
                .withCoreComponent(AppComponentHolder.getComponent())
                .build()
                .inject(this)
    }

    override fun onBackPressed() {
        // The view check avoids Navigation.findNavController throwing on layouts without the nav
        // host; popBackStack returns false when there is nothing to pop.
        val navigationController = findViewById<View>(NAV_HOST)?.let { navHost -> Navigation.findNavController(this, NAV_HOST) }
        val handledByNavigation = navigationController != null && navigationController.popBackStack()
        if (!handledByNavigation) {
            finish()
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        }
    }

    final override fun clearSession() {
        super.clearSession()
        finish()
    }

    /**
     * Steps back one nav destination when possible; otherwise opens the dashboard.
     */
    fun exitToDashboard() {
        val navigationController = findViewById<View>(NAV_HOST)?.let { navHost -> Navigation.findNavController(this, NAV_HOST) }
        val handledByNavigation = navigationController != null && navigationController.popBackStack()
        if (!handledByNavigation) {
            openDashboard()
        }
    }

    fun navigate(direction: NavDirections) = Navigation.findNavController(this, NAV_HOST).navigate(direction)

    fun openDashboard() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing dashboard in the task and removes the
        // activities above it.
        startActivity(DashboardActivity.createIntent(this).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
    }
}
