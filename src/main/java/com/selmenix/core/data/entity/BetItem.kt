/*
 * Describes, as an interface, a bet item's counts, sizes, text fields, date, status and flags,
 * with setters for count, listener, index and several boolean states. Only ratio has code here. It
 * is computed from percent on every read, so implementers supply percent and never store ratio.
 */
package com.selmenix.core.data.entity

import java.util.Date

interface BetItem {

    val count: Int

    val listener: Ticket?

    val position: Int

    val percent: Int

    val total: Int

    val width: Int

    val extras: Map<String, String>

    val height: Int

    val title: String

    val subtitle: String

    val date: Date

    val label: String

    val description: String

    val status: Int

    val url: String

    /**
     * Converts a whole percentage to a fraction, for example 25 gives 0.25; values above 100 give
     * results above 1.
     */
    val ratio: Float
        get() = percent / 100.0f

    val isLocked: Boolean

    val isHidden: Boolean

    val isPending: Boolean

    val isValid: Boolean

    val isReady: Boolean

    fun setCount(count: Int)

    fun setListener(listener: Ticket?)

    fun setIndex(index: Int)

    fun setActive(active: Boolean)

    fun setExpanded(expanded: Boolean)

    fun setVisible(visible: Boolean)

    fun setSelected(selected: Boolean)

    fun setEnabled(enabled: Boolean)

    fun formatValue(value: Int): String
}
