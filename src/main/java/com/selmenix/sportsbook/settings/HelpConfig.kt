package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.core.data.b.PreferenceStore
import com.selmenix.empty
import com.selmenix.sportsbook.SportsbookApp
import org.a.a.d

/**
 * Every value is persisted under a key built from prefix, so two instances with the same prefix
 * share the same stored values; give each config its own prefix.
 */
open class HelpConfig(prefix: String) {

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

    /**
     * Defaults to false until loadFromJson runs, so a fresh install reports nothing allowed and
     * isAnyAllowed is false.
     */
    var isSportsAllowed: Boolean by StoredPreference(false, "$prefix.isSportsAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var isRaceAllowed: Boolean by StoredPreference(false, "$prefix.isRaceAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    var isFantasyAllowed: Boolean by StoredPreference(false, "$prefix.isFantasyAllowed", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    /**
     * Stored as given by the caller, not read from the JSON; it records the slot the caller
     * assigned to this config.
     */
    var position: Int by StoredPreference(0, "$prefix.position", SportsbookApp.getContext().coreStorage as PreferenceStore)
        private set

    /**
     * Each assignment writes straight through to the preference store, so a call replaces every
     * stored value, including the text and URL fields.
     */
    open fun loadFromJson(jsonObject: d, position: Int) {
        // The result of g is stored as it comes back, so the stored name follows whatever g
        // returns for a missing key.
        clientDisplayName = jsonObject.g("client_display_name")
        this.position = position

        // a missing section counts as disabled
        isSportsAllowed = jsonObject.l("sports")?.b("enabled", false) ?: false
        isRaceAllowed = jsonObject.l("race")?.b("enabled", false) ?: false
        isFantasyAllowed = jsonObject.l("fantasy")?.b("enabled", false) ?: false

        faqHelp = jsonObject.g("faq_help")
        faqUrl = jsonObject.g("faq_url")

        callHelp = jsonObject.g("call_help")
        callUrl = jsonObject.g("call_url")

        emailHelp = jsonObject.g("email_help")
        emailUrl = jsonObject.g("email_url")

        bottomHelp = jsonObject.g("bottom_help")
        bottomUrl = jsonObject.g("bottom_url")
    }

    val isAnyAllowed:Boolean
        get() = isSportsAllowed || isRaceAllowed || isFantasyAllowed

    companion object {
        /**
         * The key has no prefix, so this single value is shared by every HelpConfig and its
         * subclasses.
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
