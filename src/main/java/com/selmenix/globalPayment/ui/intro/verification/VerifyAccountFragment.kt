/*
 * Collects the card holder's verification details through a data-bound layout. The payment
 * activity's presenter acts as the view model and also receives this fragment as its DateListener.
 * The binding gets navigation actions forward to sign-up and back to the intro screen, and
 * PersonalDetailsStyler styles it.
 */
package com.selmenix.globalPayment.ui.intro.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import com.selmenix.Wynn.R
import com.selmenix.core.ui.widget.DatePickerFragment
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.PersonalDetailsStyler
import com.selmenix.globalPayment.view.DateListener
import com.selmenix.sportsbook.databinding.VerifyAccountBinding
import java.util.Calendar
import java.util.Date

/**
 * Verifies a new card holder before sign-up: first and last name and SSN are typed into the
 * presenter's user details (the layout binds them both ways), the birth date comes from a date
 * picker opened through this fragment as the presenter's DateListener.
 */
class VerifyAccountFragment : GlobalPaymentFragment(), DateListener {

    private var binding: VerifyAccountBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before the binding is built, so the presenter can open the date picker as
        // soon as the layout is live.
        paymentActivity.presenter.setDateListener(this)
        return VerifyAccountBinding.inflate(inflater, container).also { binding ->
            this.binding = binding.apply {
                setViewModel(paymentActivity.presenter)
                setMessage(getString(R.string.global_payment_verify_account_dob_title))
                setNavForward(ActionOnlyNavDirections(R.id.action_verifyAccountFragment_to_signUpFragment))
                setNavBack(ActionOnlyNavDirections(R.id.action_verifyAccountFragment_to_introFragment))
                PersonalDetailsStyler.bind(this)
            }
        }.root
    }

    /** Opens the date picker on the date already chosen, else today; the picked day goes to [listener]. */
    override fun setOnDateSelected(listener: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        // With no date of birth chosen yet, the picker opens on today.
        paymentActivity.presenter.userDetails.dateOfBirth?.let { calendar.time = it }
        DatePickerFragment.newInstance({ _, year, month, day ->
            listener(Calendar.getInstance().apply {
                // clear() drops the time fields, so the result is local midnight; Calendar months
                // are zero-based, so month 0 with day 15 gives 15 January.
                clear()
                set(year, month, day)
            }.time)
        }, calendar).show(childFragmentManager, "dateOfBirth")
    }
}
