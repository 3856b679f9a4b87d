package com.selmenix.parlaycards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.parlaycards.ui.CardListFragment;
import com.selmenix.parlaycards.ui.MakeSelectionFragment;
import com.selmenix.parlaycards.ui.ParlayCardsActivity;
import com.selmenix.parlaycards.ui.PlaceBetFragment;
import com.selmenix.parlaycards.ui.RulesFragment;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * A parlay card played from the home screen, logged in as demo: the cards, a card's rules, one
 * team (the card asks for at least three), then three teams, $10 typed in and placed; the server
 * holds the bet and takes the stake.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class ParlayCardTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void placesCardWithTypedStake() throws Exception {
        StandInServer.setModules("sports", "parlay");
        Activity home = AppRun.start(HomeActivity.class);
        home.findViewById(R.id.account_login).performClick();
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.background_button).performClick();
        waitFor(() -> dialogButton(home.getString(R.string.wallet_login_title))).performClick();
        AppRun.follow(HomeActivity.class);
        AppRun.settle(home);

        tapEntry(home.getWindow().getDecorView(), home.getString(R.string.module_name_parlay_cards));
        ParlayCardsActivity cards = (ParlayCardsActivity) AppRun.follow(ParlayCardsActivity.class);
        RecyclerView list = waitFor(() -> top(cards) instanceof CardListFragment && recycler(cards).getChildCount() > 1 ? recycler(cards) : null);
        AppRun.print(cards);
        assertTrue(list.getAdapter().getItemCount() >= 2);

        // the first card's rules, then its teams
        list.getChildAt(0).findViewById(R.id.info_icon).performClick();
        waitFor(() -> top(cards) instanceof RulesFragment && recycler(cards).getChildCount() > 0 ? top(cards) : null);
        AppRun.print(cards);
        view(cards, R.id.make_selections_button).performClick();
        RecyclerView games = waitFor(() -> top(cards) instanceof MakeSelectionFragment && teams(cards).size() >= 3 ? recycler(cards) : null);
        List<View> teams = teams(cards);

        // one team: the card's minimum shows, and the bet screen offers no placing
        teams.get(0).performClick();
        idle(2);
        String minimum = String.format(cards.getString(R.string.rule_minimum_selection_text), "3");
        view(cards, R.id.confirm_selections_button).performClick();
        TextView place = waitFor(() -> top(cards) instanceof PlaceBetFragment ? (TextView) view(cards, R.id.place_bet_button) : null);
        idle(2);
        AppRun.print(cards);
        assertEquals(minimum, place.getText().toString());
        assertFalse(place.isEnabled());

        // three teams of different games, $10
        cards.onBackPressed();
        waitFor(() -> top(cards) instanceof MakeSelectionFragment && teams(cards).size() >= 5 ? games : null);
        teams = teams(cards);
        for (int team : new int[] {0, 2, 4}) {
            if (!((Checkable) teams.get(team)).isChecked()) {
                teams.get(team).performClick();
            }
        }
        idle(4);
        view(cards, R.id.confirm_selections_button).performClick();
        TextView placeButton = waitFor(() -> top(cards) instanceof PlaceBetFragment ? (TextView) view(cards, R.id.place_bet_button) : null);
        idle(2);
        EditText stake = (EditText) view(cards, R.id.bet_amount_box);
        stake.setText("10");
        AppRun.print(cards);
        placeButton.performClick();
        waitFor(() -> dialogButton(cards.getString(R.string.yes))).performClick();
        View done = waitFor(() -> dialogButton(cards.getString(R.string.bettingslip_parlay_placed)));

        assertEquals(List.of("ParlayCard 3 10.00"), StandInServer.betsOf("demo"));
        assertEquals(490.00, StandInServer.walletOf("demo")[0], 0.001);
        done.performClick();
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

    /** The positive button of the showing dialog that tells {@code text} (title, message or button). */
    private static View dialogButton(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> shown = new ArrayList<>();
            if (dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), shown);
            }
            if (shown.contains(text)) {
                System.out.println("== dialog: " + shown);
                return dialog.findViewById(R.id.button_positive);
            }
        }
        return null;
    }

    /** Taps the home screen's entry that shows {@code text}: the nearest view around it that takes taps. */
    private static boolean tapEntry(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View entry = view; entry != null; entry = (View) entry.getParent()) {
                if (entry.hasOnClickListeners()) {
                    return entry.performClick();
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapEntry(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the app run (main looper and network) until {@code until} gives a value. */
    private static <T> T waitFor(Supplier<T> until) {
        for (int step = 0; step < 200; step++) {
            try {
                T value = until.get();
                if (value != null) {
                    return value;
                }
            } catch (NullPointerException notYetShown) {
                // the screen is not built yet
            }
            idle(1);
        }
        T value = until.get();
        assertNotNull("timed out", value);
        return value;
    }
}
