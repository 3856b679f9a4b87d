/*
 * Holds a person's name, gender, birth date, two address blocks and phone numbers, as Gson maps
 * them from a JSON object.
 */
package com.selmenix.core.network.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each property is bound to the key in its annotation, so renaming a property keeps the wire
 * format, while changing a key stops it matching. Absent keys leave the property null. The keys
 * starting with M form a second address block, separate from Address1 through Zip. Gson converts
 * "DOB" to a Date using the date format of the Gson instance that parses it.
 */
data class ContactInfo(
        @SerializedName("LastName")
        var lastName: String?,

        @SerializedName("FirstName")
        var firstName:String?,

        @SerializedName("MiddleName")
        var middleName:String?,

        @SerializedName("Suffix")
        var suffix: String?,

        @SerializedName("Gender")
        var gender: String?,

        @SerializedName("DOB")
        var birthDate: Date?,

        @SerializedName("Address1")
        var address1: String?,

        @SerializedName("Address2")
        var address2: String?,

        @SerializedName("City")
        var city: String?,

        @SerializedName("State")
        var state: String?,

        @SerializedName("CountryCode")
        var countryCode: String?,

        @SerializedName("Zip")
        var zip: String?,

        @SerializedName("MAddress1")
        var mAddress1: String?,

        @SerializedName("MAddress2")
        var mAddress2: String?,

        @SerializedName("MCity")
        var mCity: String?,

        @SerializedName("MState")
        var mState: String?,

        @SerializedName("MCountryCode")
        var mCountryCode: String?,

        @SerializedName("MZip")
        var mZip: String?,

        @SerializedName("Phone")
        var phone: String?,

        @SerializedName("AltPhone")
        var altPhone: String?,

        @SerializedName("Fax")
        var fax: String?
)
