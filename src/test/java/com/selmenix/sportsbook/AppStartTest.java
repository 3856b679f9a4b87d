package com.selmenix.sportsbook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import server.StandInServer;

/**
 * The start: runs the app from the launcher activity of the manifest against the stand-in server,
 * playing the host's part only (it starts each activity the app asks for and hands back the
 * account a user picks in the system's account picker), prints what each screen shows and leaves
 * a screenshot of the last one in target/start.png. README: mvn test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.Device.class, shadows = AppStartTest.DeviceGeocoder.class)
public class AppStartTest {

    private static final String ACCOUNT = "player@gmail.com";

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    /**
     * The device as the user leaves it before the app starts: a Google account, location on and
     * allowed, no mock locations or developer settings, in Las Vegas.
     */
    public static class Device extends SportsbookApp {
        @Override
        public void onCreate() {
            shadowOf(AccountManager.get(this)).addAccount(new Account(ACCOUNT, "com.google"));
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Settings.Secure.putInt(getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a3b9d2e4f67");
            Settings.Global.putInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            LocationManager locationManager = getSystemService(LocationManager.class);
            ShadowLocationManager shadowLocation = shadowOf(locationManager);
            shadowLocation.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowLocation.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Address address = new Address(Locale.US);
            address.setAdminArea("Nevada");
            address.setLocality("Las Vegas");
            address.setCountryCode("US");
            address.setPostalCode("89109");
            address.setLatitude(36.1147);
            address.setLongitude(-115.1728);
            DeviceGeocoder.addresses = Collections.singletonList(address);
            simulateLocation(shadowLocation);
            super.onCreate();
        }
    }

    /** The device's geocoder, answering with the address of the place the run puts the device in. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static void simulateLocation(ShadowLocationManager shadowLocation) {
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(36.1147);
            location.setLongitude(-115.1728);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowLocation.simulateLocation(location);
        }
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        List<String> seen = new ArrayList<>();
        for (int step = 0; step < 400 && !(current instanceof HomeActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.getComponent() == null) {
                // The system's account picker: the user picks the Google account.
                Intent picked = new Intent()
                        .putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT)
                        .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
                shadow.receiveResult(forResult.intent, Activity.RESULT_OK, picked);
                continue;
            }
            Intent next = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                print(current, seen);
                current = Robolectric.buildActivity(launchClass(next), next).setup().get();
            }
        }
        print(current, seen);
        screenshot(current, new File("target/start.png"));
        assertTrue("reached " + current.getClass().getName(), current instanceof HomeActivity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity, List<String> seen) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        seen.add(activity.getClass().getSimpleName());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
