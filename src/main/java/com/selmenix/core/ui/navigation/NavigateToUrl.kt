/*
 * Action carrying a URL as a raw, unparsed String.
 */
package com.selmenix.core.ui.navigation

data class NavigateToUrl(val url: String) : NavigationAction()
