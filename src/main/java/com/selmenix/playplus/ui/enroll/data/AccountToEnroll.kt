package com.selmenix.playplus.ui.enroll.data

import android.os.Parcelable
import com.selmenix.core.data.entity.Account
import com.selmenix.getRandomString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so enrollment state per account can survive process death and travel in bundles.
 */
@Parcelize
data class AccountToEnroll(
    val account: Account,
    var transactionId: String,
    var isTermsAccepted: Boolean,
    var isEnrolled: Boolean,
    var error: String?
) : Parcelable {

    /**
     * Fresh enrollment starts unaccepted, unenrolled, error-free, with a new random transaction id
     * each time this constructor runs.
     */
    constructor(account: Account) : this(account, String.getRandomString(), false, false, null)
}
