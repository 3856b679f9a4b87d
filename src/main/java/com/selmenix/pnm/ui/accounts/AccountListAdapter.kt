package com.selmenix.pnm.ui.accounts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.ListAdapter

import com.selmenix.core.data.entity.Account
import com.selmenix.sportsbook.databinding.AvailableAccountItemBinding

internal class AccountListAdapter(
        private val viewModel: AccountsViewModel
) : ListAdapter<Account, AccountViewHolder>(AccountDiffer.differ) {

    // Kept for the activity to remove at its destroy, as the view model outlives the activity.
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableList<Account>>

    init {
        // Every kind of list change resubmits a full copy, and the async differ computes the
        // actual item changes.
        viewModel.accounts.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Account>>() {
            override fun onChanged(sender: ObservableList<Account>?) {
                // A copy is sent so later edits to the observable list don't change the list the
                // differ is comparing, and a null sender clears the list.
                submitList(sender?.toList())
            }

            override fun onItemRangeChanged(sender: ObservableList<Account>?, positionStart: Int, itemCount: Int) {
                 onChanged(sender)
            }

            override fun onItemRangeInserted(sender: ObservableList<Account>?, positionStart: Int, itemCount: Int) {
                onChanged(sender)
            }

            override fun onItemRangeMoved(sender: ObservableList<Account>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged(sender)
            }

            override fun onItemRangeRemoved(sender: ObservableList<Account>?, positionStart: Int, itemCount: Int) {
               onChanged(sender)
            }
        }.also { listCallback = it })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = AvailableAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        binding.setViewModel(viewModel)
        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: AccountViewHolder, position: Int) {
        // Items are read from the differ's list, so positions match what the RecyclerView has been
        // notified of while a diff is still pending.
        val account = getItem(position)
        viewHolder.bindAccount(account)
    }

    override fun onBindViewHolder(viewHolder: AccountViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload that is an Account is bound directly, and otherwise the item at this position
        // is used.
        val account = (payloads.getOrNull(0) as? Account) ?: getItem(position)
        viewHolder.bindAccount(account)
    }

    /**
     * The count comes from the differ's current list rather than the live observable list, which
     * runs ahead of it while a diff is pending.
     */
    override fun getItemCount(): Int = currentList.size

}
