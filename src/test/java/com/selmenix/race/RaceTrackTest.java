/*
 * Walks the racing module from the home screen through AppRun's host helpers: a venue, a track's
 * schedule and one finished race's results, then logging in from the schedule's video tab, a live
 * stream into the player, and a start alert set from a track's bell. The racing activity's screens
 * are fragments, so each step looks up whatever fragment sits in the fragment container (top) and
 * finds views inside it. Steps wait until the expected fragment is on top and its list has rows,
 * because data arrives after the screen is built. Expected results and stream addresses are read
 * as JSON from the racing host, so the screen is checked against the host's data rather than fixed
 * strings.
 */
package com.selmenix.race;

import static com.selmenix.sportsbook.AppRun.clickable;
import static com.selmenix.sportsbook.AppRun.dialogButton;
import static com.selmenix.sportsbook.AppRun.find;
import static com.selmenix.sportsbook.AppRun.idle;
import static com.selmenix.sportsbook.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.VideoStream;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.betslip.NextRacesFragment;
import com.selmenix.race.ui.betslip.RacesListFragment;
import com.selmenix.race.ui.betslip.ResultsFragment;
import com.selmenix.race.ui.betslip.VenuesListFragment;
import com.selmenix.race.ui.betslip.VideoPlayerFragment;
import com.selmenix.race.ui.widget.RaceScheduleView;
import com.selmenix.race.ui.widget.RaceVideoView;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.StandInServer;

/**
 * The racing tracks of a venue, from the home screen: a meeting's races grouped by type; a
 * finished race's results in finishing order; logged in to racing (from the video tab), a track
 * row's video icon to its live race stream handed to the player; the alert set from another
 * track's bell posted as a notification when the clock reaches the stream's start.
 */
public class RaceTrackTest extends AppTest {

    @Test
    public void resultsVideoAndAlertFromTracks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With auto-schedule on, alarms the app sets fire once the main looper's clock passes
        // them; the ten-minute idle near the end relies on this to post the alert.
        ShadowAlarmManager.setAutoSchedule(true);
        StandInServer.setModules("sports", "race");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        AppRun.tap(clickable(home.getWindow().getDecorView(), app.getString(R.string.module_name_race)));
        RacingActivity racing = (RacingActivity) AppRun.follow(RacingActivity.class);
        // The supplier returns null until the venues fragment is on top with rows; a
        // NullPointerException from a screen not built yet is swallowed by waitFor, which then
        // tries again.
        ListView venues = waitFor(() -> top(racing) instanceof VenuesListFragment && list(racing).getChildCount() > 0 ? list(racing) : null);
        AppRun.tap(venues.getChildAt(0));
        ListView tracks = waitFor(() -> top(racing) instanceof NextRacesFragment && list(racing).getChildCount() > 1 ? list(racing) : null);
        AppRun.print(racing);

