/*
 * Holds one postal address mapped from JSON keys by Gson and sent through Android Parcels. Five
 * strings are written first, then the postal code as a flag and an optional Int, then the state
 * code. createFromParcel reads in exactly that sequence. Profile writes two of these back to back,
 * so any change to the order breaks the reading of everything after it in the parcel.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Personal address data structure. */
data class PersonalAddress(

    /** Address 1 line text. */
    @SerializedName("Address1") val address1: String?,

    /** Address 2 line text. */
    @SerializedName("Address2") private val address2: String?,

    /** City. */
    @SerializedName("City") val city: String?,

    /** Comments. */
    @SerializedName("Comments") private val comments: String?,

    /** Country code. */
    @SerializedName("CountryCode") val countryCode: String?,

    /** Postal Code. */
    @SerializedName("PostalCode") val postalCode: Int?,

    /** State code. */
    @SerializedName("StateCode") val stateCode: String?

) : Parcelable {

    /** Creates an instance with all fields unset. */
    private constructor() : this(null, null, null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(comments)
        parcel.writeString(countryCode)
        // Presence flag for the optional postal code. When the code is null nothing else is
        // written for it, so the reader must skip the value read when it sees 0.
        parcel.writeInt(if (postalCode != null) { 1 } else { 0 })
        if (postalCode != null) {
            parcel.writeInt(postalCode)
        }
        parcel.writeString(stateCode)
    }


    companion object CREATOR : Parcelable.Creator<PersonalAddress> {
        override fun createFromParcel(parcel: Parcel): PersonalAddress {
            // Named arguments are still evaluated in the order they are written, and that order
            // matches the writer's.
            return PersonalAddress(
                address1 = parcel.readString(),
                address2 = parcel.readString(),
                city = parcel.readString(),
                comments = parcel.readString(),
                countryCode = parcel.readString(),
                postalCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                stateCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalAddress?> {
            return arrayOfNulls(size)
        }
    }

}
