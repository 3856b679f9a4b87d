package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.RaceTransactionsDetailsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/**
 * A racing wager in the account screen: logged in (to sports and racing), a Win wager placed,
 * then the dashboard's Race row, its History tab and the wager's row, down to its details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class RaceHistoryTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void showsRaceWagerDetails() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        Steps.logIn(home, "demo", "demo1234");
        home.findViewById(R.id.account_login).performClick();
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.settle(dashboard);
        RecyclerView accounts = dashboard.findViewById(R.id.accounts_list);
        // a Win wager on runner 3 of Saratoga's race 2, as the racing bet slip places it
        WagerApi.placeWager("SAR", "SAR-2", "2", "", "2.00", "3", "2.00", "USD", "WIN").build().postAsync();
        Steps.idle(4);
        Steps.tapRow(accounts, "Race  Transactions");
        Activity all = AppRun.follow(AllTransactions.class);
        AppRun.settle(all);
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        RecyclerView history = all.findViewById(R.id.all_account_history_betList);
        List<String> row = Steps.rows(history);
        String ticket = row.get(row.indexOf("Saratoga") + 1);
        Steps.tapIn(history.getChildAt(0));
        Activity details = AppRun.follow(RaceTransactionsDetailsActivity.class);
        List<String> shown = AppRun.settle(details);

        assertEquals(List.of("WIN 3 2.00: SAR-2"), StandInServer.racingWagers());
        assertTrue(shown.containsAll(List.of("Saratoga", ticket, "WIN", "3", CoreUtils.formatDollars(2))));
    }
}
