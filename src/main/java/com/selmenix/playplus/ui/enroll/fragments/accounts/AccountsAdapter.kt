package com.selmenix.playplus.ui.enroll.fragments.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.ListAdapter
import com.selmenix.core.data.entity.Account
import com.selmenix.playplus.ui.enroll.EnrollViewModel
import com.selmenix.sportsbook.databinding.EnrollAccountItemBinding

/**
 * Counts and binding read the differ's list, which follows the observable list in the view model
 * through full resubmits, so they always match the diff notifications.
 */
class AccountsAdapter(private val viewModel: EnrollViewModel) : ListAdapter<Account, AccountViewHolder>(AccountsDiff.differ) {

    // Kept for the fragment to remove when its view goes, as the view model outlives the view.
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableList<Account>>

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
        }.also { listCallback = it })
        // The differ starts from the list as loaded so far; later changes come through the
        // callback above.
        submitList(viewModel.accounts.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = EnrollAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        binding.setEnrollHandler(viewModel)

        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        // Reads the differ's list, which the RecyclerView has been notified of.
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload Account from the diff takes priority; with no payload it falls back to the
        // differ's list.
        val item = payloads.getOrNull(0) as? Account ?: getItem(position)
        holder.bind(item)
    }

    /**
     * Size tracks the differ's current list, not the view model list, which runs ahead of it while
     * a diff is pending.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
}
