/*
 * Singleton NavigationAction with no data, compared by identity as an object.
 */
package com.selmenix.core.ui.navigation

object NavigateToHome : NavigationAction()
