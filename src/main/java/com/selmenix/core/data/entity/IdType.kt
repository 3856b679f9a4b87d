/*
 * Wraps a single ID type name so it can be passed as a Parcelable or Serializable, and displays it
 * as that name. Equality, hashing and parceling all depend on the name alone.
 */
package com.selmenix.core.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Data class representing an ID type
 */
class IdType(val name: String) : Parcelable, Serializable {

    /**
     * Returns the raw name, so text rendering shows the name exactly as stored.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two IdType objects with the same name are equal, and only the IdType class is accepted.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is IdType && name == other.name
        }

    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * The name is the only parcelled field, and createFromParcel reads it back as the sole
     * argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class IdTypeCreator : Parcelable.Creator<IdType> {

        override fun createFromParcel(parcel: Parcel): IdType {
            return IdType(parcel.readString())
        }

        override fun newArray(i: Int): Array<IdType?> =
                arrayOfNulls<IdType>(i)
    }

    companion object {

        /**
         * CREATOR constant for Parcelable creation.
         */
        @JvmField val CREATOR: Parcelable.Creator<IdType> = IdTypeCreator()
    }
}
