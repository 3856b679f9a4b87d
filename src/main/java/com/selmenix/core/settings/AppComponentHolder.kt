package com.selmenix.core.settings

import com.selmenix.core.b.a.AppComponent
import com.selmenix.sportsbook.data.entities.NavItem

/**
 * Holds the process-wide component; applicationComponent throws until assigned.
 */
object AppComponentHolder {

    private val cache = HashMap<NavItem, Any>()

    lateinit var applicationComponent: AppComponent
}
