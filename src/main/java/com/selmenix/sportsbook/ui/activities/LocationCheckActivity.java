package com.selmenix.sportsbook.ui.activities;

import android.app.Activity;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.location.StatusListener;
import com.selmenix.sportsbook.ui.LocationPermissions;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Blocking splash that returns RESULT_OK once the location status is acceptable, and otherwise
 * shows an error dialog; back is disabled so it cannot be skipped.
 */
public class LocationCheckActivity extends Activity implements StatusListener {
    private MessageDialog errorDialog;
    private int locationStatus;
    /**
     * Once the final location check passes we start the app and close this activity.
     * But the activity does not immediately finish and the location status continues to be maintained.
     * So this flag is set when location checked OK in order to ignore a transitional failure and show app content.
     */
    private boolean locationVerified;
    private Timer timeoutTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show the checking message
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loc_check);
        getWindow().setBackgroundDrawable(ContentManager.getDefaultBackgroundGradient());
        View locView = findViewById(R.id.locCheck);
        locView.setBackground(ContentManager.getSplashAboutDrawable());
        locView.setPadding(CoreUtils.dpToPx(this, 6), CoreUtils.dpToPx(this, 48),
                CoreUtils.dpToPx(this, 6), CoreUtils.dpToPx(this, 166));

        // prepare for error message
        errorDialog = new MessageDialog(this);

        // no location status yet
        locationStatus = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // start a timeout timer
        locationVerified = false;
        // The timer restarts on every resume, so time spent in the background does not count
        // toward the 180-second limit.
        scheduleTimeout();

        // listen for location status changes
        SportsbookApp app = (SportsbookApp) getApplicationContext();
        // Status updates arrive only while the activity is in the foreground; onPause removes the
        // listener.
        app.getStorage().addStatusListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // stop listening for location status changes
        SportsbookApp app = (SportsbookApp) getApplicationContext();
        app.getStorage().removeStatusListener(this);
    }

    @Override
    public void onBackPressed() {
        // prevent the user getting out
    }

    @Override
    public final void onStatusChanged(int fullstatus, int rawstatus) {
        LogDispatcher.warn("RawStatus = " + rawstatus + " FullStatus = " + fullstatus);
        locationStatus = fullstatus;
        checkLocation(false);
    }

    /**
     * This ensures that the user can not sit on the opening splash indefinitely.
     */
    private synchronized void scheduleTimeout() {
        // Any earlier timer is cancelled first, so repeated resumes leave only one pending
        // timeout.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // stop the timer
                timeoutTimer.cancel();
                // run this on the UI thread as it manipulates the UI
                runOnUiThread(() -> onTimeout());
            }

            private void onTimeout() {
                checkLocation(true);
            }
        }, 180000);
    }

    private boolean isLocationAcceptable() {
        // check if lines outside Nevada are accepted
        boolean allow_lines_anywhere = false;
        // Status 4 passes only when lines outside Nevada are allowed; status 1 always passes.
        if (locationStatus == 4) {
            allow_lines_anywhere = ContentManager.isAllowLinesOutsideNevada();
        }
        return (locationStatus == 1) || (allow_lines_anywhere);
    }

    private void checkLocation(boolean timeout_reached) {
        // After the result is set, finish is delayed by 3 seconds; this check stops later status
        // changes in that window from acting.
        if (isFinishing()) // ignore reentrant calls
        {
            return;
        }

        if (!locationVerified) {
            // do the location test
            if (BuildFlags.isDebug || isLocationAcceptable()) {
                // Let the splash screen remain for a while after it's loaded, so users can focus on it, then finish the activity
                LogDispatcher.warn("Location OK - running app");
                // kill the error dialog - if it's showing
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                // let our parent activity know that things went ok
                setResult(RESULT_OK);
                // finish our activity
                locationVerified = true;
                // Finishing 3 seconds later keeps the splash on screen for a moment; RESULT_OK is
                // already set by then.
                new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
            } else {
                // statuses 0..3 may still change, so wait for the timeout unless permission is missing
                if (timeout_reached || (locationStatus < 0) || (locationStatus > 3) || !LocationPermissions.hasLocationPermission(this)) {
                    LogDispatcher.warn("Location not OK - closing app");
                    // show an error message - with more help for debug builds
                    errorDialog.setTitle(getErrorMessage());
                    if (BuildFlags.canDebugLocation) {
                        Location lastLocation = SportsbookApp.getInstance().getStorage().lastLocation;
                        Address lastAddress = SportsbookApp.getInstance().getStorage().lastAddress;
                        errorDialog.setMessage(String.format("Latitude: %s\nLongitude: %s\n\nAddress: %s",
                                lastLocation == null ? "null" : CoreUtils.formatAmountSixDecimals(lastLocation.getLatitude()),
                                lastLocation == null ? "null" : CoreUtils.formatAmountSixDecimals(lastLocation.getLongitude()),
                                lastAddress != null ? lastAddress.toString() : "null"));
                    }
                    // Repeated failures only update the title and message, so the dialog is never
                    // shown twice.
                    if (!errorDialog.isShowing()) {
                        errorDialog.show();
                    }
                }
            }  // if else location allowed
        }  // if not locationVerified - ignore reentrant calls at transitional location failure
    }

    private String getErrorMessage() {
        // Without location permission, the permission message replaces any status-specific text.
        if (LocationPermissions.hasLocationPermission(this)) {
            ((SportsbookApp) getApplicationContext()).getStorage();
            String statusMessage = LocationTracker.getStatusMessage();
            return switch (locationStatus) {
                case 2 ->
                        LastAddress.getUnclearMessage();
                case 4 ->
                        LastAddress.formatNoLocationMessage(statusMessage);
                case -2 -> getString(R.string.location_no_network);
                case -1 -> getString(R.string.location_no_fix);
                case 5 -> getString(R.string.location_wifi_connected);
                case 7 -> getString(R.string.location_usb_connected);
                case 11 -> getString(R.string.location_mock_locations_enabled);
                case 12 -> getString(R.string.error_need_cellular_data);
                case 13 -> getString(R.string.error_location_service_not_running);
                case 14 -> getString(R.string.location_developer_options_enabled);
                case 8 -> getString(R.string.location_bluetooth_enabled);
                case 9 -> getString(R.string.location_rooted_device);
                case 6 -> getString(R.string.location_gps_enabled);
                // Status 0, 1, 3 and any unlisted code fall back to the generic unavailable text.
                default -> getString(R.string.location_unavailable);
            };
        } else {
            return getString(R.string.dialog_permission_location_message);
        }
    }
}  // LocationCheckActivity
