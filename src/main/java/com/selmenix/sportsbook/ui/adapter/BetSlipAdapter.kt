/*
 * Shows bet slip items in a RecyclerView list and works out list changes with a BetDiffCallback
 * built from the presenter. Each row is a BetSlipItemHolder that is handed the same presenter, so
 * rows and diffing share one source.
 */
package com.selmenix.sportsbook.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selmenix.core.data.entity.BetItem
import com.selmenix.sportsbook.data.BetDiffCallback
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.databinding.BetSlipItemBinding
import com.selmenix.sportsbook.ui.betslip.BetSlipItemHolder

internal class BetSlipAdapter(private val presenter: BetSlipView) : ListAdapter<BetItem, RecyclerView.ViewHolder>(BetDiffCallback(presenter) as androidx.recyclerview.widget.DiffUtil.ItemCallback<BetItem>) {

    init {
        // Stable ids come from getItemId, so a row's id is its item's count value, and two items
        // with the same count get the same id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BetSlipItemHolder(BetSlipItemBinding.inflate(LayoutInflater.from(parent.context), parent), presenter)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BetSlipItemHolder).also {
            holder.itemView.id = position
            it.bind(getItem(position))
        }
    }

    /**
     * Payloads are ignored here, so a partial update rebinds the whole row just as the
     * two-argument form does; both also set the row view's id to its current adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as BetSlipItemHolder).also {
            holder.itemView.id = position
            it.bind(getItem(position))
        }
    }

    override fun getItemId(position: Int): Long = getItem(position).count.toLong()
}
