/*
 * Backs a RecyclerView with a plain or observable list: setItems swaps the list and, when the new
 * one is an ObservableList, registers a callback that turns each list change into the matching
 * adapter notification, so in-place edits refresh the rows without another setItems call.
 */
package com.selmenix.core.ui

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

abstract class ObservableListAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    private var items: List<T>? = null
    private var listCallback: ObservableList.OnListChangedCallback<ObservableList<T>>? = null

    final override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    fun getItem(position: Int): T? {
        // Returns null for an index outside the list instead of throwing.
        return items?.getOrNull(position)
    }

    fun setItems(newItems: List<T>?) {
        (items as? ObservableList<T>)?.apply {
            listCallback?.let { removeOnListChangedCallback(it) }
        }

        items = newItems

        (newItems as? ObservableList<T>)?.let {
            val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
                override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    this@ObservableListAdapter.notifyItemRangeRemoved(positionStart, itemCount)
                }

                override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                    this@ObservableListAdapter.notifyItemMoved(fromPosition, toPosition)
                }

                override fun onChanged(sender: ObservableList<T>) {
                    this@ObservableListAdapter.notifyDataSetChanged()
                }

                override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    this@ObservableListAdapter.notifyItemRangeInserted(positionStart, itemCount)
                }

                override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
                    this@ObservableListAdapter.notifyItemRangeChanged(positionStart, itemCount, null)
                }
            }
            listCallback = callback
            it.addOnListChangedCallback(callback)
        }

        // A full refresh follows every swap because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
