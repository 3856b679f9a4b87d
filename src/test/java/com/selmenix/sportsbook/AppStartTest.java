package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/**
 * The start (README: mvn test -Dtest=AppStartTest): the app from the launcher activity to the home
 * screen against the stand-in server, each screen's texts printed and the home screen drawn into
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class AppStartTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.screenshot(home, new File("target/start.png"));
        assertTrue("reached " + home.getClass().getName(), home instanceof HomeActivity);
        // the location gate passed on the device's own state: inside Nevada, nothing suspicious
        assertEquals(1, SportsbookApp.getInstance().getStorage().getLocationStatus());
    }
}
