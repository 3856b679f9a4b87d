/*
 * Accepts the first ssn checked and after that only identical ones; clear lets the next check
 * store a new one.
 */
package com.selmenix.core.inject.wallet

import com.selmenix.core.storage.SessionStore
import com.selmenix.empty

/**
 * Stores into [storage] the unencrypted ssn so later ones can be compared with it once it exists
 */
class SsnManager(
    private val storage: SessionStore
) : SsnStore {

    companion object {
        private const val KEY_SSN_VALUE = "SSNManager://SSN"
    }

    override fun clear() {
        storage.Editor().remove(KEY_SSN_VALUE).apply()
    }

    override fun checkSsn(ssn: String): Boolean {
        // A null or empty stored value means none is kept yet, so the given ssn is saved and
        // accepted; otherwise the match must be exact, e.g. a stored "123" rejects "124".
        return when (val value = storage.getString(KEY_SSN_VALUE, String.empty())) {
            null, "" -> {
                storage.Editor().putString(KEY_SSN_VALUE, ssn).apply()
                true
            }

            else -> ssn == value
        }
    }
}
