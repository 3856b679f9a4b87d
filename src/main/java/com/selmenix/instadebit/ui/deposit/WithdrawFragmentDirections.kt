/*
 * Supplies the withdraw screen's only navigation action, to the help screen, with no arguments.
 * The private constructor leaves only the companion factory.
 */
package com.selmenix.instadebit.ui.deposit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

class WithdrawFragmentDirections private constructor() {
    companion object {
        fun actionWithdrawFragmentToHelpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_withdrawFragment_to_helpFragment)
    }
}
