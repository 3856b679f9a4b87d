/*
 * Checks the wallet's account screen, the login refusal and the settings screens against the
 * server's state. Tests log in through AppRun, reach settings through openSettings, and pick rows
 * by their string resources. The public tap helper, together with next, pause and resume, plays
 * the host's part by hand: it takes the intent that a tap started from the shadow application,
 * stops the current activity and launches the next one. ManageFundsWordingTest uses it too.
 */
package com.selmenix.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;
import com.selmenix.wallet.ui.activities.CustomWebview;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The wallet from the home screen: a wrong password refused at login; logged in as demo, the
 * account screen (the home screen's account button) with the balances the server holds; and the
 * settings that its Setup tab's gear opens: change password, About, Contact and the Logout row.
 */
public class WalletTest extends AppTest {

    @Test
    public void dashboardShowsServerBalance() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        Activity dashboard = tap(home, home.findViewById(R.id.account_login));
        AppRun.idle(20);
        List<String> texts = AppRun.print(dashboard);

        assertTrue(dashboard instanceof DashboardActivity);
        // the sports row shows the server's sports balance; the total adds every logged-in account
        double[] wallet = StandInServer.walletOf("demo");
        // Index 0 of the server's wallet is compared in the app's own dollar format.
        assertTrue(texts.contains(CoreUtils.formatDollarsWithCents(wallet[0])));
        // The total includes the second balance only while the secondary network is logged in: a
        // wallet of {100.0, 25.5} gives 125.5 when it is logged in and 100.0 when it is not.
        double total = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ? wallet[0] + wallet[1] : wallet[0];
        assertTrue(texts.contains(CoreUtils.formatDollarsWithCents(total)));
    }

    @Test
    public void refusesWrongPassword() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        // Waits until the account field exists before filling it.
        AppRun.waitFor(() -> login.findViewById(R.id.account_number));
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo4321");
        AppRun.tap(login.findViewById(R.id.background_button));
        Dialog refused = AppRun.dialog(login.getString(R.string.wallet_login_title));

        String message = ((TextView) refused.findViewById(R.id.alertMessage)).getText().toString();
        // endsWith lets the message carry other text before the wrong-user-or-password text.
        assertTrue(message, message.endsWith(login.getString(R.string.login_error_wrong_user_or_pwd)));
        assertFalse(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        // A refused login must leave no session on the server.
        assertTrue(StandInServer.sessionUsers().isEmpty());
    }

    @Test
    public void changesPassword() throws Exception {
        Activity settings = openSettings();
        Steps.tapRow(rows(settings), settings.getString(R.string.settings_change_password));
        // Waits for the change-password form, then types the old password into the field that the
        // wait returned.
        AppRun.waitFor(() -> settings.<EditText>findViewById(R.id.old_password)).setText("demo1234");
        ((EditText) settings.findViewById(R.id.new_password)).setText("Fresh2024");
        ((EditText) settings.findViewById(R.id.confirm_password)).setText("Fresh2024");
        AppRun.tap(settings.findViewById(R.id.button_submit));
        Dialog changed = AppRun.dialog(settings.getString(R.string.dialog_success_title));

        assertEquals(settings.getString(R.string.password_change_success), ((TextView) changed.findViewById(R.id.alertMessage)).getText().toString());
        // The server must hold the new password afterwards; the success dialog alone is not
        // enough.
        assertEquals("Fresh2024", StandInServer.passwordOf("demo"));
    }

    @Test
    public void aboutLoadsItsPage() throws Exception {
        Activity settings = openSettings();
        Steps.tapRow(rows(settings), settings.getString(R.string.settings_about));
        // aboutUrl is tapped as soon as it appears, and the tap opens the web view activity.
        AppRun.tap(AppRun.waitFor(() -> settings.<View>findViewById(R.id.aboutUrl)));
        Activity web = AppRun.follow(CustomWebview.class);

        String html = AppRun.loadedPage(web.findViewById(R.id.webview));
        assertTrue(html, html.contains("<h1>About</h1>"));
    }

    @Test
    public void contactCallsAndMails() throws Exception {
        Activity settings = openSettings();
        Steps.tapRow(rows(settings), settings.getString(R.string.settings_contact));
        AppRun.tap(AppRun.waitFor(() -> settings.<View>findViewById(R.id.phone)));
        // Each tap hands an intent to the system chooser, and chosen unwraps them in the order the
        // taps were made.
        Intent call = chosen();
        AppRun.tap(settings.findViewById(R.id.email));
        Intent mail = chosen();

        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial intent's data is compared as one whole tel: string.
        assertEquals("tel:+17025550100", call.getDataString());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void logsOutFromSettingsRow() throws Exception {
        Activity settings = openSettings();
        // the login signed in to sports and racing; the sports settings' row logs out of sports
        assertEquals(List.of("demo", "demo"), StandInServer.sessionUsers());
        Steps.tapRow(rows(settings), settings.getString(R.string.settings_logout));
        AppRun.tap(AppRun.dialog(settings.getString(R.string.dialog_question_title)).findViewById(R.id.button_positive));
        // The lambda returns null while the primary network is logged in and true once it is not,
        // which ends the wait on logout.
        AppRun.waitFor(() -> SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ? null : true);

        // One session remains and the secondary network stays logged in, so the row logs out of
        // the primary network only.
        assertEquals(List.of("demo"), StandInServer.sessionUsers());
        assertTrue(SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn());
    }

    /** From the start, logged in as demo: the account screen's Setup tab, then its gear. */
    private static Activity openSettings() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        Steps.openSetupTab(dashboard);
        AppRun.tap(dashboard.findViewById(R.id.settings));
        Activity settings = AppRun.follow(AppSettingsActivity.class);
        AppRun.settle(settings);
        return settings;
    }

    /** The settings' rows. */
    private static RecyclerView rows(Activity settings) {
        // Returns the RecyclerView that AppRun.find locates in the window.
        return AppRun.find(settings.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The intent that the app handed to the system's app chooser. */
    private static Intent chosen() {
        // The chooser intent's EXTRA_INTENT holds the intent that the app built.
        return next().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps a view of the activity on top and plays the host until the activity it starts shows. */
    public static Activity tap(Activity current, View view) throws Exception {
        AppRun.tap(view);
        // The started intent is taken before the pause; the tap has already queued it on the
        // shadow application.
        Intent next = next();
        // The current activity gets onPause and onStop, as it would when another activity covers
        // it; resume undoes this.
        pause(current);
        // The class to follow is read from the intent's component, so only explicit intents work
        // here.
        return AppRun.follow(AppRun.launch(next), launchClass(next));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static Intent next() {
        // Robolectric's getNextStartedActivity removes the oldest started intent, so each call
        // yields a different one, and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pause(Activity activity) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pause, then stop, in lifecycle order.
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
    }

    static void resume(Activity activity) throws Exception {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Restart, start and resume are the order a stopped activity goes through when it comes
        // back; the looper then idles.
        host.callActivityOnRestart(activity);
        host.callActivityOnStart(activity);
        host.callActivityOnResume(activity);
        AppRun.idle(4);
    }
}
