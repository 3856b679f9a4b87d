/*
 * Navigation action that carries a single account string.
 */
package com.selmenix.playplus.ui.payment.navigation

import com.selmenix.core.ui.navigation.NavigationAction

data class NavigateToFunds(val account: String) : NavigationAction()
