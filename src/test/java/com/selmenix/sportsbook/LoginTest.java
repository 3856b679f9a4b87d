package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The sports login from the home screen: "Log in", the account demo / demo1234 typed into the
 * app's login form and submitted, the result dialog's OK, and back on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void logsInFromHomeScreen() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        Activity login = logIn(home, "demo", "demo1234");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        assertEquals(Set.of("demo"), new HashSet<>(StandInServer.sessionUsers()));
        assertEquals(home.getString(R.string.login_logged_in_account), ((TextView) home.findViewById(R.id.account_login)).getText().toString());
    }

    /**
     * Taps "Log in" on the home screen, types the account into the login form, submits it and
     * taps OK on the result dialog; the home screen is back on top when this returns.
     */
    static Activity logIn(Activity home, String user, String password) throws Exception {
        home.findViewById(R.id.account_login).performClick();
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.background_button).performClick();
        Dialog result = waitForDialog(home.getString(R.string.wallet_login_title));
        System.out.println("== dialog: " + ((TextView) result.findViewById(R.id.alertMessage)).getText());
        result.findViewById(R.id.button_positive).performClick();
        AppRun.follow(HomeActivity.class);
        return login;
    }

    /** Lets the app work until a dialog with this title shows, and returns it. */
    static Dialog waitForDialog(String title) throws Exception {
        for (int step = 0; step < 200; step++) {
            idle(1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView titleView = dialog == null ? null : dialog.findViewById(R.id.alertTitle);
            if (dialog != null && dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog \"" + title + "\"");
    }

    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }
}
