/*
 * Carries a residential address, read from JSON through Gson field names, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one field
 * order: four strings, then three nullable ints. Each nullable int is written as a presence flag,
 * followed by the value when present.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResidentialAddress(
        @SerializedName("Address1") val address1: String?,
        @SerializedName("Address2") val address2: String?,
        @SerializedName("City") val city: String?,
        @SerializedName("Comments") val comments: String?,
        @SerializedName("CountryCode") val countryCode: Int?,
        @SerializedName("PostalCode") val postalCode: Int?,
        @SerializedName("StateCode") val stateCode: Int?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResidentialAddress> {
            // Reads must follow the exact order writeToParcel used; swapping two lines would put
            // values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) = ResidentialAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null)

            override fun newArray(size: Int) = arrayOfNulls<ResidentialAddress>(size)
        }
    }

    private constructor() : this(null, null, null, null, null, null, null)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(comments)

        // Example: countryCode 5 writes 1 then 5, while a null countryCode writes a lone 0.
        countryCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        postalCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        stateCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }
}
