/*
 * Takes one session through three ends, in order. It logs out from the settings list, then checks
 * the keep-alive call of the session service started on the app's second launch, then checks the
 * inactivity timeout by moving the main looper's clock forward. Each step reads the server's
 * session users and the app's primary network login flag, which every step shares. The steps must
 * therefore run in this order, with a log in before each session is ended.
 */
package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.services.SportsSessionService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import server.StandInServer;

/**
 * The sports session: logged out from the settings; kept alive by SportsSessionService, which the
 * app starts at its next launch once the skins feed has switched it on (its first call comes
 * after two minutes); and timed out after the settings' five idle minutes. The inactivity timer
 * reads the device's clock, which the test moves on (SessionTimeout is instrumented for that).
 */
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class,
        instrumentedPackages = "com.selmenix.sportsbook.SessionTimeout")
public class SessionTest extends AppTest {

    @Test
    public void logsOutKeepsAliveAndTimesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.setModules("sports");
        Activity home = AppRun.start(HomeActivity.class);
        // the first launch reads the skins feed, too late for its own start
        assertTrue(ContentManager.isStartupServiceEnabled());

        // logout: the settings' Logout item, confirmed
        AppRun.logIn(home, "demo", "demo1234");
        Activity settings = SportsRun.openSettings(home);
        RecyclerView items = SportsRun.shown(settings.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        // The logout item is the last settings row, so the list is scrolled to its end and idled
        // until that row is bound, before press looks for its text.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        SportsRun.idle(2);
        SportsRun.press(settings, settings.getString(R.string.settings_logout));
        SportsRun.ok();
        SportsRun.waitFor(() -> StandInServer.sessionUsers().isEmpty());
        assertFalse(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        settings.onBackPressed();
        AppRun.follow(HomeActivity.class);

        // keep-alive: the app quit from home and launched again starts its session service, which
        // the system then runs; it calls the server every two minutes while the user is logged in
        home.onBackPressed();
        SportsRun.ok();
        assertTrue(home.isFinishing());
        // Drains every service start recorded during the first launch, so the next
        // getNextStartedService call sees only what the second launch starts; the body is empty
        // because each call consumes one entry.
        while (shadowOf(app).getNextStartedService() != null) {
            // what the first run started
        }
        home = AppRun.start(HomeActivity.class);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SportsSessionService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the test builds the service from the recorded
        // intent and delivers one start command itself; the controller is kept so the service can
        // be destroyed at the end.
        ServiceController<SportsSessionService> service = Robolectric.buildService(SportsSessionService.class, started).create().startCommand(0, 1);
        AppRun.logIn(home, "demo", "demo1234");
        // Polls in wall-clock seconds for up to 125 seconds, just past the two-minute first call,
        // and stops as soon as the server counts one keep-alive for the user.
        for (int second = 0; second < 125 && StandInServer.keepAlivesOf("demo") == 0; second++) {
            Thread.sleep(1000);
        }
        // Exactly one call is expected, because the loop stops at the first.
        assertEquals(1, StandInServer.keepAlivesOf("demo"));
        assertEquals(List.of("demo"), StandInServer.sessionUsers());

        // timeout: five idle minutes and a little on the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(30));
        SportsRun.waitFor(() -> StandInServer.sessionUsers().isEmpty());
        assertFalse(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
        SportsRun.idle(2);
        // Once the session has timed out, the home account button shows the login title again.
        assertEquals(home.getString(R.string.login_title), ((TextView) home.findViewById(R.id.account_login)).getText().toString());
        service.destroy();
    }
}
