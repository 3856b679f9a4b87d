package com.selmenix.pnm.ui.birthyear

import com.selmenix.core.ui.navigation.NavigationAction

/**
 * Asks the birth-year screen to open its date picker.
 */
object ShowDatePickerEvent : NavigationAction()
