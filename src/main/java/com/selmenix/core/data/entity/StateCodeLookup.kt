package com.selmenix.core.data.entity

import android.content.Context
import com.selmenix.Wynn.R

object StateCodeLookup {

    /**
     * Takes a state object and returns its numeric code from the state resources
     *
     * @param state Our internal abstraction for a state
     * @return The equivalent state code, or null if the state is not listed
     */
    @JvmStatic
    fun getStateCode(state: State, context: Context): String? {

        // statesArray and statesValues are matched by index, so the two resources must keep the
        // same length and order.
        val stateAbbreviations = context.resources.getStringArray(R.array.statesArray)

        for (i in stateAbbreviations.indices) {
            // The match is exact and case-sensitive, and only the first matching entry is used.
            if (stateAbbreviations[i] == state.abbreviation) {
                val stateCodes = context.resources.getIntArray(R.array.statesValues)
                return stateCodes[i].toString()
            }
        }

        // Returns null when the abbreviation is missing from the resource list.
        return null
    }
}
