/*
 * Declares a second, distinct singleton navigation action, also without members.
 */
package com.selmenix.playplus.ui.enroll.actions

import com.selmenix.core.ui.navigation.NavigationAction

object ContinueAction : NavigationAction()
