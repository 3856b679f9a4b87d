/*
 * Supplies a device identifier from an Android Context. Each call first makes sure a random hex
 * code is stored in the default shared preferences, then returns the platform's Settings.Secure
 * ANDROID_ID.
 */
package com.selmenix.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.security.SecureRandom;

public final class DeviceId {

    private final Context context;

    public DeviceId(Context context) {
        this.context = context;
    }

    public final String getDeviceId() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String spKey = "com.selmenix.Sportsbook.UDID_CODE_KEY";
        // Runs only while the key has no stored value, so the code is written once and kept
        // afterwards. Long.toHexString drops leading zeros, e.g. 255 gives "ff" and -1 gives
        // sixteen f's.
        if (sharedPreferences.getString(spKey, null) == null) {
            String poucCode = Long.toHexString(new SecureRandom().nextLong());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(spKey, poucCode);
            editor.commit();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static DeviceId instance;

    /**
     * Returns the static field as it stands, which is null until something assigns it.
     */
    public static DeviceId getInstance() {
        return instance;
    }

}
