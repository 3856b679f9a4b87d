/*
 * Singleton NavigationAction carrying no data; every use is the same instance.
 */
package com.selmenix.core.ui.navigation

object NavigateBack : NavigationAction()
