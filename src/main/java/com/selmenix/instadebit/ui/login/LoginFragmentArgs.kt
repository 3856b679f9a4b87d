/*
 * Holds the optional merchant transaction number passed to the login screen and rebuilds it from a
 * Bundle.
 */
package com.selmenix.instadebit.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(internal val merchantTransactionNumber: String? = null) : NavArgs {

    @Suppress("unchecked_cast", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.selmenix.instadebit.ui.login.LoginFragmentArgs {
            // The bundle's class loader is set before reading so that its values can be unpacked.
            bundle.classLoader = com.selmenix.instadebit.ui.login.LoginFragmentArgs::class.java.classLoader
            val __merchantTransactionNumber : String?
            if (bundle.containsKey("merchantTransactionNumber")) {
                __merchantTransactionNumber = bundle.getString("merchantTransactionNumber")
            } else {
                __merchantTransactionNumber = null
            }
            return com.selmenix.instadebit.ui.login.LoginFragmentArgs(__merchantTransactionNumber)
        }
    }
}
