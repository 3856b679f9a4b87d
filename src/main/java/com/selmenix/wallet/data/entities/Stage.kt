/*
 * Names the three biometric flows: login, registration, new enrolment.
 */
package com.selmenix.wallet.data.entities

enum class Stage {
    FINGERPRINT_LOGIN,
    FINGERPRINT_REGISTER,
    NEW_FINGERPRINT_ENROLLED
}
