/*
 * Provides a single app-wide set of help texts and links, stored in PreferenceStore under fixed
 * "settings." keys; each is nullable and reads null until written.
 */
package com.selmenix.sportsbook.settings

import com.selmenix.core.data.StoredPreference
import com.selmenix.core.data.b.PreferenceStore
import com.selmenix.sportsbook.SportsbookApp

/**
 * Unlike HelpConfig, the setters here are public and nothing in this object fills them, so values
 * change only when callers assign them one by one.
 */
object HelpSettings {
    var faqHelp: String? by StoredPreference<String?>(null, "settings.faq_help", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var faqUrl: String? by StoredPreference<String?>(null, "settings.faq_url", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var callHelp: String? by StoredPreference<String?>(null, "settings.call_help", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var callUrl: String? by StoredPreference<String?>(null, "settings.call_url", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var emailHelp: String? by StoredPreference<String?>(null, "settings.email_help", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var emailUrl: String? by StoredPreference<String?>(null, "settings.email_url", SportsbookApp.getContext().coreStorage as PreferenceStore)

    /**
     * The key names use underscores, so they differ from HelpConfig's dotted keys such as
     * prefix.bottom.help.
     */
    var bottomHelp: String? by StoredPreference<String?>(null, "settings.bottom_help", SportsbookApp.getContext().coreStorage as PreferenceStore)
    var bottomUrl: String? by StoredPreference<String?>(null, "settings.bottom_url", SportsbookApp.getContext().coreStorage as PreferenceStore)

}
