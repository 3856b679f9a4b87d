/*
 * Holds an order's player id, order id and tracking URL: Gson fills it from the "IdPlayer",
 * "OrderID" and "OrderTrackingUrl" keys, and Parcelable lets it travel between Android components.
 */
package com.selmenix.pnm.network.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class PayNearMeOrder(

        @SerializedName("IdPlayer")
        private val playerId: String?,

        @SerializedName("OrderID")
        val orderId: String?,

        @SerializedName("OrderTrackingUrl")
        val orderTrackingUrl: String?

        ) : Parcelable {

    // No-arg constructor for deserialization
    private constructor() : this(null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; createFromParcel reads them back in that same order,
     * so changing one side alone swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
        parcel.writeString(orderId)
        parcel.writeString(orderTrackingUrl)
    }

    companion object CREATOR : Parcelable.Creator<PayNearMeOrder> {
        /**
         * Each readString call consumes the next written value, so the argument order must match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PayNearMeOrder {
            return PayNearMeOrder(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PayNearMeOrder?> {
            return arrayOfNulls(size)
        }
    }
}
