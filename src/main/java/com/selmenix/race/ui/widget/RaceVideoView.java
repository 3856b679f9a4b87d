/*
 * Shows race video to logged-in users: a header frame for the meeting's track stream and a
 * swipe-refreshable list of every race stream, live streams first. SchedulePresenter pushes data
 * through onDataChanged, which reloads the adapter and rebuilds the header. Taps on the header,
 * list rows and row icons all go through one shared EventSelector, and onSelectionChanged sends
 * playable streams to RacingActivity's bet screen. setEventsPresenter or state restore must run
 * before the view is attached, because onAttachedToWindow calls eventsPresenter.addListener.
 * Start-time reminders are set with AlarmManager and stored in default SharedPreferences together
 * with a day-of-year stamp.
 */
package com.selmenix.race.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.AlertNotificationReceiver;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.StreamStatus;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.VideoStream;
import com.selmenix.race.ui.ViewResources;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.presenter.EventSelector;
import com.selmenix.race.ui.presenter.SchedulePresenter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;

/**
 * One instance receives refresh gestures, session changes, schedule loads and stream selections,
 * so every callback below works on the same views and presenters.
 */
public class RaceVideoView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, RaceSessionListener,
    SchedulePresenter.Listener, EventSelector.SelectionListener {

  /**
   * Header frame for the meeting stream; its VideoViewHolder lives in the R.id.tag_viewholder tag
   * so it can be reused on later attaches and updates.
   */
  private View videoFrame;

  private TextView loginButton;
  private SwipeRefreshLayout refreshLayout;
  private ListView listView;
  private StreamAdapter adapter;

  /**
   * Not created here; it is supplied by setEventsPresenter or by restored state, and stays null
   * until then.
   */
  private SchedulePresenter eventsPresenter;
  private EventSelector raceStreamPresenter;

  public RaceVideoView(final Context context) {
    super(context);
    initPresenters();
  }

  public RaceVideoView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initPresenters();
  }

  public RaceVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPresenters();
  }

  /**
   * Runs from every constructor, so the adapter and selector exist before attach; the adapter gets
   * the same EventSelector, which means row icon taps and list clicks share one selection path.
   */
  private void initPresenters() {
    raceStreamPresenter = new EventSelector();

    adapter = new StreamAdapter();
    adapter.streamPresenter = raceStreamPresenter;
  }

  @Override
  public void onRestoreInstanceState(final Parcelable state) {
    // The cast relies on the state coming from onSaveInstanceState below; setEventsPresenter then
    // links the restored presenter to the adapter again.
    ViewState stateSource = (ViewState) state;
    super.onRestoreInstanceState(stateSource.getSuperState());

    setEventsPresenter(stateSource.eventsPresenter);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // The whole presenter is saved; ViewState writes it with writeSerializable, so the runtime
    // object must be Serializable.
    ViewState state = new ViewState(super.onSaveInstanceState());
    state.eventsPresenter = eventsPresenter;
    return state;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Registers for session callbacks (onLoggedIn, onError, clearSession), which all call
    // updateVisibility.
    SportsbookApp.getInstance().getSecondaryNetwork().addListener(this);

    videoFrame = findViewById(R.id.video_frame);

    // A holder is made only the first time for this frame view, so the spannable builder and spans
    // it stores in tags are reused on later attaches.
    if (videoFrame.getTag(R.id.tag_viewholder) == null) {
      VideoViewHolder holder = new VideoViewHolder(videoFrame);
      videoFrame.setTag(R.id.tag_viewholder, holder);
    }

    loginButton = (TextView) findViewById(R.id.login_button);
    loginButton.setBackground(ContentManager.getActionButtonSelector());
    loginButton.setTextColor(ContentManager.getTextActionMain());
    loginButton.setOnClickListener(v -> onLoginClicked(v));

    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_betlist);
    refreshLayout.setOnRefreshListener(this);

    listView = (ListView) findViewById(R.id.listview);
    listView.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
    listView.setDividerHeight(CoreUtils.dpToPx(getContext(), 1));
    // Row clicks and the header play icon both end in raceStreamPresenter.select, which calls back
    // onSelectionChanged.
    listView.setOnItemClickListener((parent, v, position, id) -> onStreamClicked(parent, v, position, id));
    listView.setAdapter(adapter);

    // In layout preview mode no presenter is wired, so no data callbacks arrive.
    if (!isInEditMode()) {
      raceStreamPresenter.listener = this;
      eventsPresenter.addListener(this);
    }

    // Must come after the lookups above, because it sets the visibility of loginButton, videoFrame
    // and refreshLayout.
    updateVisibility();
  }


  /**
   * The cast assumes the host returned by getActivity is a RacingActivity.
   */
  private void onLoginClicked(final View view) {
    ((RacingActivity) getActivity()).openWallet();
  }

  private void onStreamClicked(final AdapterView parent, final View v, final int position, final long id) {
    // position indexes the adapter's sorted, flattened stream list, not the presenter's event
    // list.
    VideoStream entry = (VideoStream) adapter.getItem(position);

    final AnalyticsEvent event = new AnalyticsEvent<>();
    // Track holds the race number when the stream's race is in the schedule, for example race 3
    // gives "3", formatted with Locale.US so the digits stay ASCII; otherwise it holds the raw
    // raceCode.
    Race findRace = eventsPresenter.findEvent(entry.raceCode);
    if (findRace == null) {
      event.put("Track", entry.raceCode);
    } else {
      event.put("Track", String.format(Locale.US, "%d", findRace.raceNum));
    }

    if (ContentManager.isRaceRecordAccountId()) {
      event.put("AccountID", RacingPrefs.getString("racing_user_id", ""));
    }

    // The screen name is picked by the stream's live flag alone.
    FirebaseTracker.logScreen(entry.live ? "RaceLiveVideo" : "RaceReplayVideo");

    raceStreamPresenter.select(entry);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Mirrors onAttachedToWindow: listeners are removed before the views are torn down, so no
    // callbacks reach a detached view.
    SportsbookApp.getInstance().getSecondaryNetwork().removeListener(this);

    eventsPresenter.removeListener(this);
    raceStreamPresenter.listener = null;

    // Clearing the adapter and refresh listener drops the references these widgets hold to this
    // view's objects.
    listView.setAdapter(null);
    refreshLayout.setOnRefreshListener(null);

    super.onDetachedFromWindow();
  }

  private Context getActivity() {
    // Unwraps at most one ContextWrapper level; a context that is neither a BaseActivity nor a
    // ContextWrapper would fail this cast.
    return (getContext() instanceof BaseActivity) ? getContext() : ((ContextWrapper) getContext()).getBaseContext();
  }

  public void setEventsPresenter(final SchedulePresenter eventsPresenter) {
    this.eventsPresenter = eventsPresenter;
    // The adapter reports zero rows until events is set here.
    adapter.events = eventsPresenter;
  }

  private VideoStream getRaceTracksStream() {
    // May be null, which makes onDataChanged collapse the header frame to zero height.
    return eventsPresenter.meeting.videoStream;
  }


  // OnRefreshListener

  @Override
  public void onRefresh() {
    // notifyLoadStarted comes first so listeners, including onLoadStarted here, show the spinner
    // before load runs.
    eventsPresenter.notifyLoadStarted();
    eventsPresenter.load();
  }


  // SchedulePresenter.Listener

  @Override
  public final void onDataChanged(final SchedulePresenter presenter) {
    // Takes the presenter from the callback, so the view and adapter follow whichever presenter
    // reported the change.
    this.eventsPresenter = presenter;
    adapter.events = presenter;
    // loadStreams must run before notifyDataSetChanged, because the adapter's override computes
    // section positions from the freshly sorted list.
    adapter.loadStreams(presenter);
    adapter.notifyDataSetChanged();

    final VideoStream stream = getRaceTracksStream();

    // With no meeting stream the frame keeps its visibility but gets zero height, so
    // updateVisibility can still toggle it on login.
    if (stream == null) {
      final ViewGroup.LayoutParams layoutParams = videoFrame.getLayoutParams();
      layoutParams.height = 0;
      videoFrame.setLayoutParams(layoutParams);
    } else {

      final VideoViewHolder holder = (VideoViewHolder) videoFrame.getTag(R.id.tag_viewholder);

      VideoStream liveStream = getRaceTracksStream();
      // The alarm icon shows unless the stream is live, started and not finished; needAlarm is
      // captured in the click lambda, so a tap opens the reminder menu or selects the stream to
      // match the icon.
      boolean needAlarm = liveStream == null || !liveStream.live || !liveStream.hasStarted() || liveStream.status == EventStatus.FINISHED;
      if (needAlarm) {
        holder.playbackIcon.setImageDrawable(ContentManager.getAlarmIcon());
      } else {
        holder.playbackIcon.setImageDrawable(ContentManager.getVideoPlayIcon());
      }
      holder.playbackIcon.setOnClickListener(v -> showNotificationMenu(needAlarm, v));

      // The preview background is loaded by the race's image file name, lowercased.
      Drawable previewBg = ContentManager.loadDrawable(eventsPresenter.race.imageFileName().toLowerCase());
      holder.previewImage.setBackground(previewBg);

      holder.previewImage.setImageDrawable(ContentManager.getVipLiveVideoIcon());

      if (liveStream == null) {
        // Builder shared through the tag; clearing its spans and text before reuse stops an old
        // race number or time from staying on screen.
        SpannableStringBuilder builder = (SpannableStringBuilder) holder.detailsText.getTag(R.id.tag_spannable);
        builder.clearSpans();
        builder.clear();

        holder.detailsText.setText(builder);
      } else {
        final Race selectedEvent = eventsPresenter.findEvent(liveStream.raceCode);

        SpannableStringBuilder builder = (SpannableStringBuilder) holder.detailsText.getTag(R.id.tag_spannable);
        builder.clearSpans();
        builder.clear();

        TypefaceSpan span = (TypefaceSpan) holder.detailsText.getTag(R.id.tag_race_number_span);
        TypefaceSpan timeSpan = (TypefaceSpan) holder.detailsText.getTag(R.id.tag_race_time_span);

        // length marks where the next span starts. For race 7: "7" gets the race-number span over
        // [0,1), then a newline, length becomes 2, and the time text gets the time span from 2 to
        // the end; with no matching race, length stays 0 and the time span covers the whole text.
        int length = builder.length();
        if (selectedEvent != null) {
          builder.append(String.valueOf(selectedEvent.raceNum));
          builder.setSpan(span, length, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          builder.append('\n');
          length = builder.length();

          // The race post time is a fallback used only when the stream has no displayFrom;
          // otherwise the stream start time is appended below.
          if (liveStream.displayFrom == null) {
            builder.append(selectedEvent.formatPostTime());
          }
        }
        if (liveStream.displayFrom != null) {
          builder.append(liveStream.formatStartTime());
        }
        builder.setSpan(timeSpan, length, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.detailsText.setText(builder);
      }

      // 16:9 frame across the full screen width
      ViewGroup.LayoutParams layoutParams = videoFrame.getLayoutParams();
      // For a 1080 px wide screen, 1080 / 16.0 * 9.0 = 607.5, which the cast truncates to a 607 px
      // high frame.
      int width = (int) (getResources().getDisplayMetrics().widthPixels);
      int height = (int) (width / 16.0 * 9.0);
      layoutParams.height = height;
      videoFrame.setLayoutParams(layoutParams);
    }
  }

  /**
   * Header reminder, keyed by the meeting track; notificationState is minutes before displayFrom,
   * and a negative value cancels.
   */
  private void scheduleAlarm(final Context context, final TrackInfo entrant, int notificationState) {
    // The request code mixes the race and track hash codes so each track gets its own
    // PendingIntent; a cancel rebuilds the same code and intent so the two match.
    final int hashCode = (eventsPresenter.race.hashCode() * 17) + entrant.hashCode();
    final Intent intent = AlertNotificationReceiver.buildNotificationIntent(context, hashCode, entrant, null, notificationState);
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code, so a new
    // choice overrides the previous reminder.
    final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hashCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // A cancel still falls through to the preference write, which stores -1, and
    // showNotificationMenu reads that as "no reminder".
    if (notificationState < 0) {
      alarmManager.cancel(pendingIntent);
    } else {
      final Calendar calendar = Calendar.getInstance();
      // Trigger time is displayFrom minus the chosen minutes, for example a 14:30 start with state
      // 10 triggers at 14:20.
      calendar.setTime(entrant.videoStream.displayFrom);
      calendar.add(Calendar.MINUTE, -notificationState);

      Calendar now = Calendar.getInstance();
      // Only future trigger times are set; a time already past sets no alarm, but the choice is
      // still saved below.
      if (calendar.compareTo(now) > 0) {
        // Turns the wall-clock gap into the elapsed-realtime base, for example 20 minutes ahead
        // gives elapsedRealtime() + 1,200,000 ms; ELAPSED_REALTIME alarms do not wake the device.
        long at = SystemClock.elapsedRealtime() + (calendar.getTime().getTime() - Calendar.getInstance().getTimeInMillis());
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, at, pendingIntent);
      }
    }

    // Stores the chosen minutes and the current day of year; the date key is notificationKey plus
    // "_date", built inline.
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    preferences
        .edit()
        .putInt(notificationKey(entrant), notificationState)
        .putInt("notification_for_" + eventsPresenter.race.type + "_track_" + entrant.code + "_date", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        .apply();
  }

  /**
   * Keys header reminders by race type and track code, unlike the adapter's "_event_" keys, so
   * header and row reminders use separate preferences.
   */
  private String notificationKey(final TrackInfo entrant) {
    return "notification_for_" + (eventsPresenter.race.type) + "_track_" + entrant.code;
  }

  /**
   * For the alarm icon it opens the minutes menu when no reminder is saved, or asks to cancel the
   * saved one; for the play icon it selects the meeting stream.
   */
  private void showNotificationMenu(final boolean isAlarm, final View view) {
    if (isAlarm) {
      final TrackInfo trackInfo = eventsPresenter.meeting;
      final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
      final int savedNotification = preferences.getInt(notificationKey(trackInfo), -1);

      // -1 is the default when nothing is stored and the value written on cancel, so both mean no
      // active reminder.
      if (savedNotification < 0) {
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.race_notifications, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onNotificationMenuItem(view, trackInfo, item));
        popupMenu.show();
      } else {
        final MessageDialog dialog = new MessageDialog(view.getContext());
        dialog.setTitle(R.string.dialog_question_title);
        dialog.setMessage(R.string.racing_notification_cancel);
        dialog.setPositiveButton(R.string.yes, v -> onNotificationCancelConfirmed(dialog, trackInfo, v));
        dialog.setNegativeButton(R.string.no, v -> dismissDialog(dialog, v));
        dialog.show();
      }
    } else {
      final VideoStream stream = getRaceTracksStream();
      raceStreamPresenter.select(stream);
    }
  }

  private boolean onNotificationMenuItem(final View view, final TrackInfo trackInfo, final MenuItem item) {
    // The item's order is turned into minutes before the start, for example order 2 gives 10
    // minutes and order 0 fires at the start.
    final int notificationState = item.getOrder();

    // Menu items are ordered in steps of five minutes before the start
    scheduleAlarm(view.getContext(), trackInfo, notificationState * 5);

    return true;
  }

  private void onNotificationCancelConfirmed(final MessageDialog dialog, final TrackInfo trackInfo, final View v) {
    dialog.dismiss();
    // -1 cancels the alarm and records the reminder as off.
    scheduleAlarm(v.getContext(), trackInfo, -1);
  }

  private static void dismissDialog(final MessageDialog dialog, final View v) {
    dialog.dismiss();
  }

  @Override
  public final void onLoadStarted() {
    // Driven by notifyLoadStarted in onRefresh and by loads the presenter starts itself.
    refreshLayout.setRefreshing(true);
  }

  @Override
  public final void onLoadFinished() {
    refreshLayout.setRefreshing(false);
  }

  @Override
  public final void onLoadError() {
  }

  // RaceSessionListener

  @Override
  public final void onLoggedIn(final String accountId, final String accountNumber) {
    updateVisibility();
  }

  @Override
  public final void onError(final String accountId) {
    updateVisibility();
  }

  @Override
  public final void clearSession() {
    updateVisibility();
  }

  private void updateVisibility() {
    // Login state is read again on each call, so the session callbacks and attach all show the
    // current state.
    final boolean loggedIn = SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn();
    loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    videoFrame.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
  }


  // Stream selection

  @Override
  public final void onSelectionChanged(final EventSelector presenter) {
    // A null selection shows a toast; otherwise, because && binds tighter than ||, a replay or a
    // live stream that has started and not finished opens the bet screen, and any other live
    // stream does nothing.
    final VideoStream stream = presenter.selection;

    if (stream == null) {
      Toast.makeText(getActivity(), "Stream is not available at the moment…", Toast.LENGTH_SHORT).show();
    } else if (!stream.live || stream.hasStarted() && stream.status != EventStatus.FINISHED) {
      // The bet screen needs the stream's race from the schedule, so a stream without one only
      // gets a toast.
      final Race race = eventsPresenter.findEvent(stream.raceCode);
      if (race == null) {
        Toast.makeText(getActivity(), "Event is not available yet…", Toast.LENGTH_SHORT).show();
      } else {
        ((RacingActivity) getActivity()).showBetScreen(eventsPresenter.meeting, race, stream);
      }
    }
  }


  // Holder

  final static class VideoViewHolder extends ViewResources {

    /**
     * Views of the header frame, looked up once and kept in the frame's tag.
     */
    View frame;
    ImageView previewImage;
    ImageView playbackIcon;
    TextView detailsText;

    /**
     * v is the header frame itself; the lookups search within it.
     */
    VideoViewHolder(final View v) {
      super(v);
      frame = v.findViewById(R.id.video_frame);
      previewImage = (ImageView) v.findViewById(R.id.video_preview);

      playbackIcon = (ImageView) v.findViewById(R.id.video_playback);
      playbackIcon.setImageDrawable(ContentManager.getVideoPlayIcon());

      detailsText = (TextView) v.findViewById(R.id.video_details);

      // The builder and both spans are kept in tags on detailsText so onDataChanged reuses them on
      // every update instead of allocating new ones.
      detailsText.setTag(R.id.tag_spannable, new SpannableStringBuilder());

      // Race-number span: white, 28sp; the time span below is white, 17sp; both use the same
      // typeface.
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      span.setColor(Color.WHITE);

      float sp28 = CoreUtils.spToPx(view.getContext(), 28);

      span.setTextSize(sp28);
      detailsText.setTag(R.id.tag_race_number_span, span);

      span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      span.setColor(Color.WHITE);

      float sp17 = CoreUtils.spToPx(view.getContext(), 17);

      span.setTextSize(sp17);
      detailsText.setTag(R.id.tag_race_time_span, span);
    }
  }


  // Saved state

  static class ViewState extends BaseSavedState {

    /**
     * The Parcelable contract needs this CREATOR for the framework to rebuild the saved state.
     */
    public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
      @Override
      public final ViewState createFromParcel(final Parcel in) {
        return new ViewState(in);
      }

      @Override
      public final ViewState[] newArray(final int size) {
        return new ViewState[size];
      }
    };

    SchedulePresenter eventsPresenter;

    ViewState(final Parcelable superState) {
      super(superState);
    }

    /**
     * Read order matches writeToParcel: the super state first, then the serialized presenter.
     */
    ViewState(final Parcel in) {
      super(in);
      eventsPresenter = (SchedulePresenter) in.readSerializable();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
      super.writeToParcel(out, flags);
      out.writeSerializable(eventsPresenter);
    }
  }

  // Adapter

  final static class StreamAdapter extends BaseAdapter {

    /**
     * Both are set by the enclosing view; getCount gives 0 while events is null.
     */
    SchedulePresenter events;
    EventSelector streamPresenter;

    /**
     * Reads the stream that getView stored on the play icon, which is set only while the icon is
     * visible.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        final VideoStream stream = (VideoStream) v.getTag(R.id.tag_data);
        streamPresenter.select(stream);
      }
    };

    private final View.OnClickListener notificationClickListener = v -> onNotificationClicked(v);

    /**
     * streams is the flat sorted list; statusPositions holds the first live index under STARTED
     * and the first non-live index under ENDED, for the section headers.
     */
    private final ArrayList<VideoStream> streams = new ArrayList<>();
    private final EnumMap<StreamStatus, Integer> statusPositions = new EnumMap<>(StreamStatus.class);
    private final ColorFilter grayFilter = new PorterDuffColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);

    /**
     * The tag holds the Race that getView stored on the reminder toggle.
     */
    private void onNotificationClicked(final View v) {
      final Race event = (Race) v.getTag(R.id.tag_data);
      final int notificationState = getNotificationState(v.getContext(), event);
      if (notificationState < 0) {
        final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.race_notifications, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onNotificationMenuItem(v, event, item));
        popupMenu.show();
      } else {
        final MessageDialog dialog = new MessageDialog(v.getContext());
        dialog.setTitle(R.string.dialog_question_title);
        dialog.setMessage(R.string.racing_notification_cancel);
        dialog.setPositiveButton(R.string.yes, view -> onNotificationCancelConfirmed(dialog, event, view));
        dialog.setNegativeButton(R.string.no, view -> dismissDialog(dialog, view));
        dialog.show();
      }
    }

    private boolean onNotificationMenuItem(final View v, final Race event, final MenuItem item) {
      final int notificationState = item.getOrder();

      // Menu items are ordered in steps of five minutes before the start
      scheduleNotification(v.getContext(), event, notificationState * 5);

      return true;
    }

    private void onNotificationCancelConfirmed(final MessageDialog dialog, final Race event, final View v) {
      dialog.dismiss();
      scheduleNotification(v.getContext(), event, -1);
    }

    private static void dismissDialog(final MessageDialog dialog, final View v) {
      dialog.dismiss();
    }

    /**
     * Flattens the streams of every event in presenter order, then sorts them, so the list spans
     * all races of the schedule.
     */
    final void loadStreams(final SchedulePresenter presenter) {
      streams.clear();
      for (int position = 0, count = presenter.events.size(); position < count; position++) {
        final Race race = presenter.getEvent(position);
        if (!race.streams.isEmpty()) {
          streams.addAll(race.streams);
        }
      }
      Collections.sort(streams, (s1, s2) -> compareStreams(s1, s2));
    }

    /**
     * Live streams come before non-live ones, and a running live stream before a finished one. For
     * example s1 live and finished against s2 live and running gives 1, so s2 sorts first; when
     * neither rule applies, displayFrom ascending decides.
     */
    private static int compareStreams(final VideoStream s1, final VideoStream s2) {
      int delta = 0;
      if ((s2.live && !s1.live) || (s2.live && s2.status != EventStatus.FINISHED && s1.status == EventStatus.FINISHED)) {
        delta = 1;
      } else if ((s1.live && !s2.live) || (s1.live && s1.status != EventStatus.FINISHED && s2.status == EventStatus.FINISHED)) {
        delta = -1;
      }
      return (delta == 0) ? CoreUtils.compareDatesAscending(s1.displayFrom, s2.displayFrom) : delta;
    }

    @Override
    public final void notifyDataSetChanged() {
      // Recomputes section starts after each reload, for example [live, live, replay] gives
      // STARTED=0 and ENDED=2; a group with no streams has no entry.
      statusPositions.clear();
      for (int position = 0, count = streams.size(); position < count; position++) {
        final VideoStream stream = streams.get(position);
        if (stream.live) {
          if (!statusPositions.containsKey(StreamStatus.STARTED)) {
            statusPositions.put(StreamStatus.STARTED, position);
          }
        } else if (!statusPositions.containsKey(StreamStatus.ENDED)) {
          statusPositions.put(StreamStatus.ENDED, position);
        }
      }
      super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
      // Rows stay hidden until a presenter is set, even if streams were loaded.
      if (events == null) return 0;
      return streams.size();
    }

    @Override
    public final Object getItem(final int position) {
      return streams.get(position);
    }

    @Override
    public final long getItemId(final int position) {
      // The position is used as id, so ids do not stay stable across reloads.
      return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
      View v;
      // Views are recycled; the holder and click listeners are set only when a row is inflated, so
      // all per-row state below must be set again on every bind.
      if (convertView == null) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.racing_list_item_stream, parent, false);
        StreamViewHolder holder = new StreamViewHolder(v);
        holder.videoIcon.setOnClickListener(itemClickListener);
        holder.notification.setOnClickListener(notificationClickListener);
        v.setTag(R.id.tag_viewholder, holder);
      } else {
        v = convertView;
      }

      final VideoStream stream = (VideoStream) getItem(position);

      // The row reads raceNum from this below, so the stream's raceCode has to resolve to an event
      // in the presenter.
      final Race selectedEvent = events.findEvent(stream.raceCode);

      // Bind views to values
      final StreamViewHolder holder = (StreamViewHolder) v.getTag(R.id.tag_viewholder);

      Integer startedIdx = statusPositions.get(StreamStatus.STARTED);
      if (startedIdx == null) {
        startedIdx = -1;
      }
      Integer notStartedIdx = statusPositions.get(StreamStatus.ENDED);
      if (notStartedIdx == null) {
        notStartedIdx = -1;
      }

      String section = null;
      // A section title shows only on the first row of each group, and only the live group's title
      // carries the alarm icon.
      if (startedIdx.intValue() == position) {
        section = holder.getStringResource(R.string.stream_section_live);
      } else if (notStartedIdx.intValue() == position) {
        section = holder.getStringResource(R.string.stream_section_not_live);
      }
      Drawable alarmIcon = null;
      if (startedIdx.intValue() == position) {
        alarmIcon = ContentManager.getAlarmIcon();
      }
      holder.section.setCompoundDrawablesWithIntrinsicBounds(null, null, alarmIcon, null);
      holder.section.setText(section);
      holder.section.setTextColor(ContentManager.getRaceScheduleSubheadingTextColor());
      holder.section.setVisibility(TextUtils.isEmpty(section) ? View.GONE : View.VISIBLE);


      holder.order.setText(String.valueOf(selectedEvent.raceNum));

      if (stream.displayFrom == null) {
        holder.time.setText(selectedEvent.formatPostTime());
      } else {
        holder.time.setText(stream.formatStartTime());
      }

      // Status cases are checked in order: replay means watch now with a gray icon, finished live
      // means ended, started live means watch now, a known future start shows a countdown, and
      // anything else shows unknown.
      if (!stream.live) {
        holder.videoIcon.setColorFilter(grayFilter);
        holder.status.setTextColor(ContentManager.getRaceVideoAvailableColor());
        holder.status.setText(R.string.stream_status_watch_now);
      } else if (stream.status == EventStatus.FINISHED) {
        holder.videoIcon.setColorFilter(grayFilter);
        holder.status.setTextColor(ContentManager.getRaceVideoUnavailableColor());
        holder.status.setText(R.string.stream_status_ended);
      } else if (stream.hasStarted()) {
        holder.videoIcon.clearColorFilter();
        holder.status.setTextColor(ContentManager.getRaceVideoAvailableColor());
        holder.status.setText(R.string.stream_status_watch_now);
      } else if (stream.displayFrom != null) {
        holder.videoIcon.clearColorFilter();

        // Integer division truncates toward zero; 135 minutes ahead gives 2 hours and 15 minutes
        // for the starting-later text, and 45 minutes gives the starting-soon text.
        long minutesUntil = (stream.displayFrom.getTime() - Calendar.getInstance().getTimeInMillis()) / 1000 / 60;

        holder.status.setTextColor(ContentManager.getRaceVideoUnavailableColor());

        if (minutesUntil / 60 > 0) {
          long hours = minutesUntil / 60;
          minutesUntil -= hours * 60;

          String hoursString = SportsbookApp.getQuantityString(R.plurals.hour, (int) hours);
          String minutesString = SportsbookApp.getQuantityString(R.plurals.minute, (int) minutesUntil);

          holder.status.setText(
              String.format(
                  holder.getStringResource(R.string.stream_status_starting_later),
                  hours,
                  hoursString,
                  minutesUntil,
                  minutesString
              )
          );
        } else {
          String minutesString = SportsbookApp.getQuantityString(R.plurals.minute, (int) minutesUntil);
          holder.status.setText(
              String.format(
                  holder.getStringResource(R.string.stream_status_starting_soon),
                  minutesUntil,
                  minutesString
              )
          );
        }
      } else {
        holder.videoIcon.clearColorFilter();
        holder.status.setTextColor(ContentManager.getRaceVideoUnavailableColor());
        holder.status.setText(R.string.stream_status_starting_unknown);
      }

      // A playable stream (replay or started) shows the play icon; a live stream not yet started
      // shows the reminder toggle in the same place.
      if (!stream.live || stream.hasStarted()) {
        holder.videoIcon.setTag(R.id.tag_data, stream);
        holder.videoIcon.setVisibility(View.VISIBLE);
        holder.notification.setVisibility(View.INVISIBLE);
      } else {
        holder.videoIcon.setVisibility(View.INVISIBLE);
        holder.notification.setVisibility(View.VISIBLE);

        // Reminders here are stored per event, not per stream.
        int notificationState = getNotificationState(holder.view.getContext(), selectedEvent);
        if (notificationState < 0) {
          holder.notification.setText(R.string.racing_notification_off);
          holder.notification.setSelected(false);
          holder.notification.setTag(R.id.tag_data, selectedEvent);
        } else {
          final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(holder.view.getContext());
          java.util.Calendar calendar = Calendar.getInstance();
          // A notification only stays on for the day it was set
          if (calendar.get(Calendar.DAY_OF_YEAR) == preferences.getInt(notificationDateKey(selectedEvent), -1)) {
            // 0 shows "on start"; other values show the minutes with their plural, for example "15
            // minutes".
            holder.notification.setText(notificationState == 0 ? "on start"
                                                               : String.format(
                                                                   Locale.US,
                                                                   "%d %s",
                                                                   notificationState,
                                                                   SportsbookApp.getQuantityString(R.plurals.minute, notificationState)
                                                               ));
            holder.notification.setSelected(true);
            holder.notification.setTag(R.id.tag_data, selectedEvent);
          } else {
            holder.notification.setText(R.string.racing_notification_off);
            holder.notification.setSelected(false);
            holder.notification.setTag(R.id.tag_data, selectedEvent);
            scheduleNotification(holder.view.getContext(), selectedEvent, -1);
          }
        }
      }

      return v;
    }

    /**
     * Returns -1 when no reminder is stored or after a cancel.
     */
    private int getNotificationState(final Context context, final Race event) {
      final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      final int savedNotification = preferences.getInt(notificationKey(event), -1);
      return savedNotification;
    }

    private void scheduleNotification(final Context context, final Race event, final int notificationState) {
      // The request code mixes the race, meeting and event hash codes so each event's reminder has
      // its own PendingIntent; a cancel must rebuild the same code and intent to match it.
      int hashCode = (events.race.hashCode() * 17) + events.meeting.hashCode();
      hashCode = (hashCode * 17) + event.hashCode();

      Intent intent = AlertNotificationReceiver.buildNotificationIntent(context, hashCode, events.meeting, event, notificationState);
      // Sets the receiver class on the intent as an explicit component.
      intent.setClass(context, AlertNotificationReceiver.class);

      final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hashCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

      if (notificationState < 0) {
        alarmManager.cancel(pendingIntent);
      } else {
        final Calendar calendar = Calendar.getInstance();
        // The trigger is the event's parsed scheduled start minus the chosen minutes; as in the
        // header version, only a future trigger sets an alarm.
        calendar.setTime(Race.parseDate(event.scheduledStart));
        calendar.add(Calendar.MINUTE, -notificationState);

        Calendar now = Calendar.getInstance();
        if (calendar.compareTo(now) > 0) {
          long at = SystemClock.elapsedRealtime() + millisUntil(calendar.getTime());
          alarmManager.set(AlarmManager.ELAPSED_REALTIME, at, pendingIntent);
        }
      }

      final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      preferences
          .edit()
          .putInt(notificationKey(event), notificationState)
          .putInt(notificationDateKey(event), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
          .apply();

      // Rebinds the rows so the toggle text and selection show the new state at once.
      notifyDataSetChanged();
    }

    private String notificationKey(final Race event) {
      // Row reminder key by race type and event hash code; notificationDateKey adds "_date" for
      // the day stamp that getView checks.
      return "notification_for_" + (events.race.type) + "_event_" + event.hashCode();
    }

    private String notificationDateKey(final Race event) {
      return "notification_for_" + (events.race.type) + "_event_" + event.hashCode() + "_date";
    }

    /**
     * Negative once the date has passed; callers use it only after checking the time is in the
     * future.
     */
    private static long millisUntil(final Date date) {
      return date.getTime() - Calendar.getInstance().getTimeInMillis();
    }


    // Holder

    final static class StreamViewHolder extends ViewResources {

      TextView section;
      TextView order;
      TextView time;
      TextView status;
      ImageView videoIcon;
      TextView notification;

      /**
       * Styling that is the same for every row is done once here at inflation, so getView sets
       * only per-row values.
       */
      StreamViewHolder(final View view) {
        super(view);

        view.findViewById(R.id.list_item_stream_background).setBackground(ContentManager.getRaceListBackground());

        section = (TextView) view.findViewById(R.id.list_item_stream_section);
        section.setTextColor(ContentManager.getRaceScheduleSubheadingTextColor());
        section.setTypeface(TypefaceManager.quaternaryTypeface);

        order = (TextView) view.findViewById(R.id.list_item_stream_order);
        order.setBackground(ContentManager.getRaceNumberBgOnDrawable());
        order.setTextColor(ContentManager.getRaceScheduleRaceNumberTextOnColor());
        order.setTypeface(TypefaceManager.quaternaryTypeface);

        time = (TextView) view.findViewById(R.id.list_item_stream_time);
        time.setTextColor(ContentManager.getRaceScheduleStartTimeColor());
        time.setTypeface(TypefaceManager.quaternaryTypeface);
        status = (TextView) view.findViewById(R.id.list_item_stream_status);
        status.setTypeface(TypefaceManager.quaternaryTypeface);

        videoIcon = (ImageView) view.findViewById(R.id.list_item_stream_video_icon);
        // mutate gives this row a drawable whose state is not shared with other users of the icon,
        // so the gray filter set in getView stays on this row.
        videoIcon.setImageDrawable(ContentManager.getVideoPlayIcon().mutate());

        notification = (TextView) view.findViewById(R.id.list_item_stream_notification);
        notification.setTextColor(ContentManager.getRaceNotificationColors());
        notification.setTypeface(TypefaceManager.quaternaryTypeface);
      }
    }
  }

}
