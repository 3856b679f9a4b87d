package com.selmenix.sportsbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.activities.AppStartupActivity;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.LogoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The start as the README runs it: the device, set up as a user leaves it, and the host's part
 * (starting each activity the app asks for, the system's account picker and permission dialog,
 * the user's taps on the startup pages). Tests run with
 * {@code @Config(application = AppRun.Device.class, shadows = {AppRun.DeviceGeocoder.class,
 * AppRun.DeviceTabHost.class, AppRun.DeviceTabSpec.class})}.
 */
public final class AppRun {

    static final String ACCOUNT = "player@gmail.com";

    private AppRun() {
    }

    /**
     * The device before the app starts: a Google account, location on, Wi-Fi off, no mock
     * locations or developer settings, in Las Vegas; its key store ("AndroidKeyStore") keeps the
     * keys the app makes, across the app's restarts.
     */
    public static class Device extends SportsbookApp {
        @Override
        public void onCreate() {
            shadowOf(AccountManager.get(this)).addAccount(new Account(ACCOUNT, "com.google"));
            Settings.Secure.putInt(getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a3b9d2e4f67");
            Settings.Global.putInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            getSystemService(WifiManager.class).setWifiEnabled(false);
            if (Security.getProvider("AndroidKeyStore") == null) {
                Security.addProvider(new DeviceKeyStore());
            }
            ShadowLocationManager shadowLocation = shadowOf(getSystemService(LocationManager.class));
            shadowLocation.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowLocation.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Address address = where();
            DeviceGeocoder.addresses = Collections.singletonList(address);
            DeviceGeocoder.failure = null;
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                shadowLocation.simulateLocation(fix(provider, address.getLatitude(), address.getLongitude()));
            }
            super.onCreate();
        }

        /** Where the device is: Las Vegas. */
        protected Address where() {
            Address address = new Address(Locale.US);
            address.setAdminArea("Nevada");
            address.setLocality("Las Vegas");
            address.setCountryCode("US");
            address.setPostalCode("89109");
            address.setLatitude(36.1147);
            address.setLongitude(-115.1728);
            return address;
        }
    }

    /**
     * The device's geocoder, answering with the address of the place the device is in, or, once
     * {@link #failure} is set, failing with it as a device's does while its service is unavailable.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses = Collections.emptyList();
        static IOException failure;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (failure != null) {
                throw failure;
            }
            return addresses;
        }
    }

    /** A provider's fix of the device's place, taken now. */
    private static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * The device's geocoder fails, as a device's does while its service is unavailable, and the
     * device moves a few steps: the app's location check reports status 13.
     */
    public static void loseGeocoder() {
        DeviceGeocoder.failure = new IOException("Service not Available");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(fix(LocationManager.GPS_PROVIDER, 36.1150, -115.1728));
        waitFor(() -> SportsbookApp.getInstance().getStorage().getLocationStatus() == 13 ? true : null);
    }

    /**
     * Lets the answers that {@code held} holds back (StandInServer.hold) go, and fails if one
     * leaves an error uncaught on the main thread, which ends the app on a device.
     */
    public static void releaseWithoutCrash(CountDownLatch held) {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        held.countDown();
        idle(8);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("uncaught on the main thread: " + crashes);
        }
    }

    /**
     * TabHost as the device runs it, its own code adding each tab's indicator to its TabWidget
     * (Robolectric's ShadowTabHost adds them to the host itself, outside the widget).
     */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    /** A tab's TabSpec as the device runs it, for DeviceTabHost (its own code keeps the tag and content). */
    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    /**
     * The device as one with a fingerprint enrolled behind a secure lock screen: the biometric
     * service answers that the user can authenticate, the install-time biometric permissions of
     * the manifest are granted. The user's finger on the sensor is {@link #touchSensor()}.
     */
    public static void enrollFingerprint() {
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC, Manifest.permission.USE_FINGERPRINT);
    }

    /** The user's enrolled finger on the sensor while the system's biometric prompt shows. */
    public static void touchSensor() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /** The device's key store as apps use it: AES keys made under an alias, kept in memory. */
    public static final class DeviceKeyStore extends Provider {
        static final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

        DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "the device's key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                return keys.containsKey(alias) ? new KeyStore.SecretKeyEntry(keys.get(alias)) : null;
            }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public int engineSize() { return keys.size(); }
            @Override public void engineLoad(InputStream stream, char[] password) { }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public String engineGetCertificateAlias(Certificate certificate) { return null; }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, (SecretKey) key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate certificate) { throw new UnsupportedOperationException(); }
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }
    }

    /** The activity on top, and the ones below it, each with the request that started it. */
    private static ActivityController<? extends Activity> top;
    private static final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private static final Deque<Optional<ShadowActivity.IntentForResult>> requests = new ArrayDeque<>();
    private static ShadowActivity.IntentForResult topRequest;
    private static ShadowActivity.PermissionsRequest answered;

    /** Launches the launcher activity of the manifest and plays the host until {@code until} shows. */
    public static Activity start(Class<? extends Activity> until) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        below.clear();
        requests.clear();
        topRequest = null;
        top = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The home screen checks the location over it (LocationCheckActivity, for a result) until
        // the app runs; the host plays that check too, and what it queued, before the user goes on.
        return follow(until, () -> !HomeActivity.class.isAssignableFrom(until) || LaunchActivity.appState == AppState.RUNNING);
    }

    /** Starts an activity as the system would for an intent, handing it a copy of the intent. */
    public static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(launchClass(copy), copy).setup();
    }

    /** Puts {@code controller}'s activity on top and plays the host until {@code until} shows. */
    public static Activity follow(ActivityController<? extends Activity> controller, Class<? extends Activity> until) throws Exception {
        top = controller;
        return follow(until);
    }

    /**
     * Plays the host's part from the activity on top until an activity of class {@code until}
     * shows: each started activity goes on top of the one that started it, and a finished one
     * gives the screen, and its result, back to the one below.
     */
    public static Activity follow(Class<? extends Activity> until) throws Exception {
        return follow(until, () -> true);
    }

    private static Activity follow(Class<? extends Activity> until, BooleanSupplier ready) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0; step < 400 && !(until.isInstance(top.get()) && !top.get().isFinishing() && ready.getAsBoolean()); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
            Activity current = top.get();
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest permissions = shadow.getLastRequestedPermission();
            if (permissions != null && permissions != answered) {
                // The system's permission dialog: the user says yes.
                answered = permissions;
                shadowOf(app).grantPermissions(permissions.requestedPermissions);
                int[] granted = new int[permissions.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions, granted);
                continue;
            }
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null) {
                // the same start, also listed among the application's
                shadowOf(app).getNextStartedActivity();
            }
            if (forResult != null && forResult.intent.getComponent() == null) {
                // A system screen: in the account picker the user picks the Google account (the
                // permission dialog is answered above).
                if ("com.google.android.gms.common.account.CHOOSE_ACCOUNT".equals(forResult.intent.getAction())) {
                    Intent picked = new Intent()
                            .putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT)
                            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
                    shadow.receiveResult(forResult.intent, Activity.RESULT_OK, picked);
                }
                continue;
            }
            Intent next = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                print(current);
                if (current.isFinishing()) {
                    top.pause().stop().destroy();
                } else {
                    below.push(top.pause().stop());
                    requests.push(Optional.ofNullable(topRequest));
                }
                topRequest = forResult;
                top = launch(next);
            } else if (current.isFinishing() && !below.isEmpty()) {
                top.pause().stop().destroy();
                ShadowActivity.IntentForResult request = topRequest;
                top = below.pop();
                topRequest = requests.pop().orElse(null);
                if (request != null) {
                    shadowOf(top.get()).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                top.restart().resume();
            } else if (current instanceof AppStartupActivity && step % 8 == 7) {
                // A startup page: the user taps its action.
                ViewPager2 pager = find(current.getWindow().getDecorView(), ViewPager2.class);
                RecyclerView pages = (RecyclerView) pager.getChildAt(0);
                RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
                View action = page == null ? null : findClickable(page.itemView);
                if (action != null) {
                    print(current);
                    tap(action);
                }
            }
        }
        print(top.get());
        return top.get();
    }

    /** The services running, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * The host's part for services: destroys each service the app stopped and creates and starts
     * each one it started, in that order.
     */
    @SuppressWarnings("unchecked")
    public static void runServices() throws ClassNotFoundException {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent stopped = shadow.getNextStoppedService(); stopped != null; stopped = shadow.getNextStoppedService()) {
            ServiceController<? extends Service> running = services.remove(stopped.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        for (Intent started = shadow.getNextStartedService(); started != null; started = shadow.getNextStartedService()) {
            ServiceController<? extends Service> running = services.get(started.getComponent().getClassName());
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(started.getComponent().getClassName()), started).create();
                services.put(started.getComponent().getClassName(), running);
            }
            running.withIntent(started).startCommand(0, services.size());
        }
    }

    /** Taps the first shown text {@code text} of the screen on top: the view there that takes the touch (it or the nearest clickable view around it). */
    public static void tap(String text) {
        View view = findText(top.get().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + print(top.get()));
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target.isClickable() ? target : view);
    }

    /**
     * Taps {@code view} as a finger does, once the screen is drawn and the view scrolled to: fails,
     * naming the view, unless it is shown (attached, it and every parent visible), enabled and of
     * some size on the screen.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // A frame of the window, as the device draws it: what scrolls when drawn (a pager) moves on.
        View root = view.getRootView();
        Picture frame = new Picture();
        root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
        frame.endRecording();
        String fault = hidden(view);
        if (fault == null && !view.isEnabled()) {
            fault = "disabled";
        }
        Rect onScreen = new Rect();
        if (fault == null) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            fault = view.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty() ? null : "of no size on the screen ("
                    + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + root.getWidth() + "x" + root.getHeight() + ")";
        }
        if (fault != null) {
            throw new AssertionError("can't tap " + name(view) + ": " + fault);
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // a list's row: the list takes the tap on it
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Swipes each pager around {@code view} to the page that holds it, as a finger brings the view on the screen. */
    public static void swipeTo(View view) {
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) page.getParent();
                pager.setCurrentItem(Math.round((float) page.getLeft() / (pager.getWidth() + pager.getPageMargin())), false);
            }
        }
    }

    /** Why {@code view} is not shown on the screen (not attached, or itself or a parent not visible), or null. */
    private static String hidden(View view) {
        if (!view.isAttachedToWindow()) {
            return "not on the screen (not attached)";
        }
        for (View shown = view; shown != null; shown = shown.getParent() instanceof View ? (View) shown.getParent() : null) {
            if (shown.getVisibility() != View.VISIBLE) {
                return "not shown (" + (shown == view ? "itself" : name(shown)) + " not visible)";
            }
        }
        return null;
    }

    /** A view's id name and the text it shows, for a message. */
    private static String name(View view) {
        String id = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                id += " " + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generated) {
                id += " #" + view.getId();
            }
        }
        return id + " " + texts(view);
    }

    /** Taps "Log in" on the home screen, types the account into the form once it shows, submits it and taps OK; returns the login screen. */
    public static Activity logIn(Activity home, String user, String password) throws Exception {
        tap(home.findViewById(R.id.account_login));
        Activity login = follow(EWalletLoginActivity.class);
        waitFor(() -> login.findViewById(R.id.account_number));
        ((EditText) login.findViewById(R.id.account_number)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.background_button));
        tap(dialog(home.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        follow(HomeActivity.class);
        return login;
    }

    /**
     * The dashboard's title menu, Logout, from all accounts, confirmed; the app starts again, the
     * startup screen restarts the location check and opens home, whose status check
     * starts the blocking screen until the location passes again. Returns home once every screen
     * the app started has been played.
     */
    public static Activity logOutFromTitleMenu(Activity dashboard) throws Exception {
        tap(dashboard.findViewById(R.id.header_menu_button));
        idle(2);
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        tap(menu.getChildAt(2)); // "Logout"
        tap(follow(LogoutActivity.class).findViewById(R.id.logout_from_all_accounts));
        tap(dialog(dashboard.getString(R.string.dialog_question_title)).findViewById(R.id.button_positive));
        return follow(HomeActivity.class, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    /** Lets the app work until a dialog with this title shows, and returns it. */
    public static Dialog dialog(String title) {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView titleView = dialog == null ? null : dialog.findViewById(R.id.alertTitle);
            if (dialog != null && dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                System.out.println("== dialog: " + texts(dialog.getWindow().getDecorView()));
                return dialog;
            }
            return null;
        });
    }

    /** The nearest view around the shown text {@code text} inside {@code view} that takes taps. */
    public static View clickable(View view, String text) {
        View found = findText(view, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /** The button {@code button} of the newest showing dialog that tells {@code message}, or null. */
    public static View dialogButton(String message, String button) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            List<String> shown = dialogs.get(i).isShowing() ? texts(dialogs.get(i).getWindow().getDecorView()) : List.of();
            if (shown.contains(message)) {
                System.out.println("== dialog: " + shown);
                return clickable(dialogs.get(i).getWindow().getDecorView(), button);
            }
        }
        return null;
    }

    /** Lets the app run (main looper and network) for {@code steps} quarter seconds. */
    public static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the app run until {@code until} gives a value (a screen not built yet may throw a NullPointerException). */
    public static <T> T waitFor(Supplier<T> until) {
        for (int step = 0; step < 300; step++) {
            try {
                T value = until.get();
                if (value != null) {
                    return value;
                }
            } catch (NullPointerException notYetShown) {
                // the screen is not built yet
            }
            idle(1);
        }
        List<String> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        throw new AssertionError("timed out; dialogs showing: " + dialogs);
    }

    /** The first shown view inside {@code view} whose text is {@code text}, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The device's web view loading {@code url} (with {@code method}: GET, or POST for a page the
     * app posted to) in {@code view}: it asks the view's client for the request, as a web view does
     * for each one, then reports the page finished; the user scrolls the page to its bottom.
     */
    public static void loadPage(WebView view, String url, String method) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        Map<String, String> headers = "POST".equals(method) ? Map.of("Content-Type", "application/x-www-form-urlencoded") : Map.of();
        client.onPageStarted(view, url, null);
        client.shouldInterceptRequest(view, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        });
        client.onPageFinished(view, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.scrollTo(0, view.getHeight() + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page that {@code view} loaded, fetched from its address (Robolectric's web view fetches
     * nothing); fails unless the server answers it with a page.
     */
    public static String loadedPage(WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        if (page.getResponseCode() != 200 || !page.getContentType().startsWith("text/html")) {
            throw new AssertionError(url + ": " + page.getResponseCode() + " " + page.getContentType());
        }
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("== " + url + ": " + html);
        return html;
    }

    /** Lets what the screen loads in the background arrive (about five seconds), then prints it. */
    public static List<String> settle(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        return print(activity);
    }

    /** The first view of a type inside {@code view}, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Prints what the screen shows. */
    public static List<String> print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        return texts;
    }

    /** The texts that the shown views inside {@code view} show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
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

    /** Draws the screen at the device's (a phone's) size into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
