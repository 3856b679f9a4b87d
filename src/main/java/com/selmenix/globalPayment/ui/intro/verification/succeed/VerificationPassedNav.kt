/*
 * Supplies the two navigation actions that leave the verification-passed screen, one to deposit
 * and one to credit, each an argument-free NavDirections wrapping a resource action id.
 */
package com.selmenix.globalPayment.ui.intro.verification.succeed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

class VerificationPassedNav {
    companion object {
        fun actionVerificationPassedFragmentToDepositFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verificationPassedFragment_to_depositFragment)

        fun actionVerificationPassedFragmentToCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verificationPassedFragment_to_creditFragment)
    }
}
