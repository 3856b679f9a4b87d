/*
 * Shows the final enrollment screen and, each time the fragment starts, a dialog summarizing each
 * account's enrollment result from the view model. onCreateView binds the view model and its
 * loading state, styles the layout through FinishEnrollStyler, and picks the title text from a
 * content setting. onStart builds the summary dialog, accepts terms when at least one account
 * enrolled, and may add a button that opens the payment screen matching the view model's payment
 * type. The shownDialog field links onStart and onStop, so the dialog is dismissed when the
 * fragment stops and is rebuilt on the next start.
 */
package com.selmenix.playplus.ui.enroll.fragments.finish

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.Wynn.R
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.playplus.ui.payment.deposit.DepositActivity
import com.selmenix.playplus.ui.payment.transfer.TransferActivity
import com.selmenix.playplus.ui.payment.withdraw.WithdrawActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.EnrollFinishBinding
import com.selmenix.sportsbook.location.LocationTracker

class FinishEnrollFragment : BaseEnrollFragment() {
    /**
     * Dialog currently on screen; set at the end of onStart and cleared in onStop, so it is null
     * while the fragment is stopped.
     */
    private var shownDialog: MessageDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = EnrollFinishBinding.inflate(inflater, container)
        binding.setEnrollPresenter(viewModel)
        binding.setEnrollHandler(viewModel.loadingState)
        FinishEnrollStyler.applyStyle(binding)
        // When lines outside Nevada are allowed, message 1 is treated as a format string and the
        // location tracker's status message fills its placeholder; otherwise the fixed message 2
        // is shown.
        binding.finishTitle.text = if (ContentManager.isAllowLinesOutsideNevada()) {
            String.format(
                getString(R.string.playplus_confirm_message_1),
                LocationTracker.getStatusMessage()
            )
        } else getString(R.string.playplus_confirm_message_2)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = MessageDialog(requireActivity())
        dialog.setTitle(getString(R.string.playplus_enrollment))
        // Each completed account becomes one block, with blocks separated by a blank line, e.g.
        // two accounts give "A - Welcome…\n\nB - <error>"; a failed account with no error text
        // falls back to the general dialog message.
        dialog.setMessage(viewModel.completedAccounts.joinToString("\n\n") {
            buildString {
                append(it.account.accountName)
                if (it.isEnrolled) {
                    append(" - Welcome to your Play+ Account. The easy way to keep your Funds loaded. Your account is ready for use.")
                } else {
                    append(" - ")
                    append(
                        it.error ?: getString(R.string.playplus_dialog_general_message)
                    )
                }
            }
        })
        dialog.buttonStyle = 2
        // The return option is added in every case and calls navigateToFinish whatever the
        // enrollment outcome.
        dialog.setNegativeButton(
            resources.getString(R.string.playplus_enrollment_succeed_return_option_text),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewModel.navigateToFinish()
                }
            },
            MessageDialog.positiveColor
        )

        // Terms acceptance and the payment button depend on at least one enrolled account; if
        // every account failed, the dialog offers only the return option.
        val enrolled = viewModel.completedAccounts.any { it.isEnrolled }
        if (enrolled) {
            // acceptTerms runs only when an account number is available, and it runs again on
            // every onStart while an enrolled account exists.
            viewModel.getAccountNumber()?.let {
                viewModel.acceptTerms(it)
            }
            val paymentType = viewModel.paymentType
            if (paymentType != null) {
                val paymentOptionText = resources.getString(
                    R.string.playplus_enrollment_succeed_payment_option_text,
                    paymentType.paymentName
                )
                val positiveColor = MessageDialog.positiveColor
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE, paymentOptionText,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Any other payment type leaves the button with no action when
                            // clicked.
                            when (paymentType) {
                                PaymentType.DEPOSIT -> {
                                    viewModel.openActivity(DepositActivity::class.java)
                                }
                                PaymentType.WITHDRAW -> {
                                    viewModel.openActivity(WithdrawActivity::class.java)
                                }
                                PaymentType.TRANSFER -> {
                                    viewModel.openActivity(TransferActivity::class.java)
                                }
                                else -> {}
                            }
                        }
                    }
                )
                dialog.setButtonTextColor(DialogInterface.BUTTON_POSITIVE, positiveColor)
                dialog.useDefaultColors = false
            }
        }
        // Dismissing any still-tracked dialog before showing the new one keeps a repeated onStart
        // from stacking two dialogs.
        shownDialog?.dismiss()
        dialog.show()
        shownDialog = dialog
    }

    override fun onStop() {
        // Dismissing here keeps the dialog from outliving the visible fragment; clearing the field
        // lets the next onStart start fresh.
        shownDialog?.dismiss()
        shownDialog = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
