/*
 * Receives the outcome of an authentication attempt from an Authenticator.
 */
package com.selmenix.wallet.biometric

interface AuthCallback {

    fun onSuccess()

    fun onNoCryptoObject()

    fun onFailure()

}
