/*
 * Tells DiffUtil how to compare Account rows: identity comes from Account's own equality, while
 * content sameness is checked field by field, and a changed item is passed on whole as the bind
 * payload.
 */
package com.selmenix.core.ui

import androidx.recyclerview.widget.DiffUtil
import com.selmenix.core.data.entity.Account

class AccountDiffCallback() : DiffUtil.ItemCallback<Account>() {
    override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
        return oldItem.accountName == newItem.accountName &&
                oldItem.accountNumber == newItem.accountNumber &&
                oldItem.accountBalance == newItem.accountBalance &&
                oldItem.isLoggedIn == newItem.isLoggedIn &&
                oldItem.requestName == newItem.requestName &&
                oldItem.loginIntent?.equals(newItem.loginIntent) == true
    }

    override fun getChangePayload(oldItem: Account, newItem: Account): Any? {
        // The payload reaches onBindViewHolder's payload list, so a partial rebind receives the
        // new Account itself.
        return newItem
    }
}
