package com.selmenix.inplay;

import static com.selmenix.inplay.InPlayRun.GAME;
import static com.selmenix.inplay.InPlayRun.matchScreen;
import static com.selmenix.inplay.InPlayRun.moneyLine;
import static com.selmenix.inplay.InPlayRun.openLiveGame;
import static com.selmenix.inplay.InPlayRun.tap;
import static com.selmenix.inplay.InPlayRun.text;
import static com.selmenix.sportsbook.AppRun.dialog;
import static com.selmenix.sportsbook.AppRun.idle;
import static com.selmenix.sportsbook.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.ui.activities.BonusActivity;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;

import server.StandInServer;

/**
 * In play from the home screen: the NFL game under way, its markets, then bets on the home team's
 * money line from the match screen's bet view. Logged out, the bet view's button opens the sports
 * login. The first bet uses the free bet chosen on the bonus screen; the next is a stake typed in,
 * first above the maximum the server allows (refused by the app), then within it. Pulled, the bonus
 * list asks the server again. Of two bonuses, only the one last checked shows checked and is used.
 * Where the device's geocoder fails (location status 13), the bet view's button can't place a bet.
 */
public class InPlayBetTest extends AppTest {

    @Test
    public void placesFreeBetAndTypedStake() throws Exception {
        Activity sports = openLiveGame();
        View screen = matchScreen(sports);
        List<String> shown = AppRun.print(sports);
        assertTrue(shown.toString(), shown.containsAll(List.of(GAME, "Money Line", "Spread")));
        // the spread's sides: each team (its short name) with its points, once
        RecyclerView markets = screen.findViewById(R.id.recycler_view);
        markets.scrollToPosition(4);
        idle(2);
        List<String> spread = AppRun.texts(markets.findViewHolderForAdapterPosition(4).itemView);
        assertTrue(spread.toString(), spread.stream().anyMatch(side -> side.matches("Kansas [+-]\\d+\\.5")));
        TextView homeOdds = moneyLine(sports)[1];
        String odds = homeOdds.getText().toString();

        // the bet view slides in; logged out, its button opens the sports login
        tap(homeOdds);
        idle(8);
        AppRun.tap(screen.findViewById(R.id.bet_action_layout));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(login.findViewById(R.id.background_button));
        AppRun.tap(dialog(sports.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        AppRun.follow(SportsbookActivity.class);
        waitFor(() -> text(screen, R.id.max_bet_title).isEmpty() ? null : true);

        // the bonus screen, started with the intent the bet view's bonus button builds (the
        // button stays hidden in every state); it lists what it fetched the next time it opens
        Activity bonus = openBonuses(sports, screen);
        assertTrue(AppRun.print(bonus).contains(bonus.getString(R.string.bonus_bet_description_text_no_bonuses)));
        AppRun.tap(bonus.findViewById(R.id.back_button));
        AppRun.follow(SportsbookActivity.class);
        bonus = openBonuses(sports, screen);
        RecyclerView bonuses = bonus.findViewById(R.id.bonusList);
        waitFor(() -> bonuses.getChildCount() == 1 ? true : null);
        assertTrue(AppRun.print(bonus).contains("$10.00"));
        AppRun.tap(bonuses.getChildAt(0).findViewById(R.id.bonus_selected_check));
        AppRun.tap(bonus.findViewById(R.id.useBonusBetButton));
        AppRun.follow(SportsbookActivity.class);
        place(sports, screen, "Bet $5.00 to collect");
        assertEquals(List.of("5.00 @ " + odds + ": " + GAME + ": Kansas City Chiefs (free bet)"), StandInServer.inPlayBets("demo"));
        assertEquals(500.00, StandInServer.walletOf("demo")[0], 0.001);
        waitFor(() -> BonusStorage.loadBonuses().isEmpty() ? true : null);

        // a stake typed in: above the server's maximum the app refuses it, within it the bet goes in
        tap(moneyLine(sports)[1]);
        waitFor(() -> text(screen, R.id.max_bet_title).contains("$500") ? true : null);
        EditText stake = screen.findViewById(R.id.bet_amount_box);
        stake.setText("600");
        AppRun.tap(screen.findViewById(R.id.bet_action_layout));
        Dialog refused = dialog(sports.getString(R.string.bettingslip_errors_ticket_status_sorry));
        assertEquals("The maximum allowed bet is $500.00", ((TextView) refused.findViewById(R.id.alertMessage)).getText().toString());
        AppRun.tap(refused.findViewById(R.id.button_positive));
        assertEquals(1, StandInServer.inPlayBets("demo").size());
        stake.setText("12.50");
        place(sports, screen, "Bet $12.50 to collect");
        assertEquals("12.50 @ " + odds + ": " + GAME + ": Kansas City Chiefs", StandInServer.inPlayBets("demo").get(1));
        assertEquals(487.50, StandInServer.walletOf("demo")[0], 0.001);

        // the device moves where its geocoder fails (status 13): the bet view's button can't place
        AppRun.loseGeocoder();
        tap(moneyLine(sports)[1]);
        idle(4);
        assertFalse(screen.findViewById(R.id.bet_action_layout).isEnabled());
        assertEquals(sports.getString(R.string.location_unavailable), text(screen, R.id.bet_action_button));
    }

    @Test
    public void pulledBonusListAsksTheServerAgain() throws Exception {
        // logged in from home, the bonus screen (its button's intent) lists the free bet once its fetch is in
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        home.startActivityForResult(BonusActivity.createIntent(home.getApplicationContext(), "in_play_bet", "5.0"), 23);
        Activity bonus = AppRun.follow(BonusActivity.class);
        waitFor(() -> BonusStorage.loadBonuses().isEmpty() ? null : true);
        pull(bonus);
        RecyclerView bonuses = bonus.findViewById(R.id.bonusList);
        waitFor(() -> bonuses.getChildCount() == 1 ? true : null);
        // a bet the server takes meanwhile (from another device) ends the offer: a pull asks the
        // server again, and the next pull lists no free bet
        StandInServer.placeBet("demo", 5001, "1", 10);
        pull(bonus);
        waitFor(() -> BonusStorage.loadBonuses().isEmpty() ? true : null);
        pull(bonus);
        waitFor(() -> bonuses.getChildCount() == 0 ? true : null);
    }

    @Test
    public void keepsOneBonusChecked() throws Exception {
        // two bonuses (the free bet and one given beside it), listed when the screen opens again
        StandInServer.giveBonus("demo", "RELOAD", 25);
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        home.startActivityForResult(BonusActivity.createIntent(home.getApplicationContext(), "in_play_bet", "5.0"), 23);
        Activity bonus = AppRun.follow(BonusActivity.class);
        waitFor(() -> BonusStorage.loadBonuses().size() == 2 ? true : null);
        AppRun.tap(bonus.findViewById(R.id.back_button));
        AppRun.follow(HomeActivity.class);
        home.startActivityForResult(BonusActivity.createIntent(home.getApplicationContext(), "in_play_bet", "5.0"), 23);
        Activity again = AppRun.follow(BonusActivity.class);
        RecyclerView bonuses = again.findViewById(R.id.bonusList);
        waitFor(() -> bonuses.getChildCount() == 2 ? true : null);
        // checking the second unchecks the first, and Use takes the second
        AppRun.tap(check(bonuses, 0));
        idle(2);
        AppRun.tap(check(bonuses, 1));
        idle(2);
        assertEquals(List.of(false, true), List.of(check(bonuses, 0).isChecked(), check(bonuses, 1).isChecked()));
        AppRun.tap(again.findViewById(R.id.useBonusBetButton));
        AppRun.follow(HomeActivity.class);
        assertEquals("RELOAD", BonusStorage.getString("bonus_code"));
    }

    /** The check box of the bonus list's row at a position. */
    private static CheckBox check(RecyclerView bonuses, int position) {
        return bonuses.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bonus_selected_check);
    }

    /** Pulls the bonus list down as a finger does, well past the point where it refreshes. */
    private static void pull(Activity bonus) throws Exception {
        SwipeRefreshLayout list = bonus.findViewById(R.id.bonusBetRefreshLayout);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 40, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y + 400, 0));
        assertTrue("the pull took", list.isRefreshing());
        // on a device the spinner's view, its animation ended, hands the refresh to the screen's
        // listener; Robolectric runs the animation without that view callback, so the test makes it
        idle(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ImageView) {
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(list.getChildAt(i));
            }
        }
        idle(2);
    }

    /** The bonus screen for the bet view's stake, in dollars, as the bonus button's listener starts it. */
    private static Activity openBonuses(Activity sports, View screen) throws Exception {
        String stake = String.valueOf(Double.parseDouble(text(screen, R.id.bet_amount_box)));
        sports.startActivityForResult(BonusActivity.createIntent(sports.getApplicationContext(), "in_play_bet", stake), 23);
        Activity bonus = AppRun.follow(BonusActivity.class);
        idle(4);
        return bonus;
    }

    /** Taps the bet view's button, says yes to its confirmation and OK to the result. */
    private static void place(Activity sports, View screen, String confirmation) throws Exception {
        AppRun.tap(screen.findViewById(R.id.bet_action_layout));
        Dialog confirm = dialog(sports.getString(R.string.dialog_warning_title));
        assertTrue(((TextView) confirm.findViewById(R.id.alertMessage)).getText().toString().startsWith(confirmation));
        AppRun.tap(confirm.findViewById(R.id.button_positive));
        AppRun.tap(dialog(sports.getString(R.string.dialog_success_title)).findViewById(R.id.button_positive));
        idle(4);
    }
}
