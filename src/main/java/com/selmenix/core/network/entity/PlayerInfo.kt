/*
 * Describes one player's account record, with nested ContactInfo, WageringInfo and Preferences
 * objects that Gson fills from the same JSON payload.
 */
package com.selmenix.core.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, so a missing Int key yields 0 and a
 * missing Boolean yields false rather than an error, and absent nullable fields stay null.
 * EmailAddresses elements are typed Any, so Gson yields maps, strings or Doubles according to each
 * JSON value.
 */
data class PlayerInfo(
        @SerializedName("IdPlayer")
        var idPlayer: Int,

        @SerializedName("AcctNum")
        var acctNum: Int,

        @SerializedName("Alias")
        var alias: String?,

        @SerializedName("Status")
        var status: String?,

        @SerializedName("EnableAW")
        var enableAW: Boolean,

        @SerializedName("KycStatus")
        var kycStatus: Int,

        @SerializedName("IdBook")
        var idBook: Int,

        @SerializedName("HomeLocationID")
        var homeLocationID: Int,

        @SerializedName("CompProfileID")
        var compProfileID: Int,

        @SerializedName("EposPlayer")
        var eposPlayer: Boolean,

        @SerializedName("EmailAddresses")
        var emailAddresses: List<Any>?,

        @SerializedName("ContactInfo")
        var contactInfo: ContactInfo?,

        @SerializedName("IRSInfo")
        var iRSInfo: String?,

        @SerializedName("SecurityInfo")
        var securityInfo: String?,

        @SerializedName("WageringInfo")
        var wageringInfo: WageringInfo?,

        @SerializedName("Preferences")
        var preferences: Preferences?,

        @SerializedName("Notes")
        var notes: String?,

        @SerializedName("Cards")
        var cards: List<String>?,

        @SerializedName("RgLimits")
        var rgLimits: String?

)
