/*
 * Gson maps upper-case names to these display kinds, each carrying a separate lower-case typeName.
 */
package com.selmenix.inplay.data

import com.google.gson.annotations.SerializedName

enum class DisplayType(val typeName: String) {
    @SerializedName("SCORE")
    SCORE("score"),

    @SerializedName("LMTPLUS")
    LMTPLUS("lmtPlus"),

    @SerializedName("STATS")
    STATS("generalstats");
}
