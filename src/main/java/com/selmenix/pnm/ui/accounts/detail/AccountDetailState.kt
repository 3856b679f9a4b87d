package com.selmenix.pnm.ui.accounts.detail

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.navigation.NavigationAction

/**
 * The user picked this account: a logged-in account goes on to the deposit, any other one to its
 * login first.
 */
data class AccountDetailState(val account: Account) : NavigationAction()
