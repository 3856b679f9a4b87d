/*
 * Holds app-wide settings, read once from Android resources when the class is first loaded, plus
 * the chosen app language and one shared request handler. The static initializer fills the final
 * fields, so resource values stay fixed for the rest of the process and the getters just return
 * them.
 */
package com.selmenix.sportsbook.data;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.SportsbookRequestHandler;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

/**
 * Helper container for app specific data.
 */
public final class AppSettings {

    private static final String versionName;
    private static final String masterUrl;
    private final static boolean restrictWifi;
    private final static boolean restrictBluetooth;
    private final static boolean restrictLocation;
    private final static boolean linesOutsideLocality;
    private static final String activityPath;
    private static final String activityClass;
    private static final int nullPostcodeTolerance;

    static {
        // General settings
        versionName = SportsbookApp.getStaticString(R.string.version_name);
        masterUrl = SportsbookApp.getStaticString(R.string.master_url);
        restrictWifi = SportsbookApp.getBoolean(R.bool.restrict_wifi);
        restrictBluetooth = SportsbookApp.getBoolean(R.bool.restrict_bluetooth);
        restrictLocation = SportsbookApp.getBoolean(R.bool.restrict_location);
        linesOutsideLocality = SportsbookApp.getBoolean(R.bool.lines_outside_of_locality);
        activityPath = SportsbookApp.getStaticString(R.string.activity_path);
        activityClass = SportsbookApp.getStaticString(R.string.activity_class);
        nullPostcodeTolerance = SportsbookApp.getInteger(R.integer.null_postcode_tolerance);
    }

    /**
     * Created on the first getApiClient call and then reused, so all callers share one
     * SportsbookRequestHandler.
     */
    private static SportsbookRequestHandler apiClient;

    public static SportsbookRequestHandler getApiClient() {
        if (apiClient == null) {
            apiClient = new SportsbookRequestHandler();
        }
        return apiClient;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getMasterUrl() {
        return masterUrl;
    }

    /**
     * The master config address, with %s where the language name goes.
     */
    public static String getConfigUrlFormat() {
        // Returns exactly what getMasterUrl returns, so the placeholder has to be part of the
        // master_url resource itself.
        return masterUrl;
    }

    /**
     * The name of the chosen app language: the "appLanguage" preference indexes appLanguageArray,
     * and an unknown index gives the first (English).
     */
    public static String getLanguage() {
        final String[] languages = SportsbookApp.getInstance().getResources().getStringArray(R.array.appLanguageArray);
        // The preference is stored as a string and parsed to an int, with "0" used when it has
        // never been set.
        final int index = CoreUtils.parseIntOrZero(SettingsScreenItems.getPreferences().getString("appLanguage", "0"));
        // Negative indexes fall back just like too-large ones. With three names, index 2 gives
        // languages[2], while 3 or -1 gives languages[0].
        return index >= 0 && index < languages.length ? languages[index] : languages[0];
    }

    public static boolean isRestrictWifi() {
        return restrictWifi;
    }

    public static boolean isRestrictBluetooth() {
        return restrictBluetooth;
    }

    public static boolean isLinesOutsideLocality() {
        return linesOutsideLocality;
    }

    public static int getNullPostcodeTolerance() {
        return nullPostcodeTolerance;
    }

}
