package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.data.entities.LabeledIcon;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.RaceTransactionsDetailsActivity;
import com.selmenix.wallet.ui.transactions.stadium.SportsHistoryWeekDetailsActivity;
import com.selmenix.wallet.ui.transactions.stadium.SportsTransactionDetailsActivity;

import java.util.List;

import org.junit.Test;

import server.StandInServer;

/**
 * Bets in the account screen: three sports bets, two of them on a game that then ends (one won,
 * one lost); the pending one in the Pending tab with its details, and the graded ones in the
 * History tab's week, down to the won ticket's details. Then a racing wager in the Race row's
 * History tab, down to its details, and an Exacta box's stake and cost in its pending and history
 * rows and its details. The pending bet's game then ends, and the bet leaves the
 * Pending tab once the list loads again. The wagers' race then lost: a resolve heads the racing
 * history, and its details show what the wager cost.
 */
public class BetHistoryTest extends AppTest {

    @Test
    public void showsPendingAndSettledBets() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        // both sides of the spread of the game under way (one wins once it ends), and a later game
        long home1 = StandInServer.placeBet("demo", 5001, "1", 10);
        long away1 = StandInServer.placeBet("demo", 5001, "0", 20);
        long later = StandInServer.placeBet("demo", 5002, "5", 5);
        StandInServer.endGame(5001);
        long won = "WIN".equals(StandInServer.betStatus(home1)) ? home1 : away1;
        long lost = won == home1 ? away1 : home1;
        // an Exacta box of runners 3 and 5 at $1 a ticket (two tickets, $2), then a Win wager on
        // runner 3 of Saratoga's race 2, as the racing bet slip places them
        WagerApi.placeWager("SAR", "SAR-2", "2", "", "1.00", "3,5//", "2.00", "USD", "EBX").build().postAsync();
        AppRun.waitFor(() -> StandInServer.racingWagers().isEmpty() ? null : true);
        WagerApi.placeWager("SAR", "SAR-2", "2", "", "2.00", "3", "2.00", "USD", "WIN").build().postAsync();

        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.settle(dashboard);
        Steps.tapRow(dashboard, "Sports  Transactions");
        Activity all = AppRun.follow(AllTransactions.class);
        AppRun.settle(all);
        List<String> pending = Steps.rows(all.findViewById(R.id.all_account_pending_betList));
        assertTrue(pending.contains("Ticket #" + later));
        assertFalse(pending.contains("Ticket #" + won) || pending.contains("Ticket #" + lost));

        // the pending bet's details: its game
        Steps.tapRow(all, "Ticket #" + later);
        Activity ticket = AppRun.follow(SportsTransactionDetailsActivity.class);
        assertTrue(AppRun.settle(ticket).containsAll(List.of("Event", "5002")));
        ticket.finish();
        AppRun.follow(AllTransactions.class);

        // the history: this week, then its ledger, both graded tickets in it, then the won one
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        RecyclerView weeks = all.findViewById(R.id.all_account_history_betList);
        Steps.tapIn(weeks.getChildAt(0));
        Activity week = AppRun.follow(SportsHistoryWeekDetailsActivity.class);
        List<String> rows = Steps.rows(week.findViewById(R.id.all_account_history_betList));
        String wonText = week.getString(R.string.account_betitem_bet_won);
        String lostText = week.getString(R.string.account_betitem_bet_lost);
        assertEquals(String.valueOf(won), rows.get(rows.indexOf(wonText) + 1));
        assertEquals(String.valueOf(lost), rows.get(rows.indexOf(lostText) + 1));

        Steps.tapRow((RecyclerView) week.findViewById(R.id.all_account_history_betList), wonText);
        Activity details = AppRun.follow(SportsTransactionDetailsActivity.class);
        List<String> shown = AppRun.settle(details);
        assertTrue(shown.contains("Ticket #" + won));
        assertTrue(shown.contains(wonText));
        // collected: the stake and winnings the server paid
        double paid = StandInServer.walletOf("demo")[0] - (500 - 35);
        assertTrue(shown.contains(CoreUtils.formatDollarsWithCents(paid)));

