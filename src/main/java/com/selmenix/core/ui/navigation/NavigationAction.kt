package com.selmenix.core.ui.navigation

/**
 * Base of the navigation actions; the feature modules add their own in their packages.
 */
abstract class NavigationAction
