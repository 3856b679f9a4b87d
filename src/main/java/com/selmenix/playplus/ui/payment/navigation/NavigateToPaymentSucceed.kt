/*
 * Navigation action carrying the transaction id of a successful payment.
 */
package com.selmenix.playplus.ui.payment.navigation

import com.selmenix.core.ui.navigation.NavigationAction

data class NavigateToPaymentSucceed(var transactionId: String) : NavigationAction()
