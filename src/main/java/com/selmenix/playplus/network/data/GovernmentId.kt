/*
 * Carries one identity document, mapped from JSON keys by Gson and flattened into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: id type, then
 * the nested issuing government, then the number.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Government ID data structure. */
data class GovernmentId(

    /** Type of the ID document. */
    @SerializedName("IdType") private val idType: Int?,

    /** Issuing government of document. */
    @SerializedName("IssuingGovernment") private val issuingGovernment: IssuingGovernment,

    /** Document number. */
    @SerializedName("Number") val number: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by its value, so null becomes a
        // single 0 and 7 becomes 1, 7; the reader checks the flag before it reads a second Int.
        if (idType != null) {
            parcel.writeInt(1)
            parcel.writeInt(idType)
        } else {
            parcel.writeInt(0)
        }
        issuingGovernment.writeToParcel(parcel, 0)
        parcel.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<GovernmentId> {
        override fun createFromParcel(parcel: Parcel): GovernmentId {
            return GovernmentId(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                IssuingGovernment.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GovernmentId?> {
            return arrayOfNulls(size)
        }
    }

}
