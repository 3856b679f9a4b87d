package com.selmenix.pnm.birthyear

import com.selmenix.ViewUtils
import com.selmenix.core.data.StoredPreference
import com.selmenix.core.data.b.PreferenceStore
import com.selmenix.sportsbook.SportsbookApp

/**
 * Helper class to store and retrieve birth year value from
 * the app's core storage. The value will be stored using key `user.pnm.birthyear`.
 */
class BirthYearPreference: BirthYearStore {

    /**
     * Stored under "user.pnm.birthyear" in the app's core storage; reads return the default string
     * when nothing has been saved.
     */
    private var birtYear: String by StoredPreference(
        ViewUtils.defaultString(String),
        "user.pnm.birthyear",
        SportsbookApp.getContext().coreStorage as PreferenceStore
    )

    override fun getBirthYear() = birtYear

    override fun setBirthYear(value: String) {
        birtYear = value
    }
}
