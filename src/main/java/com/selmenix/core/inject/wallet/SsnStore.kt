/*
 * Contract for remembering one ssn and checking later values against it.
 */
package com.selmenix.core.inject.wallet

interface SsnStore {
    fun clear()
    fun checkSsn(ssn: String): Boolean
}
