package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.ui.activity.FantasyActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.CreateUserNameActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/**
 * A fantasy login of an account that has no fantasy user name yet: from the home screen's Fantasy
 * module, its login, then the user name screen the login opens; the server keeps the name and the
 * lobby shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class UserNameTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void createsFantasyUserName() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        Steps.tapRow(home, "Fantasy");
        Activity fantasy = AppRun.follow(FantasyActivity.class);
        AppRun.settle(fantasy);
        fantasy.findViewById(R.id.salary_cap_layout).performClick();
        AppRun.idle(4);
        fantasy.findViewById(R.id.button_login).performClick();
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.background_button).performClick();
        Activity create = AppRun.follow(CreateUserNameActivity.class);
        AppRun.settle(create);
        ((EditText) create.findViewById(R.id.user_name)).setText("DanaPicks");
        create.findViewById(R.id.background_button).performClick();
        AppRun.follow(FantasyActivity.class);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("DanaPicks", StandInServer.fantasyNameOf("demo"));
        assertTrue(AppRun.settle(fantasy).contains("DanaPicks"));
    }
}
