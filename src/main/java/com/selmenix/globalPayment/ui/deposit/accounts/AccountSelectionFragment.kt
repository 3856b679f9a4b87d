/*
 * Shows the presenter's accounts in a list and keeps the list in step with changes to
 * selectedAccount. The adapter is built lazily once per fragment instance and reused if the view
 * is recreated. The list-change callback is added in onStart and removed in onStop, so updates
 * reach the adapter only while the fragment is started.
 */
package com.selmenix.globalPayment.ui.deposit.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import com.selmenix.core.data.ObservableListCallback
import com.selmenix.core.data.entity.Account
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.SuccessHeaderStyler
import com.selmenix.sportsbook.databinding.GlobalPaymentEntitySelectionBinding

class AccountSelectionFragment : GlobalPaymentFragment() {

    /**
     * Only onChanged is overridden, and it redraws the whole list; the cast lets the callback be
     * registered on an ObservableList of Account.
     */
    private val changeCallback = object : ObservableListCallback() {
        override fun onChanged(sender: ObservableList<*>) {
            adapter.notifyDataSetChanged()
        }
    } as ObservableList.OnListChangedCallback<ObservableList<Account>>

    private lateinit var binding: GlobalPaymentEntitySelectionBinding

    private val adapter by lazy {
        AccountAdapter(paymentActivity.presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GlobalPaymentEntitySelectionBinding.inflate(inflater, container)

        val presenter = paymentActivity.presenter

        binding.setViewModel(presenter)

        binding.listView.adapter = adapter

        SuccessHeaderStyler.applyStyle(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val presenter = paymentActivity.presenter

        presenter.selectedAccount.addOnListChangedCallback(changeCallback)

        // Changes made while the fragment was stopped were never delivered, so the list is
        // refreshed once right after registering.
        adapter.notifyDataSetChanged()
    }

    override fun onStop() {

        val presenter = paymentActivity.presenter

        // Removing the callback here matches the add in onStart; without it, the presenter's list
        // would keep calling into this fragment after it stops.
        presenter.selectedAccount.removeOnListChangedCallback(changeCallback)

        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
