/*
 * Shows a fixed list of BetTypeItem rows through data binding. The list is given at construction,
 * and every row's binding gets the same click listener when it is made.
 */
package com.selmenix.sportsbook.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmenix.sportsbook.databinding.StartupCheckItemBinding
import com.selmenix.sportsbook.ui.betslip.BindingViewHolder
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem

internal class StartupCheckAdapter(private val startupChecks: List<BetTypeItem>,
                                   private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = startupChecks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BindingViewHolder(StartupCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                setClickListener(clickListener)
            })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bvh = holder as BindingViewHolder

        bvh.binding.setViewModel(startupChecks[position])
        // Applies the new view model at once, so a reused row shows its new item in this layout
        // pass and not a frame later.
        bvh.binding.executePendingBindings()
    }
}
