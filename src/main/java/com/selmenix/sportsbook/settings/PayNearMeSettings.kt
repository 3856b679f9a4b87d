/*
 * Help configuration for paynearme that persists identifiers and enable flags from its JSON block.
 * loadFromJson calls the parent loader with index 0 and then overwrites every stored value on each
 * call. Fields missing from new JSON are therefore stored as empty or null rather than keeping
 * older values.
 */
package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.sportsbook.SportsbookApp
import org.json.JSONObject

object PayNearMeSettings : HelpConfig("paynearme") {
    private val siteCustomerIdentifierStorage = StoredPreference<String?>(null, "paynearme.siteCustomerIdentifier", dataStore = SportsbookApp.getContext().coreStorage)
    private val siteIdentifierStorage = StoredPreference<String?>(null, "paynearme.siteIdentifier", dataStore = SportsbookApp.getContext().coreStorage)
    private val raceSiteIdentifierStorage = StoredPreference<String?>(null, "paynearme.raceSiteIdentifier", dataStore = SportsbookApp.getContext().coreStorage)
    private val raceEnabledStorage = StoredPreference<String?>(null, "paynearme.raceEnabled", dataStore = SportsbookApp.getContext().coreStorage)
    /**
     * The enable flags are kept as strings exactly as read from JSON, not converted to booleans.
     */
    private val sportsEnabledStorage = StoredPreference<String?>(null, "paynearme.sportsEnabled", dataStore = SportsbookApp.getContext().coreStorage)
    private val sportSiteIdentifierStorage = StoredPreference<String?>(null, "paynearme.sportSiteIdentifier", dataStore = SportsbookApp.getContext().coreStorage)
    private val secretKeyStorage = StoredPreference<String?>(null, "paynearme.secretKey", dataStore = SportsbookApp.getContext().coreStorage)

    var siteCustomerIdentifier by siteCustomerIdentifierStorage
    var siteIdentifier by siteIdentifierStorage
    var raceSiteIdentifier by raceSiteIdentifierStorage
    var raceEnabled by raceEnabledStorage
    var sportsEnabled by sportsEnabledStorage
    var sportSiteIdentifier by sportSiteIdentifierStorage
    var secretKey by secretKeyStorage

    override fun loadFromJson(jsonObject: JSONObject, index: Int) {
        super.loadFromJson(jsonObject, 0)
        // Top-level keys use optString and become empty strings when missing.
        siteCustomerIdentifier = jsonObject.optString("site_customer_identifier")
        siteIdentifier = jsonObject.optString("site_identifier")
        // The nested sports and race objects are optional. When one is absent, both of its values
        // become null, whereas a missing key inside a present object gives an empty string.
        sportSiteIdentifier = jsonObject.optJSONObject("sports")?.optString("site_identifier")
        sportsEnabled = jsonObject.optJSONObject("sports")?.optString("enabled")
        raceEnabled = jsonObject.optJSONObject("race")?.optString("enabled")
        raceSiteIdentifier = jsonObject.optJSONObject("race")?.optString("site_identifier")
        secretKey = jsonObject.optString("secret_key")
    }
}
