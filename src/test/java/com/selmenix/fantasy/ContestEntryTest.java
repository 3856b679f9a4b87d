package com.selmenix.fantasy;

import static com.selmenix.sportsbook.AppRun.dialogButton;
import static com.selmenix.sportsbook.AppRun.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.WheelPickerDialog;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.mapper.LineupsQuery;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.data.mapper.ContestsQuery;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.ui.activity.ContestDetailsActivity;
import com.selmenix.fantasy.ui.activity.ContestGridActivity;
import com.selmenix.fantasy.ui.activity.ContestTypePickerActivity;
import com.selmenix.fantasy.ui.activity.MyContestsActivity;
import com.selmenix.fantasy.ui.activity.MyLineupsActivity;
import com.selmenix.fantasy.ui.activity.TransactionsActivity;
import com.selmenix.fantasy.ui.fragment.DashboardFragment;
import com.selmenix.fantasy.ui.service.UpdateOpenContestsService;
import com.selmenix.fantasy.ui.activity.EditLineupActivity;
import com.selmenix.fantasy.ui.activity.FantasyActivity;
import com.selmenix.fantasy.ui.activity.PlayerDetailsActivity;
import com.selmenix.fantasy.ui.activity.PlayerSelectionActivity;
import com.selmenix.fantasy.ui.activity.ReplacePlayerActivity;
import com.selmenix.fantasy.ui.activity.ReviewSubmissionActivity;
import com.selmenix.fantasy.ui.activity.SelectContestForEditingLineupActivity;
import com.selmenix.fantasy.ui.activity.SelectDateForEditingLineupActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.CreateUserNameActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import server.StandInServer;

/**
 * Fantasy, one flow from the home screen: log in (and pick a user name), a contest's details, the
 * contest type filter, two contests picked at once, a lineup drafted under the salary cap (Back
 * with an incomplete lineup, a player's details with his position and stats, a pick replaced and
 * put back under the same-team limit), reviewed and entered
 * into both contests; a quick-pick contest drafted (no salaries, a player from each tier) and
 * entered; then, Fantasy opened again, the dashboard, the user's contests (a reminder set
 * for one) and lineups, a lineup edited (a player replaced), the pending transactions, and the
 * reminder's notification once the clock passes its time.
 */
public class ContestEntryTest extends AppTest {

