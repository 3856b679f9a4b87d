/*
 * Wraps a registered player's profile with errors, an identity token, a timestamp and a fraud
 * flag. The flag has no Gson key annotation, so Gson matches it by its property name, and it is
 * the only mutable property. The whole object graph is written to one Parcel with the profile
 * first, and createFromParcel rebuilds it in the same order.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Registered user information.
 */
data class PlayPlusPlayerInfo(

    /** Player's profile. */
    @SerializedName("Profile") val profile: Profile,

    /** Error messages. */
    @SerializedName("Errors") val errors: List<String>?,

    /** Player's identity token. */
    @SerializedName("IdentityToken") val identityToken: String?,

    /** Timestamp. */
    @SerializedName("Timestamp") val timestamp: Date?,

    /** Whether the player is suspected of fraud. */
    var isSuspectedFraud: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profile.writeToParcel(parcel, 0)
        parcel.writeStringList(errors)
        parcel.writeString(identityToken)
        // The Date goes through Java serialization, which accepts null, and is cast back to Date?
        // on read.
        parcel.writeSerializable(timestamp)
        // Stored as 1 or 0; on read, any nonzero Int becomes true.
        parcel.writeInt(if (isSuspectedFraud) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayPlusPlayerInfo> {
        override fun createFromParcel(parcel: Parcel): PlayPlusPlayerInfo {
            return PlayPlusPlayerInfo(
                profile = Profile.CREATOR.createFromParcel(parcel),
                errors = parcel.createStringArrayList(),
                identityToken = parcel.readString(),
                timestamp = parcel.readSerializable() as Date?,
                isSuspectedFraud = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PlayPlusPlayerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
