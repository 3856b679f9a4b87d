/*
 * Base list callback where subclasses override only onChanged. The four range callbacks are final
 * and drop positions and counts, so every insert, move, removal or change reaches the subclass as
 * one whole-list call.
 */
package com.selmenix.core.data

import androidx.databinding.ObservableList

/**
 * Routes every list change to [onChanged].
 */
open class ObservableListCallback : ObservableList.OnListChangedCallback<ObservableList<*>>() {

    /**
     * Empty by default, so an instance that is not subclassed ignores every change.
     */
    override fun onChanged(sender: ObservableList<*>) { }

    final override fun onItemRangeChanged(sender: ObservableList<*>, positionStart: Int, itemCount: Int) = onChanged(sender)

    final override fun onItemRangeInserted(sender: ObservableList<*>, positionStart: Int, itemCount: Int) = onChanged(sender)

    final override fun onItemRangeMoved(sender: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged(sender)

    final override fun onItemRangeRemoved(sender: ObservableList<*>, positionStart: Int, itemCount: Int) = onChanged(sender)
}
