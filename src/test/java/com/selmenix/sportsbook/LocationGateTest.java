/*
 * Starts the location check on a device whose address is in California and checks the refusal.
 * Status 4 must be stored and the alert must begin with the no-location message. Neither idling
 * nor pressing back may dismiss it. InCalifornia replaces only where(), so the device is otherwise
 * the same as in the other tests.
 */
package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;
import com.selmenix.sportsbook.ui.activities.LocationCheckActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The location gate outside the area: the same device as the start, but in Los Angeles. The home
 * screen's location check refuses it (status 4, outside Nevada) with a message that stays, and
 * the app does not run.
 */
@Config(application = LocationGateTest.InCalifornia.class, shadows = AppRun.DeviceGeocoder.class)
public class LocationGateTest extends AppTest {

    /** The start's device, moved to Los Angeles before the app starts. */
    public static class InCalifornia extends AppRun.Device {
        @Override
        protected Address where() {
            Address address = new Address(Locale.US);
            address.setAdminArea("California");
            address.setLocality("Los Angeles");
            address.setCountryCode("US");
            address.setPostalCode("90012");
            address.setLatitude(34.0537);
            address.setLongitude(-118.2428);
            return address;
        }
    }

    @Test
    public void refusesDeviceOutsideNevada() throws Exception {
        LocationCheckActivity check = (LocationCheckActivity) AppRun.start(LocationCheckActivity.class);
        // The alert is awaited before the status is read, so the check has finished deciding by
        // the time of the assertion.
        String refusal = SportsRun.nextAlert(null);
        assertEquals(4, SportsbookApp.getInstance().getStorage().getLocationStatus());
        // The test uses startsWith rather than equals, so text the alert adds after the formatted
        // message does not fail it.
        assertTrue(refusal, refusal.startsWith(LastAddress.formatNoLocationMessage(LocationTracker.getStatusMessage())));
        // the refusal stays: the check can't be left and the app does not run
        SportsRun.idle(8);
        check.onBackPressed();
        // Both must hold: a finishing activity, or a dialog that is no longer showing, fails the
        // test.
        assertTrue(!check.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(AppState.RUNNING, LaunchActivity.appState);
    }
}
