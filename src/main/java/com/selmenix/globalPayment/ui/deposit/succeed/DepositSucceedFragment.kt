package com.selmenix.globalPayment.ui.deposit.succeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navArgs
import com.selmenix.Wynn.R
import com.selmenix.core.util.CoreUtils
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.applyStyle
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.DepositSucceedBinding

/**
 * Summary shown after a completed transaction; each label switches on paymentActivity.layoutRes,
 * with 1 for deposit.
 */
class DepositSucceedFragment : GlobalPaymentFragment() {

    private lateinit var binding: DepositSucceedBinding

    private val navArgs by navArgs<DepositSucceedFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DepositSucceedBinding.inflate(inflater, container)

        binding.viewModel = paymentActivity.presenter

        // Null when the balance has no value yet; the binding then gets no amount.
        val amount =
            paymentActivity.presenter.balance.value?.let { CoreUtils.formatDollarsBigDecimal(it) }
        binding.amount = amount

        // 1 marks the deposit flow, anything else a withdrawal
        val date =
            if (paymentActivity.layoutRes == 1) paymentActivity.presenter.bankData.value?.bankName else paymentActivity.presenter.accountData.value?.accountName
        binding.date = date

        val detail =
            if (paymentActivity.layoutRes == 1) paymentActivity.presenter.accountData.value?.accountName else paymentActivity.presenter.bankData.value?.bankName
        binding.detail = detail

        // Either argument may be null when the navigation bundle lacks it.
        binding.note = navArgs.transactionId
        binding.status = navArgs.transactionNumber

        binding.applyStyle()

        // Header text uses the app-level getString, while the titles below use the fragment's.
        binding.headerTitle.text =
            if (paymentActivity.layoutRes == 1) SportsbookApp.getString(R.string.global_payment_deposit_title) else SportsbookApp.getString(
                R.string.global_payment_withdraw_title
            )
        binding.title.text =
            if (paymentActivity.layoutRes == 1) getString(R.string.global_payment_deposit_succeed_deposit_title) else getString(
                R.string.global_payment_deposit_succeed_withdraw_title
            )
        binding.amountTitle.text =
            if (paymentActivity.layoutRes == 1) getString(R.string.global_payment_deposit_succeed_deposit_amount_title) else getString(
                R.string.global_payment_deposit_succeed_withdraw_amount_title
            )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
