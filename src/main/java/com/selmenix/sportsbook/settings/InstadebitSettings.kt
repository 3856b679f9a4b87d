/*
 * Help configuration for instadebit that also persists deposit and withdrawal web page addresses
 * read from the same JSON object.
 */
package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.sportsbook.SportsbookApp
import org.json.JSONObject

object InstadebitSettings : HelpConfig("instadebit") {
    private val depositUrlStorage = StoredPreference<String?>(null, "instadebit.webview_url_dep", dataStore = SportsbookApp.getContext().coreStorage)
    private val withdrawUrlStorage = StoredPreference<String?>(null, "instadebit.webview_url_wdw", dataStore = SportsbookApp.getContext().coreStorage)

    var depositUrl by depositUrlStorage
    var withdrawUrl by withdrawUrlStorage

    override fun loadFromJson(jsonObject: JSONObject, index: Int) {
        // Always passes index 0 to the parent loader, whatever index it was given. The two
        // addresses become empty strings when their keys are missing.
        super.loadFromJson(jsonObject, 0)

        depositUrl = jsonObject.optString("webview_url_dep")
        withdrawUrl = jsonObject.optString("webview_url_wdw")
    }
}
