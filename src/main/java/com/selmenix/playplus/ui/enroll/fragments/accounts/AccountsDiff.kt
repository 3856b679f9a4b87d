/*
 * Shares one differ configuration, built with AccountDiffCallback, across every account list
 * adapter that uses it.
 */
package com.selmenix.playplus.ui.enroll.fragments.accounts

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.AccountDiffCallback

object AccountsDiff {
    val differ = AsyncDifferConfig.Builder<Account>(AccountDiffCallback()).build()
}
