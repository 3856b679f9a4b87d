/*
 * Sets up the intro screen of the payment flow from the activity's presenter. On first creation it
 * asks the presenter to load accounts, then inflates the layout and hands it the presenter and a
 * fixed action to the contact details screen. It also styles the layout and fills the header with
 * the client display name and the footer with a title picked from paymentActivity.layoutRes.
 */
package com.selmenix.globalPayment.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.ActionOnlyNavDirections

import com.selmenix.Wynn.R
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.LoadingVipStyler
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.IntroFragmentBinding
import com.selmenix.sportsbook.settings.GlobalPaymentSettings

class IntroFragment : GlobalPaymentFragment() {
    private var binding: IntroFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so accounts load once and not again after a restore
        // or configuration change.
        if (savedInstanceState == null) {
            this.paymentActivity.presenter.loadAccounts()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = IntroFragmentBinding.inflate(inflater, container)
        binding.setViewModel(this.paymentActivity.presenter)
        binding.setNavController(ActionOnlyNavDirections(R.id.action_introFragment_to_contactDetailsFragment))
        LoadingVipStyler.applyStyle(binding)
        with (binding.headerTitle) {
            text = GlobalPaymentSettings.clientDisplayName
        }
        with (binding.footerLink) {
            // Flow type 1 is the deposit flow, anything else the withdrawal flow
            text = SportsbookApp.string(when (paymentActivity.layoutRes) {
                // For example, layoutRes 1 gives the deposit title, while 0 or 2 give the
                // withdrawal title.
                1 -> R.string.global_payment_intro_vip_deposit_title
                else -> R.string.global_payment_intro_vip_withdraw_title
            })
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
