/*
 * Holds the platform side of a payment answer: an error, an id, a new balance and a reason. It
 * moves these through a Parcel, with a presence flag written before the nullable balance.
 */
package com.selmenix.instadebit.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MiPlatformResponse(
    @SerializedName("error") private val error: String?,
    @SerializedName("Id") private val id: String?,
    @SerializedName("NewBalance") private val newBalance: Double?,
    @SerializedName("reason") private val reason: String?
) : Parcelable {

    private constructor() : this(null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(id)
        // A flag of 1 comes before the balance, and a lone 0 is written when the balance is null,
        // so the reader's readInt decides whether readDouble is called.
        if (newBalance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(newBalance!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(reason)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MiPlatformResponse> {
        override fun createFromParcel(parcel: Parcel): MiPlatformResponse {
            // Reads the error, the id, the flagged balance and the reason in the order they were
            // written.
            return MiPlatformResponse(
                parcel.readString(), parcel.readString(),

                if (parcel.readInt() != 0) parcel.readDouble() else null, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MiPlatformResponse?> {
            return arrayOfNulls(size)
        }
    }
}
