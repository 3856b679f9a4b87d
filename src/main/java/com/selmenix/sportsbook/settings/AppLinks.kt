/*
 * Keeps a persisted list of app links. parseLinks reads a JSON block into AppLink entries tagged
 * by the caller and appends them to the stored list. populatePreferences then picks the entries
 * for one tag and location and wraps each one as a settings item.
 */
package com.selmenix.sportsbook.settings

import com.google.gson.reflect.TypeToken
import com.selmenix.core.data.StoredPreference
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.wallet.data.preferences.settings.AppLinkSetting
import com.selmenix.wallet.data.preferences.settings.Preference
import org.json.JSONObject

object AppLinks {
    private val linksStorage = StoredPreference<List<AppLink>>(mutableListOf<AppLink>(), "applinks", dataStore = SportsbookApp.getContext().coreStorage, typeToken = object: TypeToken<List<AppLink>>() {})
    @JvmStatic
    var links: List<AppLink> by linksStorage

    @JvmStatic
    fun parseLinks(jsonObject: JSONObject, tag: String) {
        // optString yields an empty string when location is absent, and a missing links array
        // means nothing is stored.
        jsonObject.optString("location").let { location ->
            jsonObject.optJSONArray("links")?.run {
                val links = mutableListOf<AppLink>()
                for (i in 0 until length()) {
                    optJSONObject(i)?.let {
                        links.add(AppLink().apply {
                            this.displayName = it.optString("display_name")
                            this.url = it.optString("url")
                            this.inApp = it.optBoolean("in_app", false)
                            // index is the position in the JSON array, counting slots that were
                            // skipped because they are not objects.
                            this.index = i
                            this.location = location
                            this.tag = tag
                        })
                    }
                }
                // Appends to the existing list, so parsing the same block twice keeps both copies.
                AppLinks.links = (AppLinks.links + links).toMutableList()
            }
        }
    }

    @JvmStatic
    fun populatePreferences(tag: String, location: String, preferences: ArrayList<Preference>) {
        preferences.addAll(links.filter {
            (it.tag == tag && it.location == location)
        }.map { AppLinkSetting(it) })
    }
}
