/*
 * Action whose optional preselected Account defaults to null when omitted.
 */
package com.selmenix.core.ui.navigation

import com.selmenix.core.data.entity.Account

data class NavigateToLoginActivity(val preselectedAccount: Account? = null) : NavigationAction()
