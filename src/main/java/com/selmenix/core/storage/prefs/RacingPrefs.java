/*
 * Reads and writes the racing login's fields as strings in a private SharedPreferences file named
 * racing, fetched from the app instance on every call. Each getter returns an empty string when
 * its key is absent, so an unset field and a stored empty string look the same to callers. clear()
 * removes the login keys in one edit and then drops the registered Race account.
 */
package com.selmenix.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.auth.AccountLoginRegistry;

public final class RacingPrefs {
    public static SharedPreferences preferences() {
        // Private mode: only this app can read the file.
        return SportsbookApp.getInstance().getSharedPreferences("racing", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background and returns at once, but later reads through
        // the same SharedPreferences object already see the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return getString("racing_user_id", "");
    }

    public static String getUsername() {
        return getString("racing_user_name", "");
    }

    public static String getSessionId() {
        return getString("racing_session_id", "");
    }

    public static String getFirstName() {
        return getString("racing_first_name", "");
    }

    public static String getLastName() {
        return getString("racing_last_name", "");
    }

    /**
     * The password of the racing login, which racing transfers send as the PIN.
     */
    public static String getPIN() {
        return getString("racing_pwd", "");
    }

    public static void clear() {
        // The racing_user_name key is not in this list, so getUsername() still returns the stored
        // name after clear().
        removeKeys("racing_first_name", "racing_last_name", "racing_phone_number", "racing_user_id", "racing_session_id", "racing_authorization", "racing_pwd");
        AccountLoginRegistry.tryRemoveAccount("Race");
    }

    /**
     * All removals go into one editor and a single apply(), so they are written together rather
     * than one key at a time.
     */
    private static void removeKeys(String... strArr) {
        SharedPreferences.Editor edit = preferences().edit();
        for (String str : strArr) {
            edit.remove(str);
        }
        edit.apply();
    }
}
