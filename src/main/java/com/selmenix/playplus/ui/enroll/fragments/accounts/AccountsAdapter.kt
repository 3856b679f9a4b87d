package com.selmenix.playplus.ui.enroll.fragments.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.ListAdapter
import com.selmenix.core.data.entity.Account
import com.selmenix.playplus.ui.enroll.EnrollViewModel
import com.selmenix.sportsbook.databinding.EnrollAccountItemBinding

/**
 * The observable list in the view model is read directly for counts and binding, so the submitted
 * list only drives diff notifications.
 */
class AccountsAdapter(private val viewModel: EnrollViewModel) : ListAdapter<Account, AccountViewHolder>(AccountsDiff.differ) {

    init {
        // Every kind of change collapses to a full resubmit; the diff callback works out the
        // minimal updates.
        viewModel.accounts.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Account>>() {
            override fun onChanged(sender: ObservableList<Account>?) {
                // A null sender submits null, which clears the differ's list.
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
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = EnrollAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        binding.setEnrollHandler(viewModel)

        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // Reads the live view model list rather than the differ snapshot, so it may be ahead of
        // pending diff results.
        val item = viewModel.accounts[position]
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload Account from the diff takes priority; with no payload it falls back to the
        // live list.
        val item = payloads.getOrNull(0) as? Account ?: viewModel.accounts[position]
        holder.bind(item)
    }

    /**
     * Size tracks the view model list, not the differ's current list.
     */
    override fun getItemCount(): Int {
        return viewModel.accounts.size
    }
}
