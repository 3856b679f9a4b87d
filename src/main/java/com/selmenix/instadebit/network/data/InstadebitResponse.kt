/*
 * Holds the transaction fields of a payment answer parsed from JSON, and moves them through a
 * Parcel. Every field is nullable. Strings are written directly, while each Double is preceded by
 * a presence flag. createFromParcel must read the ten values in exactly the order writeToParcel
 * writes them.
 */
package com.selmenix.instadebit.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InstadebitResponse(
    @SerializedName("txn_num") private val transactionId: String?,
    @SerializedName("merchant_user_id") private val merchantUserId: String?,
    @SerializedName("MessageCode") private val messageCode: String?,
    @SerializedName("txn_fee") private val transactionFee: Double?,
    @SerializedName("txn_currency") private val currency: String?,
    @SerializedName("merchant_txn_num") private val merchantTransactionId: String?,
    @SerializedName("txn_amount") private val amount: Double?,
    @SerializedName("txn_type") private val transactionType: String?,
    @SerializedName("user_id") private val userId: String?,
    @SerializedName("extra_field_1") private val playerUserName: String?
) : Parcelable {

    /**
     * Gives a constructor that sets every field to null, which a reflective deserializer such as
     * Gson can call.
     */
    private constructor() : this(null, null, null, null, null, null, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(merchantUserId)
        parcel.writeString(messageCode)
        // Writes 1 and then the value, or only 0 when the value is null. For example, a null fee
        // adds a single int; the reader sees 0, skips readDouble and yields null.
        if (transactionFee != null) {
            parcel.writeInt(1)
            parcel.writeDouble(transactionFee)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(merchantTransactionId)
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transactionType)
        parcel.writeString(userId)
        parcel.writeString(playerUserName)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstadebitResponse> {
        override fun createFromParcel(parcel: Parcel): InstadebitResponse {
            // The argument order mirrors writeToParcel: three strings, the flagged fee, two
            // strings, the flagged amount, then three strings.
            return InstadebitResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InstadebitResponse?> {
            return arrayOfNulls(size)
        }
    }

}
