/*
 * A home-grid settings module that opens the intent it is given; its id is the module name, and
 * items match when module, subtitle and link agree.
 */
package com.selmenix.sportsbook.data.entities

import android.content.Intent
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.SportsbookApp

/**
 * A settings module: the settings header, the section it opens (subtitle) and an optional link
 * text from the menu line.
 */
class Settings(
    val module: String,
    val subtitle: String,
    val link: String? = null,
    override val intent: Intent?
) : ListItem {

    /**
     * Read from resources on each access, so every Settings has the same title, and the title
     * plays no part in isSameItem.
     */
    val title: String
        get() = SportsbookApp.getStaticString(R.string.settings_title)

    override val id: String
        get() = module

    override var position: Int = 0

    override var selection: Int = 0

    override fun isSameItem(other: ListItem): Boolean =
        other is Settings && module == other.module && subtitle == other.subtitle && link == other.link
}
