package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.ui.activity.FantasyActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.CreateUserNameActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import org.junit.Test;

import server.StandInServer;

/**
 * A fantasy login of an account that has no fantasy user name yet: from the home screen's Fantasy
 * module, its login, then the user name screen the login opens; the server keeps the name and the
 * lobby shows it, though the league list's refresh that follows fails.
 */
public class UserNameTest extends AppTest {

    @Test
    public void createsFantasyUserName() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        Steps.tapRow(home, "Fantasy");
        Activity fantasy = AppRun.follow(FantasyActivity.class);
        AppRun.settle(fantasy);
        AppRun.tap(fantasy.findViewById(R.id.salary_cap_layout));
        AppRun.idle(4);
        AppRun.tap(fantasy.findViewById(R.id.button_login));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(login.findViewById(R.id.background_button));
        Activity create = AppRun.follow(CreateUserNameActivity.class);
        AppRun.settle(create);
        ((EditText) create.findViewById(R.id.user_name)).setText("DanaPicks");
        // the league list's refresh after the name is taken fails once: the name is still taken
        StandInServer.failOpenLeaguesOnce();
        AppRun.tap(create.findViewById(R.id.background_button));
        AppRun.follow(FantasyActivity.class);

        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("DanaPicks", StandInServer.fantasyNameOf("demo"));
        assertTrue(AppRun.settle(fantasy).contains("DanaPicks"));
    }
}
