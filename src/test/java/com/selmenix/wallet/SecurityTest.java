/*
 * Runs two sign-on scenarios with single sign-on switched on at the server and a fingerprint
 * enrolled before home starts. Helpers carry the flow: setUpPin goes from home's login through the
 * PIN set-up into addSportsAccount, which fills the sign-on login and returns the sign-on list.
 * logInWithPin checks that one PIN is refused and another accepted, keys enters digits on the
 * keypad, and touchSensor touches the sensor and waits for the latest dialog to close. Each logout
 * goes through the title menu and returns a home activity that later steps tap on.
 */
package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SSOAuthListener;
import com.selmenix.wallet.ui.activities.SSOInfoActivity;
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SecurePinAuthentication;
import com.selmenix.wallet.ui.activities.SetBiometricsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Single sign-on with the master config's PIN and fingerprint on, on a device with a fingerprint
 * enrolled: a PIN set from the login screen's sign-on offer and the sports account added to it
 * (the sign-on list and its info page), logout from the title menu, a login with the PIN (a wrong
 * one first); then the Setup tab's biometrics cleared and set up again with the fingerprint, a
 * second logout and a login with the fingerprint.
 */
public class SecurityTest extends AppTest {

    @Test
    public void signsOnWithPinThenFingerprint() throws Exception {
        // Both switches are set before home starts, so the very first login already meets the
        // sign-on set-up.
        StandInServer.setSingleSignOn(true);
        AppRun.enrollFingerprint();
        Activity home = AppRun.start(HomeActivity.class);

        // the login screen offers the sign-on set-up first: a PIN, typed twice
        Activity listener = setUpPin(home);
        assertTrue(AppRun.print(listener).contains("Use your PIN to log in to these accounts."));
        // the account's row takes a tap on its name (already the primary: nothing to change)
        AppRun.tap("Sports");
        AppRun.tap(listener.findViewById(R.id.header_info_button));
        // Back from the info page returns to the sign-on list, and back from the list leads to the
        // dashboard, so the follow calls must keep this order.
        AppRun.follow(SSOInfoActivity.class).onBackPressed();
        AppRun.follow(SSOAuthListener.class).onBackPressed();
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        // The dialog title is matched as written, trailing space included.
        AppRun.tap(AppRun.dialog("Single Sign On ").findViewById(R.id.button_positive));

        home = AppRun.logOutFromTitleMenu(dashboard);
        assertFalse(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        // Logout must also empty the stored sign-on accounts, not only end the network session.
        assertTrue(AccountLoginRegistry.loadAccounts().isEmpty());
        // the racing password that the login stored is gone with the logout
        assertEquals("", RacingPrefs.getPIN());

        // the login screen asks for the PIN: a wrong one, then the right one
        AppRun.tap(home.findViewById(R.id.account_login));
        // logInWithPin begins by following the PIN screen, so the login tap must come just before
        // it.
        home = logInWithPin("9999", "1234");

        // the Setup tab: biometrics cleared, then set up with the fingerprint
        AppRun.tap(home.findViewById(R.id.account_login));
        dashboard = AppRun.follow(DashboardActivity.class);
        Steps.openSetupTab(dashboard);
        RecyclerView setup = dashboard.findViewById(R.id.setup_accounts);
        // clear_now is looked up only after scrolling to the last row and idling.
        setup.scrollToPosition(setup.getAdapter().getItemCount() - 1);
        AppRun.idle(2);
        AppRun.tap(dashboard.findViewById(R.id.clear_now));
        // Confirming the removal clears the biometrics before the biometrics row is used to set
        // them up again.
        AppRun.tap(AppRun.dialog("Removing Your Biometrics").findViewById(R.id.button_positive));
        AppRun.idle(2);
        // Steps.tapRow scrolls through the list one row at a time until a row shows the biometrics
        // title.
        Steps.tapRow(setup, dashboard.getString(R.string.biometrics_title));
        AppRun.follow(SetBiometricsActivity.class);
        AppRun.tap("Use fingerprint");
        AppRun.idle(2);
        // Takes the latest dialog without looking it up by title.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.extra_button)); // "Allow"
        AppRun.idle(2);
        // touchSensor captures the dialog that is latest when it is called, so it must run while
        // the fingerprint dialog is on top.
        touchSensor();
        // The same sign-on login for the sports account follows here as it did after the PIN
        // set-up.
        listener = addSportsAccount();
        assertTrue(AppRun.print(listener).contains("Use your Fingerprint to log in to these accounts."));
        listener.onBackPressed();
        dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.tap(AppRun.dialog("Single Sign On ").findViewById(R.id.button_positive));

        // the login screen asks for the fingerprint
        home = AppRun.logOutFromTitleMenu(dashboard);
        assertFalse(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        AppRun.idle(2);
        // No fields are filled here: after the idle, the touch alone leads to the login dialog.
        touchSensor();
        AppRun.tap(AppRun.dialog(login.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        AppRun.follow(HomeActivity.class);
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        // The sports account must be back in the stored sign-on accounts after the fingerprint
        // login.
        assertTrue(AccountLoginRegistry.loadAccounts().contains("Sports"));
    }

    /**
     * A forgotten PIN: the PIN set and the sports account added, logged out; at the PIN login
     * "Forgot PIN", the account's password, a new PIN typed twice: the login goes on, and the next
     * login takes the new PIN (the old one refused).
     */
    @Test
    public void resetsForgottenPin() throws Exception {
        StandInServer.setSingleSignOn(true);
        AppRun.enrollFingerprint();
        Activity home = AppRun.start(HomeActivity.class);
        // Goes back from the sign-on list at once; this test needs no row tap and no info page.
        setUpPin(home).onBackPressed();
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.tap(AppRun.dialog("Single Sign On ").findViewById(R.id.button_positive));
        home = AppRun.logOutFromTitleMenu(dashboard);

        AppRun.tap(home.findViewById(R.id.account_login));
        Activity pin = AppRun.follow(SecurePinAuthentication.class);
        AppRun.tap(pin.findViewById(R.id.forgot_pin));
        // Forgot PIN first shows the sign-on dialog, then a dialog asking for the primary
        // account's password, which is taken as the latest dialog.
        AppRun.tap(AppRun.dialog("Single Sign On ").findViewById(R.id.button_positive));
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.primary_account_password)).setText("demo1234");
        AppRun.tap(verify.findViewById(R.id.verify));
        // The new PIN is typed twice, each entry ending with the keypad's main button, and that
        // button is then tapped once more.
        keys(pin, "5678");
        keys(pin, "5678");
        AppRun.tap(pin.findViewById(R.id.t9_key_cancel));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        AppRun.tap(AppRun.dialog(login.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        home = AppRun.follow(HomeActivity.class);
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());

        AppRun.tap(home.findViewById(R.id.account_login));
        home = AppRun.logOutFromTitleMenu(AppRun.follow(DashboardActivity.class));
        AppRun.tap(home.findViewById(R.id.account_login));
        // The old PIN 1234 is now the wrong one and must be refused before 5678 logs in.
        logInWithPin("1234", "5678");
    }

    /** From home's login, the sign-on set-up's PIN 1234, typed twice, and the sports account added. */
    private static Activity setUpPin(Activity home) throws Exception {
        AppRun.tap(home.findViewById(R.id.account_login));
        AppRun.follow(SetBiometricsActivity.class);
        AppRun.tap("Use PIN");
        Activity pin = AppRun.follow(SecurePinAuthentication.class);
        keys(pin, "1234");
        keys(pin, "1234");
        // One more tap on the main button after the second entry, as in the forgotten-PIN test,
        // before the sign-on login follows.
        AppRun.tap(pin.findViewById(R.id.t9_key_cancel));
        return addSportsAccount();
    }

    /** The PIN login that home's login opened: a wrong PIN refused, then the right one logs in. */
    private static Activity logInWithPin(String wrong, String right) throws Exception {
        Activity pin = AppRun.follow(SecurePinAuthentication.class);
        keys(pin, wrong);
        // The invalid-PIN text must show after the wrong digits, and the same keypad then takes
        // the second entry.
        assertTrue(AppRun.print(pin).contains(pin.getString(R.string.pin_invalid)));
        keys(pin, right);
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        AppRun.tap(AppRun.dialog(login.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        Activity home = AppRun.follow(HomeActivity.class);
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        return home;
    }

    /** The sign-on login that follows a set-up: the sports account, up to the sign-on list. */
    private static Activity addSportsAccount() throws Exception {
        Activity sso = AppRun.follow(SSOeWalletLoginActivity.class);
        // The sports icon is tapped before the account fields are filled.
        AppRun.tap(sso.findViewById(R.id.sports_icon));
        ((EditText) sso.findViewById(R.id.account_number)).setText("demo");
        ((EditText) sso.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(sso.findViewById(R.id.continue_button));
        Activity listener = AppRun.follow(SSOAuthListener.class);
        // settle runs before the list is returned, so callers can read its printed texts.
        AppRun.settle(listener);
        return listener;
    }

    /** The finger on the sensor while the app's fingerprint dialog shows, until it closes. */
    private static void touchSensor() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.touchSensor();
        // Each round idles once and sleeps 100 ms of real time, for at most 40 rounds, so the wait
        // gives up after about 4 seconds of sleep if the dialog stays up; nothing fails here in
        // that case.
        for (int step = 0; step < 40 && dialog.isShowing(); step++) {
            AppRun.idle(1);
            Thread.sleep(100);
        }
    }

    /** Four digits on the keypad, then its main button. */
    private static void keys(Activity pin, String digits) {
        // Indexed by digit value, from ids[0] for key 0 to ids[9] for key 9.
        int[] ids = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the character into its index, so '7' minus '0' is 7; a string of
            // any length is typed in full.
            AppRun.tap(pin.findViewById(ids[digit - '0']));
        }
        // Every entry ends with the keypad's main button.
        AppRun.tap(pin.findViewById(R.id.t9_key_cancel));
    }
}
