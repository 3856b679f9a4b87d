/*
 * Declares a singleton navigation action with no members of its own.
 */
package com.selmenix.playplus.ui.enroll.actions

import com.selmenix.core.ui.navigation.NavigationAction

object BackAction : NavigationAction()
