/*
 * Common shape of every home-grid module: a stable id, mutable layout spans, an optional tap
 * intent and a content comparison.
 */
package com.selmenix.sportsbook.data.entities

import android.content.Intent

/**
 * One module of the home screen grid, as ShortcutParser builds it from a menu line. position is
 * the span the module takes and selection the span of the whole row; intent is what a tap opens.
 */
interface ListItem {

    val id: String

    var position: Int

    var selection: Int

    val intent: Intent?

    /**
     * True when the other module shows the same content, for the menu diff.
     */
    fun isSameItem(other: ListItem): Boolean
}
