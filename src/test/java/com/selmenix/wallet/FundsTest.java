/*
 * Stores a provider setting before launch so the dashboard shows the fund transfer and bonus rows,
 * then checks account lists against data placed on the server. The first test records a deposit
 * and a withdrawal, compares the transfer list newest first with ticket and ", 20" lines dropped,
 * then finds the free bet under the bonus row. The second grades two opposite spread bets and
 * finds each under its status text in History. It then reopens the Sports row to check that the
 * history reloads to exactly two rows, and checks that the Race row finishes loading both tabs.
 */
package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.b.ProviderPreferences;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.activities.BonusTransactionsActivity;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.transactions.ultraplay.MoneyTransactionsActivity;
import com.selmenix.wallet.ui.transactions.ultraplay.TransationsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The dashboard's MultiBet rows: a deposit and a withdrawal listed under Fund Transfers, and the
 * free bet the server gives the account listed under its BONUS row; the Sports row's history
 * with a won and a lost ticket, and the won one's details, and again on a second visit; the Race
 * row's lists done loading.
 */
public class FundsTest extends AppTest {

    @Test
    public void listsMoneyTransactionsAndBonus() throws Exception {
        // The fund transfer and bonus rows show on the MultiBet system only, which no screen
        // switches to: the device keeps it as the app's stored setting (as LimitTest does).
        new ProviderPreferences(RuntimeEnvironment.getApplication()).setProvider("MultiBet");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        // A positive amount is a deposit and a negative one a withdrawal, as the expected list
        // shows: 100 in, then 40 out.
        StandInServer.transfer("demo", 100, "Play+");
        StandInServer.transfer("demo", -40, "PayNearMe");
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.settle(dashboard);
        RecyclerView accounts = dashboard.findViewById(R.id.accounts_list);
        Steps.tapRow(accounts, "Fund Transfers  Transactions");
        Activity money = AppRun.follow(MoneyTransactionsActivity.class);
        AppRun.settle(money);
        List<String> transfers = Steps.rows(money.findViewById(R.id.all_money_transactions));

        // newest first: the withdrawal, then the deposit, each completed, with its method
        assertEquals(List.of("Withdraw", "Status", "Completed", "Amount", CoreUtils.formatDollarsWithCents(40), "Payment method", "Pay Near Me",
                "Deposit", "Status", "Completed", "Amount", CoreUtils.formatDollarsWithCents(100), "Payment method", "Play Plus"), shown(transfers));

        money.finish();
        AppRun.follow(DashboardActivity.class);
        // Settling the dashboard again lets its rows reload after the money screen is closed.
        AppRun.settle(dashboard);
        // the stand-in gives an account without bets a $10 free bet
        assertTrue(Steps.rows(accounts).contains(CoreUtils.formatDollarsWithCents(10)));
        Steps.tapRow(accounts, "BONUS  Transactions");
        Activity bonus = AppRun.follow(BonusTransactionsActivity.class);
        AppRun.settle(bonus);
        List<String> bonuses = Steps.rows(bonus.findViewById(R.id.all_bonus_transactions));

        // The bonus list must show the FIRSTBET text and the app's free bet type label.
        assertTrue(bonuses.contains("FIRSTBET"));
        assertTrue(bonuses.contains(bonus.getString(R.string.bonus_type_free_bet)));
    }

    @Test
    public void showsWonAndLostTickets() throws Exception {
        new ProviderPreferences(RuntimeEnvironment.getApplication()).setProvider("MultiBet");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        // both sides of the spread of the game under way: one wins once it ends
        long home1 = StandInServer.placeBet("demo", 5001, "1", 10);
        long away1 = StandInServer.placeBet("demo", 5001, "0", 20);
        StandInServer.endGame(5001);
        // Both sides of one spread are bet, so the server's status decides which is the winner and
        // the other is the loser.
        long won = "WIN".equals(StandInServer.betStatus(home1)) ? home1 : away1;
        long lost = won == home1 ? away1 : home1;
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.settle(dashboard);
        Steps.tapRow(dashboard, "Sports  Transactions");
        Activity all = AppRun.follow(AllTransactions.class);
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        RecyclerView history = all.findViewById(R.id.all_account_history_betList);
        List<String> rows = Steps.rows(history);
        // The status texts come from the app's TicketStatus mapping, so the test follows whatever
        // labels it returns.
        String wonText = TicketStatus.getStatusString(TicketStatus.WIN);
        String lostText = TicketStatus.getStatusString(TicketStatus.LOST);

        // In this history, rows prefix ticket numbers with "Ticket#: ", and each comes right after
        // its status text.
        assertEquals("Ticket#: " + won, rows.get(rows.indexOf(wonText) + 1));
        assertEquals("Ticket#: " + lost, rows.get(rows.indexOf(lostText) + 1));
        Steps.tapRow(history, wonText);
        Activity ticket = AppRun.follow(TransationsDetailsActivity.class);
        assertTrue(AppRun.settle(ticket).contains(wonText));

        // the Sports row again (the history loaded afresh): its two tickets, no row loading more
        ticket.finish();
        // follow also closes the transactions screen, so the Sports row opens a new one and its
        // history must load from the server again.
        AppRun.follow(AllTransactions.class).finish();
        AppRun.follow(DashboardActivity.class);
        Steps.tapRow(dashboard, "Sports  Transactions");
        all = AppRun.follow(AllTransactions.class);
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        // Exactly two adapter items, the two graded tickets, and no extra row for loading more.
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.all_account_history_betList)).getAdapter().getItemCount());

        // the Race row (whose lists only the Sports row fills): both lists done loading, no spinner
        all.finish();
        AppRun.follow(DashboardActivity.class);
        Steps.tapRow((RecyclerView) dashboard.findViewById(R.id.accounts_list), "Race  Transactions");
        all = AppRun.follow(AllTransactions.class);
        AppRun.settle(all);
        // The list's parent is its refresh layout, which must have stopped refreshing once the
        // screen settles.
        assertFalse(((SwipeRefreshLayout) all.findViewById(R.id.all_account_pending_betList).getParent()).isRefreshing());
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        assertFalse(((SwipeRefreshLayout) all.findViewById(R.id.all_account_history_betList).getParent()).isRefreshing());
    }

    /** A transfer row's type, status, amount and method. */
    private static List<String> shown(List<String> rows) {
        List<String> kept = new ArrayList<>(rows);
        // Drops rows that start with Ticket# or contain ", 20", keeping type, status, amount and
        // method; from Withdraw, "Ticket#: 7" and a line holding ", 20", only Withdraw is kept.
        kept.removeIf(text -> text.startsWith("Ticket#") || text.contains(", 20"));
        return kept;
    }
}
