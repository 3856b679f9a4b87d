/*
 * Pairs the two parts of a payment answer, parsed from the JSON keys Instadebit and MiPlatform, so
 * that the pair can be passed through a Parcel.
 */
package com.selmenix.instadebit.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InstadebitData(
    @SerializedName("Instadebit") private val instadebit: InstadebitResponse,
    @SerializedName("MiPlatform") private val miPlatform: MiPlatformResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both children are written inline with no null marker, in the same order createFromParcel
        // reads them back; swapping either side would misalign every later read.
        instadebit.writeToParcel(parcel, 0)
        miPlatform.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstadebitData> {
        override fun createFromParcel(parcel: Parcel): InstadebitData {
            return InstadebitData(
                InstadebitResponse.CREATOR.createFromParcel(parcel),
                MiPlatformResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InstadebitData?> {
            return arrayOfNulls(size)
        }
    }

}
