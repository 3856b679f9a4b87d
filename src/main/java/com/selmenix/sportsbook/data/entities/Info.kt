/*
 * A home-grid module with fixed text and no tap action; its id is the module name, and isSameItem
 * also compares title and link.
 */
package com.selmenix.sportsbook.data.entities

import android.content.Intent

/**
 * A static text module (title and an optional second line) that opens nothing.
 */
class Info(
    val module: String,
    val title: String,
    val link: String? = null
) : ListItem {

    override val id: String
        get() = module

    override var position: Int = 0

    override var selection: Int = 0

    override val intent: Intent?
        get() = null

    override fun isSameItem(other: ListItem): Boolean =
        other is Info && module == other.module && title == other.title && link == other.link
}
