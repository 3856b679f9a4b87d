/*
 * Shared setup for the app tests. It runs them under Robolectric with a paused main looper and
 * AppRun's device application and shadows, starts the server before each test and stops it after.
 */
package com.selmenix.sportsbook;

import com.selmenix.sportsbook.ui.activities.LaunchActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/**
 * What the app's tests share: the app runs on the start's device, against the stand-in server,
 * which runs for each test, also at the code's fixed https addresses where port 443 can be had.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = {AppRun.DeviceGeocoder.class, AppRun.DeviceTabHost.class, AppRun.DeviceTabSpec.class})
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
        // Port 443 may be unavailable. The test then goes on without https, and only calls to the
        // fixed https addresses go unanswered.
        try {
            StandInServer.startHttps(443);
        } catch (IOException portTaken) {
            System.out.println("== no https on 443, the code's fixed https addresses do not answer: " + portTaken);
        }
        // each test starts the app in a new process, before which the app's state is not yet set
        LaunchActivity.appState = null;
    }

    // This runs after every test, including failing ones, so each test begins with its own server
    // start.
    @After
    public void stopServer() {
        StandInServer.stop();
    }
}
