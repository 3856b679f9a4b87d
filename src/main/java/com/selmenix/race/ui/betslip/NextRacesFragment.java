/*
 * Shows one venue, taken from the fragment arguments, as a list of its tracks and a swipeable
 * pager of upcoming races, and lets the user set or cancel a reminder for each track. The track
 * list reloads through VenuesApi on resume and on refresh. A Timer fires every 20 seconds and
 * posts a race fetch onto the main looper through mHandler. Both network callbacks drop their
 * result when isUnavailable() is true, and otherwise replace their adapter's list in full.
 * Reminders live in default shared preferences, keyed by venue type and track code, and
 * AlarmManager schedules or cancels them; clicks on pages and rows go to RacingActivity.
 */
package com.selmenix.race.ui.betslip;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.CirclePageIndicator;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.AlertNotificationReceiver;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.api.VenuesApi;
import com.selmenix.race.net.entities.BetType;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.VideoStream;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.ViewResources;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class NextRacesFragment extends RefreshableFragment {

    private NextRacesPagerAdapter mPagerAdapter;
    private TrackListAdapter mTrackAdapter;
    /**
     * Read from the "VENUE" argument in onCreate; used for both requests, the header text and the
     * adapter's reminder keys.
     */
    private Venue mVenue;
    private View mNextRacesLayout;
    private ViewPager mViewPager;
    private ListView mTrackList;

    /**
     * Null means no timer is running; requestRaces relies on this to decide whether to start a new
     * one.
     */
    private Timer mRefreshTimer;
    /**
     * Handler on the main looper through which each timer tick reaches the UI thread; nulling it
     * makes later ticks return without posting anything.
     */
    private Handler mHandler;

    /**
     * The venue is stored as a Serializable under "VENUE", and onCreate and onNextRaceClicked read
     * that same key, so the fragment must be created here for getArguments() to be non-null.
     */
    public static NextRacesFragment newInstance(Venue venue) {
        Bundle args = new Bundle();
        args.putSerializable("VENUE", venue);

        NextRacesFragment fragment = new NextRacesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVenue = (Venue) getArguments().getSerializable("VENUE");

        mTrackAdapter = new TrackListAdapter();
        mTrackAdapter.venue = mVenue;
        // The cast requires the hosting activity to be a RacingActivity; any other host throws
        // ClassCastException here.
        mTrackAdapter.activity = (RacingActivity) getActivity();

        mPagerAdapter = new NextRacesPagerAdapter();
        // Set before any page exists, because instantiateItem attaches this listener to every page
        // it inflates.
        mPagerAdapter.onClickListener = view -> onNextRaceClicked(view);
    }

    private void onNextRaceClicked(View view) {
        // The venue comes from the arguments again, while the race comes from the tag that
        // instantiateItem put on the clicked page.
        Venue venue = (Venue) getArguments().getSerializable("VENUE");
        Race race = (Race) view.getTag(R.id.tag_data);
        // The track passed on is the race's own venue field, not a row from the track list.
        TrackInfo track = race.venue;
        RacingActivity displayActivity = (RacingActivity) getActivity();
        displayActivity.showEventDetail(venue, track, race, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.racing_fragment_race_tracks_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackground(ContentManager.getRaceBackground());

        TitleLayout titleLayout = (TitleLayout) view.findViewById(R.id.header_layout);
        titleLayout.setSkin(new BetSlipSkin());
        titleLayout.setHeaderText(mVenue.shortName);
        titleLayout.setDefaultBackAction();

        // --- subtitle --- //
        TextView subtitleText = (TextView) view.findViewById(R.id.title);
        subtitleText.setBackgroundColor(ContentManager.getRaceHomeSubtitleBgColor());
        subtitleText.setTextColor(ContentManager.getRaceTrackNameColor());
        // The alarm icon appears only while the secondary network is logged in; onLoadComplete
        // repeats this check, so the icon follows login changes on each reload.
        boolean isOnline = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn();
        subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, isOnline ? ContentManager.getAlarmIcon() : null, null);
        subtitleText.setTypeface(TypefaceManager.quaternaryTypeface);

        // --- next-race --- //
        mNextRacesLayout = view.findViewById(R.id.next_races_layout);
        mNextRacesLayout.setBackgroundColor(ContentManager.getRaceNextRaceBgColor());

        TextView nextRaceTitle = (TextView) view.findViewById(R.id.next_race_title);
        nextRaceTitle.setTextColor(ContentManager.getRaceTrackNameColor());
        nextRaceTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setBackgroundColor(ContentManager.getRaceNextRaceBgColor());
        // The adapter is set before the indicator is bound to the pager, so the indicator sees the
        // pager's adapter when setViewPager runs.
        mViewPager.setAdapter(mPagerAdapter);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.circles);
        circlePageIndicator.setPageColor(ContentManager.getRaceNextRaceOffColor());
        circlePageIndicator.setFillColor(ContentManager.getRaceNextRaceOnColor());
        circlePageIndicator.setViewPager(mViewPager);

        // --- track-list --- //
        mTrackList = (ListView) view.findViewById(R.id.listview);
        mTrackList.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        // A 1 dp divider is converted to pixels for the current screen density.
        mTrackList.setDividerHeight(CoreUtils.dpToPx(requireActivity(), 1));
        mTrackList.setOnItemClickListener((parent, itemView, position, id) -> onTrackItemClick(parent, itemView, position, id));
        mTrackList.setAdapter(mTrackAdapter);

        // The timer's first tick runs with zero delay, so the next races are requested as soon as
        // the view exists.
        startRefreshTimer();
    }

    private void onTrackItemClick(AdapterView parent, View view, int position, long id) {
        // The list position indexes tracks directly, which matches getItemId returning the
        // position.
        TrackInfo track = (TrackInfo) mTrackAdapter.getItem(position);
        RacingActivity racingActivity = (RacingActivity) getActivity();
        // The video icon inside a row calls the same method with 1 instead of 0.
        racingActivity.showRaceDetail(mVenue, track, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a full reload of the icon state and the track list.
        onLoadComplete();
    }

    @Override
    public void onDestroyView() {
        if (mTrackList != null) {
            // The adapters are detached 450 ms later on the list's queue, not at once;
            // releaseAdapters checks mTrackList again because it may be cleared first.
            mTrackList.postDelayed(() -> releaseAdapters(), 450);
        }

        // Stopping the handler and the timer ends the 20-second polling; with mHandler null, a
        // tick already running in the timer thread returns without posting.
        mHandler.removeMessages(0);
        mHandler = null;
        mRefreshTimer.cancel();
        // purge drops the cancelled task from the timer's queue.
        mRefreshTimer.purge();
        mRefreshTimer = null;

        super.onDestroyView();
    }

    private void releaseAdapters() {
        // the list may already have been released in the meantime
        if (mTrackList != null) {
            mTrackList.setAdapter(null);
            mTrackList = null;
        }

        // Detaching the pager adapter lets the pager remove its pages through destroyItem.
        mViewPager.setAdapter(null);
    }

    @Override
    public void onDestroy() {
        if (mTrackAdapter != null) {
            // The adapter's activity reference is cleared along with the adapter, so it does not
            // outlive the fragment.
            mTrackAdapter.activity = null;
            mTrackAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onLoadComplete() {
        super.onLoadComplete();
        View view = getView();
        // getView() is null before onCreateView and after the view is destroyed, so only the icon
        // update is skipped and the reload still runs.
        if (view != null) {
            TextView subtitleText = (TextView) view.findViewById(R.id.title);
            boolean isOnline = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn();
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, isOnline ? ContentManager.getAlarmIcon() : null, null);
        }

        showRefreshing();
        requestRaces();
    }

    @Override
    public void onRefresh() {
        // Tearing down the handler and timer here makes requestRaces start a fresh timer, so a
        // manual refresh also restarts the 20-second cycle with an immediate race fetch.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer.purge();
            mRefreshTimer = null;
        }

        requestRaces();
    }

    private void requestRaces() {
        // The track list request runs asynchronously and reports back through onRacesLoaded.
        RequestBuilder request = VenuesApi.fetchVenues(mVenue);
        request.callback = (message, status, data) -> onRacesLoaded(message, status, data);
        request.build().getAsync();

        // The timer starts only when none is running, which keeps repeated reloads from stacking
        // several timers.
        if (mRefreshTimer == null) {
            startRefreshTimer();
        }
    }

    private void onRacesLoaded(String message, int status, Object data) {
        // Callbacks can arrive after the fragment has gone, so nothing is touched when
        // isUnavailable() is true.
        if (!isUnavailable()) {
            hideRefreshing();

            // On error a dialog is shown and the current track list is left as it was.
            if (data instanceof ErrorResponse) {
                showErrorDialog((ErrorResponse) data);
                return;
            }

            // Any non-error result is treated as a list of TrackInfo through an unchecked cast.
            ArrayList<TrackInfo> tracks = (ArrayList<TrackInfo>) data;

            // The list is replaced in full, not merged, so tracks missing from the new result
            // disappear.
            mTrackAdapter.tracks.clear();
            mTrackAdapter.tracks.addAll(tracks);
            mTrackAdapter.notifyDataSetChanged();
        }
    }

    // reloads the next races every 20 seconds on the main thread
    private void startRefreshTimer() {
        // Timer runs its task on its own background thread, so every tick is posted to this
        // main-looper handler before any view or adapter is touched.
        mHandler = new Handler(Looper.getMainLooper());
        TimerTask timerTask = new TimerTask() {
            @Override
            public final void run() {
                // The field is read once into a local, so the null check and the post use the same
                // handler even if the fragment clears the field in between.
                Handler handler = mHandler;
                if (handler == null) {
                    return;
                }

                handler.post(() -> requestEvents());
            }

            private void requestEvents() {
                String startDate, endDate;
                // The start bound is the current instant as a UTC timestamp with seconds.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                formatter.setTimeZone(CoreUtils.UTC_ZONE);
                Calendar calendar = Calendar.getInstance();
                startDate = formatter.format(calendar.getTime());
                // The same formatter is switched to a date-only pattern for the end bound, which
                // is the UTC date one day after now, with no time part.
                formatter.applyPattern("yyyy-MM-dd");
                formatter.setTimeZone(CoreUtils.UTC_ZONE);
                // One day is 86,400 seconds, which fits an int, so the cast loses nothing.
                calendar.add(Calendar.SECOND, (int) TimeUnit.DAYS.toSeconds(1));
                endDate = formatter.format(calendar.getTime());

                RequestBuilder request = RaceRequests.fetchEvents(mVenue, null, startDate, endDate, 5);
                request.callback = (message, status, data) -> onEventsLoaded(message, status, data);
                request.build().getAsync();
            }

            // Runs on the request's callback; like onRacesLoaded, it ignores results once the
            // fragment is unavailable.
            private void onEventsLoaded(String message, int status, Object data) {
                if (!isUnavailable()) {
                    if (data instanceof ErrorResponse) {
                        showErrorDialog((ErrorResponse) data);
                        return;
                    }

                    ArrayList<Race> races = (ArrayList<Race>) data;

                    // Replacing the items and notifying makes the pager rebuild every page,
                    // because getItemPosition always returns POSITION_NONE.
                    mPagerAdapter.items.clear();
                    mPagerAdapter.items.addAll(races);
                    mPagerAdapter.notifyDataSetChanged();

                    // The whole next-races section is hidden when the fetch returns no races and
                    // shown again once it returns any.
                    mNextRacesLayout.setVisibility(mPagerAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        };

        // Zero initial delay and a 20,000 ms period; Timer.schedule is fixed-delay, so a slow tick
        // pushes later ones back.
        long period = TimeUnit.SECONDS.toMillis(20);
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(timerTask, 0, period);
    }

    static final class TrackListAdapter extends BaseAdapter {

        /**
         * Set by the fragment; used for the reminder preference keys and the alarm request code.
         */
        Venue venue;
        /**
         * Cleared in the fragment's onDestroy.
         */
        RacingActivity activity;
        private final ArrayList<TrackInfo> tracks = new ArrayList<>();

        private final View.OnClickListener trackClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TrackInfo track = (TrackInfo) view.getTag(R.id.tag_data);
                // Opens the track's detail with 1, where the fragment's row click passes 0.
                activity.showRaceDetail(venue, track, 1);
            }
        };

        private final View.OnClickListener bellClickListener = view -> showNotificationMenu(view);

        /**
         * A saved value of -1, the default when none exists, means no reminder, so a menu of lead
         * times is offered; any other value means a reminder is set, so a yes/no dialog asks
         * whether to cancel it.
         */
        private void showNotificationMenu(View view) {
            final TrackInfo track = (TrackInfo) view.getTag(R.id.tag_data);
            int remaining = getSavedMinutes(view.getContext(), track);
            if (remaining < 0) {
                PopupMenu menuPopup = new PopupMenu(view.getContext(), view);
                menuPopup.getMenuInflater().inflate(R.menu.race_notifications, menuPopup.getMenu());
                menuPopup.setOnMenuItemClickListener(item -> onNotificationMenuItemClicked(view, track, item));
                menuPopup.show();
            } else {
                final MessageDialog dialog = new MessageDialog(view.getContext());
                dialog.setTitle(R.string.dialog_question_title);
                dialog.setMessage(R.string.racing_notification_cancel);
                dialog.setPositiveButton(R.string.yes, v -> dismissAndClearNotification(dialog, track, v));
                dialog.setNegativeButton(R.string.no, v -> dismissDialog(dialog, v));
                dialog.show();
            }
        }

        private boolean onNotificationMenuItemClicked(View view, TrackInfo track, MenuItem menuItem) {
            // The lead time is the menu item's order times five; an item with order 3 gives 15
            // minutes before the stream, and order 0 gives 0.
            int minutesBefore = menuItem.getOrder() * 5;
            scheduleNotification(view.getContext(), track, minutesBefore);
            return true;
        }

        private void dismissAndClearNotification(MessageDialog dialog, TrackInfo track, View view) {
            dialog.dismiss();
            // Passing -1 cancels the alarm and also stores -1, so the row switches back to the off
            // label.
            scheduleNotification(view.getContext(), track, -1);
        }

        private static void dismissDialog(MessageDialog dialog, View view) {
            dialog.dismiss();
        }

        /**
         * One grey SRC_IN filter is shared by every row and recolours the whole video icon; rows
         * with replay streams use it.
         */
        private final ColorFilter greyFilter = new PorterDuffColorFilter(
                Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);

        @Override
        public final int getCount() {
            return tracks.size();
        }

        @Override
        public final Object getItem(int i) {
            return tracks.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // The position doubles as the id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // Listeners are attached only when a row is first inflated; recycled rows keep them
            // and only their tags are refreshed below.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.racing_list_item_race_track, viewGroup, false);
                TrackViewHolder viewHolder = new TrackViewHolder(view);
                viewHolder.videoIcon.setOnClickListener(trackClickListener);
                viewHolder.notificationLabel.setOnClickListener(bellClickListener);
                view.setTag(R.id.tag_viewholder, viewHolder);
            }
            TrackInfo track = (TrackInfo) getItem(i);
            TrackViewHolder viewHolder = (TrackViewHolder) view.getTag(R.id.tag_viewholder);

            viewHolder.weatherIcon.setImageDrawable(ContentManager.getWeatherIcon(track.weather));

            viewHolder.trackName.setText(track.name);

            // The StringBuilder was put on this tag by the holder's constructor and is reused for
            // each bind, so it is emptied first.
            StringBuilder sb = (StringBuilder) viewHolder.properties.getTag(R.id.tag_data);
            if (sb.length() != 0) {
                sb.delete(0, sb.length());
            }
            if (!TextUtils.isEmpty(track.condition)) {
                // With no condition the builder stays empty and the properties text is blank.
                sb.append(String.format("Track: %s", track.condition));
            }
            viewHolder.properties.setText(sb);

            // With race video off, both the video icon and the bell are hidden whatever the
            // track's stream state.
            if (!ContentManager.isVideoRaceEnabled()) {
                viewHolder.videoIcon.setVisibility(View.INVISIBLE);
                viewHolder.notificationLabel.setVisibility(View.INVISIBLE);
            } else {
                // Replay tracks show the greyed video icon and never the bell.
                if (track.replayStreamsAvailable) {
                    viewHolder.videoIcon.setColorFilter(greyFilter);
                    viewHolder.videoIcon.setTag(R.id.tag_data, track);
                    viewHolder.videoIcon.setVisibility(View.VISIBLE);
                    viewHolder.notificationLabel.setVisibility(View.INVISIBLE);
                } else {
                    // A recycled row may still carry the grey filter from a replay track, so it is
                    // cleared for every other case.
                    viewHolder.videoIcon.clearColorFilter();
                    VideoStream videoStream = track.videoStream;
                    boolean isOnline = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn();
                    // With no login or no stream, neither control is shown.
                    if (!isOnline || videoStream == null) {
                        viewHolder.videoIcon.setVisibility(View.INVISIBLE);
                        viewHolder.notificationLabel.setVisibility(View.INVISIBLE);
                    } else if (!videoStream.live || videoStream.hasStarted()) {
                        viewHolder.videoIcon.setTag(R.id.tag_data, track);
                        viewHolder.videoIcon.setVisibility(View.VISIBLE);
                        viewHolder.notificationLabel.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.videoIcon.setVisibility(View.INVISIBLE);
                        viewHolder.notificationLabel.setVisibility(View.VISIBLE);

                        int remaining = getSavedMinutes(viewHolder.view.getContext(), track);
                        if (remaining < 0) {
                            viewHolder.notificationLabel.setText(R.string.racing_notification_off);
                            viewHolder.notificationLabel.setSelected(false);
                            viewHolder.notificationLabel.setTag(R.id.tag_data, track);
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            int today = calendar.get(Calendar.DAY_OF_YEAR);
                            Context context = viewHolder.view.getContext();
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                            // The date key holds the day of the year when the reminder was saved;
                            // the minutes are shown only when that day is today.
                            if (today == preferences.getInt(notificationDateKey(track), -1)) {
                                viewHolder.notificationLabel.setText(String.format(Locale.getDefault(), "%d %s",
                                        remaining, SportsbookApp.getQuantityString(R.plurals.minute, remaining)));
                                viewHolder.notificationLabel.setSelected(true);
                                viewHolder.notificationLabel.setTag(R.id.tag_data, track);
                            } else {
                                // a reminder saved on another day has expired
                                viewHolder.notificationLabel.setText(R.string.racing_notification_off);
                                viewHolder.notificationLabel.setSelected(false);
                                viewHolder.notificationLabel.setTag(R.id.tag_data, track);

                                // Clearing writes -1 and today's day to preferences, so this row
                                // shows the off label on later binds.
                                scheduleNotification(viewHolder.view.getContext(), track, -1);
                            }

                        }
                    }
                }
            }

            return view;
        }

        private int getSavedMinutes(Context context, TrackInfo track) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns -1 when no value was ever saved for this track.
            return preferences.getInt(notificationPreferenceKey(track), -1);
        }

        // a negative value cancels the reminder
        private void scheduleNotification(Context context, TrackInfo track, int minutes) {
            // Without an AlarmManager, nothing is scheduled or saved and the rows are not
            // refreshed.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) return;

            // The same venue and track always give the same request code, so a cancel matches the
            // earlier alarm; for venue hash 2 and track hash 5 the code is 2*17+5 = 39, and large
            // hashes wrap around as int arithmetic.
            int requestCode = venue.hashCode() * 17 + track.hashCode();
            // FLAG_CANCEL_CURRENT replaces any pending intent already registered with this code,
            // so the new intent carries the new minutes.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, requestCode,
                    AlertNotificationReceiver.buildNotificationIntent(context, requestCode, track, null, minutes),
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (minutes < 0) {
                alarmManager.cancel(pendingIntent);
            } else {
                // The alarm time is the stream's displayFrom minus the lead time; with 15 minutes,
                // it fires 15 minutes before displayFrom.
                Calendar alarmCal = Calendar.getInstance();
                alarmCal.setTime(track.videoStream.displayFrom);
                alarmCal.add(Calendar.MINUTE, -minutes);
                // A time already in the past sets no alarm, but the minutes are still saved below.
                if (alarmCal.compareTo(Calendar.getInstance()) > 0) {
                    // ELAPSED_REALTIME needs a time on the since-boot clock, so the wall-clock gap
                    // from now is added to elapsedRealtime(); this alarm type does not wake a
                    // sleeping device.
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + millisUntil(alarmCal.getTime()), pendingIntent);
                }
            }
            // The minutes and today's day of the year are saved both when setting and when
            // cancelling, so cancelling stores -1.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit()
                    .putInt(notificationPreferenceKey(track), minutes)
                    .putInt(notificationDateKey(track), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    .apply();

            // Rebinding the rows updates the bell labels to the new saved state.
            notifyDataSetChanged();
        }

        private String notificationPreferenceKey(TrackInfo track) {
            // The key combines venue type and track code, so the same track code under another
            // venue type keeps a separate reminder.
            return "notification_for_" + venue.type + "_track_" + track.code;
        }

        private String notificationDateKey(TrackInfo track) {
            return "notification_for_" + venue.type + "_track_" + track.code + "_date";
        }

        /**
         * Milliseconds from now until the given date, and negative when the date has passed.
         */
        private static long millisUntil(Date date) {
            return date.getTime() - Calendar.getInstance().getTimeInMillis();
        }

        /**
         * Holds a row's child views, styled once at inflation; the view field from ViewResources
         * is used for its Context.
         */
        static final class TrackViewHolder extends ViewResources {

            ImageView weatherIcon;
            TextView trackName;
            TextView properties;
            ImageView videoIcon;
            TextView notificationLabel;

            TrackViewHolder(View view) {
                super(view);
                view.setBackground(ContentManager.getRaceListBackground());

                weatherIcon = (ImageView) view.findViewById(R.id.list_item_race_track_weather_icon);

                trackName = (TextView) view.findViewById(R.id.list_item_race_track_name);
                trackName.setTextColor(ContentManager.getRaceHomeListTextColor());
                trackName.setTypeface(TypefaceManager.quaternaryTypeface);

                properties = (TextView) view.findViewById(R.id.list_item_race_track_properties);
                properties.setTextColor(ContentManager.getRaceHomeListSubheadingTextColor());
                // Each row gets its own StringBuilder, which getView reuses for the properties
                // text.
                properties.setTag(R.id.tag_data, new StringBuilder());
                properties.setTypeface(TypefaceManager.quaternaryTypeface);

                videoIcon = (ImageView) view.findViewById(R.id.list_item_race_track_video_icon);
                // mutate() gives each row its own drawable state, so tinting one row's icon does
                // not recolour the others.
                videoIcon.setImageDrawable(ContentManager.getVideoPlayIcon().mutate());

                notificationLabel = (TextView) view.findViewById(R.id.list_item_race_track_notification);
                notificationLabel.setTextColor(ContentManager.getRaceNotificationColors());
                notificationLabel.setTypeface(TypefaceManager.quaternaryTypeface);
            }
        }
    }

    /**
     * Builds one page per race, rebuilt in full on each data change.
     */
    static final class NextRacesPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        /**
         * Set by the fragment in onCreate and attached to every page.
         */
        View.OnClickListener onClickListener;

        final ArrayList<Race> items = new ArrayList<>();

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Race event = items.get(position);

            View eventView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.racing_list_item_next_event, container, false);
            // onNextRaceClicked reads the race back from this tag.
            eventView.setTag(R.id.tag_data, event);
            eventView.setOnClickListener(onClickListener);

            TextView orderText = (TextView) eventView.findViewById(R.id.list_item_event_order);
            orderText.setText(String.valueOf(event.raceNum));
            orderText.setTextColor(ContentManager.getRaceNextRaceHeadingColor());
            orderText.setTypeface(TypefaceManager.quaternaryTypeface);

            TextView timeText = (TextView) eventView.findViewById(R.id.list_item_event_time);

            timeText.setText(event.formatPostTime());
            timeText.setTextColor(ContentManager.getRaceNextRaceHeadingColor());
            timeText.setTypeface(TypefaceManager.quaternaryTypeface);

            TextView trackName = (TextView) eventView.findViewById(R.id.list_item_event_track);
            trackName.setText(event.venue.name);
            trackName.setTextColor(ContentManager.getRaceTrackNameColor());
            trackName.setTypeface(TypefaceManager.quaternaryTypeface);

            TextView poolText = (TextView) eventView.findViewById(R.id.list_item_event_pool_amount);
            // With morning lines enabled, the pool text is blank; otherwise it shows the race's
            // Win amount in dollars and cents.
            poolText.setText(ContentManager.hasMorningLines() ? "" : CoreUtils.formatDollarsWithCents(event.getAmountFor(BetType.Win)));
            poolText.setTextColor(ContentManager.getRaceNextRaceHeadingColor());
            poolText.setTypeface(TypefaceManager.quaternaryTypeface);

            // The page must be added to the container here; the returned view is also the key that
            // isViewFromObject compares against.
            container.addView(eventView);
            return eventView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged, so pages never show stale races.
            return POSITION_NONE;
        }
    }
}
