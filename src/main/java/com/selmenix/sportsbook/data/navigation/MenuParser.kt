/*
 * Turns raw menu text into the ListItem modules the presenter shows.
 */
package com.selmenix.sportsbook.data.navigation

import com.selmenix.sportsbook.data.entities.ListItem

interface MenuParser {
    fun parseModules(content: String): List<ListItem>
}
