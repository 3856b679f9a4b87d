package com.selmenix.sportsbook;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** What the app's tests share: the app runs on the start's device, against the stand-in server, which runs for each test. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = {AppRun.DeviceGeocoder.class, AppRun.DeviceTabHost.class, AppRun.DeviceTabSpec.class})
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }
}
