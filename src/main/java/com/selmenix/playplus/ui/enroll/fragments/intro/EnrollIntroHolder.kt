/*
 * Supplies the two navigation directions that leave the intro screen. Each one wraps a single
 * action id with no arguments, and IntroFragment hands the result to the binding.
 */
package com.selmenix.playplus.ui.enroll.fragments.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

class EnrollIntroHolder {

    companion object {
        fun actionIntroFragmentToAccountsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_introFragment_to_accountsFragment)
        }

        fun actionIntroFragmentToPersonalDetailsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_introFragment_to_personalDetailsFragment)
        }
    }
}
