package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.data.entities.BetType;
import com.selmenix.sportsbook.ui.activities.BettingSlipActivity;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.sportsbook.ui.startup.BetTab;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The slip's multiple bets from the NFL games: a parlay of three picks, a round robin of the
 * same three by twos, and a teaser of them, each validated or priced by the server first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiBetTest extends AppTest {

    @Test
    public void placesParlayRoundRobinAndTeaser() throws Exception {
        StandInServer.setModules("sports");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        SportsbookActivity sports = SportsRun.openLeague(home, "Football", "NFL");

        // parlay: the first three games' home spreads, $10
        BettingSlipActivity slip = pickThree(sports, BetType.PARLAY_BET);
        SportsRun.typeAmount(slip, "10");
        // the box tapped (emptied for new input), then Done with nothing typed: the amount shows again
        EditText box = slip.findViewById(R.id.bet_slip_parlay_bet_amount_layout).findViewById(R.id.betslip_marketBetAmount_Box);
        AppRun.tap(box);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("10.00", box.getText().toString());
        validate(slip);
        String parlay = SportsRun.bet(slip);
        SportsRun.confirm();
        SportsRun.ok();

        // round robin of the same three by twos, $5 each: three parlays of two
        closeSlip(slip);
        slip = pickThree(sports, BetType.ROUND_ROBIN);
        AppRun.tap(slip.findViewById(R.id.bet_slip_round_robin_checkblocks_layout).findViewWithTag("2"));
        SportsRun.typeAmount(slip, "5");
        validate(slip);
        String question = SportsRun.bet(slip);
        assertTrue(question, question.contains(start(slip, R.string.bettingslip_query_place_round_robin, 3, CoreUtils.formatDollars(15.0))));
        SportsRun.confirm();
        SportsRun.ok();

        // teaser of the three: the teasers loaded, the second one picked on the wheel, placed for $10
        closeSlip(slip);
        slip = pickThree(sports, BetType.TEASER);
        SportsRun.typeAmount(slip, "10");
        AppRun.tap(slip.findViewById(R.id.button_BetNow));
        BettingSlipActivity teaserSlip = slip;
        SportsRun.waitFor(() -> teaserSlip.findViewById(R.id.bet_slip_teaser_selector).isShown());
        SportsRun.press(slip, "3 teams, 6.5 points");
        String teaser = SportsRun.bet(slip);
        SportsRun.confirm();
        SportsRun.ok();

        List<String> bets = StandInServer.sportsBets("demo");
        System.out.println("== bets " + bets);
        assertEquals(3, bets.size());
        assertTrue(bets.get(0), bets.get(0).startsWith("Parlay 10.00 3: "));
        assertTrue(bets.get(1), bets.get(1).startsWith("RoundRobin 15.00 3: "));
        assertTrue(bets.get(2), bets.get(2).startsWith("Teaser 10.00 3: "));
        assertEquals(465.00, StandInServer.walletOf("demo")[0], 0.001);
        // the server's teaser is the 6.5 points one (6.0 would win 18.00), and each confirmation
        // names the stake with the server's win as the amount to collect
        assertTrue(bets.get(2), bets.get(2).endsWith(" (win 16.60)"));
        assertTrue(parlay, parlay.contains(start(slip, R.string.bettingslip_query_place_parlay, 3, CoreUtils.formatDollars(10.0), collect(10, bets.get(0)))));
        assertTrue(teaser, teaser.contains(start(slip, R.string.bettingslip_query_place_teasers, "3 teams, 6.5 points", CoreUtils.formatDollars(10.0), collect(10, bets.get(2)))));
    }

    /** The stake with the win of the server's bet line ("... (win 101.13)"), as the app shows it. */
    private static String collect(double stake, String bet) {
        return CoreUtils.formatDollars(stake + Double.parseDouble(bet.substring(bet.lastIndexOf("(win ") + 5, bet.length() - 1)));
    }

    /**
     * The first three games' home spreads into the slip (each ticked for every bet type as it is
     * added), opened on the bet type's tab.
     */
    private static BettingSlipActivity pickThree(Activity sports, BetType type) throws Exception {
        for (int game = 0; game < 3; game++) {
            AppRun.tap(SportsRun.game(sports, game).homeTeamSpreadFrame);
            SportsRun.idle(1);
        }
        BettingSlipActivity slip = SportsRun.openSlip(sports);
        ViewGroup tabs = slip.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((BetTab) tabs.getChildAt(i).getTag()).getType() == type) {
                AppRun.tap(tabs.getChildAt(i));
            }
        }
        SportsRun.idle(2);
        // only the chosen tab shows as selected
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(((BetTab) tabs.getChildAt(i).getTag()).getType() == type, tabs.getChildAt(i).findViewById(R.id.tabsText).isSelected());
        }
        return slip;
    }

    /** The first tap validates the bet with the server; the button then offers to place it. */
    private static void validate(Activity slip) {
        AppRun.tap(slip.findViewById(R.id.button_BetNow));
        String betNow = slip.getString(R.string.bettingslip_market_bet_now);
        SportsRun.waitFor(() -> betNow.contentEquals(((TextView) slip.findViewById(R.id.button_BetNow)).getText()));
    }

    private static void closeSlip(Activity slip) throws Exception {
        AppRun.tap(slip.findViewById(R.id.header_close_betslip_button));
        AppRun.follow(SportsbookActivity.class);
    }

    /** A confirmation's text up to the first value not given, with the given ones filled in. */
    private static String start(Activity slip, int format, Object... values) {
        String text = slip.getString(format);
        int end = text.indexOf("%" + (values.length + 1) + "$s");
        return String.format(end < 0 ? text : text.substring(0, end), values);
    }
}
