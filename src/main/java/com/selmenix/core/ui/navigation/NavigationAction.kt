package com.selmenix.core.ui.navigation

/**
 * Sealed, so a when over actions can be checked for exhaustiveness.
 */
sealed class NavigationAction
