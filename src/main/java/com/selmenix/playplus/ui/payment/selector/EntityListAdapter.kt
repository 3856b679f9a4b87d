/*
 * Shows AccountSelectorViewModel.accounts in a RecyclerView. Each row binding gets the view model
 * and its shared selection once, at creation. Only the account is rebound for each position.
 */
package com.selmenix.playplus.ui.payment.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.sportsbook.databinding.PlayplusListItemBinding

internal class EntityListAdapter(
    private val viewModel: AccountSelectorViewModel
) : RecyclerView.Adapter<SelectorItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorItemViewHolder {
        val itemBinding = PlayplusListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        itemBinding.setSelector(viewModel)
        itemBinding.setSelection(viewModel.selection)
        return SelectorItemViewHolder(itemBinding)
    }

    /**
     * The count is read live from the view model, so the owner must notify the adapter after the
     * list changes.
     */
    override fun getItemCount() = viewModel.accounts.size

    override fun onBindViewHolder(holder: SelectorItemViewHolder, position: Int) {
        holder.binding.setAccount(viewModel.accounts[position])
        holder.binding.executePendingBindings()
    }
}
