/*
 * Handles the master feed response by parsing it as a JSON array and finding the first entry whose
 * "system" matches, ignoring case, the provider held in the app's system settings. That entry's
 * module URLs and module status flags are copied into ContentManager, and its system picks the
 * network provider. If a different system was recorded earlier, downloaded assets and three
 * preference stores are wiped first so nothing from the old system is reused. A match moves
 * progress forward and requests the skins feed with LaunchActivity$4 as listener. No match shows a
 * quit-or-update dialog instead.
 */
package com.selmenix.sportsbook.ui.activities;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.network.provider.PleeProvider;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.FileLogger;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchActivity$3 implements RequestListener {

    /**
     * The launch screen this callback reports to: its progress bar, its dialogs and its error
     * handler.
     */
    private final LaunchActivity activity;

    public LaunchActivity$3(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart() {}

    @Override
    public final void onSuccess(final String response) {
        // A response that arrives after the activity began finishing is dropped, so no dialog
        // appears on a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        final JSONArray mainJsonArray;
        try {
            // A null or empty body becomes null instead of throwing, so it reaches the "not
            // available" dialog below rather than the invalid-file error.
            mainJsonArray = TextUtils.isEmpty(response) ? null : new JSONArray(response);
        } catch (final JSONException exception) {
            activity.handleServerError("The master.json file is invalid");
            return;
        }
        if (mainJsonArray == null) {
            activity.showErrorDialog("The [main] content is not available");
            return;
        }

        activity.setLoadProgress(15);

        // currentSystem is the provider chosen for this run, possibly set from the launch intent
        // in onCreate; filterSystem is the system a previous run stored, and is used only to
        // detect a switch.
        final String currentSystem = SportsbookApp.getInstance().getSystemSettings().getProvider();
        final String filterSystem = ContentManager.getSystem();

        // position is declared outside the loop so its final value carries the result: equal to
        // length means nothing matched, anything smaller is the matched index.
        int position = 0;
        int length = mainJsonArray.length();

        FileLogger.writeLog(LaunchActivity.class.getSimpleName(), "Array length: " + String.valueOf(length));

        for (; position < length; position++) {
            final JSONObject jsonObject = mainJsonArray.optJSONObject(position);
            if (!currentSystem.equalsIgnoreCase(jsonObject.optString("system"))) {
                // Searching for the system that corresponds to the user's SSID
                continue;
            }

            // The wipe happens only when a system was stored before and differs from the current
            // one; on a first run filterSystem is empty and nothing is cleared. This comparison is
            // case-sensitive, unlike the feed match above.
            if (!CoreUtils.isEmpty((CharSequence) filterSystem) && !TextUtils.equals((CharSequence) filterSystem, (CharSequence) currentSystem)) {
                LogDispatcher.warn("System changed, clear all storage");
                // New system detected, clear all previously downloaded assets
                ContentManager.clearAssets();

                // Clear all shared preferences
                PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance()).edit().clear().apply();
                SportsPrefs.preferences().edit().clear().apply();
                RacingPrefs.preferences().edit().clear().apply();
            }

            // Stored before the module settings so the next launch compares against this system.
            ContentManager.setSystem(currentSystem);

            // optString turns missing URL keys into empty strings, and the module status flags
            // below become 0 when absent.
            ContentManager.setInventoryUrl(jsonObject.optString("Sports_url"));
            ContentManager.setSkinsUrl(jsonObject.optString("skin_url"));
            ContentManager.setRacingUrl(jsonObject.optString("racing_url"));
            ContentManager.setInplayUrl(jsonObject.optString("inplay_url"));
            ContentManager.setParlayUrl(jsonObject.optString("parlay_url"));
            ContentManager.setFantasyUrl(jsonObject.optString("fantasy_url"));
            ContentManager.setExchangeUrl(jsonObject.optString("mioffer_url"));
            //Initialise modules status
            ContentManager.setExchangeModuleStatus(jsonObject.optInt("mioffer",0));
            ContentManager.setSportsModuleStatus(jsonObject.optInt("sports",0));
            ContentManager.setInplayModuleStatus(jsonObject.optInt("inplay",0));
            ContentManager.setFantasyModuleStatus(jsonObject.optInt("fantasy",0));
            ContentManager.setRaceModuleStatus(jsonObject.optInt("racing",0));
            ContentManager.setParlayModuleStatus(jsonObject.optInt("parlay",0));
            ContentManager.setMenuUrl(jsonObject.optString("menu_url"));
            ContentManager.setRegistrationUrl(jsonObject.optString("registration_url"));

            // A system equal to "Stadium", ignoring case, gets PleeProvider; any other matched
            // system gets MultiBetProvider.
            final String systemName = jsonObject.optString("system");
            if ("Stadium".equalsIgnoreCase(systemName)) {
                // Plee provider initialization
                SportsbookApp.getInstance().setNetworkProvider(new PleeProvider());
            } else {
                // MultiBet_Provider initialization
                SportsbookApp.getInstance().setNetworkProvider(new MultiBetProvider());
            }

            // Only the first matching entry is applied; later entries for the same system are
            // ignored.
            break;
        }
        // Rechecked before any dialog is shown or the next request is started.
        if (activity.isFinishing()) {
            return;
        }

        // Example: a three-entry array with no matching system leaves position at 3, equal to the
        // length, which selects the outdated-version dialog.
        if (position == mainJsonArray.length()) {
            // System not found
            FileLogger.writeLog(LaunchActivity.class.getSimpleName(), "System \"" + currentSystem + "\" is not found.");
            final MessageDialog alert = new MessageDialog(activity);
            alert.setTitle(R.string.dialog_warning_title);
            alert.setMessage(activity.getString(R.string.error_version_outdated_message));
            // Quit dismisses the dialog and finishes; update also opens versionUrl in a browser
            // through openUpdateLinkAndExit.
            alert.setNegativeButton(activity.getString(R.string.error_version_outdated_quit_button), view -> activity.dismissAndExitError(alert, view));
            alert.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.error_version_outdated_update_button), view -> activity.openUpdateLinkAndExit(alert, view));
            alert.show();
        } else {
            activity.setLoadProgress(20);

            // The skins URL was just stored from the matched entry; the skins response continues
            // the launch in LaunchActivity$4.
            ApiRequestFactory.create(ContentManager.getSkinsUrl(), new LaunchActivity$4(activity)).start();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // Failures go through the activity's shared server-error handler, which can still continue
        // on previously stored assets.
        activity.handleServerError(errorMessage);
    }
}
