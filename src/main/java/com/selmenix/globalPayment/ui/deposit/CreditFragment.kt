/*
 * Builds the credit screen by inflating GlobalPaymentCreditBinding and filling it with the
 * activity's presenter and a set of fixed whole-number amounts. It then styles the screen through
 * CreditStyler and picks the title text from the activity's layoutRes. Taps on the details and
 * summary rows ask the shared presenter to navigate. A layout listener later copies limitText's
 * measured width onto amountInput, and does so only once.
 */
package com.selmenix.globalPayment.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import com.selmenix.Wynn.R
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.CreditStyler
import com.selmenix.setOnClick
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBinding
import java.math.BigDecimal
import java.math.RoundingMode

class CreditFragment : GlobalPaymentFragment() {

    /**
     * Assigned in onCreateView and read there; it stays null until the view has been created.
     */
    private var binding: GlobalPaymentCreditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GlobalPaymentCreditBinding
            .inflate(inflater, container)
            .apply {
                setPayment(paymentActivity.presenter)
                // setScale(0, HALF_UP) leaves a whole number unchanged: 10 stays 10 with scale 0.
                // The rounding mode would act only on a fractional value.
                setDeposit(BigDecimal(10).setScale(0, RoundingMode.HALF_UP))
                setWithdrawal(BigDecimal(25).setScale(0, RoundingMode.HALF_UP))
                setFee(BigDecimal(50).setScale(0, RoundingMode.HALF_UP))
                setTotal(BigDecimal(100).setScale(0, RoundingMode.HALF_UP))
                setBalance(BigDecimal(200).setScale(0, RoundingMode.HALF_UP))
                setLimit(BigDecimal(500).setScale(0, RoundingMode.HALF_UP))
                setNavController(ActionOnlyNavDirections(R.id.action_creditFragment_to_contactDetailsFragment))

                CreditStyler.applyStyle(this)

                // A value of 1 marks the deposit flow
                totalText.setText(
                    SportsbookApp.getStaticString(
                        if (paymentActivity.layoutRes == 1) {
                            R.string.global_payment_deposit_title
                        } else {
                            R.string.global_payment_withdraw_title
                        },
                    ),
                )

                detailsLayout.setOnClick {
                    // Navigation goes through the presenter that the activity shares, not through
                    // a NavController held here, and the direction carries no arguments.
                    paymentActivity.presenter.setNavController(
                        ActionOnlyNavDirections(R.id.action_creditFragment_to_accountSelectionFragment)
                    )
                }
                summaryLayout.setOnClick {
                    paymentActivity.presenter.setNavController(
                        ActionOnlyNavDirections(R.id.action_creditFragment_to_bankSelectionFragment)
                    )
                }
                // Copying the width has to wait for layout, because measuredWidth is 0 until
                // limitText has been measured.
                limitText.addOnLayoutChangeListener(
                    CreditFragmentLayoutListener(this)
                )
            }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
