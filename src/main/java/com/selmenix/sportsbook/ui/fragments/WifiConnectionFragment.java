/*
 * Helps the user reach the Wi-Fi network whose SSID ContentManager supplies. The screen registers
 * itself with the app's WifiMonitor and, from API 23 (M), chooses between two groups. The
 * R.id.wifi group is shown when Wi-Fi is on but that SSID is not visible, and the R.id.connection
 * group is shown otherwise, with texts that follow the Wi-Fi state. The connect button turns Wi-Fi
 * on, or, if it is already on, joins the SSID through a saved or newly added open configuration.
 * The screen pops itself once Wi-Fi is on and the network is visible, or when close or play is
 * pressed.
 */
package com.selmenix.sportsbook.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.WifiMonitor;

import java.util.Iterator;

public class WifiConnectionFragment extends BaseFragment implements WifiMonitor.WifiListener {

    /**
     * Set in onCreate and cleared in onDestroy, and it is the monitor the app holds, so this
     * fragment's registration must be removed there.
     */
    private WifiMonitor networkMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's API client serves as the WifiMonitor.
        networkMonitor = SportsbookApp.getInstance().getApiClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sports_fragment_wifi_connection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout layoutContent = view.findViewById(R.id.content);
        layoutContent.setBackground(ContentManager.getSportBackground());

        TextView title = view.findViewById(R.id.title);
        title.setBackgroundColor(ContentManager.getBgTitleTab());
        title.setTextColor(ContentManager.getTextTitleTabOn());
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        ImageView buttonClose = view.findViewById(R.id.button_close);
        buttonClose.setImageDrawable(ContentManager.getCloseButtonDrawable());
        buttonClose.setOnClickListener(this::onCloseClick);

        ImageView wifiImage = view.findViewById(R.id.wifi_image);
        // SRC_IN recolours only the icon's opaque pixels with the theme colour, so the icon keeps
        // its shape.
        wifiImage.setColorFilter(ContentManager.getBetslipYourBetTextColor(), PorterDuff.Mode.SRC_IN);

        TextView wifiDescription = view.findViewById(R.id.wifi_description);
        wifiDescription.setTextColor(ContentManager.getBetslipYourBetTextColor());
        wifiDescription.setTypeface(TypefaceManager.quaternaryTypeface);

        ImageView settingsIcon = view.findViewById(R.id.settings_icon);
        settingsIcon.setColorFilter(ContentManager.getBetslipYourBetTextColor(), PorterDuff.Mode.SRC_IN);

        TextView settingsTitle = view.findViewById(R.id.settings_title);
        settingsTitle.setTextColor(ContentManager.getBetslipYourBetTextColor());
        settingsTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView settingsText = view.findViewById(R.id.settings_text);
        settingsText.setBackground(ContentManager.getActionMainGradientShape());
        settingsText.setTextColor(ContentManager.getTextActionMain());
        settingsText.setTypeface(TypefaceManager.tertiaryTypeface);
        settingsText.setOnClickListener(this::onWifiSettingsClick);

        ImageView wifiIcon = view.findViewById(R.id.wifi_icon);
        wifiIcon.setColorFilter(ContentManager.getBetslipYourBetTextColor(), PorterDuff.Mode.SRC_IN);

        TextView wifiTitle = view.findViewById(R.id.wifi_title);
        wifiTitle.setTextColor(ContentManager.getBetslipYourBetTextColor());
        wifiTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView wifiText = view.findViewById(R.id.wifi_text);
        wifiText.setTextColor(ContentManager.getBetslipYourBetTextColor());
        wifiText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView wifiName = view.findViewById(R.id.wifi_name);
        wifiName.setTextColor(ContentManager.getBetslipYourBetTextColor());
        wifiName.setTypeface(TypefaceManager.quaternaryTypeface);

        ImageView connectionIcon = view.findViewById(R.id.connection_icon);
        connectionIcon.setColorFilter(ContentManager.getBetslipYourBetTextColor(), PorterDuff.Mode.SRC_IN);

        TextView connectionTitle = view.findViewById(R.id.connection_title);
        connectionTitle.setTextColor(ContentManager.getBetslipYourBetTextColor());
        connectionTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView connectionText = view.findViewById(R.id.connection_text);
        connectionText.setTextColor(ContentManager.getBetslipYourBetTextColor());
        connectionText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView connectionButton = view.findViewById(R.id.connection_button);
        connectionButton.setBackground(ContentManager.getActionMainGradientShape());
        connectionButton.setTextColor(ContentManager.getTextActionMain());
        connectionButton.setTypeface(TypefaceManager.tertiaryTypeface);
        connectionButton.setOnClickListener(this::onConnectClick);

        TextView buttonLetsPlay = view.findViewById(R.id.button_lets_play);
        buttonLetsPlay.setBackground(ContentManager.getActionMainGradientShape());
        buttonLetsPlay.setTextColor(ContentManager.getTextActionMain());
        buttonLetsPlay.setTypeface(TypefaceManager.tertiaryTypeface);
        buttonLetsPlay.setOnClickListener(this::onLetsPlayClick);

