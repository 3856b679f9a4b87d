/*
 * Tracks Wi-Fi connectivity and passes changes on to WifiListeners. register hooks three system
 * broadcasts and fetches the system managers. On a Wi-Fi connection the monitor asks the in-play
 * host's geo-override endpoint and records whether the network counts as good or other. Scan
 * broadcasts refresh a cached list of visible networks. unregister releases the receivers and
 * clears the managers.
 */
package com.selmenix.sportsbook.net;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.WiFiStates;

import java.util.ArrayList;

public final class WifiMonitor {

    public interface WifiListener {
        void onWifiStateChangedDetail(boolean connected, boolean good);
        void onWifiStateChanged(boolean enabled);
    }

    public final ArrayList<WifiListener> listeners;
    public WifiManager wifiManager;
    ConnectivityManager connectivityManager;
    boolean lastResultsUpdated;
    /**
     * Starts as NOT_CONNECTED and changes only after a geo-override reply; a disconnect notifies
     * listeners but leaves the last value in place.
     */
    public WiFiStates wifiState;
    final ArrayList<ScanResult> scanResults;

    private final Application application;

    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both connectivity and Wi-Fi state broadcasts land here: a connected Wi-Fi triggers
            // the geo check, and anything else reports (false, false) at once.
            boolean isHomeWifiConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
            if (isHomeWifiConnected) {
                AccountApi.GeoListener geoListener = new AccountApi.GeoListener() {
                    @Override
                    public void onGood() {
                        wifiState = WiFiStates.CONNECTED_TO_GOOD_NETWORK;
                        for (WifiListener wifiListener : listeners) {
                            wifiListener.onWifiStateChangedDetail(true, true);
                        }
                    }

                    @Override
                    public void onOther() {
                        wifiState = WiFiStates.CONNECTED_TO_OTHER_NETWORK;
                        for (WifiListener wifiListener : listeners) {
                            wifiListener.onWifiStateChangedDetail(true, false);
                        }
                    }
                };
                // The POST goes through the sportsbook client with an empty string body.
                // GeoOverrideCallback reports any reply as good and any error as other, so
                // listeners then see (true, true) or (true, false).
                com.androidnetworking.common.ANRequest.PostRequestBuilder request = AccountApi.postSportsbook(ContentManager.getInplayUrl() + "api/Host/OverrideGeo");
                request.addStringBody("");
                request.doNotCacheResponse().getResponseOnlyFromNetwork().build().getAsString(new GeoOverrideCallback(geoListener));
            } else {
                for (WifiListener wifiListener : listeners) {
                    wifiListener.onWifiStateChangedDetail(false, false);
                }
            }
        }
    };

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean resultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            // Scan results replace the cache as a whole, whether or not the system says they were
            // freshly updated.
            lastResultsUpdated = resultsUpdated;
            scanResults.clear();
            scanResults.addAll(wifiManager.getScanResults());
        }
    };

    public WifiMonitor(Application application) {
        this.application = application;
        wifiState = WiFiStates.NOT_CONNECTED;
        listeners = new ArrayList<>();
        scanResults = new ArrayList<>();
    }

    public final void register() {

        application.registerReceiver(connectReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        application.registerReceiver(connectReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        application.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // An explicit scan is requested only on API 23 and up; on older versions the cache fills
        // only when the system broadcasts results by itself.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiManager.startScan();
        }
    }

    public final void unregister() {
        application.unregisterReceiver(scanReceiver);
        application.unregisterReceiver(connectReceiver);
        // After unregister the managers are null, so enableWifi and isNetworkVisible require
        // register to have run again.
        connectivityManager = null;
        wifiManager = null;
    }

    public final void enableWifi() {
        wifiManager.setWifiEnabled(true);
        for (WifiListener wifiListener : listeners) {
            wifiListener.onWifiStateChanged(true);
        }
    }

    /**
     * True while Wi-Fi is connected to the network with this SSID; Android reports the SSID of the
     * current connection in double quotes.
     */
    public final boolean isConnectedToSsid(String ssid) {
        // Fetches its own manager, so this check works even before register or after unregister.
        WifiManager manager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        if (manager == null || !manager.isWifiEnabled() || manager.getConnectionInfo() == null) {
            return false;
        }
        String current = manager.getConnectionInfo().getSSID();
        // Example: for ssid Home, both the quoted and the bare forms match, while any other SSID
        // or a null SSID gives false.
        return current != null && (current.equals("\"" + ssid + "\"") || current.equals(ssid));
    }

    public final boolean isNetworkVisible(String network) {
        if (wifiManager.isWifiEnabled()) {
            for (ScanResult scanResult : scanResults) {
                // Compares the exact SSID text against the last cached scan, and returns false
                // whenever Wi-Fi is off, even if the cache still holds entries.
                if (scanResult.SSID.equals(network)) {
                    return true;
                }
            }
        }
        return false;
    }
}
