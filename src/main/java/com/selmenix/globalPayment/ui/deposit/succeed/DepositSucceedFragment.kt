/*
 * Builds the confirmation screen shown after a payment, filling it from the shared presenter and
 * the navigation arguments. The activity's layoutRes chooses between deposit and withdrawal text
 * and decides which of the bank and account names goes into each field. The styler runs before the
 * header, title and amount label texts are set.
 */
package com.selmenix.globalPayment.ui.deposit.succeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selmenix.Wynn.R
import com.selmenix.core.util.CoreUtils
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.TransactionDetailStyler
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.DepositSucceedBinding

class DepositSucceedFragment : GlobalPaymentFragment() {

    private lateinit var binding: DepositSucceedBinding

    /**
     * Read lazily from the fragment's arguments on first use, which is the setNote call.
     */
    private val navArgs by navArgs<DepositSucceedFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DepositSucceedBinding.inflate(inflater, container)

        binding.setViewModel(paymentActivity.presenter)

        // Stays null when the presenter holds no balance; otherwise the balance is formatted as
        // dollars.
        val amount =
            paymentActivity.presenter.balance.get()?.let { CoreUtils.formatDollarsBigDecimal(it) }
        binding.setAmount(amount)

        // 1 marks the deposit flow, anything else a withdrawal
        val date =
            if (paymentActivity.layoutRes == 1) paymentActivity.presenter.bankData.get()?.bankName else paymentActivity.presenter.accountData.get()?.accountName
        binding.setDate(date)

        // Mirrors the choice made for date: with layoutRes 1, date gets the bank name and detail
        // gets the account name, and any other value swaps the two.
        val detail =
            if (paymentActivity.layoutRes == 1) paymentActivity.presenter.accountData.get()?.accountName else paymentActivity.presenter.bankData.get()?.bankName
        binding.setDetail(detail)

        // transactionId goes to the note and transactionNumber to the status; either one is null
        // if it was not passed.
        binding.setNote(navArgs.transactionId)
        binding.setStatus(navArgs.transactionNumber)

        TransactionDetailStyler.applyStyle(binding)

        binding.headerTitle.text =
            if (paymentActivity.layoutRes == 1) SportsbookApp.getStaticString(R.string.global_payment_deposit_title) else SportsbookApp.getStaticString(
                R.string.global_payment_withdraw_title
            )
        binding.title.text =
            if (paymentActivity.layoutRes == 1) getString(R.string.global_payment_deposit_succeed_deposit_title) else getString(
                R.string.global_payment_deposit_succeed_withdraw_title
            )
        binding.amountLabel.text =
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
