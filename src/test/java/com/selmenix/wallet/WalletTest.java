package com.selmenix.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.DashboardActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The wallet from the home screen: log in as demo, open the account screen from the home screen's
 * account button and see the balances the server holds for the account.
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
        assertTrue(texts.contains(CoreUtils.formatDollarsWithCents(wallet[0])));
        double total = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ? wallet[0] + wallet[1] : wallet[0];
        assertTrue(texts.contains(CoreUtils.formatDollarsWithCents(total)));
    }

    /** Taps a view of the activity on top and plays the host until the activity it starts shows. */
    public static Activity tap(Activity current, View view) throws Exception {
        view.performClick();
        Intent next = next();
        pause(current);
        return AppRun.follow(AppRun.launch(next), launchClass(next));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pause(Activity activity) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
    }

    static void resume(Activity activity) throws Exception {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnRestart(activity);
        host.callActivityOnStart(activity);
        host.callActivityOnResume(activity);
        AppRun.idle(4);
    }
}
