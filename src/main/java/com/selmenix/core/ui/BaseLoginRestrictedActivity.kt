/*
 * Gives login-restricted screens one fixed timeout response: the app state is marked as
 * relaunching and HomeActivity starts in a fresh task, with extras flagging backward navigation
 * caused by a timeout.
 */
package com.selmenix.core.ui

import android.content.Intent
import com.selmenix.sportsbook.AppState
import com.selmenix.sportsbook.ui.activities.HomeActivity
import com.selmenix.sportsbook.ui.activities.LaunchActivity

open class BaseLoginRestrictedActivity : BaseActivity() {
    final override fun onTimeout() {
        LaunchActivity.appState = AppState.RELAUNCHING
        Intent(this, HomeActivity::class.java).also {
            // Clearing the task drops every activity on the stack, so the user cannot go back into
            // the restricted screen.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.putExtra("backward_navigation", true)
            it.putExtra("timeout", true)
            startActivity(it)
        }
    }
}
