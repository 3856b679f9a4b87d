/*
 * Carries the two optional transaction values passed to the success screen.
 */
package com.selmenix.globalPayment.ui.deposit.succeed

import android.os.Bundle
import androidx.navigation.NavArgs

data class DepositSucceedFragmentArgs(
    val transactionId: String? = null, val transactionNumber: String? = null

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositSucceedFragmentArgs {
            // Set before any reads so the bundle unparcels its values with this class's loader.
            bundle.classLoader = DepositSucceedFragmentArgs::class.java.classLoader
            val __transactionId: String?
            if (bundle.containsKey("transactionId")) {
                __transactionId = bundle.getString("transactionId")
            } else {
                __transactionId = null
            }
            val __transactionNumber: String?
            if (bundle.containsKey("transactionNumber")) {
                __transactionNumber = bundle.getString("transactionNumber")
            } else {
                __transactionNumber = null
            }
            return DepositSucceedFragmentArgs(__transactionId, __transactionNumber)
        }
    }
}
