/*
 * Pairs an account with mutable enrollment state and makes it Parcelable; writeToParcel and
 * createFromParcel use the same fixed field order, storing each boolean as an int.
 */
package com.selmenix.playplus.ui.enroll.data

import android.os.Parcel
import android.os.Parcelable
import com.selmenix.core.data.entity.Account
import com.selmenix.getRandomString

data class AccountToEnroll(
    val account: Account,
    var transactionId: String,
    var isTermsAccepted: Boolean,
    var isEnrolled: Boolean,
    var error: String?
) : Parcelable {

    /**
     * Starts a new enrollment with a random transaction id, nothing accepted or enrolled, and no
     * error.
     */
    constructor(account: Account) : this(account, String.getRandomString(), false, false, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(account, flags)
        parcel.writeString(transactionId)
        parcel.writeInt(if (isTermsAccepted) 1 else 0)
        parcel.writeInt(if (isEnrolled) 1 else 0)
        parcel.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<AccountToEnroll> {
        override fun createFromParcel(parcel: Parcel): AccountToEnroll {
            // Reads fields in write order; the account and transaction id are asserted non-null,
            // so a parcel missing either one throws.
            return AccountToEnroll(parcel.readParcelable<Account>(Account::class.java.classLoader)!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<AccountToEnroll?> {
            return arrayOfNulls(size)
        }
    }
}
