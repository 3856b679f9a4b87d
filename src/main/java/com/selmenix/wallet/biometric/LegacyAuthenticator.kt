/*
 * Used on devices below Android M: it reports no hardware and no enrolled fingers and ignores
 * stage, start and stop calls, so clearing credentials is its only effect.
 */
package com.selmenix.wallet.biometric

import android.content.Context
import com.selmenix.wallet.data.entities.Stage
import com.selmenix.wallet.data.preferences.WalletPreferences

class LegacyAuthenticator(private val context: Context, private val listener: AuthCallback?) : Authenticator{

    override fun setStage(stage: Stage) {
        // no-op
    }

    override fun isHardwareDetected(): Boolean {
        return false
    }

    override fun hasEnrolledFingerprints(): Boolean {
        return false
    }

    override fun startAuthentication() {
        // no-op
    }

    override fun stopAuthentication() {
        // no-op
    }

    /**
     * Clears stored sign-on data only, and unlike the other implementations it does not call
     * FingerprintAuth.deleteKey.
     */
    override fun clearCredentials() {
        WalletPreferences.clearSingleSignOnData()
    }

}
