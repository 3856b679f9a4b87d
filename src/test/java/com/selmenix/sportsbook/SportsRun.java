package com.selmenix.sportsbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.activities.BettingSlipActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.sportsbook.ui.adapter.SportsGamesListAdapter;
import com.selmenix.sportsbook.ui.betslip.LeagueItemViewHolder;
import com.selmenix.sportsbook.ui.betslip.MatchViewHolder;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * The user's part in the sportsbook tests: taps where a text shows, picks from the games list,
 * works the bet slip and answers its dialogs.
 */
final class SportsRun {

    private SportsRun() {
    }

    /** Taps where the first shown {@code text} is: the view that takes the tap there. */
    static void press(Activity activity, String text) {
        View view = AppRun.findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.print(activity));
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppRun.tap(target.hasOnClickListeners() ? target : view);
        idle(2);
    }

    /** The shown views of the screen of a type, in layout order. */
    static <T extends View> List<T> shown(View view, Class<T> type, List<T> into) {
        if (view.isShown() && type.isInstance(view)) {
            into.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), type, into);
        }
        return into;
    }

    /** From home: the settings gear of the menu. */
    static Activity openSettings(Activity home) throws Exception {
        AppRun.tap(waitFor(() -> home.<View>findViewById(R.id.setting_button)));
        return AppRun.follow(AppSettingsActivity.class);
    }

    /** From home: Sports, then the sport, then the league; returns once its games show. */
    static SportsbookActivity openLeague(Activity home, String sport, String league) throws Exception {
        waitFor(() -> AppRun.findText(home.getWindow().getDecorView(), "Sports"));
        press(home, "Sports");
        SportsbookActivity sports = (SportsbookActivity) AppRun.follow(SportsbookActivity.class);
        waitFor(() -> AppRun.findText(sports.getWindow().getDecorView(), sport));
        press(sports, sport);
        pressLeague(sports, league);
        waitFor(() -> games(sports).getAdapter().getItemCount() > 0);
        AppRun.print(sports);
        return sports;
    }

    /**
     * On a sport's screen: taps the league's pre-game row, once it shows (its live row, the in-play
     * feed's, comes first).
     */
    static void pressLeague(Activity sports, String league) {
        AppRun.tap(waitFor(() -> {
            for (RecyclerView list : shown(sports.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (list.getChildViewHolder(row) instanceof LeagueItemViewHolder && AppRun.findText(row, league) != null) {
                        return row;
                    }
                }
            }
            return null;
        }));
        idle(2);
    }

    /** Taps the back arrow of the screen on top (the last header shown). */
    static void back(Activity activity) {
        List<View> arrows = new ArrayList<>();
        for (View view : shown(activity.getWindow().getDecorView(), View.class, new ArrayList<>())) {
            if (view.getId() == R.id.header_back_button) {
                arrows.add(view);
            }
        }
        AppRun.tap(arrows.get(arrows.size() - 1));
        idle(2);
    }

    /** The games list on screen. */
    static RecyclerView games(Activity sports) {
        for (RecyclerView list : shown(sports.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            if (list.getAdapter() instanceof SportsGamesListAdapter) {
                return list;
            }
        }
        throw new AssertionError("no games list in " + AppRun.print(sports));
    }

    /** Each game row of the list, scrolled into view in turn, handed to {@code visit}. */
    static <T> List<T> eachGame(Activity sports, Function<MatchViewHolder, T> visit) {
        RecyclerView list = games(sports);
        List<T> results = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder instanceof MatchViewHolder) {
                results.add(visit.apply((MatchViewHolder) holder));
            }
        }
        return results;
    }

    /** The row of the list's game number {@code n} (from 0), scrolled into view. */
    static MatchViewHolder game(Activity sports, int n) {
        RecyclerView list = games(sports);
        for (int position = 0, seen = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder instanceof MatchViewHolder && seen++ == n) {
                return (MatchViewHolder) holder;
            }
        }
        throw new AssertionError("no game " + n);
    }

    /** Taps the bet slip button of the list and returns the slip once it shows. */
    static BettingSlipActivity openSlip(Activity sports) throws Exception {
        AppRun.tap(sports.findViewById(R.id.betting_slip_action_button));
        BettingSlipActivity slip = (BettingSlipActivity) AppRun.follow(BettingSlipActivity.class);
        idle(4);
        return slip;
    }

    /** Each row of the slip, scrolled into view in turn. */
    static List<View> slipRows(Activity slip) {
        RecyclerView list = slip.findViewById(R.id.betlist);
        List<View> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(1);
            rows.add(list.findViewHolderForAdapterPosition(position).itemView);
        }
        return rows;
    }

    /** Types the amount of a parlay, round robin or teaser into the slip's box and confirms it. */
    static void typeAmount(Activity slip, String amount) {
        EditText box = slip.findViewById(R.id.bet_slip_parlay_bet_amount_layout).findViewById(R.id.betslip_marketBetAmount_Box);
        box.setText(amount);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(2);
    }

    /** Taps the slip's bet button and returns the dialog that answers, as "title: message". */
    static String bet(Activity slip) {
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.tap(slip.findViewById(R.id.button_BetNow));
        return nextAlert(before);
    }

    /** Says yes to the dialog on top and returns the dialog that follows. */
    static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(R.id.button_positive));
        return nextAlert(dialog);
    }

    /** Closes the dialog on top with its positive button. */
    static void ok() {
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_positive));
        idle(2);
    }

    /** Waits for a message dialog other than {@code before} and returns it as "title: message". */
    static String nextAlert(Dialog before) {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView title = dialog == null || dialog == before || !dialog.isShowing() ? null : dialog.findViewById(R.id.alertTitle);
            if (title == null) {
                return null;
            }
            String text = title.getText() + ": " + ((TextView) dialog.findViewById(R.id.alertMessage)).getText();
            System.out.println("== dialog " + text);
            return text;
        });
    }

    /** Lets the app work until {@code check} gives a value (about 25 seconds at most). */
    static <T> T waitFor(Supplier<T> check) {
        for (int step = 0; step < 100; step++) {
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            idle(1);
            sleep(200);
        }
        throw new AssertionError("waited in vain");
    }

    static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            sleep(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
