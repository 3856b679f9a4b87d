/*
 * Binds ticket selections to data-bound rows, with one EventViewHolder per item. Each bind passes
 * the item and the odds type read from preferences into the binding. It then runs
 * executePendingBindings, so the row is filled before it is drawn.
 */
package com.selmenix.wallet.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmenix.sportsbook.databinding.TransactionDetailsBinding
import com.selmenix.wallet.data.entities.TicketSelection
import com.selmenix.wallet.data.preferences.settings.Preference
import com.selmenix.wallet.ui.adapter.EventViewHolder

class TicketSelectionAdapter(
    context: Context,
    private val items: List<TicketSelection>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The inflater comes from the context's layout inflater service and is reused for every row.
     */
    private val inflater = context.getSystemService("layout_inflater") as LayoutInflater
    /**
     * Read once per adapter, so a change to the stored odds type shows only in a new adapter. A
     * missing key gives 2, and a stored value that is not an integer throws here.
     */
    private val oddsType: Int = Preference.getPreferences()
        .getString("oddsType", "2")!!.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = TransactionDetailsBinding.inflate(inflater, parent)
        return EventViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns an EventViewHolder; a
        // second view type would need its own holder check.
        val eventViewHolder = holder as EventViewHolder
        val actualCoupon = items[position]
        eventViewHolder.binding.setTransaction(actualCoupon)
        eventViewHolder.binding.setStatus(oddsType)
        // executePendingBindings applies both variables now rather than on the next frame, so a
        // recycled row never shows the previous item's values.
        eventViewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // This is the size of the given list. The adapter keeps no copy of it, so the caller must
        // send a notify call after changing it.
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Stable ids depend on each TicketSelection id being unique in the list; the adapter never turns on
        // setHasStableIds itself.
        return items[position].id
    }
}
