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
         * The card holder is verified on the sign-up screen.
         */
        fun openVerifyAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_signUpFragment)
    }
}
