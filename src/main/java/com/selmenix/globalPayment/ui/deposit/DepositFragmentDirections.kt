/*
 * Declares the typed navigation action from the deposit screen to the deposit success screen,
 * which carries two optional strings; the private constructor leaves the outer class as a
 * namespace only.
 */
package com.selmenix.globalPayment.ui.deposit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R

class DepositFragmentDirections private constructor() {
  public data class ActionDepositFragmentToDepositSucceedFragment(
    public val transactionId: String? = null,
    public val transactionNumber: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_depositFragment_to_depositSucceedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination must read these same keys, and null values are stored as they are.
        result.putString("transactionId", this.transactionId)
        result.putString("transactionNumber", this.transactionNumber)
        return result
      }
  }

  public companion object
}
