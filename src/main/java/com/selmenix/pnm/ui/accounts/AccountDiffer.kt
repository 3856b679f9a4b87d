/*
 * Keeps one AsyncDifferConfig built from AccountDiffCallback, used by the account list adapter.
 */
package com.selmenix.pnm.ui.accounts

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.AccountDiffCallback

object AccountDiffer {
    val differ : AsyncDifferConfig<Account> = AsyncDifferConfig.Builder<Account>(AccountDiffCallback()).build()
}
