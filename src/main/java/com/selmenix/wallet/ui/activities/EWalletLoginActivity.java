/*
 * Hosts the wallet login screen, configured entirely by a serialized LoginConfig carried in the
 * launch intent. The static factories fill in a config for a product area, and onCreate reads it
 * back to set the header title and build a WalletLoginFragment, which is added only once. The
 * lifecycle methods share single sign-on state through SsoPreferences: onStart may open biometric
 * setup, onPause can raise a redirection flag, and onResume consumes that flag to jump to the
 * dashboard. Back navigation follows the config's return flags, and onActivityResult finishes this
 * screen when a child it launched returns RESULT_OK.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.AccountsCallback;
import com.selmenix.wallet.data.PROVIDER;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.fragments.WalletLoginFragment;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class EWalletLoginActivity extends BaseLoginRestrictedActivity implements AccountsCallback {

    /**
     * Mutable holder for every launch option; Serializable so it can travel as a single intent
     * extra and be read back in onCreate.
     */
    public static final class LoginConfig implements Serializable {

        /**
         * Fixed so the serialized form read back from the intent stays compatible with the class.
         */
        private static final long serialVersionUID = 2516385362700626745L;

        public String titleText;
        /**
         * -1 is the "no resource" sentinel; onCreate skips setText when it is -1 and no titleText
         * is given.
         */
        public int titleRes = -1;

        public String descriptionText;
        /**
         * Forwarded to the fragment together with descriptionText, so the same -1 sentinel applies
         * there.
         */
        public int descriptionRes = -1;

        public boolean showBanner = false;
        public boolean showTopBar;

        /**
         * Return to global home If list of accounts is nonempty after authentication, includes account dropdown
         */
        public boolean returnToHome = true;

        /**
         * Return to the calling activity, must use startActivityForResult to launch of this activity
         */
        public boolean returnToStartingActivity;

        /**
         * Left null unless a factory or caller sets it, and passed unchanged to
         * WalletLoginFragment.newInstance.
         */
        public PROVIDER provider;
    }

    /**
     * Chooses description and provider by enabled modules: sports wins whenever it is enabled,
     * race wins next, fantasy only when it alone is enabled, and all disabled falls back to
     * sports. Example: sports off, race on, fantasy on gives the race description and
     * PROVIDER.RACE.
     */
    public static Intent createGeneralIntent(Context context) {
        LoginConfig config = new LoginConfig();
        config.titleRes = R.string.login_title_general;
        if (ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_sports;
        } else if (ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && !ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_sports;
        } else if (ContentManager.isSportsModuleEnabled() && !ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_sports;
        } else if (!ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_race;
        } else if (!ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && !ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_race;
        } else if (!ContentManager.isSportsModuleEnabled() && !ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.descriptionRes = R.string.login_description_fantasy;
        } else {
            config.descriptionRes = R.string.login_description_sports;
        }
        // Unlike the module-specific factories, no top bar is shown here; like them, back returns
        // a result to the caller.
        config.showTopBar = false;
        config.returnToHome = false;
        config.showBanner = false;
        config.returnToStartingActivity = true;

        // Same decision table as the description block above, so the description text and the
        // provider always agree.
        if (ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.SPORTS;
        } else if (ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && !ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.SPORTS;
        } else if (ContentManager.isSportsModuleEnabled() && !ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.SPORTS;
        } else if (!ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.RACE;
        } else if (!ContentManager.isSportsModuleEnabled() && ContentManager.isRaceModuleEnabled() && !ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.RACE;
        } else if (!ContentManager.isSportsModuleEnabled() && !ContentManager.isRaceModuleEnabled() && ContentManager.isFantasyModuleEnabled()) {
            config.provider = PROVIDER.FANTASY;
        } else {
            config.provider = PROVIDER.SPORTS;
        }
        return EWalletLoginActivity.createIntent(context, config);
    }

    public static Intent createSportsIntent(Context context) {
        LoginConfig config = new LoginConfig();
        config.titleRes = R.string.login_title_sports;
        config.descriptionRes = R.string.login_description_sports;
        config.showTopBar = true;
        config.returnToHome = false;
        config.showBanner = false;
        config.returnToStartingActivity = true;
        config.provider = PROVIDER.SPORTS;
        return EWalletLoginActivity.createIntent(context, config);
    }

    public static Intent createRaceIntent(Context context) {
        LoginConfig config = new LoginConfig();
        config.titleRes = R.string.login_title_race;
        config.descriptionRes = R.string.login_description_race;
        config.showTopBar = true;
        config.returnToHome = false;
        config.showBanner = false;
        config.returnToStartingActivity = true;
        config.provider = PROVIDER.RACE;
        return EWalletLoginActivity.createIntent(context, config);
    }

    /**
     * Only factory whose banner visibility is chosen by the caller.
     */
    public static Intent createFantasyIntent(Context context, boolean showBanner) {
        LoginConfig config = new LoginConfig();
        config.titleRes = R.string.login_title_fantasy;
        config.descriptionRes = R.string.login_description_fantasy;
        config.showTopBar = true;
        config.returnToHome = false;
        config.showBanner = showBanner;
        config.returnToStartingActivity = true;
        config.provider = PROVIDER.FANTASY;
        return EWalletLoginActivity.createIntent(context, config);
    }

    /**
     * Reuses the sports title and provider with an offer-specific description.
     */
    public static Intent createOfferIntent(Context context) {
        LoginConfig config = new LoginConfig();
        config.titleRes = R.string.login_title_sports;
        config.descriptionRes = R.string.login_description_offer;
        config.showTopBar = true;
        config.returnToHome = false;
        config.showBanner = false;
        config.returnToStartingActivity = true;
        config.provider = PROVIDER.SPORTS;
        return EWalletLoginActivity.createIntent(context, config);
    }

    private static final String EXTRA_CONFIG = "EWalletLoginActivity://Extra/Config";

    /**
     * Every factory ends here; the config is the only channel through which options reach the
     * activity.
     */
    public static Intent createIntent(Context context, LoginConfig config) {
        Intent intent = new Intent(context, EWalletLoginActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        return intent;
    }

    /**
     * Set once in onCreate and read again in onBackPressed to choose the exit path.
     */
    private LoginConfig loginConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ewallet_login);

        loginConfig = (LoginConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager
                .getBgTitleAccountColor());

        final TextView toolbarTitle = (TextView) findViewById(R.id.wallet_top_title);
        toolbarTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        toolbarTitle.setTextColor(ContentManager.getTextTitleAccountColor());
        ImageButton headerBackButton = (ImageButton) findViewById(R.id.header_back_button);
        headerBackButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        headerBackButton.setOnClickListener(this::onCloseClicked);

        // An explicit titleText wins over titleRes; if neither is set the layout's own title text
        // stays.
        if (null == loginConfig.titleText) {
            if (-1 != loginConfig.titleRes) {
                toolbarTitle.setText(loginConfig.titleRes);
            }
        } else {
            toolbarTitle.setText(loginConfig.titleText);
        }

        WalletLoginFragment walletLoginFragment = WalletLoginFragment.newInstance(
                loginConfig.provider,
                loginConfig.showTopBar,
                loginConfig.showBanner,
                loginConfig.descriptionRes,
                loginConfig.descriptionText);
        // The account number is set on the new fragment before it is committed to the container.
        String accountNumber = SportsbookApp.getInstance().getFantasyRepository().getAccount();
        walletLoginFragment.setAccountNumber(accountNumber);
        FirebaseTracker.logEvent("home_login");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, such as rotation, the FragmentManager restores the earlier fragment
        // into the container, so a new one is added only when it is empty; otherwise the instance
        // built above is simply dropped.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.ewallet_launch);
        if (null == currentFragment) {
            fragmentManager.beginTransaction()
                    .replace(R.id.ewallet_launch, walletLoginFragment)
                    .commit();
        }
    }

    /**
     * The header close button logs its own event, then takes the same path as a system back press.
     */
    private void onCloseClicked(View v) {
        FirebaseTracker.logEvent("login_close");
        onBackPressed();
    }

    // ----------
    // Lifecycle
    // ----------

    @Override
    public void onStart() {
        super.onStart();
        LogDispatcher.debug("onStart()");

        // Runs on a plain background thread at every onStart; the activity does not wait for it to
        // finish.
        Thread networkInitialisation = new Thread(EWalletLoginActivity::warmUpNetwork);
        networkInitialisation.start();

        // Prompts biometric setup when fingerprint (API 23 and up) or PIN is available and the
        // user has not skipped SSO; with no biometric option enabled, leftover SSO data is cleared
        // instead.
        if (ContentManager.isAnyBiometricEnabled()) {
            // If device allows to use FINGERPRINT or PIN
            // AND SSO is not set up or Dismissed User choice to SET SSO
            if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContentManager.isFingerprintEnabled()) || (ContentManager
                    .isPinEnabled()))
                    && !SsoPreferences.isSkippedSingleSignOn()) {
                // Starting this activity pauses the login screen, so onPause runs next and may set
                // the redirection flag.
                startActivity(SetBiometricsActivity.newIntent(getApplicationContext()));
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        }
        //Deleting the single sign on data when not needed
        else {
            if (SsoPreferences.isSingleSignOnConfigured()) {
                WalletPreferences.clearSingleSignOnData();
            }
        }

    }

    /**
     * Only invalidates the cached Google token.
     */
    private static void warmUpNetwork() {
        GoogleTokenHandler.getInstance().invalidateToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogDispatcher.debug("onResume()");

        // The flag is set in onPause and cleared here before any check, so it triggers at most one
        // redirect per pause.
        if (SsoPreferences.isSsoRedirection()) {
            SsoPreferences.disableSsoRedirection();
            LogDispatcher.debug("disableSSOReDirection");
            // Redirects only when SSO is now configured and at least one account is stored; the
            // result comes back to onActivityResult with code 131.
            if (SsoPreferences.isSingleSignOnConfigured() && AccountLoginRegistry
                    .loadAccounts()
                    .size() > 0) {
                Intent mIntent = new Intent(this, DashboardActivity.class);
                startActivityForResult(mIntent, 131);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        }
    }

    @Override
    public void onPause() {
        LogDispatcher.debug("onPause()");

        // Same device test as onStart, but it checks that SSO is not configured rather than not
        // skipped; the flag is written before super.onPause.
        if (ContentManager.isAnyBiometricEnabled()) {
            // If device allows to use FINGERPRINT or PIN
            // AND SSO is not set up
            if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContentManager.isFingerprintEnabled()) || (ContentManager
                    .isPinEnabled()))
                    && SsoPreferences.isNotSingleSignOnConfigured()) {
                LogDispatcher.debug("enableSSOReDirection");
                SsoPreferences.enableSsoRedirection();
            }
        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // returnToStartingActivity is checked first and wins over returnToHome. Every factory sets
        // it to true, so the home branch is reached only through a custom config passed to
        // createIntent, and with both flags false the default back behavior runs.
        LogDispatcher.verbose("Config returnToStartingActivity details: " + loginConfig.returnToStartingActivity);
        LogDispatcher.verbose("Config returnToHome details: " + loginConfig.returnToHome);
        if (loginConfig.returnToStartingActivity) {
            // Reports RESULT_OK with no data, whether or not a login happened.
            setResult(RESULT_OK, null);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            return;
        }

        if (loginConfig.returnToHome) {
            List<String> accountIds = AccountLoginRegistry.loadAccounts();
            LogDispatcher.verbose("Logged-in accounts: " + accountIds.toString());
            // With stored accounts the user goes to the dashboard (code 131); with none, to the
            // app start screen (code 142) with an extra marking the origin. This screen stays open
            // until that child returns RESULT_OK.
            if (accountIds.size() > 0) {
                Intent mIntent = new Intent(this, DashboardActivity.class);
                startActivityForResult(mIntent, 131);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            } else {
                SportsbookApp.getInstance();
                Intent intent = SportsbookApp.createStartIntent(this);
                intent.putExtra("coming_from_ewallet_home_page", true);
                startActivityForResult(intent, 142);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes close the login screen only on RESULT_OK; any other result code
        // leaves it open.
        if (requestCode == 131) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 142) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

    }

    /**
     * Stores the list only when it is non-empty, so an empty callback leaves any earlier stored
     * list untouched.
     */
    @Override
    public final void onAccountsLoaded(List<String> unAssociatedAccounts) {
        LogDispatcher.verbose("unAssociatedAccounts: " + unAssociatedAccounts);
        if (unAssociatedAccounts.size() > 0)
            WalletPreferences.putStringList("un_associated_account", unAssociatedAccounts);
    }

    @Override
    public final void onStatusChanged(int locationTrackingStatus, int locationStatus) {
        // Looks up the fragment in the login container; if none is attached yet, the status update
        // is dropped.
        WalletLoginFragment walletLoginFragment = (WalletLoginFragment) getSupportFragmentManager().findFragmentById(R.id.ewallet_launch);
        if (null != walletLoginFragment) {
            walletLoginFragment.setLocationStatus(locationTrackingStatus);
        }
    }
}
