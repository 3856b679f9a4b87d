/*
 * Holds a phone number string and an optional integer type, mapped from JSON by Gson and written
 * to a Parcel as the string followed by a flag-prefixed Int. Profile writes a count and then each
 * entry inline, so this layout must stay in step with its reader.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Phone number data structure. */
data class PhoneNumber(

    /** Phone number. */
    @SerializedName("Number") val number: String?,

    /** Type of the phone number. */
    @SerializedName("PhoneType") private val phoneType: Int?

) : Parcelable {

    /** Creates an instance with all fields unset. */
    private constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // A 0 marks a null type and is the last Int written; a 1 is followed by the type value.
        parcel.writeInt(if (phoneType != null) { 1 } else { 0 })
        if (phoneType != null) {
            parcel.writeInt(phoneType)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

}
