/*
 * Pairs a code with a display name and can be passed as either a Parcelable or a Serializable. The
 * code is public, the name is exposed only through toString, and equality and hashing use both
 * fields.
 */
package com.selmenix.core.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data class representing a country
 */
class Country(val abbreviation: String, private val name: String) : Parcelable, Serializable {

    /**
     * Returns the display name, so text rendering shows, for example, "Alaska" rather than "AK".
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches only another Country with the same code and name, so a State with identical fields
     * never equals a Country.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is Country && (abbreviation == other.abbreviation && name == other.name)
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

    class CountryCreator : Parcelable.Creator<Country> {

        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readString(), parcel.readString())
        }

        override fun newArray(i: Int): Array<Country?> =
                arrayOfNulls<Country>(i)
    }

    companion object {

        /**
         * CREATOR constant for Parcelable creation.
         */
        @JvmField val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }
}
