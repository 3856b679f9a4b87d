/*
 * Bundles a user's personal details, two addresses, and lists of government IDs and phone numbers,
 * mapped from JSON keys by Gson and carried through Android Parcels. Nested types write themselves
 * inline without type headers, so the writer and createFromParcel share one fixed sequence:
 * billing address, birth date, email, first name, ID list, last name, middle name, phone list,
 * residential address.
 */
package com.selmenix.playplus.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/** User profile data structure. */
data class Profile(

    /** Address used for billing statement. */
    @SerializedName("BillingAddress") val billingAddress: PersonalAddress,

    /** User birthdate. */
    @SerializedName("DateOfBirth") val dateOfBirth: Date?,

    /** Email address. */
    @SerializedName("EmailAddress") val emailAddress: String?,

    /** First name. */
    @SerializedName("FirstName") val firstName: String?,

    /** List of government and/or passport info. */
    @SerializedName("GovernmentIds") val governmentIds: List<GovernmentId>,

    /** Last name. */
    @SerializedName("LastName") val lastName: String?,

    /** Middle name. */
    @SerializedName("MiddleName") val middleName: String?,

    /** List of user's phone numbers. */
    @SerializedName("PhoneNumbers") val phoneNumbers: List<PhoneNumber>,

    /** Current place of residence. */
    @SerializedName("ResidentialAddress") val residentialAddress: PersonalAddress

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        billingAddress.writeToParcel(parcel, 0)
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(emailAddress)
        parcel.writeString(firstName)
        // Each list is written as a count followed by its elements inline. An empty list writes
        // only 0, and two IDs write 2 followed by two GovernmentId records, which the reader's
        // repeat then consumes.
        parcel.writeInt(governmentIds.size)
        governmentIds.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { it.writeToParcel(parcel, 0) }
        residentialAddress.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Reads happen in argument order, and each nested createFromParcel consumes exactly
            // its own fields, so the next read starts at the right position.
            return Profile(
                billingAddress = PersonalAddress.CREATOR.createFromParcel(parcel),
                dateOfBirth = parcel.readSerializable() as Date?,
                emailAddress = parcel.readString(),
                firstName = parcel.readString(),
                governmentIds = mutableListOf<GovernmentId>().apply {
                    // The count is read inside the apply block, which places the read after
                    // firstName and before the first ID record, matching the writer.
                    repeat(parcel.readInt()) {
                        add(GovernmentId.CREATOR.createFromParcel(parcel))
                    }
                },
                lastName = parcel.readString(),
                middleName = parcel.readString(),
                phoneNumbers = mutableListOf<PhoneNumber>().apply {
                    repeat(parcel.readInt()) {
                        add(PhoneNumber.CREATOR.createFromParcel(parcel))
                    }
                },
                residentialAddress = PersonalAddress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
