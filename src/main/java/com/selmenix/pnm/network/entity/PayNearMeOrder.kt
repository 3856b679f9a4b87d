package com.selmenix.pnm.network.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable because Gson leaves absent JSON keys as null, and the private no-arg
 * constructor exists for deserialization.
 */
@Parcelize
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
}
