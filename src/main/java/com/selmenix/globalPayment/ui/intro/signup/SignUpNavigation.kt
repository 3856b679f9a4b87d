/*
 * Provides argument-free navigation actions that leave the sign-up screen for the
 * verification-passed, deposit and credit destinations.
 */
package com.selmenix.globalPayment.ui.intro.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selmenix.Wynn.R

class SignUpNavigation {
    companion object {
        fun verificationPassedAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_verificationPassedFragment)

        fun actionSignUpFragmentToDepositFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_depositFragment)

        fun actionSignUpFragmentToCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpFragment_to_creditFragment)
    }
}
