/*
 * Action carrying a Uri; data-class equality compares the wrapped Uri.
 */
package com.selmenix.core.ui.navigation

import android.net.Uri

data class NavigateToUri(val data: Uri) : NavigationAction()
