/*
 * Carries a player's language, time zone and display style settings from the JSON "Preferences"
 * object.
 */
package com.selmenix.core.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Missing Int keys here read as 0, not null.
 */
data class Preferences(
        @SerializedName("IdLanguage")
        var idLanguage: Int,

        @SerializedName("TimeZoneID")
        var timeZoneID: Int,

        @SerializedName("ScheduleStyle")
        var scheduleStyle: String?,

        @SerializedName("LineStyle")
        var lineStyle: String?,

        @SerializedName("PitcherDefault")
        var pitcherDefault: Int
)
