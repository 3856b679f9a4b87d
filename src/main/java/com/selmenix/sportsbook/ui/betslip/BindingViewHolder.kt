/*
 * Wraps a StartupCheckItemBinding in a RecyclerView holder and styles its colours, icon and
 * rounded content once, at creation, through ItemBackgroundStyler.
 */
package com.selmenix.sportsbook.ui.betslip

import androidx.recyclerview.widget.RecyclerView
import com.selmenix.sportsbook.databinding.StartupCheckItemBinding
import com.selmenix.sportsbook.ui.style.ItemBackgroundStyler

class BindingViewHolder(val binding: StartupCheckItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        ItemBackgroundStyler.apply(binding)
    }
}
