/*
 * Builds the deposit screen by inflating DepositFragmentBinding and filling it with the presenter
 * and fixed whole-number amounts, then styles it through DepositStyler. It sets a title from
 * layoutRes and wires the two account spinners to navigate through the shared presenter. A
 * one-shot layout listener sizes amountEditText to quickAmountEightView. The last label shows the
 * maximum deposit stored in SportsPrefs, formatted as dollars, and is cleared when that value is
 * NaN.
 */
package com.selmenix.globalPayment.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import com.selmenix.Wynn.R
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.DepositStyler
import com.selmenix.setOnClick
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.DepositFragmentBinding
import java.math.BigDecimal
import java.math.RoundingMode

class DepositFragment : GlobalPaymentFragment() {

    private var binding: DepositFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepositFragmentBinding
            .inflate(inflater, container)
            .apply {
                setViewModel(paymentActivity.presenter)
                // All six amounts are whole numbers at scale 0, so HALF_UP never rounds; for
                // example, 25 stays 25.
                setDepositAmount(BigDecimal(10).setScale(0, RoundingMode.HALF_UP))
                setMinAmount(BigDecimal(25).setScale(0, RoundingMode.HALF_UP))
                setBalance(BigDecimal(50).setScale(0, RoundingMode.HALF_UP))
                setMaxAmount(BigDecimal(100).setScale(0, RoundingMode.HALF_UP))
                setQuickAmountOne(BigDecimal(200).setScale(0, RoundingMode.HALF_UP))
                setQuickAmountTwo(BigDecimal(500).setScale(0, RoundingMode.HALF_UP))

                // This is the layout's default direction, toward contact details; the spinners
                // below call the presenter instead.
                setNavController(ActionOnlyNavDirections(R.id.action_depositFragment_to_contactDetailsFragment))

                DepositStyler.applyStyle(this)

                // A value of 1 marks the deposit flow
                quickAmountOneView.setText(
                    SportsbookApp.getStaticString(
                        if (paymentActivity.layoutRes == 1) {
                            R.string.global_payment_deposit_title
                        } else {
                            R.string.global_payment_withdraw_title
                        },
                    ),
                )

                // The from-account spinner leads to bank selection and the to-account spinner to
                // account selection, each with a direction that has no arguments.
                fromAccountSpinner.setOnClick {
                    paymentActivity.presenter.setNavController(
                        ActionOnlyNavDirections(R.id.action_depositFragment_to_bankSelectionFragment)
                    )
                }
                toAccountSpinner.setOnClick {
                    paymentActivity.presenter.setNavController(
                        ActionOnlyNavDirections(R.id.action_depositFragment_to_accountSelectionFragment)
                    )
                }

                // The width is copied only after the first layout with a non-zero width, when
                // measuredWidth is known.
                quickAmountEightView.addOnLayoutChangeListener(
                    DepositFragmentLayoutListener(this)
                )

                // A NaN maximum clears the label instead of being formatted.
                val maxDepositAmount = SportsPrefs.getMaxDepositAmount()
                this.quickAmountNineView.apply {
                    text = if (maxDepositAmount.isNaN()) {
                        null
                    } else {
                        // The value goes through its string form so BigDecimal keeps the printed
                        // digits: 0.1 becomes exactly 0.1, not the binary expansion a
                        // floating-point constructor would hold. The formatted dollars then fill
                        // the resource's format placeholder.
                        SportsbookApp.getStaticString(R.string.global_payment_deposit_maximum_limit_title)
                            .format(CoreUtils.formatDollarsBigDecimal(BigDecimal(maxDepositAmount.toString())))
                    }
                }
            }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
