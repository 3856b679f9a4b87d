/*
 * Maps a stored numeric language preference to a Java locale.
 */
package com.selmenix.core.inject.defaults

import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import java.util.Locale

class PreferenceLocaleProvider : LocaleProvider {
    /**
     * Resolved once at construction: an absent key falls back to "0" and so English, while a
     * stored "2" yields Spanish with no country.
     */
    override val locale: Locale = SettingsScreenItems.getPreferences().getString("appLanguage", "0")?.toInt().let {
        when (it) {
            1 -> Locale.FRENCH
            2 -> Locale("es", "")
            3 -> Locale.SIMPLIFIED_CHINESE
            4 -> Locale.TRADITIONAL_CHINESE
            else -> Locale.ENGLISH
        }
    }
}
