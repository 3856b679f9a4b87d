/*
 * Carries a maximum bet and an optional error, mapped by Gson from the JSON keys "MaxBet" and
 * "Error", and passed around as a Parcelable. The nullable Double is written as a presence flag
 * followed by the value, and the creator reads it back the same way. The error travels as a
 * Serializable object.
 */
package com.selmenix.core.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contains information about maximum bet amounts
 */
class BetInfo(
        @SerializedName("MaxBet")
        var maxBet: Double? = null,
        @SerializedName("Error")
        var error: ErrorResponse? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when both maxBet and error match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is BetInfo && (maxBet == other.maxBet && error == other.error)
        }

    }

    /**
     * A null field contributes 0, so an instance with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = maxBet?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BetInfo(" +
                "maxBet=$maxBet, " +
                "error=$error)"
    }

    /**
     * A null maxBet must stay distinguishable from a value. For 25.0 this writes 1 and then 25.0;
     * for null it writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val maxBetValue = maxBet
        if (maxBetValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maxBetValue)
        } else {
            parcel.writeInt(0)
        }
        // Requires ErrorResponse to be Serializable, and it must be read after the maxBet slots.
        parcel.writeSerializable(error)
    }

    class BetInfoCreator : Parcelable.Creator<BetInfo> {

        /**
         * Reads the flag first and reads a double only when the flag is non-zero, mirroring
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BetInfo {
            return BetInfo(
                    if (parcel.readInt() != 0) java.lang.Double.valueOf(parcel.readDouble()) else null,
                    parcel.readSerializable() as ErrorResponse?)
        }

        override fun newArray(i: Int): Array<BetInfo?> =
                arrayOfNulls<BetInfo>(i)
    }

    companion object {

        /**
         * CREATOR constant for Parcelable creation.
         */
        @JvmField val CREATOR: Parcelable.Creator<BetInfo> = BetInfoCreator()
    }
}
