/*
 * Shows the presenter's banks in a list, using a fresh BankAdapter each time the view is created,
 * with the shared entity-selection layout and header styling. No list-change callback is
 * registered, so the rows show selectedBank as it is when RecyclerView binds them.
 */
package com.selmenix.globalPayment.ui.deposit.banks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.SuccessHeaderStyler
import com.selmenix.sportsbook.databinding.GlobalPaymentEntitySelectionBinding

class BankSelectionFragment : GlobalPaymentFragment() {

    private lateinit var binding: GlobalPaymentEntitySelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = GlobalPaymentEntitySelectionBinding.inflate(inflater, container)

        val presenter = paymentActivity.presenter

        binding.setViewModel(presenter)

        binding.listView.adapter = BankAdapter(presenter)

        SuccessHeaderStyler.applyStyle(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
