/*
 * Holds an account row's binding so the adapter can rebind the row without looking up its views.
 */
package com.selmenix.globalPayment.ui.deposit.accounts

import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.databinding.GlobalPaymentListItemAccountBinding

class AccountViewHolder(
    val binding: GlobalPaymentListItemAccountBinding
) : BaseViewHolder(binding.root)
