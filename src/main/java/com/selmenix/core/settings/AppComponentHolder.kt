/*
 * Process-wide holder of the AppComponent. It must be assigned through component or
 * applicationComponent before any getter is used. Otherwise the lateinit read throws
 * UninitializedPropertyAccessException. Every getter returns that same stored component, or
 * forwards to its AuthClient or SsnStore.
 */
package com.selmenix.core.settings

import com.selmenix.core.b.a.AppComponent
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.network.AuthClient
import com.selmenix.sportsbook.data.entities.NavItem

object AppComponentHolder {

    private val cache = HashMap<NavItem, Any>()

    @JvmField
    val instance: AppComponentHolder = this

    @get:JvmName("component")
    lateinit var component: AppComponent

    var applicationComponent: AppComponent
        get() = component
        set(value) {
            component = value
        }

    @JvmStatic
    fun getComponent(): AppComponent = component

    @JvmStatic
    fun requireComponent(): AppComponent = component

    @JvmStatic
    fun appComponent(): AppComponent = component

    fun getJsonParser(): AuthClient = component.getAuthClient()

    fun getSessionManager(): SsnStore = component.getSsnStore()
}
