/*
 * Navigation action that opens the account selector, with optional source flag and preselection.
 */
package com.selmenix.playplus.ui.payment.navigation

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.navigation.NavigationAction

data class NavigateToEntitySelector(val isFromAccount: Boolean = false, val selectedAccount: Account? = null) : NavigationAction()
