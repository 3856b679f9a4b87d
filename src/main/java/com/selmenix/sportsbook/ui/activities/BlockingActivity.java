/*
 * Full-screen block that stays up while the location status code forbids use and shows a message
 * chosen from that code. The status is read from storage in onStart and replaced in
 * onStatusChanged. A main-looper handler, started in onStart and stopped in onStop, re-runs
 * updateBlockingState. That method either finishes the activity or refreshes the message text.
 * Back navigation does nothing here, so the screen closes through updateBlockingState.
 */
package com.selmenix.sportsbook.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.ui.LocationPermissions;

public class BlockingActivity extends BaseActivity {

    public static Intent createIntent(final Context context) {
        return new Intent(context, BlockingActivity.class);
    }

    /**
     * Last full status code. It decides both whether the screen closes and which message is shown,
     * and is set in onStart and onStatusChanged.
     */
    private int locationStatus;

    // re-checks the location status every two seconds while the activity is running
    private final Handler statusHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Locks on the class object, the same lock that onStart and onStop take around posting
            // and removing message 0.
            synchronized (BlockingActivity.class) {
                updateBlockingState();
                // Rescheduling stops once finish() has been called, so the loop ends when
                // updateBlockingState closes the screen; otherwise onStop's removeMessages ends
                // it.
                if (!isFinishing()) {
                    statusHandler.sendEmptyMessageDelayed(0, 2000);
                }
                return true;
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);

        final ImageView background = findViewById(R.id.background);
        background.setImageDrawable(ContentManager.getSplashAboutDrawable());

        final TextView blockingTextView = findViewById(R.id.blocking_issue);
        blockingTextView.setTextColor(ContentManager.getAboutTextColor());
        blockingTextView.setTypeface(TypefaceManager.quaternaryTypeface);
        blockingTextView.setText(getBlockingMessage());
    }

    @Override
    public void onBackPressed() {
        // block backward navigation, no you can't go past this
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the current status before the first poll, so the first check works on a fresh
        // value rather than one left from a previous start.
        locationStatus = SportsbookApp.getInstance().getStorage().refreshStatus();

        synchronized (BlockingActivity.class) {
            // Posts with no delay, so the first check runs on the next main-looper pass and then
            // repeats every 2000 ms.
            statusHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        synchronized (BlockingActivity.class) {
            // Removes any pending poll so no check runs while the activity is stopped; the next
            // onStart posts a new one.
            statusHandler.removeMessages(0);
        }
    }

    @Override
    public final void onStatusChanged(int fullStatus, int rawStatus) {
        LogDispatcher.info("rawStatus = " + rawStatus + " fullStatus = " + fullStatus);
        // Keeps the full status rather than the raw one and re-evaluates at once instead of
        // waiting for the next poll.
        locationStatus = fullStatus;
        updateBlockingState();
    }

    /**
     * True when updateBlockingState should close this screen: for status 1, or for status 4 when
     * ContentManager.isAllowLinesOutsideNevada() is true. Example: status 4 with that flag false
     * returns false, and because 4 > 3 the caller then shows the message for 4.
     */
    private boolean shouldBlock() {
        boolean allowOutsideLines = locationStatus == 4 && ContentManager.isAllowLinesOutsideNevada();
        return locationStatus == 1 || allowOutsideLines;
    }

    private void updateBlockingState() {
        // Both the poll and onStatusChanged can arrive after finish(); this stops a second finish
        // or a text update on a closing screen.
        if (isFinishing()) {
            return;
        }
        // Debug builds close the screen whatever the status.
        if (BuildFlags.isDebug || shouldBlock()) {
            finish();
        } else if (locationStatus < 0 || locationStatus == 2 || locationStatus > 3) {
            LogDispatcher.info("Location not OK - closing app");
            ((TextView) findViewById(R.id.blocking_issue)).setText(getBlockingMessage());
            // Only in builds with location debugging, the last stored coordinates (six decimals)
            // and address are written to the debug view, with "null" shown for whichever is
            // missing.
            if (BuildFlags.canDebugLocation) {
                Location location = SportsbookApp.getInstance().getStorage().lastLocation;
                Address address = SportsbookApp.getInstance().getStorage().lastAddress;
                String locationDisplay = String.format("Latitude: %s\nLongitude: %s\n\nAddress: %s",
                    location == null ? "null" : CoreUtils.formatAmountSixDecimals(location.getLatitude()),
                    location == null ? "null" : CoreUtils.formatAmountSixDecimals(location.getLongitude()),
                    address == null ? "null" : address.toString());
                ((TextView) findViewById(R.id.debug_view)).setText(locationDisplay);
            }
        }
    }

    private String getBlockingMessage() {
        // Missing permission outranks every status code, so the permission text is shown even when
        // a status message would also apply.
        if (!LocationPermissions.hasLocationPermission(this)) {
            return getString(R.string.dialog_permission_location_message);
        }
        ((SportsbookApp) getApplicationContext()).getStorage();
        // The result is used only for status 4.
        String countryName = LocationTracker.getStatusMessage();
        switch (locationStatus) {
            case 4:
                return LastAddress.formatNoLocationMessage(countryName);
            case 12:
                return getString(R.string.error_need_cellular_data);
            case 2:
                return LastAddress.getUnclearMessage();
            case -1:
                return getString(R.string.location_no_fix);
            case -2:
                return getString(R.string.location_no_network);
            case 13:
                return getString(R.string.error_location_service_not_running);
            case 5:
                return getString(R.string.location_wifi_connected);
            case 6:
                return getString(R.string.location_gps_enabled);
            case 8:
                return getString(R.string.location_bluetooth_enabled);
            case 9:
                return getString(R.string.location_rooted_device);
            case 7:
                return getString(R.string.location_usb_connected);
            case 11:
                return getString(R.string.location_mock_locations_enabled);
            case 14:
                return getString(R.string.location_developer_options_enabled);
            // Any code without a case, for example 0, 1, 3 or 10, gets the generic unavailable
            // text.
            default:
                return getString(R.string.location_unavailable);
        }
    }

    public final void onLocationPermissionChanged() {
        // With permission granted, this only asks storage for a new location, and the screen
        // changes on a later status update or poll. Without permission it re-evaluates now, which
        // puts up the permission text for statuses 2, 4 (without the outside-lines flag), and
        // codes below 0 or above 3.
        if (LocationPermissions.hasLocationPermission(this)) {
            ((SportsbookApp)getApplicationContext()).getStorage().refreshLocation();
        } else {
            updateBlockingState();
        }
    }
}
