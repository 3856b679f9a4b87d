package com.selmenix.globalPayment.ui.deposit.banks

import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.databinding.GlobalPaymentListItemBankBinding

/**
 * Holds a bank row's binding so the adapter can rebind the row without looking up its views.
 */
class BankViewHolder(
    val binding: GlobalPaymentListItemBankBinding
) : BaseViewHolder(binding.root)
