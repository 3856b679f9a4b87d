/*
 * Holds the Sightline help and account settings as persisted preferences, each under a
 * "sightline."-prefixed key in the app's core storage with a null default. loadFromJson writes all
 * ten stored values: it hands the object to the parent HelpConfig first, then replaces each value
 * from the same JSON. The short code and the sports, race and fantasy ids have private setters, so
 * only loadFromJson changes them.
 */
package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.core.data.b.PreferenceStore
import com.selmenix.sportsbook.SportsbookApp
import org.json.JSONObject

object SightlineSettings : HelpConfig("sightline") {

    /**
     * Each delegate reads the app context's coreStorage when this object initialises, so that
     * storage must already be a PreferenceStore then or the cast throws a ClassCastException.
     */
    var documentUrl: String? by StoredPreference<String?>(null, "sightline.documentUrl", SportsbookApp.getContext().coreStorage as PreferenceStore)
    private var termsAndConditions: String? by StoredPreference<String?>(null, "sightline.termsAndConditions", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var faq: String? by StoredPreference<String?>(null, "sightline.faq", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var privacyPolicy: String? by StoredPreference<String?>(null, "sightline.privacyPolicy", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var webTopup: String? by StoredPreference<String?>(null, "sightline.webTopup", SportsbookApp.getContext().coreStorage as PreferenceStore)
    private var storedShortCode: String? by StoredPreference<String?>(null, "sightline.shortCode", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var identificationName: String? by StoredPreference<String?>(null, "sightline.identificationName", SportsbookApp.getContext().coreStorage as PreferenceStore)
    private var storedSportsId: String? by StoredPreference<String?>(null, "sightline.sportsId", SportsbookApp.getContext().coreStorage as PreferenceStore)
    private var storedRaceId: String? by StoredPreference<String?>(null, "sightline.raceId", SportsbookApp.getContext().coreStorage as PreferenceStore)
    private var storedFantasyId: String? by StoredPreference<String?>(null, "sightline.fantasyId", SportsbookApp.getContext().coreStorage as PreferenceStore)

    /**
     * These getters give callers read access while the backing stored values stay writable only
     * inside this object.
     */
    val shortCode: String?
        get() = storedShortCode
    val sportsId: String?
        get() = storedSportsId
    val raceId: String?
        get() = storedRaceId

    val fantasyId: String?
        get() = storedFantasyId

    override fun loadFromJson(jsonObject: JSONObject, index : Int) {
        // The parent always receives index 0, whatever index the caller passed in.
        super.loadFromJson(jsonObject, 0)
        // optString gives an empty string, not null, for a missing key, so a top-level field
        // absent from the JSON overwrites any earlier value with empty text rather than clearing
        // it.
        documentUrl = jsonObject.optString("document_url")
        termsAndConditions = jsonObject.optString("terms_and_conditions")
        faq = jsonObject.optString("faq")
        privacyPolicy = jsonObject.optString("privacy_policy")
        webTopup = jsonObject.optString("web_top_up")
        storedShortCode = jsonObject.optString("short_code")
        identificationName = jsonObject.optString("identification_name")
        // The ids sit inside optional nested objects; a missing object clears the stored id.
        storedSportsId = jsonObject.optJSONObject("sports")?.optString("sports_id")
        // If the nested object is present but lacks its id key, optString stores an empty string
        // instead of null.
        storedRaceId = jsonObject.optJSONObject("race")?.optString("race_id")
        storedFantasyId = jsonObject.optJSONObject("fantasy")?.optString("fantasy_id")
    }
}
