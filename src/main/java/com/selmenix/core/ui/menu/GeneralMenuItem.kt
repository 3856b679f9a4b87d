/*
 * Menu entry with an id, an optional icon, a title and a mutable enabled flag.
 */
package com.selmenix.core.ui.menu

import android.graphics.drawable.Drawable

data class GeneralMenuItem(val id: Long, val icon: Drawable?, val title: String?, var enabled: Boolean) {

    // items are created without an icon
    constructor(id: Long, title: String?, enabled: Boolean) : this(id, null, title, enabled)

    private constructor() : this(0, null, false)
}
