/*
 * Describes the authority that issued a document as a country string, two optional booleans and an
 * optional integer state. GovernmentId writes and reads it inline in its own Parcel stream, not as
 * a separate Parcelable, so the field order here is part of that shared layout.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Issuing government data structure. */
data class IssuingGovernment(

    @SerializedName("Country") private val country: String?,

    @SerializedName("IsCountry") private val isCountry: Boolean?,

    @SerializedName("IsState") private val isState: Boolean?,

    @SerializedName("State") private val state: Int?

) : Parcelable {

    /** Creates an instance with all fields unset. */
    private constructor() : this(null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        // Each nullable Boolean takes a presence flag followed by 1 or 0, so false becomes 1, 0
        // and null becomes a lone 0, which keeps all three states distinct.
        if (isCountry != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCountry) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isState != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isState) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(state)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IssuingGovernment> {
        override fun createFromParcel(parcel: Parcel): IssuingGovernment {
            // Constructor arguments are evaluated left to right, so each presence-flag read comes
            // before its value read, as the writer expects.
            return IssuingGovernment(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<IssuingGovernment?> {
            return arrayOfNulls(size)
        }
    }

}
