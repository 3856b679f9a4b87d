/*
 * Wraps the single "Message" string from a simulate response, parsed by Gson and passable between
 * Android components as a Parcelable.
 */
package com.selmenix.pnm.network.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName


data class PayNearMeSimulate(
        @SerializedName("Message")
        private val message: String?
): Parcelable {

    // No-arg constructor for deserialization
    private constructor() : this(null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The only field written, and the only one createFromParcel reads back; a null message
     * round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PayNearMeSimulate> {
        override fun createFromParcel(parcel: Parcel): PayNearMeSimulate {
            return PayNearMeSimulate(parcel.readString())
        }

        override fun newArray(size: Int): Array<PayNearMeSimulate?> {
            return arrayOfNulls(size)
        }
    }
}
