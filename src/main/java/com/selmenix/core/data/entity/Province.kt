/*
 * Pairs a province code with its display name for passing as a Parcelable or Serializable. Both
 * fields are private, so outside code sees only the name through toString. The code still counts
 * toward equality and hashing and is written to the parcel.
 */
package com.selmenix.core.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data class representing a province
 */
class Province(private val abbreviation: String, private val name: String) : Parcelable, Serializable {

    /**
     * Returns the display name, so text rendering shows the full name rather than the code.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches only another Province with the same code and name; a Country or State holding the
     * same strings is not equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is Province && (abbreviation == other.abbreviation && name == other.name)
        }

    }

    override fun hashCode(): Int {
        var result = abbreviation.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Writes the abbreviation and then the name; createFromParcel passes them back to the
     * constructor in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abbreviation)
        parcel.writeString(name)
    }

    class ProvinceCreator : Parcelable.Creator<Province> {

        override fun createFromParcel(parcel: Parcel): Province {
            return Province(parcel.readString(), parcel.readString())
        }

        override fun newArray(i: Int): Array<Province?> =
                arrayOfNulls<Province>(i)
    }

    companion object {

        /**
         * CREATOR constant for Parcelable creation.
         */
        @JvmField val CREATOR: Parcelable.Creator<Province> = ProvinceCreator()
    }
}
