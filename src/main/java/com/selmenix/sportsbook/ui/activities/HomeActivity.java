/*
 * Runs the home screen. It themes the header and pager, and on launch or relaunch it logs out the
 * sports, race and fantasy modules and clears their enrollment flags. Whenever the shared static
 * LaunchActivity.appState is not RUNNING, onResume starts LocationCheckActivity with request code
 * 11. A RESULT_OK moves the state to RUNNING; any other result closes the app. The login and
 * register buttons are recomputed from session state on resume, on listener callbacks and after
 * results. When the activity finishes, releaseSession stops storage and, depending on app.started,
 * logs out and clears the bet slip.
 */
package com.selmenix.sportsbook.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LinePageIndicator;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.ThemedToastHelper;
import com.selmenix.core.ui.promo.PromoFragment;
import com.selmenix.core.ui.registration.RegistrationActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.race.net.api.LookupTableApi;
import com.selmenix.sportsbook.AppState;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SessionTimeout;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.adapter.SportsPagerAdapter;
import com.selmenix.sportsbook.ui.fragments.WifiConnectionFragment;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

public class HomeActivity extends BaseActivity implements RaceSessionListener {

    /**
     * Set by the first releaseSession call so that later calls return at once. Both quitApp and
     * onPause while finishing reach it, and the teardown must run only once.
     */
    private boolean cleanupDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Intent intent = getIntent();
        if (intent.getBooleanExtra("backward_navigation", false)) {
            this.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
        if (intent.getBooleanExtra("timeout", false)) {
            ThemedToastHelper.INSTANCE.showToast(this, getString(R.string.session_login_timed_out));
        }

        // Each colour, gradient and drawable comes from ContentManager, so the screen follows the
        // configured theme instead of fixed resources.
        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        ((ImageView) findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());
        ImageButton videoRecognition = (ImageButton) findViewById(R.id.open_vr_button);
        videoRecognition.setImageDrawable(ContentManager.getVideoRecogIcon());
        // The video recognition button gets its icon but always starts hidden, and nothing in this
        // class makes it visible again.
        videoRecognition.setVisibility(View.GONE);

        // A launch or relaunch starts from signed-out state. Each module that reports a session is
        // logged out, and its enrollment keys are removed from WalletPreferences and set false in
        // the settings preferences.
        if (LaunchActivity.appState == AppState.LAUNCHING || LaunchActivity.appState == AppState.RELAUNCHING) {
            if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                SportsbookApp.getInstance().getPrimaryNetwork().logout();
                WalletPreferences.remove("sports_enrolled");
                WalletPreferences.remove("sports_enrolled_user_data");
                SettingsScreenItems.getPreferences().edit().putBoolean("sports_enrolled", false).apply();
            }
            if (SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
                SportsbookApp.getInstance().getSecondaryNetwork().logout();
                WalletPreferences.remove("race_enrolled");
                WalletPreferences.remove("race_enrolled_user_data");
                SettingsScreenItems.getPreferences().edit().putBoolean("race_enrolled", false).apply();
            }

            if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                SportsbookApp.getInstance().getNetworkManager().logout();
                WalletPreferences.remove("fantasy_enrolled_user_data");
                WalletPreferences.remove("fantasy_enrolled");
                SettingsScreenItems.getPreferences().edit().putBoolean("fantasy_enrolled", false).apply();
            }
            AccountLoginRegistry.logoutAllModules();
            SettingsScreenItems.getPreferences().edit().putBoolean("gambling_message", false).apply();
            // Only a relaunch is promoted to RUNNING here. A plain launch keeps LAUNCHING, so the
            // next onResume still runs the location check.
            if (LaunchActivity.appState == AppState.RELAUNCHING) {
                LaunchActivity.appState = AppState.RUNNING;
            }
        }

        SportsPagerAdapter adapter = new SportsPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findViewById(R.id.screen_pager);
        pager.setAdapter(adapter);
        LinePageIndicator indicator = (LinePageIndicator) findViewById(R.id.page_indicator);
        indicator.setBackgroundColor(ContentManager.getBgTitleAccountColor());
        indicator.setSelectedColor(ContentManager.getTextTitleAccountColor());
        indicator.setUnselectedColor(ContentManager.getTextSubheadingAccountColor());
        indicator.setViewPager(pager, 0);
        // A single page needs no indicator. With a count of 1 (or 0) the line indicator is hidden.
        if (adapter.getCount() < 2) {
            indicator.setVisibility(View.GONE);
        }

        Button buttonRegister = findViewById(R.id.account_register);
        buttonRegister.setTypeface(TypefaceManager.tertiaryTypeface);
        buttonRegister.setBackground(ContentManager.getActionMainGradientShape());
        buttonRegister.setTextColor(ContentManager.getTextActionMain());
        buttonRegister.setOnClickListener(v -> startRegistration(v));

        // This is only the initial state. updateAccountButtons later hides the button again if any
        // account exists.
        buttonRegister.setVisibility(ContentManager.isPreRegistrationEnabled() ? View.VISIBLE : View.GONE);

        String buildInfo = String.format("%s %s %s (%s | %s)", "6.0", "lockedLive", 600357, "live", SportsbookApp.getInstance().getDataStore().getProvider());
        TextView buildInformer = findViewById(R.id.buildInformer);
        buildInformer.setTypeface(TypefaceManager.tertiaryTypeface);
        buildInformer.setAlpha(.8f);
        buildInformer.setText(buildInfo);
        buildInformer.setAllCaps(true);
        buildInformer.setVisibility(View.GONE);

        Button buttonLogin = findViewById(R.id.account_login);
        buttonLogin.setTypeface(TypefaceManager.tertiaryTypeface);
        buttonLogin.setBackground(ContentManager.getActionMainGradientShape());
        buttonLogin.setTextColor(ContentManager.getTextActionMain());
        buttonLogin.setOnClickListener(v -> onLoginClicked(v));
        // Posting defers the button refresh to the main thread's queue, so it runs after onCreate
        // returns rather than in the middle of layout setup.
        buttonLogin.post(() -> updateAccountButtons());

        LookupTableApi.buildRequest();

    }

    private void startRegistration(View v) {
        startActivity(new Intent(getApplicationContext(), RegistrationActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Token invalidation runs on a fresh thread on every start, so the main thread never waits
        // on it.
        new Thread(() -> warmUpNetwork()).start();
    }

    private static void warmUpNetwork() {
        GoogleTokenHandler.getInstance().invalidateToken();  // call this each time the activity starts
    }  // warmUpNetwork

    @Override
    public void onResume() {
        super.onResume();

        // Android delivers onActivityResult before onResume. When LocationCheckActivity returns
        // OK, the state is already RUNNING by the time this check runs.
        if (LaunchActivity.appState == AppState.RUNNING) {
            findViewById(R.id.content).setAlpha(1);
            updateAccountButtons();
            // The tag has the form ViewPager's FragmentPagerAdapter gives the page at position 1.
            // It is null when that page has not been created yet, and then the promo list is
            // simply not refreshed.
            PromoFragment promo = (PromoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.screen_pager + ":1");
            if (promo != null) {
                promo.adapter.notifyDataSetChanged();
            }
        }
        else {
            startActivityForResult(new Intent(this, LocationCheckActivity.class), 11);
            // Set after the launch so the state reflects a check in progress. It stays PREPARING
            // until onActivityResult replaces it.
            LaunchActivity.appState = AppState.PREPARING;
        }
    }

    private void updateAccountButtons() {
        Button buttonRegister = findViewById(R.id.account_register);
        // Register shows only when pre-registration is enabled, the sports, race and fantasy
        // usernames are all empty, and no eWallet primary account is set. One stored username
        // hides it.
        buttonRegister.setVisibility(ContentManager.isPreRegistrationEnabled()
                && SportsPrefs.getUsername().equals("")
                && RacingPrefs.getString("racing_user_name", "").equals("")
                && SportsbookApp.getInstance().getFantasyRepository().getAccount().equals("")
                && !hasEwalletPrimaryAccount()
                ? View.VISIBLE : View.GONE);
        Button buttonLogin = findViewById(R.id.account_login);
        // Uses the same three-way check as isLoggedIn(). For example, with only the race session
        // active the button reads the logged-in label; with none active it reads the login title.
        buttonLogin.setText(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ||
                SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ||
                SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ?
                getResources().getString(R.string.login_logged_in_account) :
                getResources().getString(R.string.login_title));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a real finish releases the session. A rotation or a move to the background pauses
        // without tearing anything down.
        if (isFinishing()) {
            LaunchActivity.appState = AppState.CLOSING;
            releaseSession();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                LaunchActivity.appState = AppState.RUNNING;
                // The Wi-Fi fragment is offered only when the build flag and the known-IP service
                // both allow it. It also needs storage to report status 1 or the device to be on
                // the configured SSID.
                if (BuildFlags.canUseWiFiToHelpLocation && ContentManager.isKnownIpServiceEnabled()) {
                    if ((SportsbookApp.getInstance().getStorage().refreshStatus() == 1) || (SportsbookApp.getInstance().getApiClient().isConnectedToSsid(ContentManager.getSsid()))) {
                        // Adding the fragment to the back stack makes a later back press pop it.
                        // onBackPressed then skips the quit dialog.
                        getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setCustomAnimations(R.anim.push_slide_up, 0, 0, R.anim.push_slide_down)
                                .add(R.id.content, new WifiConnectionFragment()).commit();
                    }
                }
            } else {
                // LocationCheckActivity blocks the back key and sets RESULT_OK only on success.
                // Any other result here means the check did not pass, so the home screen closes.
                LaunchActivity.appState = AppState.CLOSING;
                finish();
            }
        } else if (requestCode == 12) {
            // Request code 12 leads only to a refresh of the account buttons, because login state
            // may have changed while the other screen was open.
            updateAccountButtons();
        }
    }

    @Override
    public void onBackPressed() {
        // The quit dialog appears only with an empty back stack. Otherwise the default back
        // handling pops the top fragment, such as the Wi-Fi one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            final MessageDialog dialog = new MessageDialog(HomeActivity.this);
            dialog.setTitle(R.string.dialog_question_title);
            dialog.setMessage(R.string.quitDialogText);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitApp(dialog, v);
                }
            });
            dialog.setNegativeButton(getString(R.string.no), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissQuitDialog(dialog, v);
                }
            });
            dialog.show();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets CLOSING and releases before finishAffinity. The onPause that follows while finishing
     * then finds cleanupDone true and returns early.
     */
    private void quitApp(MessageDialog dialog, View v) {
        dialog.dismiss();
        LaunchActivity.appState = AppState.CLOSING;
        releaseSession();
        androidx.core.app.ActivityCompat.finishAffinity(HomeActivity.this);
    }

    private static void dismissQuitDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Each session listener callback lets the base class handle it first, then recomputes the
     * buttons so their labels match the new session state.
     */
    @Override
    public final void onLoggedIn(String logTag, String message) {
        super.onLoggedIn(logTag, message);
        updateAccountButtons();
    }

    @Override
    public final void onError(String message) {
        super.onError(message);
        updateAccountButtons();
    }

    @Override
    public final void clearSession() {
        super.clearSession();
        updateAccountButtons();
    }

    private void releaseSession() {
        if (cleanupDone) {
            return;
        }
        cleanupDone = true;

        // The application context is cast to SportsbookApp so its storage, API client and started
        // flag can be reached directly.
        SportsbookApp app = (SportsbookApp) getApplicationContext();

        if (ContentManager.isKnownIpServiceEnabled()) {
            app.getApiClient().unregister();
        }

        app.getStorage().stop();

        // Logout of all three networks, the stop of the session timer and the bet slip clear
        // happen only when app.started is false. The flag is then reset to false either way.
        if (!app.started) {
            SessionTimeout.stopTimer();

            SportsbookApp.getInstance().getPrimaryNetwork().logout();
            SportsbookApp.getInstance().getSecondaryNetwork().logout();
            SportsbookApp.getInstance().getNetworkManager().logout();

            SportsbookApp.getInstance().getBetSlip().clear();
        }

        app.started = false;

    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch from this screen, including the location check and registration, slides in
        // from the right. backward_navigation in onCreate plays the reverse slide.
        super.startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private static void dismissErrorDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Both conditions must hold: the eWallet primary-account flag is stored and single sign-on is
     * configured.
     */
    public static boolean hasEwalletPrimaryAccount() {
        return WalletPreferences.getBoolean("is_ewallet_primary_account_set") && SsoPreferences.isSingleSignOnConfigured();
    }

    /**
     * True while any module (sports, race or fantasy) holds a session.
     */
    public static boolean isLoggedIn() {
        return SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ||
                SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ||
                SportsbookApp.getInstance().getNetworkManager().isLoggedIn();
    }

    private void onLoginClicked(View v) {
        // A status of 4 shows the configured location restriction message. A status of 1 continues
        // to login. Any other status leaves the click with no effect.
        int refreshStatus = SportsbookApp.getInstance().getStorage().refreshStatus();
        if (refreshStatus == 4) {
            final MessageDialog dialog = new MessageDialog(HomeActivity.this);
            dialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
            dialog.setMessage(ContentManager.getLoginLocationRestrictionText());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissErrorDialog(dialog, v);
                }
            });
            dialog.show();
        } else if (refreshStatus == 1) {  // location accepted
            // Saved accounts open the dashboard. With none saved, the general eWallet login screen
            // opens instead.
            if (AccountLoginRegistry.loadAccounts().size() > 0) {
                startActivity(DashboardActivity.createIntent(this));
            } else {
                startActivity(EWalletLoginActivity.createGeneralIntent(this));
            }
        }
    }

}
