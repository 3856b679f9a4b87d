/*
 * Holds a player's wagering profile as Gson reads it from the "WageringInfo" object: currency,
 * general and online wager limits, chart and line settings, and flags.
 */
package com.selmenix.core.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Wager limits are Ints, so a JSON number with a fractional part makes Gson fail. Absent numeric
 * keys read as 0 and absent flags as false, and callers cannot tell these from values the server
 * actually sent.
 */
data class WageringInfo(
        @SerializedName("IdProfile")
        var idProfile: Int,

        @SerializedName("IdLineType")
        var idLineType: Int,

        @SerializedName("CurrCode")
        var currCode: String?,

        @SerializedName("MaxWager")
        var maxWager: Int,

        @SerializedName("MinWager")
        var minWager: Int,

        @SerializedName("OnlineMaxWager")
        var onlineMaxWager: Int,

        @SerializedName("OnlineMinWager")
        var onlineMinWager: Int,

        @SerializedName("ChartPercent")
        var chartPercent: Int,

        @SerializedName("Master")
        var master: Boolean,

        @SerializedName("MasterChart")
        var masterChart: Int,

        @SerializedName("MaxActionPoints")
        var maxActionPoints: Int,

        @SerializedName("NHLLine")
        var nHLLine: String?,

        @SerializedName("MLBLine")
        var mLBLine: String?,

        @SerializedName("ShowInTicker")
        var showInTicker: Boolean,

        @SerializedName("AWInactiveLock")
        var aWInactiveLock: Boolean
)
