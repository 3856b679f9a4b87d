/*
 * Places two racing wagers from the bet slip and checks both at StandInServer: a $2 Win and a $4
 * exacta on the same race, with the racing balance dropping after each. Runners are moved onto the
 * slip with real touch events from drag, using the centres computed by centre. Racing is driven
 * through its own ActivityController, because after the login opened by the first wager the test
 * must bring it back with restart and resume. top, view, list and pager read whichever fragment is
 * in front of fragment_parent, and waitFor polls them.
 */
package com.selmenix.race;

import static com.selmenix.sportsbook.AppRun.clickable;
import static com.selmenix.sportsbook.AppRun.dialogButton;
import static com.selmenix.sportsbook.AppRun.idle;
import static com.selmenix.sportsbook.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.betslip.NextRacesFragment;
import com.selmenix.race.ui.betslip.PayoutsFragment;
import com.selmenix.race.ui.betslip.RacingBetSlipFragment;
import com.selmenix.race.ui.betslip.VenuesListFragment;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The racing wagers: from the home screen into racing, a venue and its next race, a runner dragged
 * onto the Win slip, the stake set by "+", the wager placed (logging in to the racing account when the
 * app asks) and confirmed as a success; then an exacta on the same race by dragging two runners onto
 * its places, its stake typed (the cost follows it). The racing host holds both wagers and takes both stakes. The exacta's odds show the host's payoff matrix.
 */
public class RaceWagerTest extends AppTest {

    @Test
    public void placesWinAndExactaFromBetSlip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both modules are enabled so the racing entry is on the home screen.
        StandInServer.setModules("sports", "race");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        // the home screen's racing entry
        AppRun.tap(clickable(home.getWindow().getDecorView(), app.getString(R.string.module_name_race)));
        // The racing activity is started from the next intent through AppRun.launch rather than
        // follow. This keeps a controller, which the test needs after the login to restart and
        // resume racing.
        ActivityController<? extends Activity> racingController = AppRun.launch(shadowOf(app).getNextStartedActivity());
        RacingActivity racing = (RacingActivity) racingController.get();

        // the venue types, then the next races of the first one
        ListView venues = waitFor(() -> top(racing) instanceof VenuesListFragment
                && list(racing).getAdapter().getCount() > 0 && list(racing).getChildCount() > 0 ? list(racing) : null);
        AppRun.print(racing);
        AppRun.tap(venues.getChildAt(0));
        ViewPager nextRaces = waitFor(() -> top(racing) instanceof NextRacesFragment
                && pager(racing) != null && pager(racing).getChildCount() > 0 ? pager(racing) : null);
        AppRun.print(racing);
        AppRun.tap(nextRaces.getChildAt(0));

        // the bet slip: Win, the first runner dragged onto the slip, $2
        RacingBetSlipFragment slip = waitFor(() -> top(racing) instanceof RacingBetSlipFragment
                && ((ViewGroup) view(racing, R.id.runners_layout)).getChildCount() > 0 ? (RacingBetSlipFragment) top(racing) : null);
        Spinner betTypes = (Spinner) view(racing, R.id.bet_types);
        select(betTypes, "Win");
        idle(4);
        // The runner is the first in the runners list, and the target is the first cell of the
        // first grid.
        View runner = ((ViewGroup) view(racing, R.id.runners_layout)).getChildAt(0);
        View target = ((ViewGroup) ((ViewGroup) view(racing, R.id.grids_layout)).getChildAt(0)).getChildAt(0);
        drag(racing, runner, target);
        AppRun.tap(view(racing, R.id.increase_amount));
        // Two taps of "+" bring the stake to the 2.00 that the host records for the Win.
        AppRun.tap(view(racing, R.id.increase_amount));
        AppRun.print(racing);
        // Pressing place with no racing login makes the app open the racing login screen.
        AppRun.tap(view(racing, R.id.bet_action_button));
        idle(4);

