/*
 * Logs in from the home screen through AppRun.logIn and checks the result on every side. The login
 * activity must finish with RESULT_OK and the app's primary network must be logged in. The server
 * must hold sessions only for demo, and the home screen's account label must show the logged-in
 * text.
 */
package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import server.StandInServer;

/**
 * The sports login from the home screen: "Log in", the account demo / demo1234 typed into the
 * app's login form and submitted, the result dialog's OK, and back on the home screen.
 */
public class LoginTest extends AppTest {

    @Test
    public void logsInFromHomeScreen() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        Activity login = AppRun.logIn(home, "demo", "demo1234");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        // Comparing as sets ignores repeated sessions for demo, but a session for any other user
        // fails the test.
        assertEquals(Set.of("demo"), new HashSet<>(StandInServer.sessionUsers()));
        assertEquals(home.getString(R.string.login_logged_in_account), ((TextView) home.findViewById(R.id.account_login)).getText().toString());
    }

    /**
     * Each step advances the paused main looper's clock by 250 ms, then sleeps 20 ms of real time
     * so work on other threads can post back. For example, idle(4) covers one second of scheduled
     * time.
     */
    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }
}
