/*
 * Action naming an Activity class; @JvmOverloads lets Java callers omit finishCurrent.
 */
package com.selmenix.core.ui.navigation

import android.app.Activity

data class NavigateToActivity @JvmOverloads constructor(val activityClass: Class<out Activity>, val finishCurrent: Boolean = false)
    : NavigationAction()
