package com.selmenix.globalPayment.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

/**
 * The companion object has no members; it only gives the class a static scope.
 */
class IntroKeys {
    companion object {
        fun openDepositFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_depositFragment)

        fun openCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_creditFragment)

        /**
         * A new card holder's name, SSN and birth date are verified before the sign-up form.
         */
        fun openVerifyAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_verifyAccountFragment)
    }
}
