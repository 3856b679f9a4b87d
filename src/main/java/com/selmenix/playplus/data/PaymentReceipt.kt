/*
 * Holds one payment's type, amount, both accounts and transaction id, and flattens them into an
 * Android Parcel. writeToParcel and the creator must handle fields in the same order: type name,
 * amount as Serializable, source account, destination account, then id.
 */
package com.selmenix.playplus.data

import android.os.Parcel
import android.os.Parcelable
import com.selmenix.core.data.entity.Account
import java.math.BigDecimal

data class PaymentReceipt(
    var type: PaymentType,
    var amount: BigDecimal,
    var fromAccount: Account,
    var toAccount: Account,
    var transactionId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeSerializable(amount)
        // Accounts are written inline with no marker, so the reader must call Account.CREATOR at
        // exactly this position.
        fromAccount.writeToParcel(parcel, 0)
        toAccount.writeToParcel(parcel, 0)
        parcel.writeString(transactionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceipt> = PaymentReceiptCreator()
    }

    class PaymentReceiptCreator : Parcelable.Creator<PaymentReceipt> {
        override fun createFromParcel(`in`: Parcel): PaymentReceipt {
            // valueOf throws if the stored name matches no PaymentType, and each !! throws on a
            // null string.
            return PaymentReceipt(
                PaymentType.valueOf(`in`.readString()!!),
                `in`.readSerializable() as BigDecimal,
                Account.CREATOR.createFromParcel(`in`),
                Account.CREATOR.createFromParcel(`in`),
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
