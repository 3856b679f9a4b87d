/*
 * Hosts the payment flow in a navigation host, with an injected PaymentViewModel that drives the
 * screen by calling back through the PaymentView methods. The Int extra set by createIntent is
 * exposed as layoutRes, and it decides which branch follows successful verification. Back presses
 * and hideLoading use the same decision: helper destinations navigate up, the sign-up destination
 * asks for confirmation, and anything else leaves the flow. A bank login started by showAccount
 * only sets a flag when it returns, and the save runs on the next onResume. Presenter errors are
 * matched against known codes before falling back to a generic message.
 */
package com.selmenix.globalPayment.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.Account
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.core.util.ViewUtils.hideKeyboardFromActivity
import com.selmenix.globalPayment.presenter.PaymentViewModel
import com.selmenix.globalPayment.ui.intro.signup.SignUpNavigation
import com.selmenix.globalPayment.view.PaymentView
import com.selmenix.sportsbook.databinding.GlobalPaymentActivityBinding
import com.selmenix.wallet.ui.activities.DashboardActivity
import javax.inject.Inject

class GlobalPaymentActivity : BaseLoginRestrictedActivity(), PaymentView {

    companion object {

        /**
         * This key is shared by createIntent and extraType, and the value is read only once per
         * activity.
         */
        const val PARAMS_KEY_EXTRA_TYPE = "GlobalPaymentActivity://Extras/Type"

        @JvmStatic
        fun createIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, GlobalPaymentActivity::class.java)
            intent.putExtra(PARAMS_KEY_EXTRA_TYPE, type)
            return intent
        }

        // Destinations where going back just navigates up
        private val fragmentIds = intArrayOf(R.id.helpFragment, R.id.contactDetailsFragment, R.id.accountSelectionFragment, R.id.bankSelectionFragment)
    }

    @Inject
    override lateinit var presenter: PaymentViewModel

    /**
     * This returns the flow type rather than a layout id, and navigate compares it with 1.
     */
    override val layoutRes: Int get() = extraType

    override val context: Context get() = this

    private lateinit var binding: GlobalPaymentActivityBinding

    /**
     * onActivityResult sets this flag and onResume clears it, so saveDetails runs once per return
     * from the bank login, after the activity is resumed.
     */
    private var resultPending: Boolean = false

    /**
     * The property is lazy so that the launching intent is read on first use rather than during
     * construction, when no intent is attached yet. The value defaults to 1 when the extra is
     * absent.
     */
    private val extraType: Int by lazy { intent.getIntExtra(PARAMS_KEY_EXTRA_TYPE, 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before anything reads presenter, and ActivityModule passes this
        // activity into the graph as the PaymentView.
        GlobalPaymentComponent.builder()
            .appComponent(AppComponentHolder.appComponent())
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.global_payment_activity)
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        if (resultPending) {
            resultPending = false
            presenter.saveDetails()
        }
    }

    override fun onDestroy() {
        // The presenter belongs to this activity's component: a late answer must not reach it.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        hideKeyboardFromActivity(this)

        // When there is no current destination, id is null and the last branch finishes the
        // activity.
        val navController = androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment)
        val id = navController.currentDestination?.id
        if (id != null && fragmentIds.contains(id)) {
            navController.navigateUp()
        } else if (id != null && id == R.id.signUpFragment) {
            val dialog = MessageDialog(this)
            dialog.setTitle("Are you sure?")
            dialog.setMessage("You will have to start the process again.")
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.no), CancelDismissListener(dialog))
            dialog.setNegativeButton("Exit", DismissAndFinishListener(dialog, this))
            dialog.show()
        } else {
            finish()
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the bank login started in showAccount
        if (requestCode == 24) {
            resultPending = true
        }
    }

    /**
     * Despite its name, this method leaves the flow. It opens the dashboard with CLEAR_TOP, so if
     * the dashboard is already in the task, the activities above it, this one included, are
     * finished.
     */
    override fun showLoading() {
        hideKeyboardFromActivity(this)
        val intent = DashboardActivity.createIntent(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
    }

    /**
     * This method mirrors onBackPressed, except that confirming "Exit" and the final branch open
     * the dashboard through showLoading instead of finishing.
     */
    override fun hideLoading() {
        hideKeyboardFromActivity(this)
        val navController = androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment)
        val id = navController.currentDestination?.id
        if (id != null && fragmentIds.contains(id)) {
            navController.navigateUp()
        } else if (id != null && id == R.id.signUpFragment) {
            val dialog = MessageDialog(this)
            dialog.setTitle("Are you sure?")
            dialog.setMessage("You will have to start the process again.")
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.no), DismissListener(dialog))
            dialog.setNegativeButton("Exit", DismissAndOpenDashboardListener(dialog, this))
            dialog.show()
        } else {
            showLoading()
        }
    }

    override fun navigate(direction: NavDirections) {
        hideKeyboardFromActivity(this)
        // The verified action is never navigated to directly. A success dialog appears first, and
        // its OK button substitutes the follow-up action.
        if (direction == SignUpNavigation.verificationPassedAction()) {
            val dialog = MessageDialog(this)
            dialog.setTitle(getString(R.string.dialog_success_title))
            dialog.setMessage(getString(R.string.global_payment_verification_passed_vip_title))
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss()
                    val queuedDirection: NavDirections =
                        if (layoutRes == 1) {
                            SignUpNavigation.actionSignUpFragmentToDepositFragment()
                        } else {
                            SignUpNavigation.actionSignUpFragmentToCreditFragment()
                        }
                    // The substituted direction differs from the verified action, so this
                    // recursive call takes the else branch and navigates.
                    navigate(queuedDirection)
                }
            })
            dialog.show()
        } else {
            androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment).navigate(direction)
        }
    }

    override fun showAccount(account: Account) {
        // Request code 24 must match the check in onActivityResult, or the save will never run.
        startActivityForResult(account.loginIntent, 24)
    }

    override fun showError(error: Throwable) {
        // The codes are searched for in the message in this order, and the first match wins, so a
        // message containing several codes shows only the earliest one.
        if (error.message?.contains("ERR_AW_NSF") == true) {
            showErrorDialog(getString(R.string.global_payment_dialog_deposit_insufficient_funds_title), getString(R.string.global_payment_dialog_deposit_insufficient_funds_message))
            return
        } else if (error.message?.contains("ERR_AMN_MISSING") == true) {
            showErrorDialog(getString(R.string.global_payment_dialog_deposit_amount_missing_title), getString(R.string.global_payment_dialog_deposit_amount_missing_message))
            return
        } else if (error.message?.contains("ERR_AVAIL_EXCEED") == true) {
            showErrorDialog(getString(R.string.global_payment_dialog_deposit_limit_exceeded_title), getString(R.string.global_payment_dialog_deposit_limit_exceeded_message))
            return
        }
        // The mapping runs again on the wrapped error, so the codes inside it are still
        // recognised.
        if (error is ApiErrorException) {
            showError(error.error)
            return
        }
        // If the error has no message, the generic text is shown.
        showErrorMessage(error.message ?: getString(R.string.global_payment_dialog_general_message))
    }

    /**
     * This method opens the given string as a URL through openUrl rather than showing it as text.
     */
    override fun showMessage(url: String) {
        openUrl(url)
    }

    override fun showDialog(data: String) {
        // The string is passed to whichever app handles ACTION_VIEW for that URI.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
        startActivity(browserIntent)
    }

    /**
     * This listener only closes the dialog, and it serves as the "no" button when leaving through
     * hideLoading.
     */
    private class DismissListener internal constructor(private val dialog: MessageDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * This listener is used for "Exit" in hideLoading, and it closes the dialog before leaving for
     * the dashboard.
     */
    private class DismissAndOpenDashboardListener internal constructor(private val dialog: MessageDialog, private val activity: GlobalPaymentActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
            activity.showLoading()
        }
    }

    /**
     * This listener leaves with the same slide transition as the default back path.
     */
    private class DismissAndFinishListener internal constructor(private val dialog: MessageDialog, private val activity: GlobalPaymentActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
            activity.finish()
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        }
    }

    /**
     * This listener behaves the same as DismissListener and is used for the "no" button on back
     * press.
     */
    private class CancelDismissListener internal constructor(private val dialog: MessageDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()

        }
    }
}