        // results: the first track's schedule, its first finished race
        TrackInfo track = (TrackInfo) tracks.getItemAtPosition(0);
        // Child 0 is item 0 only while the list sits at its top, which holds right after it first
        // fills; the track read above is therefore the one tapped.
        AppRun.tap(tracks.getChildAt(0));
        ListView schedule = waitFor(() -> top(racing) instanceof RacesListFragment && schedule(racing).getChildCount() > 0 ? schedule(racing) : null);
        // the meeting's races of each type together, under its one heading
        List<String> types = new ArrayList<>();
        // Collapses runs of equal types into one entry: types Q,Q,T,T give [Q,T], while Q,T,Q
        // would give [Q,T,Q] and fail the assertion, so each type must appear as one block.
        for (int i = 0; i < schedule.getCount(); i++) {
            String type = ((Race) schedule.getItemAtPosition(i)).type;
            if (types.isEmpty() || !types.get(types.size() - 1).equals(type)) {
                types.add(type);
            }
        }
        assertEquals(List.of("QuarterHorse", "Thoroughbred"), types);
        int finished = 0;
        // Stops at the first race whose status is FINISHED.
        while (((Race) schedule.getItemAtPosition(finished)).status != EventStatus.FINISHED) {
            finished++;
        }
        Race race = (Race) schedule.getItemAtPosition(finished);
        // Child views exist only for laid-out rows, so the list is scrolled to the race first; the
        // child index is the position minus the first visible one, e.g. position 7 with row 5 at
        // the top gives child 2.
        schedule.setSelection(finished);
        idle(1);
        AppRun.tap(schedule.getChildAt(finished - schedule.getFirstVisiblePosition()));
        ViewGroup results = waitFor(() -> top(racing) instanceof ResultsFragment && ((ViewGroup) view(racing, R.id.results_list)).getChildCount() > 0
                ? (ViewGroup) view(racing, R.id.results_list) : null);
        AppRun.print(racing);
        // each row: the runner's number, rider and horse
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            shown.add(((TextView) results.getChildAt(i).findViewById(R.id.bet_runner_owner)).getText().toString());
        }
        // The host keys a race as the track's code, a dash and the race number; rows must match
        // the runners sorted by finishing position.
        assertEquals(finishingOrder(track.code + "-" + race.raceNum), shown);

        // the schedule's video tab asks to log in to racing
        racing.onBackPressed();
        // Back leaves the results for the schedule; page 1 of its pager is the video tab used
        // below.
        ViewPager tabs = waitFor(() -> top(racing) instanceof RacesListFragment ? (ViewPager) view(racing, R.id.viewpager) : null);
        tabs.setCurrentItem(1);
        idle(2);
        AppRun.tap(tab(racing, RaceVideoView.class).findViewById(R.id.login_button));
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(login.findViewById(R.id.background_button));
        // dialogButton returns null until a showing dialog has the login title, so waitFor keeps
        // the app running until it does.
        AppRun.tap(waitFor(() -> dialogButton(app.getString(R.string.wallet_login_title), app.getString(R.string.ok))));
        // Finishing the login screen hands the screen back to the same racing activity, so the
        // racing reference stays valid.
        AppRun.follow(RacingActivity.class);

        // video: a track row's video icon, the video tab's live stream, the player
        racing.onBackPressed();
        // The row's tag carries the TrackInfo the icon belongs to, so the stream can be checked
        // against that track.
        View video = waitFor(() -> top(racing) instanceof NextRacesFragment ? rowView(list(racing), R.id.list_item_race_track_video_icon) : null);
        TrackInfo live = (TrackInfo) video.getTag(R.id.tag_data);
        AppRun.tap(video);
        ListView streams = waitFor(() -> top(racing) instanceof RacesListFragment
                && tab(racing, RaceVideoView.class).<ListView>findViewById(R.id.listview).getChildCount() > 0
                ? tab(racing, RaceVideoView.class).<ListView>findViewById(R.id.listview) : null);
        AppRun.print(racing);
        // Steps to the first stream row whose status reads the watch-now string.
        int watch = 0;
        while (!app.getString(R.string.stream_status_watch_now).contentEquals(
                ((TextView) streams.getChildAt(watch).findViewById(R.id.list_item_stream_status)).getText())) {
            watch++;
        }
        VideoStream stream = (VideoStream) streams.getItemAtPosition(watch);
        // Uses the same code-dash-number race key as the results check, so the stream belongs to
        // the tapped track.
        assertTrue(stream.raceCode.startsWith(live.code + "-"));
        AppRun.tap(streams.getChildAt(watch));
        VideoView player = waitFor(() -> top(racing) instanceof VideoPlayerFragment ? (VideoView) view(racing, R.id.video_view) : null);
        idle(2);
        AppRun.print(racing);
        // The player is handed the host's iOS-format address for this race.
        assertEquals(streamOf(stream.raceCode), shadowOf(player).getVideoURIString());

        // alert: another track's bell, "on start", the clock moved on to the stream's start
        racing.onBackPressed();
        idle(2);
        // Two backs: from the player to the track's races, then to the track list; the idle
        // between lets the first one finish.
        racing.onBackPressed();
        TextView bell = (TextView) waitFor(() -> top(racing) instanceof NextRacesFragment
                ? rowView(list(racing), R.id.list_item_race_track_notification) : null);
        TrackInfo later = (TrackInfo) bell.getTag(R.id.tag_data);
        AppRun.tap(bell);
        idle(1);
        pickMenuItem(racing, app.getString(R.string.notification_set_on_start));
        idle(2);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Nothing is posted before the clock moves, so the one found after the idle comes from the
        // alarm.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // Moves the main looper's clock ten minutes on; with auto-scheduled alarms, the alert
        // posts as that time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(later.name, posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.format(app.getString(R.string.racing_notification_track_text), later.name),
                posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** The horses of a race in the order the racing host has them finish. */
    private static List<String> finishingOrder(String race) throws Exception {
        // The TreeMap sorts by finish position: positions 3,1,2 give names in order 1,2,3; two
        // runners with one position keep only the later one.
        TreeMap<Integer, String> order = new TreeMap<>();
        for (JsonElement runner : get("api/Events/" + race).getAsJsonObject("Event").getAsJsonArray("Runners")) {
            JsonObject row = runner.getAsJsonObject();
            order.put(row.get("FinishPosition").getAsInt(), row.getAsJsonObject("Athlete").get("Name").getAsString());
        }
        return new ArrayList<>(order.values());
    }

    /** The address of a race's live video in the format this app plays (HLS, "iOS"). */
    private static String streamOf(String race) throws Exception {
        // Returns the first stream whose format is iOS, or null when the race has none.
        for (JsonElement stream : get("api/Events/" + race).getAsJsonObject("Event").getAsJsonArray("Streams")) {
            if (stream.getAsJsonObject().get("Format").getAsString().equals("iOS")) {
                return stream.getAsJsonObject().get("URL").getAsString();
            }
        }
        return null;
    }

    private static JsonObject get(String path) throws Exception {
        URL url = new URL("http://racing.selmenix.test:" + StandInServer.DEFAULT_PORT + "/" + path);
        // The reader is closed by try-with-resources; the whole body must parse as one JSON
        // object, or getAsJsonObject throws.
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Taps the item of the popup menu showing over the screen that reads {@code title}. */
    private static void pickMenuItem(Activity activity, String title) {
        // A popup menu shows in a window of its own, so every root view the window manager holds
        // is searched for a list.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(WindowManager.class));
        for (View root : windows.getViews()) {
            ListView items = find(root, ListView.class);
            // A root with no ListView ends its loop at once, since the null check sits in the loop
            // condition.
            for (int i = 0; items != null && i < items.getChildCount(); i++) {
                if (AppRun.texts(items.getChildAt(i)).contains(title)) {
                    AppRun.tap(items.getChildAt(i));
                    return;
                }
            }
        }
        // Reached only when no row in any window shows the title.
        throw new AssertionError("no menu item " + title);
    }

    /** The first shown view {@code id} among the list's rows. */
    private static View rowView(ListView list, int id) {
        // Only rows laid out as children are searched; a null answer lets waitFor keep trying.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        return null;
    }

    private static Fragment top(RacingActivity racing) {
        return racing.getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
    }

    private static View view(RacingActivity racing, int id) {
        Fragment fragment = top(racing);
        // Null while no fragment is in the container or its view is not created yet.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static ListView list(RacingActivity racing) {
        return (ListView) view(racing, R.id.listview);
    }

    /** The schedule or video tab of a track's races. */
    private static <T extends View> T tab(RacingActivity racing, Class<T> type) {
        // When view() gives null, find returns null and the caller's findViewById throws a
        // NullPointerException, which waitFor treats as not built yet.
        return find(view(racing, R.id.viewpager), type);
    }

    private static ListView schedule(RacingActivity racing) {
        return (ListView) tab(racing, RaceScheduleView.class).findViewById(R.id.listview);
    }
}