    @Test
    public void draftsLineupAndEntersTwoContests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setAutoSchedule(true);
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        click(findText(home.getWindow().getDecorView(), "Fantasy"));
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
        // a fantasy account without a user name: the app asks for one
        Activity names = next(login, CreateUserNameActivity.class);
        idle(4);
        type(names, R.id.user_name, "dana7");
        click(names.findViewById(R.id.background_button));
        for (int i = 0; i < 80 && !names.isFinishing(); i++) {
            idle(1);
        }
        back();
        fantasy = back();
        idle(8);
        AppRun.print(fantasy);
        // logged in, the dashboard panel collapses below the sport tabs (both in the sliding panel's frame)
        frames(fantasy, 8);
        View tabs = fantasy.findViewById(R.id.tablayout), panel = (View) fantasy.findViewById(R.id.button_dashboard).getParent();
        assertTrue(tabs.getBottom() + " > " + panel.getTop(), tabs.getBottom() <= panel.getTop());
        assertEquals(app.getString(R.string.dashboard_my_dashboard_text), ((TextView) fantasy.findViewById(R.id.button_dashboard)).getText().toString());
        // the lobby: a finger on the sports pager (its paging from sport to sport stops), the first
        // sport's tab, then its first date
        View sports = fantasy.findViewById(R.id.viewpager);
        MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, sports.getWidth() / 2f, sports.getHeight() / 2f, 0);
        sports.dispatchTouchEvent(touch);
        touch.setAction(MotionEvent.ACTION_CANCEL);
        sports.dispatchTouchEvent(touch);
        touch.recycle();
        AppRun.tap(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(0));
        for (int i = 0; i < 40 && sports.getScrollX() != 0; i++) {
            frames(fantasy, 1);
        }
        RecyclerView dates = find(fantasy.getWindow().getDecorView(), R.id.recycler_view, RecyclerView.class);
        click(dates.findViewHolderForAdapterPosition(1).itemView);
        Activity grid = next(fantasy, ContestGridActivity.class);
        idle(8);
        AppRun.print(grid);
        // a contest's details (a tap on its row), then back to the grid
        click(findText(grid.findViewById(R.id.recycler_view), "$10"));
        Activity contestDetails = next(grid, ContestDetailsActivity.class);
        idle(8);
        assertTrue(AppRun.print(contestDetails).contains("100-Fold Daily MLB"));
        // its draft and scoring start in milliseconds keep the server's time (the ISO start date
        // has whole seconds)
        FantasyLeague shownLeague = (FantasyLeague) ((ContestDetailsActivity.ContestDetailsConfig) contestDetails.getIntent()
                .getSerializableExtra("ContestDetailsActivity://Extra/Config")).contests.get(0).getSource();
        long draftLag = (long) shownLeague.draftStartDateMs - shownLeague.startDate.getTime(), scoringLag = (long) shownLeague.scoringStartDateMs - shownLeague.startDate.getTime();
        assertTrue(draftLag + " " + scoringLag, draftLag >= 0 && draftLag < 1000 && scoringLag >= 0 && scoringLag < 1000);
        contestDetails.onBackPressed();
        grid = back();
        idle(4);
        // the contest types: the picker lists them; a pick narrows the grid
        grid = pickTypes(grid, ContestType.type2);
        String guaranteed = FantasyLabels.contestTypeDescription(app, ContestType.type2);
        List<String> filtered = AppRun.print(grid);
        assertTrue(filtered.toString(), filtered.contains(guaranteed) && filtered.contains("$5") && filtered.contains("$10"));
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // a game-type tab, then two picks: Heads up and Multi entry (Guaranteed off) list the $5
        // and the $10 contest once each; All every salary-cap contest once
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        AppRun.tap(grid.findViewById(R.id.quick_pick));
        AppRun.tap(grid.findViewById(R.id.salary_cap));
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        grid = pickTypes(grid, ContestType.type2, ContestType.type1, ContestType.type3);
        assertEquals(List.of("$10", "$5"), buyIns(grid));
        grid = pickTypes(grid, ContestType.type0);
        assertEquals(List.of("$0", "$10", "$5"), buyIns(grid));

        // the filter panel: several contests at once; closed again, the $5 and the $10 contest
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        click(grid.findViewById(R.id.contest_select_multiple_contests));
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        click(findText(grid.findViewById(R.id.recycler_view), "$5"));
        click(findText(grid.findViewById(R.id.recycler_view), "$10"));
        idle(2);
        assertEquals("Selected 2 Contests", ((TextView) grid.findViewById(R.id.selection_count)).getText().toString());
        click(grid.findViewById(R.id.multiple_lineup_layout).findViewById(R.id.create_lineup));
        Activity draft = next(grid, PlayerSelectionActivity.class);
        idle(8);
        AppRun.print(draft);
        // the draft opens on the contests' lineup: the server's six baseball slots, none filled yet
        assertEquals("0/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        RecyclerView players = draft.findViewById(R.id.recycler_view);

        // one pick, then Back: the app offers the choice for an incomplete lineup; the user stays
        click(players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draftable_player_layout));
        idle(4);
        assertEquals("1/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        draft.onBackPressed();
        idle(2);
        click(dialogButton(app.getString(R.string.dialog_incomplete_lineup), app.getString(R.string.dialog_stay)));
        idle(2);
        assertTrue(!draft.isFinishing());

        // cheapest first, then the player details of the first catcher, whose "add" drafts him
        click(draft.findViewById(R.id.button_sort));
        idle(4);
        AppRun.print(draft);
        String name = ((TextView) players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_name)).getText().toString();
        click(players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_icon));
        Activity details = next(draft, PlayerDetailsActivity.class);
        idle(8);
        List<String> shown = AppRun.print(details);
        assertTrue(shown.toString(), shown.contains(name));
        // his position by its name, and the Stats tab: his season's average, then the last 15
        // games at that average
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains(" Catcher, ")));
        click(AppRun.waitFor(() -> findText(details.getWindow().getDecorView(), app.getString(R.string.player_details_tab_stats))));
        idle(4);
        List<String> season = AppRun.print(details);
        float average = Float.parseFloat(season.get(season.indexOf("Average Fantasy Points") + 1));
        click(findText(details.getWindow().getDecorView(), app.getString(R.string.player_details_tab_last_15_games)));
        idle(4);
        List<String> last15 = AppRun.print(details);
        assertEquals(last15.toString(), String.format(Locale.US, "%.2f", average * 15), last15.get(last15.indexOf("Fantasy Points") + 1));
        // the split's title names the page; it is no row of its own
        assertFalse(last15.toString(), last15.contains("Information Title"));
        click(details.findViewById(R.id.action));
        draft = back();
        idle(4);
        assertEquals("2/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        // the rest of the slots, the cheapest each
        for (int slot = 3; slot <= 6; slot++) {
            click(players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draftable_player_layout));
            idle(4);
        }
        AppRun.print(draft);
        assertEquals("6/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        // three Houston players drafted (the same-team limit); the fifth slot's Houston outfielder,
        // replaced by Seattle's, no longer counts: he is offered again and put back
        String spent = ((TextView) draft.findViewById(R.id.spent_amount_value)).getText().toString();
        RecyclerView slots = draft.findViewById(R.id.lineup_scroll);
        slots.scrollToPosition(4);
        frames(draft, 2);
        click(slots.findViewHolderForAdapterPosition(4).itemView);
        idle(4);
        click(findText(players, "Player OF2 Seattle"));
        idle(4);
        slots.scrollToPosition(4);
        frames(draft, 2);
        click(slots.findViewHolderForAdapterPosition(4).itemView);
        idle(4);
        View houston = findText(players, "Player OF2 Houston");
        while (houston.getId() != R.id.draftable_player_layout) {
            houston = (View) houston.getParent();
        }
        assertTrue(AppRun.print(draft).toString(), houston.isClickable());
        click(houston);
        idle(4);
        assertEquals("6/6", ((TextView) draft.findViewById(R.id.count_title)).getText().toString());
        assertEquals(spent, ((TextView) draft.findViewById(R.id.spent_amount_value)).getText().toString());

        // review, then enter: the app saves the lineup first (the reminder answered OK)
        Activity review = reviewAndSubmit(app, draft);
        AppRun.print(review);
        assertTrue(review.isFinishing());
        // the server holds both entries with the drafted lineup, and took both fees
        List<String> lineups = StandInServer.fantasyLineupsOf("demo");
        assertEquals(1, lineups.size());
        String lineup = lineups.get(0).substring(0, lineups.get(0).indexOf(':'));
        assertEquals(Set.of("MLB $5 Head-to-Head: " + lineup, "MLB $10 Tournament: " + lineup), new HashSet<>(StandInServer.fantasyEntriesOf("demo")));
        assertTrue(lineups.get(0), lineups.get(0).contains(name));
        assertEquals(125.0 - 15.0, StandInServer.fantasyBalanceOf("demo"), 0.001);

        // the entry done, the draft closes; back on the grid
        back();
        idle(2);
        grid = back();
        idle(2);

        // quick pick: the filter panel's Quick pick tab lists the sport's quick-pick contest; its
        // draft shows no salary, a slot a tier; entered, the server holds it with the lineup
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        RadioButton quickPick = grid.findViewById(R.id.quick_pick);
        AppRun.tap(quickPick);
        idle(2);
        assertTrue(quickPick.getText().toString(), quickPick.getText().toString().contains("(1)"));
        click(grid.findViewById(R.id.contest_filter_icon));
        idle(4);
        AppRun.print(grid);
        click(findText(grid.findViewById(R.id.recycler_view), "$3"));
        idle(2);
        click(grid.findViewById(R.id.multiple_lineup_layout).findViewById(R.id.create_lineup));
        Activity tiers = next(grid, PlayerSelectionActivity.class);
        idle(8);
        AppRun.print(tiers);
        assertEquals(View.INVISIBLE, tiers.findViewById(R.id.salary_value).getVisibility());
        RecyclerView tierPlayers = tiers.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, tierPlayers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value_amount).getVisibility());
        for (int slot = 1; slot <= 6; slot++) {
            click(tierPlayers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draftable_player_layout));
            idle(4);
        }
        AppRun.print(tiers);
        assertEquals("6/6", ((TextView) tiers.findViewById(R.id.count_title)).getText().toString());
        reviewAndSubmit(app, tiers);
        assertEquals(2, StandInServer.fantasyLineupsOf("demo").size());
        String picked = StandInServer.fantasyLineupsOf("demo").get(1);
        assertTrue(StandInServer.fantasyEntriesOf("demo").toString(),
                StandInServer.fantasyEntriesOf("demo").contains("MLB $3 Quick Pick: " + picked.substring(0, picked.indexOf(':'))));
        back();
        idle(2);
        grid = back();
        idle(2);

        // back from the grid to the lobby, and out to home
        grid.onBackPressed();
        fantasy = back();
        // the lobby in front again: its update services are started again
        Intent update = shadowOf(app).peekNextStartedService();
        assertTrue(String.valueOf(update), update != null && UpdateOpenContestsService.class.getName().equals(update.getComponent().getClassName()));
        for (int i = 0; i < 3 && !fantasy.isFinishing(); i++) {
            fantasy.onBackPressed();
            idle(2);
        }
        screens.pop().pause().stop().destroy();
        requests.pop();

        // Fantasy again: the lobby's services fetch the user's contests (80 seconds after it
        // opens), then the account with its transactions (90 seconds)
        click(findText(home.getWindow().getDecorView(), "Fantasy"));
        fantasy = next(home, FantasyActivity.class);
        long started = System.currentTimeMillis();
        while (System.currentTimeMillis() - started < 150_000
                && (new AccountFantasyLeagueRepository(RealmConfigHolder.configuration).findAll(new ContestsQuery(false)).size() < 2
                || SportsbookApp.getInstance().getFantasyManager().getAccount().deposits.size() < 2)) {
            idle(1);
        }
        idle(4);
        System.out.println("contests and transactions stored after " + (System.currentTimeMillis() - started) + " ms");
        click(fantasy.findViewById(R.id.button_dashboard));
        frames(fantasy, 12);
        assertTrue(AppRun.print(fantasy).contains("$107"));
        // its last row: the fantasy settings
        dashboardRow(fantasy, app.getString(R.string.fantasy_settings_title));
        click(dashboardRow(fantasy, "Pending Transactions"));
        Activity transactions = next(fantasy, TransactionsActivity.class);
        idle(8);
        // the pending tab lists both entry fees
        List<String> fees = AppRun.print(transactions);
        assertTrue(fees.toString(), fees.contains("MLB $10 Tournament") && fees.contains("Cost: $10")
                && fees.contains("MLB $5 Head-to-Head") && fees.contains("Cost: $5"));
        transactions.onBackPressed();
        fantasy = back();
        idle(4);
        click(dashboardRow(fantasy, "Current Contests"));
        Activity myContests = next(fantasy, MyContestsActivity.class);
        idle(8);
        List<String> contests = AppRun.print(myContests);
        assertTrue(contests.toString(), contests.contains("Current (3)")
                && contests.contains("100-Fold Daily MLB") && contests.contains("Daily MLB Double up Heads-Up"));
        // the $10 contest's reminder: a tap on its row slides the picker in, the wheel turned to 30
        // minutes (60, 45, 30, ...), OK
        click(findText(myContests.getWindow().getDecorView(), "100-Fold Daily MLB"));
        Activity entered = next(myContests, ContestDetailsActivity.class);
        idle(8);
        WheelPickerDialog picker = entered.findViewById(R.id.wheel_picker);
        assertFalse(picker.isShown());
        click(findText(entered.findViewById(R.id.notification_layout), app.getString(R.string.notification_off)));
        idle(4);
        assertTrue(picker.isShown());
        picker.setCurrentItem(2, false);
        click(findText(picker, app.getString(R.string.ok)));
        idle(4);
        List<String> reminder = AppRun.print(entered);
        assertTrue(reminder.toString(), reminder.contains("30 minutes before") && reminder.contains(app.getString(R.string.notification_on)));
        entered.onBackPressed();
        myContests = back();
        idle(4);
        myContests.onBackPressed();
        fantasy = back();
        idle(4);
        click(dashboardRow(fantasy, "My Lineups"));
        Activity myLineups = next(fantasy, MyLineupsActivity.class);
        idle(8);
        // the newest first: the quick-pick lineup, its players under their tiers; next, the one in
        // both salary-cap contests
        List<String> header = AppRun.print(myLineups);
        assertTrue(header.toString(), header.contains("1 contest") && header.contains("Tier 1") && header.get(1).startsWith("MLB - "));
        click(myLineups.findViewById(R.id.next));
        idle(4);
        header = AppRun.print(myLineups);
        assertTrue(header.toString(), header.contains("2 contests"));

        // the lineup's editor: with fewer than four lineups My Lineups pages through them and
        // nothing there links to it, so the host starts the intent the lineup list's edit button
        // sends (LineupFragment.onTeamClick)
        FantasyTeam team = new FantasyTeamRepository(RealmConfigHolder.configuration).findAll(new LineupsQuery(null)).stream()
                .filter(saved -> saved.fantasyDraftStyleId == 1).findFirst().get();
        myLineups.startActivity(EditLineupActivity.createIntent(myLineups, team));
        Activity edit = next(myLineups, EditLineupActivity.class);
        idle(8);
        AppRun.print(edit);
        // Change date: the lineup sport's dates, then the contests of the one picked; back
        click(edit.findViewById(R.id.button_select_date));
        Activity days = next(edit, SelectDateForEditingLineupActivity.class);
        click(AppRun.waitFor(() -> ((RecyclerView) days.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)).itemView);
        edit = back();
        Activity choice = next(edit, SelectContestForEditingLineupActivity.class);
        AppRun.waitFor(() -> findText(choice.findViewById(R.id.recycler_view), "100-Fold Daily MLB"));
        List<String> offered = AppRun.print(choice);
        assertTrue(offered.toString(), offered.contains("50-Fold Daily MLB") && offered.contains("100-Fold Daily MLB"));
        choice.onBackPressed();
        edit = back();
        idle(2);
        // a row's info icon: his details, Remove, a date: the draft opens on the lineup's contest
        click(((RecyclerView) edit.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_icon));
        Activity removal = next(edit, PlayerDetailsActivity.class);
        idle(8);
        click(removal.findViewById(R.id.action));
        edit = back();
        Activity redate = next(edit, SelectDateForEditingLineupActivity.class);
        click(AppRun.waitFor(() -> ((RecyclerView) redate.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)).itemView);
        edit = back();
        Activity redraft = next(edit, PlayerSelectionActivity.class);
        idle(8);
        assertEquals("0/6", ((TextView) redraft.findViewById(R.id.count_title)).getText().toString());
        redraft.onBackPressed();
        edit = back();
        idle(2);
        // a tap on the pitcher's row: the players who may replace him
        RecyclerView roster = edit.findViewById(R.id.recycler_view);
        String pitcher = ((TextView) roster.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_name)).getText().toString();
        click(roster.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draftable_player_layout));
        Activity replace = next(edit, ReplacePlayerActivity.class);
        idle(8);
        AppRun.print(replace);
        RecyclerView candidates = replace.findViewById(R.id.recycler_view);
        String replacement = ((TextView) candidates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_name)).getText().toString();
        click(candidates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draftable_player_layout));
        edit = back();
        idle(4);
        AppRun.print(edit);
        click(edit.findViewById(R.id.save));
        idle(8);
        click(dialogButton(app.getString(R.string.dialog_lineup_saved), app.getString(R.string.dialog_ok)));
        idle(2);
        assertTrue(edit.isFinishing());
        // the server's lineup has the new pitcher in place of the old
        String edited = StandInServer.fantasyLineupsOf("demo").get(0);
        assertTrue(edited + " / " + pitcher + " -> " + replacement, edited.contains(replacement) && !edited.contains(pitcher));

        // the clock moved past the reminder's time: one notification, naming the contest
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() + 60_000));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).extras.getString(Notification.EXTRA_TEXT), posted.get(0).extras.getString(Notification.EXTRA_TEXT).contains("100-Fold Daily MLB"));
        // on a channel the app created (from Android 8 a notification without one is not shown)
        String channel = posted.get(0).getChannelId();
        assertTrue(String.valueOf(channel), channel != null && notifications.getNotificationChannel(channel) != null);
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
            // a start for a result is also listed among the application's
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            intent = forResult != null ? forResult.intent : intent;
            intent = intent == null ? null : delivered(intent);
            if (intent == null) {
                idle(1);
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        if (!screens.isEmpty()) {
            // the services the screen started run until it stops them as it goes to the back
            AppRun.runServices();
            screens.peek().pause().stop();
            AppRun.runServices();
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
        if (view.getId() == id && type.isInstance(view) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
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

    private static void idle(int quarterSeconds) throws Exception {
        for (int i = 0; i < quarterSeconds; i++) {
            AppRun.runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    /** The dashboard's row that reads {@code title}, scrolled to as the user scrolls the list. */
    private static View dashboardRow(Activity fantasy, String title) throws Exception {
        Fragment dashboard = ((FragmentActivity) fantasy).getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
        RecyclerView rows = dashboard.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(1);
            View row = findText(rows, title);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no dashboard row " + title);
    }

    /** The device draws the screen, frame by frame (panels settle while they are drawn). */
    private static void frames(Activity activity, int count) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            root.draw(new Canvas(bitmap));
            idle(1);
        }
    }

    /** A full draft reviewed, saved (the reminder answered OK) and entered; returns the review screen. */
    private Activity reviewAndSubmit(Application app, Activity draft) throws Exception {
        click(draft.findViewById(R.id.button_review_lineup));
        idle(4);
        click(draft.findViewById(R.id.button_review_lineup));
        idle(2);
        click(dialogButton(app.getString(R.string.dialog_warning_saving_lineup), app.getString(R.string.dialog_ok)));
        Activity review = next(draft, ReviewSubmissionActivity.class);
        idle(8);
        AppRun.print(review);
        click(review.findViewById(R.id.button_submit));
        for (int i = 0; i < 80 && !review.isFinishing(); i++) {
            idle(1);
        }
        return review;
    }

    /** The grid's "All contests": the type picker, a tap on each of {@code picks}, Back; returns the grid. */
    private Activity pickTypes(Activity grid, ContestType... picks) throws Exception {
        click(grid.findViewById(R.id.all_contests_text));
        Activity types = next(grid, ContestTypePickerActivity.class);
        idle(4);
        AppRun.print(types);
        for (ContestType pick : picks) {
            click(findText(types.findViewById(R.id.recycler_view), FantasyLabels.contestTypeDescription(types, pick)));
            idle(2);
        }
        types.onBackPressed();
        grid = back();
        idle(4);
        return grid;
    }

    /** The buy-ins of the grid's rows, sorted. */
    private static List<String> buyIns(Activity grid) {
        RecyclerView rows = grid.findViewById(R.id.recycler_view);
        List<String> buyIns = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            buyIns.add(((TextView) rows.getChildAt(i).findViewById(R.id.buy_in_value)).getText().toString());
        }
        Collections.sort(buyIns);
        return buyIns;
    }

    /** A tap lands on the view or the nearest enclosing view that takes taps. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
    }
}

