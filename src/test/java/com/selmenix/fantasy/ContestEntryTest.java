package com.selmenix.fantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.ui.activity.ContestGridActivity;
import com.selmenix.fantasy.ui.activity.FantasyActivity;
import com.selmenix.fantasy.ui.activity.PlayerSelectionActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;

/**
 * Fantasy: from the home screen (the module's intent) to the draft of a lobby contest, logged in
 * with a stand-in account. Still to come: drafting the lineup and entering it
 * (ReviewSubmissionActivity), then the server's entry and the user's contests.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppRun.Device.class, shadows = AppRun.DeviceGeocoder.class)
public class ContestEntryTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void lobbyContestOpensDraft() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        View module = findText(home.getWindow().getDecorView(), "Fantasy");
        if (module != null) {
            click(module);
        } else {
            home.startActivity(FantasyActivity.createIntent(home));
        }
        Activity fantasy = next(home, FantasyActivity.class);
        idle(4);
        // first run: the game type screen; the user picks salary cap
        click(fantasy.findViewById(R.id.salary_cap_layout));
        idle(4);
        // log in from the lobby with a stand-in account
        click(fantasy.findViewById(R.id.button_login));
        Activity login = next(fantasy, EWalletLoginActivity.class);
        idle(4);
        type(login, R.id.account_number, "demo");
        type(login, R.id.password, "demo1234");
        click(login.findViewById(R.id.background_button));
        for (int i = 0; i < 80 && !login.isFinishing(); i++) {
            idle(1);
        }
        fantasy = back();
        idle(8);
        AppRun.print(fantasy);
        // the lobby: the first sport's first date
        RecyclerView dates = find(fantasy.getWindow().getDecorView(), R.id.recycler_view, RecyclerView.class);
        click(dates.findViewHolderForAdapterPosition(1).itemView);
        Activity grid = next(fantasy, ContestGridActivity.class);
        idle(8);
        AppRun.print(grid);
        // a long press picks the first contest; its own "create lineup" opens the draft
        RecyclerView contests = grid.findViewById(R.id.recycler_view);
        View contest = contests.findViewHolderForAdapterPosition(0).itemView;
        contest.performLongClick();
        idle(2);
        click(contest.findViewById(R.id.create_lineup));
        Activity draft = next(grid, PlayerSelectionActivity.class);
        idle(8);
        AppRun.print(draft);
        // the draft opens on the contest's lineup: the server's six baseball slots, none filled yet
        assertEquals("0/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        assertTrue(StandInServer.sessionUsers().contains("demo"));
    }

    // -- the host's part and the user's hands -------------------------------------------------

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();

    /** The host starts the activity the top screen asked for and plays on until {@code type} shows. */
    private Activity next(Activity from, Class<? extends Activity> type) throws Exception {
        ShadowActivity.IntentForResult forResult = null;
        Intent intent = null;
        for (int i = 0; i < 80 && intent == null; i++) {
            forResult = shadowOf(from).getNextStartedActivityForResult();
            intent = forResult != null ? forResult.intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            intent = intent == null ? null : delivered(intent);
            if (intent == null) {
                idle(1);
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        requests.push(forResult != null ? forResult : new ShadowActivity.IntentForResult(intent, -1, null));
        screens.push(AppRun.launch(intent));
        return AppRun.follow(screens.peek(), type);
    }

    /** The intent as the system hands it over: a copy through a parcel, not the sender's objects. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The top screen finished: the host destroys it and gives the screen (and its result) back. */
    private Activity back() throws Exception {
        ActivityController<? extends Activity> done = screens.pop();
        ShadowActivity.IntentForResult request = requests.pop();
        Activity finished = done.get();
        done.pause().stop().destroy();
        Activity below = screens.peek().get();
        if (request.requestCode >= 0) {
            shadowOf(below).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        screens.peek().restart().resume();
        return below;
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static <T extends View> T find(View view, int id, Class<T> type) {
        if (view.getId() == id && type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), id, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle(int quarterSeconds) throws InterruptedException {
        for (int i = 0; i < quarterSeconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap lands on the view or the nearest enclosing view that takes taps. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
