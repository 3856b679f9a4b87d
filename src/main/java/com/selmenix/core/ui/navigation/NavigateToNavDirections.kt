/*
 * Action wrapping AndroidX Navigation NavDirections, which carry an action id and arguments.
 */
package com.selmenix.core.ui.navigation

import androidx.navigation.NavDirections

data class NavigateToNavDirections(val direction: NavDirections) : NavigationAction()
