/*
 * Stores one help and product-availability configuration in PreferenceStore, under keys built from
 * the constructor prefix, so instances with different prefixes keep separate values. loadFromJson
 * is the only writer of these fields and overwrites all of them at once; before the first load,
 * readers get the declared defaults. The companion holds one gateway base URL shared by all
 * instances.
 */
package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.core.data.b.PreferenceStore
import com.selmenix.empty
import com.selmenix.sportsbook.SportsbookApp
import org.json.JSONObject

/**
 * The prefix only shapes the storage keys, so two instances built with the same prefix read and
 * write the same entries.
 */
open class HelpConfig(prefix: String) {

    /**
     * This reads null until loadFromJson runs; optString returns an empty string for a missing
     * key, so after a load the value is non-null.
     */
    var clientDisplayName: String? by StoredPreference<String?>(null, "$prefix.clientDisplayName", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var faqHelp: String by StoredPreference(String.empty(), "$prefix.faq.help", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var faqUrl: String by StoredPreference(String.empty(), "$prefix.faq.url", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var callHelp: String by StoredPreference(String.empty(), "$prefix.call.help", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var callUrl: String by StoredPreference(String.empty(), "$prefix.call.url", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var emailHelp: String by StoredPreference(String.empty(), "$prefix.email.help", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var emailUrl: String by StoredPreference(String.empty(), "$prefix.email.url", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set


    var bottomHelp: String by StoredPreference(String.empty(), "$prefix.bottom.help", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var bottomUrl: String by StoredPreference(String.empty(), "$prefix.bottom.url", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var isSportsAllowed: Boolean by StoredPreference(false, "$prefix.isSportsAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var isRaceAllowed: Boolean by StoredPreference(false, "$prefix.isRaceAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var isFantasyAllowed: Boolean by StoredPreference(false, "$prefix.isFantasyAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    /**
     * This holds the position the caller passes in, not a value read from the JSON.
     */
    var position: Int by StoredPreference(0, "$prefix.position", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    /**
     * Each call replaces every field, so a key missing from jsonObject resets its text field to an
     * empty string instead of keeping the old value.
     */
    open fun loadFromJson(jsonObject: JSONObject, position: Int) {
        clientDisplayName = jsonObject.optString("client_display_name")
        // The this. is required because the parameter shadows the property.
        this.position = position

        // a missing section counts as disabled
        isSportsAllowed = jsonObject.optJSONObject("sports")?.optBoolean("enabled", false) ?: false
        // optJSONObject also returns null when the section is present but is not an object, and
        // the elvis operator turns that into false too.
        isRaceAllowed = jsonObject.optJSONObject("race")?.optBoolean("enabled", false) ?: false
        isFantasyAllowed = jsonObject.optJSONObject("fantasy")?.optBoolean("enabled", false) ?: false

        faqHelp = jsonObject.optString("faq_help")
        faqUrl = jsonObject.optString("faq_url")

        callHelp = jsonObject.optString("call_help")
        callUrl = jsonObject.optString("call_url")

        emailHelp = jsonObject.optString("email_help")
        emailUrl = jsonObject.optString("email_url")

        bottomHelp = jsonObject.optString("bottom_help")
        bottomUrl = jsonObject.optString("bottom_url")
    }

    /**
     * The value is computed on each read from the three stored flags. For example, sports false,
     * race true and fantasy false gives true.
     */
    val isAnyAllowed:Boolean
        get() = isSportsAllowed || isRaceAllowed || isFantasyAllowed

    companion object {
        /**
         * This key has no prefix, so one stored value is shared across every HelpConfig instance
         * and subclass.
         */
        private val gatewayProperty = StoredPreference<String?>(null, "paymentGateway.baseUrl", SportsbookApp.getContext().coreStorage as PreferenceStore)

        private var baseUrl: String? by gatewayProperty

        @JvmStatic
        fun getGatewayBaseUrl() = baseUrl

        @JvmStatic
        fun setGatewayBaseUrl(baseUrl: String?)  {
            this.baseUrl = baseUrl
        }
    }
}
