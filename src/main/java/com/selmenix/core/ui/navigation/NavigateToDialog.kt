/*
 * Action carrying a dialog title and message, each defaulting to String.empty().
 */
package com.selmenix.core.ui.navigation

import com.selmenix.empty

data class NavigateToDialog(

    val dialogTitle: String = String.empty(),

    val dialogMessage: String = String.empty()

) : NavigationAction()