        // onViewCreated runs again for each new view while onDestroy runs once, so the contains
        // check keeps the fragment from being registered twice.
        if (!networkMonitor.listeners.contains(this)) {
            networkMonitor.listeners.add(this);
        }
        // A null wifiManager is taken to mean that the monitor is not registered yet, and the API
        // 23 and later branch below dereferences it right after this call.
        if (networkMonitor.wifiManager == null) {
            networkMonitor.register();
        }

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // The constraints are cloned from the inflated layout so that only the two visibilities
        // change, and they are applied together at the end.
        constraintSet.clone(layoutContent);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the R.id.wifi group always shows and the Wi-Fi state texts are not set
            // here.
            constraintSet.setVisibility(R.id.wifi, View.VISIBLE);
            constraintSet.setVisibility(R.id.connection, View.GONE);
        } else {
            // Wi-Fi on with the SSID not visible shows the R.id.wifi group. Wi-Fi off shows the
            // connection group with the enable texts, and Wi-Fi on with the SSID visible shows it
            // with the connect texts.
            if (networkMonitor.wifiManager.isWifiEnabled() && !networkMonitor.isNetworkVisible(ContentManager.getSsid())) {
                constraintSet.setVisibility(R.id.wifi, View.VISIBLE);
                constraintSet.setVisibility(R.id.connection, View.GONE);
            } else {
                constraintSet.setVisibility(R.id.wifi, View.GONE);
                constraintSet.setVisibility(R.id.connection, View.VISIBLE);
            }

            // getView already returns this view inside onViewCreated, so the texts match the
            // current state without waiting for the first callback.
            onWifiStateChanged(networkMonitor.wifiManager.isWifiEnabled());
        }

        layoutContent.setConstraintSet(constraintSet);
    }

    private void onCloseClick(View v) {
        popScreen();
    }

    private void onLetsPlayClick(View v) {
        popScreen();
    }

    @Override
    public void onDestroy() {
        // Removed in onDestroy rather than onDestroyView, so callbacks keep arriving while the
        // screen has no view, and onWifiStateChanged checks for that.
        networkMonitor.listeners.remove(this);
        networkMonitor = null;
        super.onDestroy();
    }

    private void popScreen() {
        // popBackStack removes the top back-stack entry, which is this screen while it is shown,
        // and the removal is asynchronous.
        getActivity()
                .getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void onWifiStateChanged(boolean isWifiEnabled) {
        // The view is null between onDestroyView and onDestroy, when callbacks can still arrive.
        View view = this.getView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.connection_text)).setText(isWifiEnabled ?
                    R.string.wifi_connection_text : R.string.wifi_enable_text);
            ((TextView) view.findViewById(R.id.connection_button)).setText(isWifiEnabled ?
                    R.string.wifi_connection_button : R.string.wifi_enable_button);
        }
    }

    @Override
    public final void onWifiStateChangedDetail(boolean isWifiEnabled, boolean isNetworkVisible) {
        // Closes the screen as soon as the goal is met, whatever button the user pressed, but only
        // while it is the screen shown: with another screen on top, the pop would take that one.
        if (isWifiEnabled && isNetworkVisible && isResumed()) {
            popScreen();
        }
    }

    private void onConnectClick(View v) {
        // With Wi-Fi on, this joins the SSID, and with it off, it only turns Wi-Fi on, so a second
        // press after the enable texts turn into connect texts does the joining.
        if (networkMonitor.wifiManager.isWifiEnabled()) {
            WifiMonitor monitor = networkMonitor;
            String ssid = ContentManager.getSsid();
            // WifiConfiguration keeps plain SSIDs wrapped in double quotes, so for example Guest
            // is matched and stored as "Guest" with the quotes included.
            String quotedSsid = String.format("\"%s\"", ssid);

            // Reuse a saved configuration for the SSID, otherwise add an open one
            Iterator<WifiConfiguration> iterator = monitor.wifiManager.getConfiguredNetworks().iterator();
            WifiConfiguration configuration = null;
            // The first saved configuration with the same quoted SSID wins, and the loop stops
            // there.
            while (iterator.hasNext()) {
                WifiConfiguration candidate = iterator.next();
                if (quotedSsid.equals(candidate.SSID)) {
                    configuration = candidate;
                    break;
                }
            }
            if (configuration == null) {
                configuration = new WifiConfiguration();
                configuration.SSID = String.format("\"%s\"", ssid);
                // Key management NONE makes the new entry an open network with no password.
                configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                // addNetwork returns the id of the new entry, which is stored so that
                // enableNetwork below can use it in both paths.
                configuration.networkId = monitor.wifiManager.addNetwork(configuration);
            }

            // Disconnecting first, then enabling the chosen network with disableOthers true, then
            // reconnecting moves the device to that network and stops it rejoining the previous
            // one.
            monitor.wifiManager.disconnect();
            monitor.wifiManager.enableNetwork(configuration.networkId, true);
            monitor.wifiManager.reconnect();
            return;
        }
        // The new state comes back through onWifiStateChanged, which swaps the texts to the
        // connect wording.
        networkMonitor.enableWifi();
    }

    private void onWifiSettingsClick(View v) {
        // Opens the system Wi-Fi settings screen on top of the app.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
