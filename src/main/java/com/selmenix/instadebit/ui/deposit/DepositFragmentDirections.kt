/*
 * Supplies the navigation actions that leave the deposit screen. The private constructor leaves
 * only the companion factories. One carries an optional merchantTransactionNumber to the login
 * screen, and the other goes to the help screen with no arguments.
 */
package com.selmenix.instadebit.ui.deposit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

class DepositFragmentDirections private constructor() {
    data class ActionDepositFragmentToLoginFragment (
        val merchantTransactionNumber: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_depositFragment_to_loginFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null merchantTransactionNumber is still written under its key, so the bundle
            // always holds the entry.
            result.putString("merchantTransactionNumber", this.merchantTransactionNumber)
            return result
        }
    }

    companion object {
        fun actionDepositFragmentToLoginFragment(merchantTransactionNumber: String? = null): NavDirections =
                ActionDepositFragmentToLoginFragment(
                        merchantTransactionNumber)

        fun actionDepositFragmentToHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_depositFragment_to_helpFragment)
    }
}
