/*
 * Chooses one implementation at construction by SDK level and forwards every Authenticator call to
 * it unchanged: the legacy one below M, the FingerprintManager one from M up to P, and the
 * BiometricPrompt one from Q on.
 */
package com.selmenix.wallet.biometric

import android.content.Context
import android.os.Build
import com.selmenix.wallet.data.entities.Stage

class BiometricAuthenticator(context: Context, listener: AuthCallback? = null): Authenticator {

    /**
     * Fixed for the object's lifetime. For example, SDK 28 is at least M but below Q, so the
     * FingerprintManager implementation is used.
     */
    private val delegate: Authenticator =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LegacyAuthenticator(context, listener)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FingerprintAuthenticator(context, listener)
        } else {
            BiometricPromptAuthenticator(context, listener)
        }

    override fun setStage(stage: Stage) {
        delegate.setStage(stage)
    }

    override fun isHardwareDetected(): Boolean {
        return delegate.isHardwareDetected()
    }

    override fun hasEnrolledFingerprints(): Boolean {
        return delegate.hasEnrolledFingerprints()
    }

    override fun startAuthentication() {
        delegate.startAuthentication()
    }

    override fun stopAuthentication() {
        delegate.stopAuthentication()
    }

    override fun clearCredentials() {
        delegate.clearCredentials()
    }
}
