package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.databinding.BetSlipItemBinding;
import com.selmenix.sportsbook.ui.activities.BettingSlipActivity;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * From home: the odds type set to American in the settings, a sport's leagues, a league's games
 * with every cell's odds (American), and a straight bet with the stake typed into the slip; then a
 * soccer game's draw into the slip, named with its market, and taken off it again by its row's
 * Remove.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StraightBetTest extends AppTest {

    @Test
    public void placesStraightBetFromAmericanOddsList() throws Exception {
        StandInServer.setModules("sports");
        Activity home = AppRun.start(HomeActivity.class);

        // the settings gear: odds type American, saved and the screen closed with OK
        Activity settings = SportsRun.openSettings(home);
        AppRun.tap("Sports"); // the account's tab
        SportsRun.idle(2);
        SportsRun.press(settings, home.getString(R.string.settings_odds_type));
        SportsRun.press(settings, home.getResources().getStringArray(R.array.oddsTypeArray)[2]);
        AppRun.tap(settings.findViewById(R.id.list_preference_ok_button));
        SportsRun.idle(2);
        assertEquals("2", SettingsScreenItems.getPreferences().getString("oddsType", null));
        settings.onBackPressed();
        AppRun.follow(HomeActivity.class);

        AppRun.logIn(home, "demo", "demo1234");
        SportsbookActivity sports = SportsRun.openLeague(home, "Basketball", "NBA");
        // back with the header's arrows: the sport's two leagues, each live (in play) and pre-game,
        // and no other sport's, then the sports
        SportsRun.back(sports);
        List<String> leagues = AppRun.print(sports);
        assertTrue(leagues.containsAll(List.of("NBA", "NCAAB")));
        assertEquals(leagues.toString(), 2, Collections.frequency(leagues, "NBA"));
        assertTrue(leagues.toString(), !leagues.contains("NFL"));
        SportsRun.back(sports);
        SportsRun.press(sports, "Football");
        SportsRun.pressLeague(sports, "NFL");
        SportsRun.waitFor(() -> SportsRun.games(sports).getAdapter().getItemCount() > 0);

        // every game row: both sides' money line, spread and total, each with its points, in
        // American odds, and no draw (the games are two-way)
        List<List<String>> rows = SportsRun.eachGame(sports, row -> List.of(
                text(row.itemView, R.id.home_moneyline), text(row.itemView, R.id.home_spread_points), text(row.itemView, R.id.home_spread),
                text(row.itemView, R.id.home_total_points), text(row.itemView, R.id.home_total),
                text(row.itemView, R.id.visitor_moneyline), text(row.itemView, R.id.visitor_spread_points), text(row.itemView, R.id.visitor_spread),
                text(row.itemView, R.id.visitor_total_points), text(row.itemView, R.id.visitor_total),
                String.valueOf(row.itemView.findViewById(R.id.draw_team_name).isShown())));
        System.out.println("== games " + rows);
        assertEquals(4, rows.size());
        for (List<String> cells : rows) {
            for (int i : new int[] {0, 2, 4, 5, 7, 9}) {
                assertTrue(cells.toString(), cells.get(i).matches("[+-]\\d{3,}"));
            }
            for (int i : new int[] {1, 3, 6, 8}) {
                assertTrue(cells.toString(), cells.get(i).matches("[OU]? ?[+-]?\\d+(\\.5)?"));
            }
            assertEquals(cells.toString(), "false", cells.get(10));
        }

        // the second game's visitor money line into the slip (the tapped cell is laid out and holds
        // its price), ticked as it is added, $12.50 typed, placed
        View cell = SportsRun.game(sports, 1).visitorTeamMoneylineFrame;
        TextView price = cell.findViewById(R.id.visitor_moneyline);
        assertTrue(cell.getHeight() > 0 && price != null && price.getText().toString().equals(rows.get(1).get(5)));
        AppRun.tap(cell);
        BettingSlipActivity slip = SportsRun.openSlip(sports);
        View row = SportsRun.slipRows(slip).get(0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains(price.getText().toString()));
        assertTrue(((CheckBox) row.findViewById(R.id.betslip_checkbox)).isChecked());
        ((EditText) row.findViewById(R.id.betslip_marketBetAmount_Box)).setText("12.50");
        SportsRun.idle(2);
        String question = SportsRun.bet(slip);
        String format = slip.getString(R.string.bettingslip_query_place_bets);
        assertTrue(question, question.contains(String.format(format.substring(0, format.indexOf("%3$s")), 1, CoreUtils.formatDollars(12.50))));
        // Yes: while the bet is placed, the row's divider shows the slip loading
        Dialog yes = ShadowDialog.getLatestDialog();
        AppRun.tap(yes.findViewById(R.id.button_positive));
        BetSlipItemBinding item = DataBindingUtil.getBinding(row);
        item.executePendingBindings();
        assertTrue(item.bottomDivider.isShown());
        String placed = SportsRun.nextAlert(yes);
        assertTrue(placed, placed.contains(String.format(slip.getString(R.string.bettingslip_bets_placed), 1, 1)));

        List<String> bets = StandInServer.sportsBets("demo");
        assertEquals(1, bets.size());
        assertTrue(bets.toString(), bets.get(0).startsWith("Straight 12.50 1: "));
        assertEquals(487.50, StandInServer.walletOf("demo")[0], 0.001);

        // a soccer game's draw cell into the slip: the pick is named with its market, the money line
        SportsRun.ok();
        AppRun.tap(slip.findViewById(R.id.header_close_betslip_button));
        AppRun.follow(SportsbookActivity.class);
        SportsRun.back(sports);
        SportsRun.back(sports);
        SportsRun.press(sports, "Soccer");
        SportsRun.pressLeague(sports, "Premier League");
        SportsRun.waitFor(() -> SportsRun.games(sports).getAdapter().getItemCount() > 0);
        AppRun.tap(SportsRun.game(sports, 1).itemView.findViewById(R.id.draw_team_moneyline_background));
        slip = SportsRun.openSlip(sports);
        List<String> draw = null;
        View drawRow = null;
        for (View line : SportsRun.slipRows(slip)) {
            draw = AppRun.texts(line).contains("Draw") ? AppRun.texts(line) : draw;
            drawRow = AppRun.texts(line).contains("Draw") ? line : drawRow;
        }
        assertTrue(String.valueOf(draw), draw != null && draw.contains("Money Line") && !draw.contains("Spread"));

        // the draw's row swiped open, Remove, Yes: the slip holds one pick less and no draw
        int picks = SportsbookApp.getInstance().getBetSlip().getCount();
        ((SwipeLayout) drawRow.findViewById(R.id.swipe_layout)).open(false);
        AppRun.tap(drawRow.findViewById(R.id.delete_bet_button));
        SportsRun.ok();
        assertEquals(picks - 1, SportsbookApp.getInstance().getBetSlip().getCount());
        for (View line : SportsRun.slipRows(slip)) {
            assertTrue(AppRun.texts(line).toString(), !AppRun.texts(line).contains("Draw"));
        }
    }

    @Test
    public void listsUngroupedMarketsUnderIdsOfTheirOwn() throws Exception {
        StandInServer.setModules("sports");
        Activity home = AppRun.start(HomeActivity.class);

        // the settings gear: the account's tab, Group main markets switched off
        Activity settings = SportsRun.openSettings(home);
        AppRun.tap("Sports");
        SportsRun.idle(2);
        View option = AppRun.findText(settings.getWindow().getDecorView(), "Group main markets");
        while (option.findViewById(R.id.switchOptions) == null) {
            option = (View) option.getParent();
        }
        AppRun.tap(option.findViewById(R.id.switchOptions));
        assertEquals("0", SettingsScreenItems.getPreferences().getString("groupMainMarkets", null));
        settings.onBackPressed();
        AppRun.follow(HomeActivity.class);

        // the games list: each game's markets with their outcome rows, every row under an id of its own
        RecyclerView list = SportsRun.games(SportsRun.openLeague(home, "Football", "NFL"));
        Set<Long> ids = new HashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            assertTrue("row " + position + " repeats an id", ids.add(list.getAdapter().getItemId(position)));
        }
        // four games, each with its three markets of two sides
        assertEquals(4 * (1 + 3 * (1 + 2)), ids.size());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
