/*
 * Contract shared by the version-specific authenticators, where the stage set beforehand decides
 * what startAuthentication does.
 */
package com.selmenix.wallet.biometric

import com.selmenix.wallet.data.entities.Stage

interface Authenticator {
    fun setStage(stage: Stage)
    fun isHardwareDetected(): Boolean
    fun hasEnrolledFingerprints(): Boolean
    fun startAuthentication()
    fun stopAuthentication()
    fun clearCredentials()

}
