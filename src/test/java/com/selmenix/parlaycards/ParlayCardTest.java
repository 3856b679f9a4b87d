package com.selmenix.parlaycards;

import static com.selmenix.sportsbook.AppRun.clickable;
import static com.selmenix.sportsbook.AppRun.dialogButton;
import static com.selmenix.sportsbook.AppRun.idle;
import static com.selmenix.sportsbook.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.parlaycards.ui.CardListFragment;
import com.selmenix.parlaycards.ui.MakeSelectionFragment;
import com.selmenix.parlaycards.ui.ParlayCardsActivity;
import com.selmenix.parlaycards.ui.PlaceBetFragment;
import com.selmenix.parlaycards.ui.RulesFragment;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.StandInServer;

/**
 * A parlay card played from the home screen, logged in as demo: the cards, a card's rules (with its
 * rule for a tie), one team (the card asks for at least three), then three teams, $10 typed in and
 * placed; the server holds the bet and takes the stake. With no odds for the count picked, the
 * confirmation names the collect as SP; where the device's geocoder fails (location status 13), the
 * place button can't place a bet.
 */
public class ParlayCardTest extends AppTest {

    @Test
    public void placesCardWithTypedStake() throws Exception {
        ParlayCardsActivity cards = openCards();
        RecyclerView list = waitFor(() -> top(cards) instanceof CardListFragment && recycler(cards).getChildCount() > 1 ? recycler(cards) : null);
        AppRun.print(cards);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        // the first card's rules, then its teams
        AppRun.tap(list.getChildAt(0).findViewById(R.id.info_icon));
        waitFor(() -> top(cards) instanceof RulesFragment && recycler(cards).getChildCount() > 0 ? top(cards) : null);
        // among them the card's rule for a tie (L, which the skin words "Loss")
        List<String> rules = AppRun.print(cards);
        assertTrue(rules.toString(), rules.contains("Loss"));
        AppRun.tap(view(cards, R.id.make_selections_button));
        RecyclerView games = waitFor(() -> top(cards) instanceof MakeSelectionFragment && teams(cards).size() >= 3 ? recycler(cards) : null);
        List<View> teams = teams(cards);

        // one team (the tapped row is laid out and holds the team): the card's minimum shows, and
        // the confirm button stays hidden
        assertTrue(teams.get(0).getHeight() > 0 && teams.get(0).findViewById(R.id.title) != null);
        AppRun.tap(teams.get(0));
        idle(4);
        String minimum = String.format(cards.getString(R.string.selection_rule_minimum_selection_text), 3);
        assertTrue(AppRun.print(cards).contains(minimum));
        assertFalse(view(cards, R.id.confirm_selections_button).isShown());

        // three teams of different games, $10
        waitFor(() -> teams(cards).size() >= 5 ? games : null);
        teams = teams(cards);
        for (int team : new int[] {0, 2, 4}) {
            if (!((Checkable) teams.get(team)).isChecked()) {
                AppRun.tap(teams.get(team));
            }
        }
        idle(4);
        AppRun.tap(view(cards, R.id.confirm_selections_button));
        TextView placeButton = waitFor(() -> top(cards) instanceof PlaceBetFragment ? (TextView) view(cards, R.id.place_bet_button) : null);
        idle(2);
        EditText stake = (EditText) view(cards, R.id.bet_amount_box);
        stake.setText("10");
        AppRun.print(cards);
        AppRun.tap(placeButton);
        AppRun.tap(waitFor(() -> dialogButton(cards.getString(R.string.yes), cards.getString(R.string.yes))));
        View done = waitFor(() -> dialogButton(cards.getString(R.string.bettingslip_parlay_placed), cards.getString(R.string.ok)));

        assertEquals(List.of("ParlayCard 3 10.00"), StandInServer.betsOf("demo"));
        assertEquals(490.00, StandInServer.walletOf("demo")[0], 0.001);
        AppRun.tap(done);
    }

    @Test
    public void confirmsUnknownCollectAsSp() throws Exception {
        // the cards' odds for three teams withdrawn: three teams and $10 have no amount to collect
        StandInServer.withdrawCardOdds(3);
        ParlayCardsActivity cards = openCards();
        RecyclerView list = waitFor(() -> top(cards) instanceof CardListFragment && recycler(cards).getChildCount() > 1 ? recycler(cards) : null);
        AppRun.tap(list.getChildAt(0));
        waitFor(() -> top(cards) instanceof MakeSelectionFragment && teams(cards).size() >= 5 ? true : null);
        for (int team : new int[] {0, 2, 4}) {
            if (!((Checkable) teams(cards).get(team)).isChecked()) {
                AppRun.tap(teams(cards).get(team));
            }
        }
        idle(4);
        AppRun.tap(view(cards, R.id.confirm_selections_button));
        TextView placeButton = waitFor(() -> top(cards) instanceof PlaceBetFragment ? (TextView) view(cards, R.id.place_bet_button) : null);
        idle(2);
        ((EditText) view(cards, R.id.bet_amount_box)).setText("10");
        AppRun.tap(placeButton);
        // the confirmation names the collect as the card's SP text, and no is taken
        String confirmation = String.format(cards.getString(R.string.bettingslip_query_place_parlay), 3,
                CoreUtils.formatDollars(10), cards.getString(R.string.bet_special_sp));
        AppRun.tap(waitFor(() -> dialogButton(confirmation, cards.getString(R.string.no))));
        assertEquals(List.of(), StandInServer.betsOf("demo"));

        // the device moves where its geocoder fails (status 13): the place button can't place
        AppRun.loseGeocoder();
        idle(2);
        assertFalse(placeButton.isEnabled());
        assertEquals(cards.getString(R.string.location_unavailable), placeButton.getText().toString());
    }

    /** Home, logged in as demo, then "Parlay cards". */
    private static ParlayCardsActivity openCards() throws Exception {
        StandInServer.setModules("sports", "parlay");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        AppRun.settle(home);

        AppRun.tap(clickable(home.getWindow().getDecorView(), home.getString(R.string.module_name_parlay_cards)));
        return (ParlayCardsActivity) AppRun.follow(ParlayCardsActivity.class);
    }

    private static Fragment top(ParlayCardsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
    }

    private static View view(ParlayCardsActivity activity, int id) {
        Fragment fragment = top(activity);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static RecyclerView recycler(ParlayCardsActivity activity) {
        return (RecyclerView) view(activity, R.id.recycler_view);
    }

    /** The team rows the selection list shows, top down. */
    private static List<View> teams(ParlayCardsActivity activity) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = recycler(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.content);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }
}
