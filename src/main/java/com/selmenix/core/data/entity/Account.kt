/*
 * Holds one account's identity, balance, login and enrollment flags, plus an optional login
 * Intent, so it can be passed between Android components as a Parcelable. writeToParcel and
 * AccountCreator.createFromParcel must agree field by field, in the same order, or fields will be
 * read from the wrong slots. Equality and hashing use only the name and number, so the remaining
 * fields can change without affecting lookups in sets or maps.
 */
package com.selmenix.core.data.entity

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.selmenix.empty

/**
 * Data class for containing account information
 */
class Account(
        var accountName: String = String.empty(),
        var accountNumber: String = String.empty(),
        var accountId: String = String.empty(),
        var accountBalance: String = String.empty(),
        var sightlineId: String = String.empty(),
        var isLoggedIn: Boolean = false,
        var isEnrolledInSightline: Boolean = false,
        var requestName: String = String.empty(),
        var loginIntent: Intent? = null) : Parcelable {

    /**
     * Only accountName and accountNumber count toward equality. For example, ("Main", "123",
     * balance "10") equals ("Main", "123", balance "99"), while ("Main", "124") does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val account = other as Account

        return if (accountName != account.accountName) {
            false
        } else accountNumber == account.accountNumber
    }

    /**
     * Hashes the same two fields that equals compares, so accounts that are equal always produce
     * the same hash code.
     */
    override fun hashCode(): Int {
        var result = accountName.hashCode()
        result = 31 * result + accountNumber.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Account(" +
                "accountName=$accountName, " +
                "accountNumber=$accountNumber, " +
                "accountId=$accountId, " +
                "accountBalance=$accountBalance, " +
                "sightlineId=$sightlineId, " +
                "isLoggedIn=$isLoggedIn, " +
                "isEnrolledInSightline=$isEnrolledInSightline, " +
                "requestName=$requestName, " +
                "loginIntent=$loginIntent)"
    }

    /**
     * Writes fields in constructor order. Any field that is added or moved here must be moved
     * identically in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeString(accountId)
        parcel.writeString(accountBalance)
        parcel.writeString(sightlineId)
        // Parcel has no boolean slot here, so each flag is stored as 1 for true and 0 for false.
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeInt(if (isEnrolledInSightline) 1 else 0)
        parcel.writeString(requestName)
        // The Intent is nested as its own Parcelable and may be null. The caller's flags are
        // passed through unchanged.
        parcel.writeParcelable(loginIntent, flags)
    }

    class AccountCreator : Parcelable.Creator<Account> {

        override fun createFromParcel(parcel: Parcel): Account {
            // Reads positionally in exactly the order writeToParcel wrote. Any non-zero int
            // becomes true.
            return Account(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readParcelable(Account::class.java.classLoader))
        }

        /**
         * Returns an array of nulls sized i, as the framework expects for typed arrays.
         */
        override fun newArray(i: Int): Array<Account?> =
                arrayOfNulls<Account>(i)
    }

    companion object {

        /**
         * CREATOR constant for Parcelable creation.
         */
        @JvmField val CREATOR: Parcelable.Creator<Account> = AccountCreator()
    }
}
