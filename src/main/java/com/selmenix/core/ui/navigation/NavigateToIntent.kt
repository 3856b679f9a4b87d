/*
 * Action wrapping a ready Intent; finishCurrent defaults to true, unlike NavigateToActivity.
 */
package com.selmenix.core.ui.navigation

import android.content.Intent

data class NavigateToIntent(val intent: Intent, val finishCurrent: Boolean = true) : NavigationAction()