        // the later game ends; the racing account picked, then the sports one: its bet has left Pending
        details.finish();
        AppRun.follow(SportsHistoryWeekDetailsActivity.class).finish();
        AppRun.follow(AllTransactions.class);
        StandInServer.endGame(5002);
        select(all.findViewById(R.id.select_transaction), "Race Transactions");
        select(all.findViewById(R.id.select_transaction), "Sports Transactions");
        AppRun.settle(all);
        assertFalse(Steps.rows(all.findViewById(R.id.all_account_pending_betList)).contains("Ticket #" + later));

        // back to the dashboard, then the racing account's history: the wager's row and details
        all.finish();
        AppRun.follow(DashboardActivity.class);
        Steps.tapRow((RecyclerView) dashboard.findViewById(R.id.accounts_list), "Race  Transactions");
        all = AppRun.follow(AllTransactions.class);
        AppRun.settle(all);
        // the box's pending row: its $1 stake and its $2 cost
        RecyclerView racesPending = all.findViewById(R.id.all_account_pending_betList);
        assertEquals(CoreUtils.formatDollars(1), text(row(racesPending, "EBX"), R.id.stakeValue));
        assertEquals(CoreUtils.formatDollars(2), text(row(racesPending, "EBX"), R.id.costValue));
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        RecyclerView races = all.findViewById(R.id.all_account_history_betList);
        List<String> race = Steps.rows(races);
        String raceTicket = race.get(race.indexOf("Ticket #") + 1);
        Steps.tapIn(row(races, raceTicket));
        Activity raceDetails = AppRun.follow(RaceTransactionsDetailsActivity.class);

        assertEquals(List.of("EBX 3,5// 2.00: SAR-2", "WIN 3 2.00: SAR-2"), StandInServer.racingWagers());
        assertTrue(AppRun.settle(raceDetails).containsAll(List.of("Saratoga", raceTicket, "WIN", "3", CoreUtils.formatDollars(2))));
        // the track's name from its venue number, not the wager's event
        assertEquals("Saratoga", ((TextView) raceDetails.findViewById(R.id.race_track_name)).getText().toString());

        // the box's history row and details: its $1 stake and its $2 cost
        raceDetails.finish();
        AppRun.follow(AllTransactions.class);
        assertEquals(CoreUtils.formatDollars(1), text(row(races, "EBX"), R.id.stakeValue));
        assertEquals(CoreUtils.formatDollars(2), text(row(races, "EBX"), R.id.costValue));
        Steps.tapIn(row(races, "EBX"));
        raceDetails = AppRun.follow(RaceTransactionsDetailsActivity.class);
        AppRun.settle(raceDetails);
        assertEquals(CoreUtils.formatDollars(1), text(raceDetails.getWindow().getDecorView(), R.id.stakeValue));
        assertEquals(CoreUtils.formatDollars(2), text(raceDetails.getWindow().getDecorView(), R.id.costValue));

        // the race run and the wagers lost: a resolve heads the history, its details at the $2 the wager cost
        StandInServer.loseRace("SAR-2");
        raceDetails.finish();
        AppRun.follow(AllTransactions.class).finish();
        AppRun.follow(DashboardActivity.class);
        Steps.tapRow((RecyclerView) dashboard.findViewById(R.id.accounts_list), "Race  Transactions");
        all = AppRun.follow(AllTransactions.class);
        AppRun.tap(all.getString(R.string.transactions_tab_history));
        AppRun.settle(all);
        View resolve = ((RecyclerView) all.findViewById(R.id.all_account_history_betList)).getChildAt(0);
        assertEquals(all.getString(R.string.transaction_status_resolve), text(resolve, R.id.ticket_type_value));
        Steps.tapIn(resolve);
        raceDetails = AppRun.follow(RaceTransactionsDetailsActivity.class);
        AppRun.settle(raceDetails);
        assertEquals(CoreUtils.formatDollars(2), text(raceDetails.getWindow().getDecorView(), R.id.costValue));
    }

    /** The row of {@code list} that shows {@code text}. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(2);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppRun.findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in the list");
    }

    /** The text of the view {@code id} inside {@code view}. */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks an account in the screen's account list. */
    private static void select(Spinner accounts, String label) {
        for (int i = 0; i < accounts.getCount(); i++) {
            if (label.equals(((LabeledIcon) accounts.getItemAtPosition(i)).label)) {
                accounts.setSelection(i);
            }
        }
        AppRun.idle(4);
    }
}
