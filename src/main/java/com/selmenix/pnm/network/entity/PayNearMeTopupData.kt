package com.selmenix.pnm.network.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Amount, ReceiptID and ThirdPartyReceiptID accept either capitalization through alternate names,
 * while IdPlayer and OrderID must match exactly or stay null.
 */
@Parcelize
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
}
