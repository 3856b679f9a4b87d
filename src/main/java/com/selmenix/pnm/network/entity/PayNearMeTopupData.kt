/*
 * Holds top-up details (player, order, amount and two receipt ids) parsed by Gson and passed
 * between Android components as a Parcelable. Amount and both receipt ids accept either a
 * capitalized or a lower-camel JSON key, so {"amount":"20"} and {"Amount":"20"} both fill amount
 * with "20"; player and order ids accept only their capitalized keys.
 */
package com.selmenix.pnm.network.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class PayNearMeTopupData(

        @SerializedName("IdPlayer")
        private val userId: String?,

        @SerializedName("OrderID")
        private val orderID: String?,

        @SerializedName(value = "Amount", alternate = ["amount"])
        val amount: String?,

        @SerializedName(value = "ReceiptID", alternate = ["receiptID"])
        private val receiptID: String?,

        @SerializedName(value = "ThirdPartyReceiptID", alternate = ["thirdPartyReceiptID"])
        private val thirdPartyReceiptID: String?

        ) : Parcelable {

    // No-arg constructor for deserialization
    private constructor() : this(null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes five strings in constructor order, which createFromParcel relies on when it reads
     * them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(orderID)
        parcel.writeString(amount)
        parcel.writeString(receiptID)
        parcel.writeString(thirdPartyReceiptID)
    }

    companion object CREATOR : Parcelable.Creator<PayNearMeTopupData> {
        override fun createFromParcel(parcel: Parcel): PayNearMeTopupData {
            // Five reads in write order: player, order, amount, receipt, third-party receipt.
            return PayNearMeTopupData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PayNearMeTopupData?> {
            return arrayOfNulls(size)
        }
    }
}
