package com.selmenix.pnm.network.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The message is nullable and private, so only Gson and parcelling read it.
 */
@Parcelize
data class PayNearMeSimulate(
        @SerializedName("Message")
        private val message: String?
): Parcelable {

    // No-arg constructor for deserialization
    private constructor() : this(null)
}
