/*
 * Contract for a presenter that loads the menu's modules, exposes them by index, and tracks a
 * loading flag and the date of the last menu read.
 */
package com.selmenix.sportsbook.data.betslip

import androidx.databinding.ObservableBoolean
import com.selmenix.sportsbook.data.entities.ListItem
import java.util.Date

interface MenuPresenter {
    /**
     * MenuFileLoader reads and writes this to skip menus whose Last-Modified date has not changed.
     */
    var lastUpdated: Date?

    val loading: ObservableBoolean

    fun getModuleIdAt(index: Int): Int

    fun showModule(module: ListItem)

    fun getModule(index: Int): ListItem

    fun startLoading()

    fun dispose()

    fun getLastModuleId(): Int

    fun getModuleCount(): Int
}
