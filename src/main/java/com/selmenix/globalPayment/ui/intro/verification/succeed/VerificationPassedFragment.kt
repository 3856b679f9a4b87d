/*
 * Shows the screen that follows a passed verification: the view is inflated through data binding,
 * wired to the hosting payment activity's presenter and given the navigation action to take next.
 * One check on paymentActivity.layoutRes picks both the next destination and the description text,
 * so the two always point at the same flow.
 */
package com.selmenix.globalPayment.ui.intro.verification.succeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.Wynn.R
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.VipStyler
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.VerificationPassedBinding
import com.selmenix.sportsbook.settings.GlobalPaymentSettings

class VerificationPassedFragment : GlobalPaymentFragment() {

    private var binding: VerificationPassedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding object is kept in the field, and its root view is what the framework
        // receives as this fragment's view.
        return VerificationPassedBinding.inflate(inflater, container).also { binding ->
            this.binding = binding.apply {
                // The hosting activity's presenter becomes the binding's view model, so the
                // layout's bound expressions read from it.
                setViewModel(paymentActivity.presenter)
                // payment type 1 is the deposit flow, any other the withdraw (credit) flow
                setNavController(if (paymentActivity.layoutRes == 1)
                    VerificationPassedNav.actionVerificationPassedFragmentToDepositFragment()
                else
                    VerificationPassedNav.actionVerificationPassedFragmentToCreditFragment())

                VipStyler.applyStyle(this)

                // The title shows the client display name from the global payment settings, not a
                // string resource.
                titleText.text = GlobalPaymentSettings.clientDisplayName
                descriptionText.text = String.format(
                    SportsbookApp.getStaticString(
                        if (paymentActivity.layoutRes == 1)
                            R.string.global_payment_verification_passed_vip_deposit_description
                        else
                            R.string.global_payment_verification_passed_vip_withdraw_description
                    )
                )
            }
        }.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
