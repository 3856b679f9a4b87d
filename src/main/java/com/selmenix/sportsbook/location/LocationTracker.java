/*
 * Tracks the device's fused location and turns each fix into an integer status, which registered
 * StatusListeners receive along with the default code it was evaluated from. Fixes arrive through
 * a LocationCallback or last-known-location requests and go to handleLocation. That method stores
 * lastLocation, informs LocationReceivers and starts a background validation, which
 * reverse-geocodes the fix and the four corners of its accuracy box and classifies the addresses
 * with a locality strategy chosen at build time. The validation result becomes the default status
 * passed to evaluateStatus. Device checks there can override it: developer settings, mock
 * locations, connected power, Bluetooth, Wi-Fi, root indicators or missing connectivity. Broadcast
 * receivers and a 20-second timeout also trigger re-evaluation; start must be called for live
 * fixes to flow, and stop ends them.
 */
package com.selmenix.sportsbook.location;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selmenix.core.data.Callback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.CrashReporter;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.RootCheck;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.locality.ArkansasLocality;
import com.selmenix.sportsbook.locality.BrightonLocality;
import com.selmenix.sportsbook.locality.BudapestLocality;
import com.selmenix.sportsbook.locality.CanadaLocality;
import com.selmenix.sportsbook.locality.DisallowLocality;
import com.selmenix.sportsbook.locality.IslingtonLocality;
import com.selmenix.sportsbook.locality.LocalityCheck;
import com.selmenix.sportsbook.locality.NevadaLocality;
import com.selmenix.sportsbook.locality.QueensberryLocality;
import com.selmenix.sportsbook.locality.SouthlandLocality;
import com.selmenix.sportsbook.locality.UnrestrictedLocality;
import com.selmenix.sportsbook.locality.WestVirginiaLocality;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationTracker {
    private static final double MIN_LAT_RAD = Math.toRadians(-90);             // -PI/2
    private static final double MAX_LAT_RAD = Math.toRadians(90);              //  PI/2
    private static final double MIN_LON_RAD = Math.toRadians(-180);            // -PI
    private static final double MAX_LON_RAD = Math.toRadians(180);             //  PI

    /**
     * When true, debug builds skip the early status-1 shortcut in evaluateStatus and
     * classifyAddress and run the full checks; release builds never reach that shortcut.
     */
    public static boolean allowMock = false;

    /**
     * Locality strategy fixed at class load by BuildFlags.localityId: ids 0 through 9 each select
     * their own LocalityCheck, and any other id selects DisallowLocality. It classifies addresses
     * and supplies the status message.
     */
    private static final LocalityCheck positionStrategy =
            BuildFlags.localityId == 0 ? new UnrestrictedLocality() :
            BuildFlags.localityId == 1 ? new BrightonLocality() :
            BuildFlags.localityId == 2 ? new BudapestLocality() :
            BuildFlags.localityId == 3 ? new IslingtonLocality() :
            BuildFlags.localityId == 4 ? new NevadaLocality() :
            BuildFlags.localityId == 5 ? new WestVirginiaLocality() :
            BuildFlags.localityId == 6 ? new ArkansasLocality() :
            BuildFlags.localityId == 7 ? new SouthlandLocality() :
            BuildFlags.localityId == 8 ? new QueensberryLocality() :
            BuildFlags.localityId == 9 ? new CanadaLocality() :
                    new DisallowLocality();

    /**
     * Runs for the delayed message sent by start. If no fix has arrived by then, it re-evaluates
     * with -1 as the default code; with a fix it changes nothing. Returning true marks the message
     * as handled.
     */
    private boolean onTimeout(Message message) {
        if (this.lastLocation == null) {
            updateStatus(-1);
        }
        return true;
    }
    /**
     * Only latitude and longitude are set on the returned Location, both in degrees.
     */
    public static Location createLocation(double lat, double lon) {
        Location p = new Location("");
        p.setLatitude(lat);
        p.setLongitude(lon);
        return p;
    }

    private static Location createLocationFromRadians(double latRad, double lonRad) {
        return createLocation(Math.toDegrees(latRad), Math.toDegrees(lonRad));
    }

    /**
     * Returns a latitude/longitude box around center, sized from half the fix's accuracy scaled by
     * ContentManager.getGpsRadiusMultiplier(). result[0] holds the lower latitude and longitude
     * bounds and result[1] the upper ones, both in degrees.
     */
    public static Location[] getBoundingBox(Location center) {
        Location result[] = null;
        // Half the accuracy times the multiplier, divided by 6371010, gives the angle used as
        // radians below. Example: accuracy 20 m and multiplier 1 give 10 / 6371010 ≈ 1.57e-6.
        double radius = Math.abs((center.getAccuracy() / 2d) * ContentManager.getGpsRadiusMultiplier()) / 6371010d;
        double radianLat = Math.toRadians(center.getLatitude());
        double radianLon = Math.toRadians(center.getLongitude());
        double minLat = radianLat - radius;
        double maxLat = radianLat + radius;
        double minLon;
        double maxLon;

        // Normal case, with neither pole inside the radius. The longitude half-width asin(sin r /
        // cos lat) grows with latitude: at 60° cos is 0.5, so it is about twice the latitude
        // half-width.
        if (minLat > MIN_LAT_RAD && maxLat < MAX_LAT_RAD) {
            double deltaLon = Math.asin(Math.sin(radius) / Math.cos(radianLat));
            minLon = radianLon - deltaLon;
            // Bounds past ±π wrap to the other side, so a box crossing the ±180° meridian ends up
            // with minLon greater than maxLon.
            if (minLon < MIN_LON_RAD) {
                minLon += 2d * Math.PI;
            }
            maxLon = radianLon + deltaLon;
            if (maxLon > MAX_LON_RAD) {
                maxLon -= 2d * Math.PI;
            }
        } else {
            // a pole is within the distance
            minLat = Math.max(minLat, MIN_LAT_RAD);
            maxLat = Math.min(maxLat, MAX_LAT_RAD);
            // Near a pole every longitude is within reach, so the box spans the full longitude
            // range.
            minLon = MIN_LON_RAD;
            maxLon = MAX_LON_RAD;
        }

        result = new Location[2];
        result[0] = createLocationFromRadians(minLat, minLon);
        result[1] = createLocationFromRadians(maxLat, maxLon);
        return result;
    }

    /**
     * Copy-on-write lists let the code iterate over listeners while others add or remove
     * themselves, including from inside a callback.
     */
    public final CopyOnWriteArrayList<LocationReceiver> locationListeners;
    private final CopyOnWriteArrayList<StatusListener> statusListeners;
    private final Context context;
    private final FusedLocationProviderClient locationClient;
    private final LocationRequest locationRequest;
    private final LocationCallback locationCallback;
    private final Handler handler;
    /**
     * status is the last code from evaluateStatus; statusArg is the default code it was evaluated
     * with, which refreshStatus reuses and listeners receive as the second argument.
     */
    private int status = 0;
    private int statusArg = 0;
    private final boolean debugBuild = com.selmenix.sportsbook.DeviceUtils.isEmulator;
    /**
     * Set by the broadcast receivers and read by evaluateStatus, where true yields 7 unless an
     * earlier check fires first.
     */
    private boolean powerConnected = false;
    /**
     * Geocoding cache keyed by the concatenated latitude and longitude strings. recentKeys keeps
     * the keys ordered from least to most recently used and lets geocode bound the cache size.
     */
    private final Map<String, Address> addressCache;
    private final List<String> recentKeys;
    /**
     * Holds the pending validation subscription; handleLocation clears it before starting a new
     * one.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Most recent non-null fix stored by handleLocation; evaluateStatus also reads its mock flag.
     */
    public Location lastLocation;
    /**
     * Address of the last center geocode, written on the io thread by validateLocation and reset
     * to null when geocoding the center fails.
     */
    public Address lastAddress;

    public LocationTracker(Context context) {
        this.context = context;
        this.locationListeners = new CopyOnWriteArrayList<>();
        this.statusListeners = new CopyOnWriteArrayList<>();
        this.addressCache = new HashMap<>();
        this.recentKeys = new LinkedList<>();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Evaluates once with default 0, so status already holds a code when the first listener
        // registers.
        updateStatus(0);

        BroadcastReceiver mybroadcast = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // In debug builds these broadcasts are ignored entirely.
                if (BuildFlags.isDebug){
                    return;
                }
                String action = intent.getAction();
                if (action != null) {
                    // UMS connect and disconnect broadcasts set powerConnected; Wi-Fi and
                    // Bluetooth state broadcasts only trigger re-evaluation.
                    if (action.equals("android.intent.action.UMS_CONNECTED")) {
                        powerConnected = true;
                    } else if (action.equals("android.intent.action.UMS_DISCONNECTED")) {
                        powerConnected = false;
                    }
                }

                // Re-evaluating with 0 replaces any validation result stored in statusArg, so the
                // status falls back to default 0 until the next fix is validated.
                updateStatus(0);
                updateStatus(0);
            }
        };

        BroadcastReceiver mybatteryWatch = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (BuildFlags.isDebug){
                    return;
                }
                // are we charging / charged?
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only USB or AC power counts as connected; any other plug value, including the -1
                // fallback when the extra is missing, clears the flag. This receiver does not
                // re-evaluate, so the change takes effect at the next evaluation.
                if (status == BatteryManager.BATTERY_PLUGGED_USB || status == BatteryManager.BATTERY_PLUGGED_AC) {
                    powerConnected = true;
                } else if (status == 0) {
                    powerConnected = false;
                } else {
                    powerConnected = false;
                }
            }
        };

        context.registerReceiver(mybroadcast, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        context.registerReceiver(mybroadcast, new IntentFilter("android.intent.action.UMS_CONNECTED"));
        context.registerReceiver(mybroadcast, new IntentFilter("android.intent.action.UMS_DISCONNECTED"));
        context.registerReceiver(mybatteryWatch, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Bluetooth changes matter only in this case, because evaluateStatus checks the adapter
        // only when Bluetooth is disallowed.
        if (!ContentManager.isAllowBluetooth()) {
            // only watch if we're not allowed
            context.registerReceiver(mybroadcast, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        this.locationClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
        this.locationRequest = LocationRequest.create();
        // Updates come every 2 s, at most every 0.5 s when available, only after a move of at
        // least 5 m, in high-accuracy mode.
        this.locationRequest.setInterval(2000);
        this.locationRequest.setFastestInterval(500);
        this.locationRequest.setSmallestDisplacement(5f);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // One result can batch several fixes, handled in order; each new one clears the
                // previous validation, so the last fix ends up as lastLocation and drives the
                // status.
                for (Location location : locationResult.getLocations()) {
                    LocationTracker.this.handleLocation(location);
                }
            }
        };
        // Handler on the main looper whose callback handles the timeout message sent by start.
        this.handler = new Handler(Looper.getMainLooper(),
                (Message message) -> {
            return LocationTracker.this.onTimeout(message);
        });
    }

    /**
     * Asks the fused provider for its cached last location. The callback receives whatever the
     * task yields, which can be null, and failures are only reported to the crash reporter.
     */
    private void requestLastLocation(Callback<Location> callback) {
        this.locationClient.getLastLocation().addOnSuccessListener(callback::call)
                .addOnFailureListener(CrashReporter::recordException);
    }

    /**
     * Duplicate registrations are ignored; a new listener immediately receives the current status
     * and default code.
     */
    public final void addStatusListener(StatusListener listener) {
        if (this.statusListeners.contains(listener)) {
            return;
        }
        this.statusListeners.add(listener);
        listener.onStatusChanged(this.status, this.statusArg);
    }

    public final void removeStatusListener(StatusListener listener) {
        this.statusListeners.remove(listener);
    }

    public final int getLocationStatus() {
        return this.status;
    }

    /**
     * Duplicates are ignored. Without a fix, the provider's last location is fetched and sent to
     * every registered listener without being stored; with a fix, lastLocation is replayed to
     * every listener, not only the new one.
     */
    public final void addLocationListener(LocationReceiver listener) {
        if (this.locationListeners.contains(listener)) {
            return;
        }
        this.locationListeners.add(listener);
        if (this.lastLocation == null) {
            requestLastLocation(this::notifyListeners);
        } else {
            for (LocationReceiver locationListener : this.locationListeners) {
                locationListener.onLocationFound(this.lastLocation);
            }
        }
    }

    /**
     * Unlike handleLocation, this neither stores the location nor validates it.
     */
    private void notifyListeners(Location location) {
        for (LocationReceiver locationListener : locationListeners) {
            locationListener.onLocationFound(location);
        }
    }

    /**
     * Must be called for live fixes to arrive. Updates are delivered on the main looper, so
     * handleLocation and location listeners run there.
     */
    public final void start() {
        updateStatus(0);
        updateStatus(0);
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        // report a missing location if none has arrived after 20 seconds
        this.handler.sendEmptyMessageDelayed(0, 20000L);
        // request last location, if any
        requestLastLocation(this::handleLocation);
    }

    /**
     * Returns defaultStatus unless a device check overrides it. The checks run in priority order:
     * developer settings 14, mock location 11, power connected 7, Bluetooth enabled while
     * disallowed 8, Wi-Fi enabled while disallowed 5, root indicators 9, no mobile data and no
     * allowed Wi-Fi 12. Debug builds without allowMock return 1 before any check.
     */
    private int evaluateStatus(int defaultStatus) {
        /**
         * Get the current status of location tracking
         * @return Status code
         */
        int result;
        if (BuildFlags.isDebug && !allowMock) {
            return 1;
        }
        boolean isGuiltyUsbDebugging = false;
        // The developer-settings and mock checks run only in release builds that disallow mock
        // locations, and the mock check is skipped once developer settings have already fired.
        if (!BuildFlags.isDebug && !BuildFlags.canUseMockLocation) {
            final Context ctx = context;
            isGuiltyUsbDebugging = Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
        }
        boolean isGuiltyMockLocation = false;
        if (!isGuiltyUsbDebugging && !BuildFlags.isDebug && !BuildFlags.canUseMockLocation) {
            // With a fix, the fix's own mock flag decides and the global setting is not consulted.
            if (lastLocation != null) {
                isGuiltyMockLocation = lastLocation.isFromMockProvider();
            } else {
                final Context ctx2 = context;
                // With no fix yet, falls back to the global mock-location setting; any value other
                // than "0" counts as mock, and a missing setting counts as "0".
                String mockSetting = Settings.Secure.getString(ctx2.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
                isGuiltyMockLocation = mockSetting != null && !mockSetting.equals("0");
            }
        }

        if (isGuiltyUsbDebugging) {
            result = 14;
        } else if (isGuiltyMockLocation) {
            result = 11;
        } else if (this.powerConnected) {
            result = 7;
        } else if (!ContentManager.isAllowBluetooth()
                && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            result = 8;
        } else {
            boolean isWifiOn = false;
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                isWifiOn = true;
            }
            if (!ContentManager.isAllowWifi() && isWifiOn) {
                result = 5;
            } else {
                // test-keys in the build tags, a RootCheck indicator, or any output from the
                // su-binary check marks the device suspicious; the shell check runs only when the
                // two cheaper checks found nothing.
                boolean suspicious = false;
                String buildTags = android.os.Build.TAGS;
                if (buildTags != null && buildTags.contains("test-keys")) {
                    suspicious = true;
                }

                if (!suspicious && !RootCheck.hasRootIndicators()) {
                    if (new RootCheck.ExecShell().executeCommand(RootCheck.ExecShell.SHELL_CMD.check_su_binary) != null) {
                        suspicious = true;
                    }
                } else {
                    suspicious = true;
                }

                // Example: Wi-Fi on and allowed, no root signs, mobile data off. Code 12 needs
                // both no mobile data and no allowed Wi-Fi, so defaultStatus is returned.
                if (suspicious) {
                    result = 9;
                } else if (!CoreUtils.isMobileConnected(SportsbookApp.getInstance()) &&
                        !(ContentManager.isAllowWifi() && isWifiOn)) {
                    result = 12;
                } else {
                    result = defaultStatus;
                }
            }
        }
        return result;
    }

    /**
     * Stores result as the default code, re-evaluates, and notifies every listener even when the
     * status did not change.
     */
    private void updateStatus(int result) {
        this.statusArg = result;
        this.status = evaluateStatus(result);

        for (StatusListener statusListener : this.statusListeners) {
            statusListener.onStatusChanged(this.status, this.statusArg);
        }
    }

    /**
     * Re-runs the checks with the stored default code, notifies listeners only when the status
     * changed, and returns the current status.
     */
    public final int refreshStatus() {
        int newResult = evaluateStatus(this.statusArg);
        if (newResult != this.status) {
            this.status = newResult;
            for (StatusListener statusListener : this.statusListeners) {
                statusListener.onStatusChanged(this.status, this.statusArg);
            }
        }
        return this.status;
    }

    /**
     * Sends the provider's last known location down the same path as live updates; a null result
     * is dropped in handleLocation.
     */
    public final void refreshLocation() {
        requestLastLocation(this::handleLocation);
    }

    /**
     * Each non-null fix is stored and sent to listeners before any check, so listeners also see
     * mock fixes.
     */
    private void handleLocation(Location location) {
        if (location == null) {
            return;
        }

        this.lastLocation = location;

        for (LocationReceiver locationListener : this.locationListeners) {
            locationListener.onLocationFound(location);
        }

        // A mock fix in a build that disallows mocks re-evaluates with default 11 and skips
        // geocoding.
        if (!BuildFlags.canUseMockLocation && location.isFromMockProvider()) {
                updateStatus(11);
                return;
        }

        // An unset accuracy would read as 0 and shrink the bounding box to a point. The change
        // also applies to the object the listeners already received.
        if (!location.hasAccuracy()) {
            // fall back to an accuracy of 200 meters
            location.setAccuracy(200f);
        }

        if (location == null) {
            updateStatus(0);
            return;
        }
        // Disposing the previous validation stops an older, slower geocode from overwriting the
        // status of a newer fix.
        disposables.clear();
        // Geocoding runs on the io scheduler; its integer result is applied on the main thread as
        // the new default code, and errors are only logged.
        disposables.add(Single.create((SingleOnSubscribe<Object>) e -> validateLocation(location, e))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> updateStatus((int)result), LogDispatcher::warnException));
    }

    /**
     * Emits one code: -2 on FileNotFoundException or UnknownHostException, 13 on other geocoding
     * errors, and the center's classification when it is not 1. Otherwise the corner checks yield
     * 4, 2 or 1.
     */
    private void validateLocation(Location location, SingleEmitter emitter) throws Exception {
        // checks the address of the location and of the corners of its accuracy box
        Address address;
        try {
            address = geocode(location);
        } catch (FileNotFoundException | UnknownHostException e) {
            lastAddress = null;
            emitter.onSuccess(-2);
            return;
        } catch (Exception e) {
            lastAddress = null;
            logLocationError(e);
            emitter.onSuccess(13);
            return;
        }
        lastAddress = address;
        // A null address classifies as 0 and is emitted as is.
        int result = classifyAddress(address);

        if (result != 1) {
            emitter.onSuccess(result);
            return;
        }

        // The four corners are min lat/min lon, min lat/max lon, max lat/max lon and max lat/min
        // lon.
        Location[] box = LocationTracker.getBoundingBox(location);
        Location[] corners = new Location[] {
                box[0],
                createLocation(box[0].getLatitude(), box[1].getLongitude()),
                box[1],
                createLocation(box[1].getLatitude(), box[0].getLongitude())
        };
        // Number of corners that may classify as 3 before the fix counts as outside.
        int allowedOutsidePoints = AppSettings.getNullPostcodeTolerance();
        int outsidePoints = 0;
        for (Location corner : corners) {
            // Copying the fix keeps its other fields, and only the coordinates change.
            Location point = new Location(location);
            point.setLatitude(corner.getLatitude());
            point.setLongitude(corner.getLongitude());
            try {
                address = geocode(point);
            } catch (FileNotFoundException | UnknownHostException e) {
                emitter.onSuccess(-2);
                return;
            } catch (Exception e) {
                logLocationError(e);
                emitter.onSuccess(13);
                return;
            }
            result = classifyAddress(address);
            // 3 counts toward the tolerance, 4 ends the check at once, and any other code,
            // including 0 for no address, is neither counted nor rejected. Example: tolerance 1
            // and corners classified 1, 3, 3, 1 give 2 outside points, so 2 is emitted.
            if (result == 3) {
                outsidePoints++;
            } else if (result == 4) {
                emitter.onSuccess(4);
                return;
            }
        }
        if (outsidePoints > allowedOutsidePoints) {
            emitter.onSuccess(2);
            return;
        }
        emitter.onSuccess(1);
    }

    /**
     * Records the exception with Crashlytics, tagged with the device's location mode. If the
     * setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF and is reported as
     * Off.
     */
    private static void logLocationError(Exception exception) {
        int locationMode = 0;
        String message;
        String locationProviders;

        try {
            locationMode = Settings.Secure.getInt(SportsbookApp.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        switch (locationMode) {
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                locationProviders = "Battery saving";
                break;
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                locationProviders = "High accuracy";
                break;
            case Settings.Secure.LOCATION_MODE_OFF:
                locationProviders = "Off";
                break;
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                locationProviders = "Sensors only";
                break;
            default:
                locationProviders = "Unknown: " + locationMode;
                break;
        }

        message = "Location mode: " + locationProviders;

        if (TextUtils.isEmpty(message)) {
            FirebaseCrashlytics.getInstance().recordException(new CrashReporter.ResponseException("Empty error response", exception));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new CrashReporter.ResponseException(message, exception));
        }

    }

    /**
     * Every call, including those for geocoder candidates and corners, overwrites LastAddress, so
     * it holds the most recently classified address. Null maps to 0, and debug builds without
     * allowMock map every other address to 1.
     */
    private static int classifyAddress(Address address) {
        LastAddress.setLastAddress(address);
        if (address == null) {
            return 0;
        }
        if (BuildFlags.isDebug && !allowMock) {
            return 1;
        } else {
            return positionStrategy.classify(address);
        }
    }

    /**
     * Returns the active locality strategy's name.
     */
    public static String getStatusMessage() {
        return positionStrategy.getName();
    }

    /**
     * Synchronized because validations run on io threads and share the cache. Example key:
     * latitude 51.5 and longitude -0.12 give "51.5-0.12".
     */
    private synchronized Address geocode(Location location) throws Exception {
        // first, check the cache
        String key = String.valueOf(location.getLatitude()) + location.getLongitude();
        Address responseAddress = addressCache.get(key);
        if (responseAddress == null) {
            // fetch the address, preferring a result classified as status 4
            Geocoder geocoder = new Geocoder(context, Locale.US);
            // Up to 3 candidates are requested with a US locale; if none classifies as 4, the
            // first is used. A null or empty list leaves the result null, which is returned
            // uncached, and Geocoder I/O errors propagate to validateLocation.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 3);
            if (addresses != null && addresses.size() > 0) {
                for (Address address : addresses) {
                    if (classifyAddress(address) == 4) {
                        responseAddress = address;
                        break;
                    }
                }
                if (responseAddress == null) {
                    responseAddress = addresses.get(0);
                }
            }
        }
        if (responseAddress != null) {
            // it exists; insert into the cache
            recentKeys.remove(key);
            recentKeys.add(key);
            if (!addressCache.containsKey(key)) {
                addressCache.put(key, responseAddress);
            }
            // put a limit on the number of cached entries
            int MAX_CACHE = 20;
            // Evicts from the front, where the least recently used keys sit, until 20 remain.
            // Example: 21 keys give extras 1, so only the oldest key and its entry are dropped.
            if (recentKeys.size() > MAX_CACHE) {
                int extras = recentKeys.size() - MAX_CACHE;
                for (String recentKey : recentKeys) {
                    addressCache.remove(recentKey);
                    recentKeys.remove(0);
                    extras--;
                    if (extras <= 0) {
                        break;
                    }
                }
            }
        }
        return responseAddress;
    }

    /**
     * Only removes the fused updates; the registered broadcast receivers and any pending timeout
     * message stay in place.
     */
    public final void stop() {
        locationClient.removeLocationUpdates(locationCallback);
    }
}
