/*
 * Base activity that signs itself up for app-wide events while it is started. In onStart it adds
 * itself as a listener on the bet slip, the primary and secondary networks, the network manager,
 * storage location status and settings preferences, and becomes the session-timeout listener;
 * onStop removes all of these except the timeout listener. A storage location-status change, or a
 * restart after a first start, runs redirectIfBlocked, which can open BlockingActivity. It also
 * shows error dialogs, adds slide animations to every activity start and back press, and leaves
 * empty hooks for subclasses to override.
 */
package com.selmenix.core.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.BetItem;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SessionTimeout;
import com.selmenix.sportsbook.SessionTimeoutListener;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.location.StatusListener;
import com.selmenix.sportsbook.ui.LocationPermissions;
import com.selmenix.sportsbook.ui.activities.BlockingActivity;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class BaseActivity extends CustomTabActivity implements SharedPreferences.OnSharedPreferenceChangeListener, FragmentManager.OnBackStackChangedListener, BetSlipStore.BetSlipListener,
        RaceSessionListener, StatusListener, SessionTimeoutListener {

    /**
     * Cleared early in onPause and onStop when the activity is finishing, and always in onDestroy.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * True from the start of onStart until onStop begins.
     */
    public boolean started;

    /**
     * Bundle key that carries justCreated across recreation.
     */
    private static final String HAS_JUST_BEEN_CREATED = "BaseActivity://State/Flags/HasJustBeenCreated";

    /**
     * True only until the first onStart of a new instance. That start skips the location check;
     * every later start runs it.
     */
    private boolean justCreated;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Paired with the removeOnBackStackChangedListener call in onStop, which runs only when the activity is finishing.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        final Window window = getWindow();

        // A color of 0 leaves the theme's status bar color unchanged; the navigation bar below
        // follows the same rule.
        final int statusBarColor = ContentManager.getStatusBarColor();

        if (statusBarColor != 0) {
            window.setStatusBarColor(statusBarColor);
        }

        final int navigationBarColor = ContentManager.getNavigationBarColor();

        if (navigationBarColor != 0) {
            window.setNavigationBarColor(navigationBarColor);
        }

        // True for a fresh start or a bundle without the key. After the first onStart sets it to
        // false, onSaveInstanceState stores false, so a recreated activity checks the location on
        // its first start.
        justCreated = savedInstanceState == null || savedInstanceState.getBoolean(HAS_JUST_BEEN_CREATED, true);

    }

    @Override
    public void onStart() {

        // Set before super.onStart, so started already reads true while the superclass handles the
        // start.
        started = true;

        super.onStart();

        ((SportsbookApp) getApplicationContext()).getBetSlip().addListener(this);

        SportsbookApp.getInstance().getPrimaryNetwork().addListener(this);
        SportsbookApp.getInstance().getNetworkManager().addListener(this);

        SportsbookApp.getInstance().getSecondaryNetwork().addListener(this);

        SportsbookApp.getInstance().getStorage().addStatusListener(this);

        SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // A static field, so the activity that started most recently receives timeouts. onStop
        // does not clear it.
        SessionTimeout.timeoutListener = this;

        if (justCreated) {
            justCreated = false;
        } else {
            redirectIfBlocked();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscriptions of a finishing activity are dropped at pause instead of waiting for stop.
        if (isFinishing()) {
            subscriptions.clear();
        }
    }

    @Override
    public void onStop() {

        started = false;

        // Removes the listeners added in onStart, so a stopped activity gets no callbacks.
        // SessionTimeout.timeoutListener is left in place.
        SportsbookApp.getInstance().getStorage().removeStatusListener(this);

        SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);

        SportsbookApp.getInstance().getPrimaryNetwork().removeListener(this);
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);

        SportsbookApp.getInstance().getSecondaryNetwork().removeListener(this);

        ((SportsbookApp) getApplicationContext()).getBetSlip().removeListener(this);

        // The back stack listener stays across plain stops, because onCreate adds it only once; it
        // is removed only when finishing.
        if (isFinishing()) {
            subscriptions.clear();
            getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Runs whether or not the pauses and stops already cleared, so nothing outlives the
        // activity.
        subscriptions.clear();

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13 is the request code used by openEWalletLogin. On RESULT_OK the account and session
        // ids are passed as onLoggedIn's arguments; any other result calls onError with an empty
        // string.
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                onLoggedIn(SportsPrefs.getAccountId(), SportsPrefs.getSessionId());
            } else {
                onError("");
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Empty back stack: hand the back press to the parent activity, if any
            final Activity parentActivity = getParent();

            if (parentActivity != null) {
                parentActivity.onBackPressed();
                return;
            }
        }

        // The exit slide runs only when this activity handled the press itself, not when it was
        // passed to the parent.
        super.onBackPressed();

        applyExitTransition();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores false once onStart has run, so a recreated instance does not skip the location
        // check.
        outState.putBoolean(HAS_JUST_BEEN_CREATED, justCreated);
    }

    /*
    |*********************************************************************************************
    | SessionTimeoutListener
    |*********************************************************************************************
    */

    @Override
    public void onTimeout() {

        // runOnUiThread runs the handler at once on the main thread, or posts it there from any
        // other thread, so the toast below is shown from the main thread.
        runOnUiThread(this::handleSessionTimeout);

    }

    private void handleSessionTimeout() {

        LogDispatcher.warn("*** User session timeout - logging out");

        // Logout happens whether or not the app is visible; only the toast depends on visibility.
        AccountLoginRegistry.logoutAllModules();

        boolean isForeground = false;

        // A null ActivityManager or process list leaves isForeground false, so no toast is shown.
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = activityManager == null ? null : activityManager.getRunningAppProcesses();

        if (runningAppProcessInfo != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfo) {
                // Looks for a process with this app's uid at IMPORTANCE_FOREGROUND and stops at
                // the first one it finds.
                if (processInfo.uid == getApplicationInfo().uid) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true;
                        break;
                    }
                }
            }
        }

        if (isForeground) {
            final ThemedToastHelper toastHelper = ThemedToastHelper.INSTANCE;
            toastHelper.showToast(this, getString(R.string.session_login_timed_out));
        }

    }

    /*
    | Helpers
    |*********************************************************************************************
    */

    protected void redirectIfBlocked() {

        // A status of 1 passes. A status of 4 passes only when
        // ContentManager.isAllowLinesOutsideNevada() is true. Every other status, or missing
        // location permission, opens BlockingActivity. For example, status 4 with the flag false
        // is blocked, and so is status 1 without permission.
        final int status = SportsbookApp.getInstance().getStorage().getLocationStatus();

        final boolean isStatusFourAccepted = status == 4 && ContentManager.isAllowLinesOutsideNevada();

        if ((status != 1 && !isStatusFourAccepted) || !LocationPermissions.hasLocationPermission(this)) {
            // This goes through the startActivity override, so the enter slide also plays here.
            startActivity(BlockingActivity.createIntent(getApplicationContext()));
        }

    }

    private void applyEnterTransition() {
        // Used by both start overrides; the reverse pair in applyExitTransition follows back
        // presses.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    protected void applyExitTransition() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public final void showError(final ErrorResponse response) {
        // The ErrorResponse name becomes the dialog title; a null name falls back to the default
        // title.
        showErrorDialog(response.name, response.message);
    }

    public final void showErrorMessage(final String message) {
        // No dialog is built while this activity or its parent is finishing.
        if (!isFinishing() && !isParentFinishing()) {

            final MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMessageDialog(dialog, view));
            dialog.show();

        }
    }

    public final void showErrorDialog(final String title, final String message) {
        if (!isFinishing() && !isParentFinishing()) {

            String text = message;

            // The message must be non-null. A message holding "ConnectTimeoutException" or
            // "SocketException" is replaced with the connection error string, one holding
            // "JSONException" with the invalid-data string, and any other message is shown as
            // given.
            if (message.contains("ConnectTimeoutException") || message.contains("SocketException")) {
                text = getString(R.string.data_error_connection);
            } else if (message.contains("JSONException")) {
                text = getString(R.string.data_error_invalid);
            }

            final MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(title != null ? title : getString(R.string.dialog_error_title));
            dialog.setMessage(text);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissDialog(dialog, view));
            dialog.show();

        }
    }

    private static void dismissDialog(final MessageDialog dialog, final View view) {
        dialog.dismiss();
    }

    private boolean isParentFinishing() {
        // Returns false when there is no parent.
        return getParent() != null && getParent().isFinishing();
    }

    private static void dismissMessageDialog(final MessageDialog dialog, final View view) {
        dialog.dismiss();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start made through this activity gets the enter slide, including the one from
        // openEWalletLogin.
        super.startActivity(intent);
        applyEnterTransition();
    }

    @Override
    public void startActivityForResult(final Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyEnterTransition();
    }

    public void openEWalletLogin() {
        // The request code 13 here must match the check in onActivityResult.
        startActivityForResult(EWalletLoginActivity.createGeneralIntent(getApplicationContext()), 13);
    }

    /**
     * No-op default for the bet slip callbacks.
     */
    @Override
    public void onAdded(BetItem betSlipItem) {

    }

    @Override
    public void onRemoved(BetItem selection) {

    }

    /**
     * Called when the screen's content should be shown again; subclasses override it.
     */
    public void refreshContent() {

    }

    /**
     * Called when the user asks to retry what failed; subclasses override it.
     */
    public void onRetry() {

    }

    /**
     * Called when the screen's content has finished loading; subclasses override it.
     */
    public void onLoadComplete() {

    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onSlipChanged() {

    }

    /*
    |*********************************************************************************************
    | RaceSessionListener
    |*********************************************************************************************
    */

    @Override
    public void onLoggedIn(String userId, String sessionId) {

    }

    @Override
    public void clearSession() {

    }

    @Override
    public void onError(String error) {

    }

    /*
    |*********************************************************************************************
    | OnSharedPreferenceChangeListener
    |*********************************************************************************************
    */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    /*
    |*********************************************************************************************
    | StatusListener
    |*********************************************************************************************
    */

    @Override
    public void onStatusChanged(int previous, int current) {
        // Re-runs the location check on any change and ignores the previous and current values.
        redirectIfBlocked();
    }

    @Override
    public void onUserInteraction() {
        // Each user touch or key event resets the timeout thread's timer to the full
        // SessionTimeout.getTimeoutMillis(); nothing is reset while no thread exists.
        if (SessionTimeout.timeoutThread != null) {
            SessionTimeout.timeoutThread.resetTimer(SessionTimeout.getTimeoutMillis());
        }
    }

}