        // not logged in to racing: the app opens the racing login
        Activity login = AppRun.follow(racingController, EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(login.findViewById(R.id.background_button));
        AppRun.tap(waitFor(() -> dialogButton(app.getString(R.string.wallet_login_title), app.getString(R.string.ok))));
        // the login closes and gives the screen back to the bet slip (the host's part)
        waitFor(() -> login.isFinishing() ? login : null);
        // Robolectric does not move the earlier activity through restart and resume on its own, so
        // the controller does it once the login is finishing.
        racingController.restart().resume();
        // The not-logged-in dialog is dismissed first; then the place button is pressed again to
        // send the wager.
        AppRun.tap(waitFor(() -> dialogButton(app.getString(R.string.bettingslip_not_logged_in), app.getString(R.string.ok))));

        AppRun.tap(view(racing, R.id.bet_action_button));
        // the wager's confirmation is a success, titled so
        Dialog confirmation = AppRun.dialog(app.getString(R.string.dialog_success_title));
        assertTrue(AppRun.texts(confirmation.getWindow().getDecorView()).contains(app.getString(R.string.dialog_place_success_title)));

        String race = slip.meeting.code + "-" + slip.event.raceNum;
        // The host records a wager as its type, its runners and its stake, then the race key.
        assertEquals(List.of("WIN 1 2.00: " + race), StandInServer.racingWagers());
        // The racing balance started at 250, so 250 − 2 = 248.
        assertEquals(248.00, StandInServer.racingBalanceOf("demo"), 0.001);
        AppRun.tap(confirmation.findViewById(R.id.button_positive));

        // an exacta on the same race: the first two runners dragged onto first and second place
        select(betTypes, "Exacta");
        idle(4);
        // In the first grid, cell 0 is first place and cell 1 is second place.
        ViewGroup places = (ViewGroup) ((ViewGroup) view(racing, R.id.grids_layout)).getChildAt(0);
        drag(racing, ((ViewGroup) view(racing, R.id.runners_layout)).getChildAt(0), places.getChildAt(0));
        // The runners list is read again for each drag, so child 0 and child 1 come from its
        // current layout.
        drag(racing, ((ViewGroup) view(racing, R.id.runners_layout)).getChildAt(1), places.getChildAt(1));
        // a stake typed in the box: the cost follows it
        ((EditText) view(racing, R.id.bet_amount_box)).setText("4");
        // One 1/2 combination at a $4 stake gives a cost of 4 × 1 = $4.00, formatted the way the
        // app formats money.
        assertEquals(CoreUtils.formatDollarsWithCents(4f), ((TextView) view(racing, R.id.costValue)).getText().toString());
        AppRun.print(racing);
        AppRun.tap(view(racing, R.id.bet_action_button));
        AppRun.tap(AppRun.dialog(app.getString(R.string.dialog_success_title)).findViewById(R.id.button_positive));
        assertEquals(List.of("WIN 1 2.00: " + race, "EXA 1/2 4.00: " + race), StandInServer.racingWagers());
        // 248 − 4 = 244 after the exacta's stake is taken.
        assertEquals(244.00, StandInServer.racingBalanceOf("demo"), 0.001);

        // the exacta's odds: the payoff matrix, a row per runner first, the 1-2 figure as the host computes it
        AppRun.tap(view(racing, R.id.payouts_button));
        ViewGroup matrix = waitFor(() -> top(racing) instanceof PayoutsFragment ? (ViewGroup) view(racing, R.id.content) : null);
        AppRun.print(racing);
        // The matrix has one row per runner in the race, where the row is the runner placed first.
        assertEquals(slip.event.runners.size(), matrix.getChildCount());
        // In row 0, child 1 is the cell for runner 1 first and runner 2 second. It must show the
        // payoff the host computes for that pair.
        assertEquals(CoreUtils.formatDollarsWithCents(StandInServer.racingPayoff(race, "EXA", 1, 2)),
                ((TextView) ((ViewGroup) matrix.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with equals, so only entries that are Strings equal to the name
            // match. With no break, the last match wins.
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
    }

    private static Fragment top(RacingActivity racing) {
        return racing.getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
    }

    private static View view(RacingActivity racing, int id) {
        Fragment fragment = top(racing);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static ListView list(RacingActivity racing) {
        return (ListView) view(racing, R.id.listview);
    }

    private static ViewPager pager(RacingActivity racing) {
        return (ViewPager) view(racing, R.id.viewpager);
    }

    /** Drags a view to another by the finger: down on the first, moving to the second, up there. */
    private static void drag(Activity activity, View from, View to) {
        int[] start = centre(from);
        int[] end = centre(to);
        long down = SystemClock.uptimeMillis();
        // All three events share one down time, which marks them as a single gesture. The move and
        // the up come 100 ms and 200 ms after the down.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        // Idling after the down lets the app's handling of the press run before the move arrives.
        idle(1);
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, end[0], end[1], 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, end[0], end[1], 0));
        idle(2);
    }

    private static int[] centre(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The centre is in window coordinates, like the touch events dispatched to the activity.
        // Odd sizes round down through integer division.
        return new int[] {location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }
}
