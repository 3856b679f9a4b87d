/*
 * Plays one race video stream full-screen inside a fragment, with a header showing the track name,
 * race number and start time. A stream whose address already has the player's scheme plays
 * directly; any other address is first requested on a background thread with device, token and
 * location headers, and its redirect target is posted back to the UI thread for playback. While a
 * race that is not finished is shown, event updates are polled through the base class timeout, and
 * the screen closes when the race finishes, the clip completes, the session clears or the user
 * taps close. In landscape the header fades out after five seconds and a tap brings it back; in
 * portrait it stays visible and the video is sized to 4:3.
 */
package com.selmenix.race.ui.betslip;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.DeviceId;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.VideoStream;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.location.LocationTracker;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class VideoPlayerFragment extends TimeoutFragment implements RaceSessionListener {
    /**
     * Shared by every instance and used on the background connection thread to stamp the
     * "timestamp" header.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);

    private TrackInfo raceTrack;
    private Race raceEvent;
    private VideoStream stream;
    /**
     * Pixel top margin given to the header in portrait; landscape sets it to 0.
     */
    private int headerHeight;
    /**
     * Main-looper handler whose only message, what 0, fades the header controls out; nulled in
     * onDestroy.
     */
    private Handler handler;
    private View headerLayout;
    private ProgressBar spinner;
    private TextView closeButton;
    private TextView headerTitle;
    private VideoView videoView;

    /**
     * Arguments go in a Bundle so the three entities survive fragment re-creation; onCreate reads
     * them back under the same keys.
     */
    public static VideoPlayerFragment newInstance(final TrackInfo raceTrack, final Race raceEvent, final VideoStream stream)  {
        final Bundle args = new Bundle();
        args.putSerializable("VideoPlayerFragment://Extra/Entity/RaceTrack", raceTrack);
        args.putSerializable("VideoPlayerFragment://Extra/Entity/Event", raceEvent);
        args.putSerializable("VideoPlayerFragment://Extra/Entity/Stream", stream);

        final VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        raceTrack = (TrackInfo) args.getSerializable("VideoPlayerFragment://Extra/Entity/RaceTrack");
        raceEvent = (Race) args.getSerializable("VideoPlayerFragment://Extra/Entity/Event");
        stream = (VideoStream) args.getSerializable("VideoPlayerFragment://Extra/Entity/Stream");
        headerHeight = getResources().getDimensionPixelSize(R.dimen.racing_window_title_height);

        // Message 0 is posted by scheduleControlsHide and removed again on portrait layout and in
        // onPause.
        handler = new Handler(Looper.getMainLooper(), this::handleTimeoutMessage);
    }

    private boolean handleTimeoutMessage(final Message message) {
        // Returning false for other codes leaves them to the handler's default handling.
        if (message.what == 0) {
            setControlsAlpha(0.0f);
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.racing_fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(final View root, final Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // With no logged-in session the screen backs out before any view field is set, which is
        // why onDestroyView checks videoView for null.
        if(!SportsbookApp.getInstance().getSession().isLoggedIn()) {
            clearSession();
            return;
        }

        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Waits for the first layout with a non-zero height, then removes itself so the
                // orientation sizing runs only once here; later changes come through
                // onConfigurationChanged.
                if(top != bottom) {
                    v.removeOnLayoutChangeListener(this);

                    if(!isUnavailable()) {
                        updateLayoutForOrientation();
                    }
                }
            }
        });

        spinner = root.findViewById(R.id.video_spinner);

        // Initialize window header
        headerLayout = root.findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(ContentManager.getBgTitleRaceColor());

        headerTitle = root.findViewById(R.id.header_title);
        headerTitle.setText(raceTrack.name);
        headerTitle.setTextColor(ContentManager.getTextTitleRaceColor());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        closeButton = root.findViewById(R.id.header_close);
        closeButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getCloseButtonDrawable(), null);
        closeButton.setOnClickListener(this::onCloseClicked);
        closeButton.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView headerDetails = root.findViewById(R.id.header_details);
        // Without an event, only the stream's own start time is shown.
        if(raceEvent == null) {
            headerDetails.setText(stream.formatStartTime());
        } else {
            final String eventTime;
            if(stream.displayFrom == null) {
                // With no stream display time, the time shown is the scheduled start minus
                // 1,800,000 ms (30 minutes), or "NULL" if the start cannot be parsed.
                final Date startTime = Race.parseDate(raceEvent.scheduledStart);
                if(startTime == null) {
                    eventTime = "NULL";
                } else {
                    final Date displayTime = new Date(((startTime.getTime() - 1800000L)));
                    // For example a 15:45 start is shown as 14:15 formatted as "2.15".
                    eventTime = new SimpleDateFormat("h.mm", Locale.US).format(displayTime);
                }
            } else {
                eventTime = stream.formatStartTime();
            }

            // Race number and time are joined by three spaces.
            headerDetails.setText(String.format("%s   %s", raceEvent.raceNum, eventTime));
        }
        headerDetails.setTypeface(TypefaceManager.quaternaryTypeface);

        // Initialize video view
        videoView = root.findViewById(R.id.video_view);

        // Live streams get no MediaController, so they cannot be paused or sought.
        if(!stream.live) {
            // Enable navigation controls for clip
            MediaController mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        }

        videoView.setOnTouchListener(this::onVideoTouch);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnErrorListener(this::onVideoError);
        videoView.setOnCompletionListener(this::onVideoCompleted);

        SportsbookApp.getInstance().getSession().addListener(this);

        // Addresses starting with the player's scheme are handed to the VideoView as they are;
        // others need the redirect lookup first, which does network work and so cannot run on the
        // UI thread.
        if(stream.url.startsWith(VideoStream.scheme)) {
            videoView.setVideoURI(Uri.parse(stream.url));
            videoView.requestFocus();
            videoView.seekTo(0);
            videoView.start();
        } else {
            // Resolve the redirected stream address on a separate thread
            new Thread(VideoPlayerFragment.this::openStreamConnection).start();
        }
    }

    private boolean onVideoTouch(final View view, final MotionEvent event) {
        // While the header is hidden, the first tap only reveals it and restarts the hide timer,
        // and is consumed so the MediaController does not react to it.
        if(Float.compare(headerLayout.getAlpha(), 0.0f) == 0) {
            setControlsAlpha(1.0f);
            scheduleControlsHide();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The prepared listener is removed after the first call, so the spinner, the background clear
     * and the first event poll happen once per view.
     */
    private void onVideoPrepared(final MediaPlayer player) {
        spinner.setVisibility(View.GONE);
        videoView.setOnPreparedListener(null);
        videoView.setBackgroundColor(0);

        scheduleControlsHide();
        // Calling onTimeout directly starts the event update poll as soon as the video is ready.
        onTimeout();
    }

    /**
     * Returning true marks the error as handled, so the VideoView does not also call the
     * completion listener.
     */
    private boolean onVideoError(final MediaPlayer player, final int what, final int extra) {
        if(!isUnavailable()) {
            final MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(String.format(getString(R.string.stream_cannot_play), stream.quality, stream.url));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> onPlaybackErrorConfirmed(dialog, v));
            // Checked again just before showing the dialog in case the fragment became unavailable
            // while it was built.
            if(!isUnavailable())
                dialog.show();
        }

        return true;
    }

    private void onPlaybackErrorConfirmed(final MessageDialog dialog, final View v) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    /**
     * Runs on its own thread and touches views only through videoView.post, so playback and
     * dialogs start on the UI thread.
     */
    private void openStreamConnection() {
        try {
            final URL streamUrl = new URL(stream.url);
            // The connection is wrapped by Firebase Performance so the request is timed; connect
            // and read each wait up to 45 seconds.
            final HttpURLConnection streamConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(streamUrl.openConnection());
            streamConnection.setConnectTimeout(45000);
            streamConnection.setReadTimeout(45000);
            final Calendar currentTime = Calendar.getInstance();
            streamConnection.setRequestProperty("Accept", "application/json");
            streamConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            streamConnection.setRequestProperty("X-Device", DeviceId.instance.getDeviceId());

            streamConnection.setRequestProperty("timestamp", timestampFormat.format(currentTime.getTime()));
            streamConnection.setRequestProperty("X-ID-Token", GoogleTokenHandler.getInstance().getToken());
            streamConnection.setRequestProperty("X-Model", "Simplified");

            final LocationTracker locTracker = SportsbookApp.getInstance().getLocationTracker();
            final Location location = locTracker == null ? null : locTracker.lastLocation;
            // Because && binds tighter than ||, the zero coordinates are sent when there is no
            // tracker at all, or when there is no fix in a debug build; with a tracker but no fix
            // in a non-debug build neither branch runs and no location headers are added.
            if(locTracker == null || location == null && BuildFlags.isDebug) {
                // location services not enabled or location is unknown
                streamConnection.setRequestProperty("X-Latitude", "0");
                streamConnection.setRequestProperty("X-Longitude", "0");
                streamConnection.setRequestProperty("X-Accuracy", "100");
                streamConnection.setRequestProperty("horizontalaccuracy", "100");
                streamConnection.setRequestProperty("checksum", CoreUtils.computeSignature(0, 0));
            } else if(location != null) {
                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();
                final BigDecimal accuracy = new BigDecimal(location.getAccuracy());
                // Locale.US keeps a dot as the decimal separator whatever the device locale.
                streamConnection.setRequestProperty("X-Latitude", String.format(Locale.US, "%f", latitude));
                streamConnection.setRequestProperty("X-Longitude", String.format(Locale.US, "%f", longitude));
                // X-Accuracy is the accuracy truncated to whole metres while horizontalaccuracy
                // keeps six decimals, so 12.7 gives "12" and "12.700000".
                streamConnection.setRequestProperty("X-Accuracy", String.valueOf(accuracy.intValue()));
                streamConnection.setRequestProperty("horizontalaccuracy", String.format(Locale.US, "%f", accuracy.doubleValue()));
                streamConnection.setRequestProperty("checksum", CoreUtils.computeSignature(latitude, longitude));
            }

            // Redirects are not followed, so the next step can read the target from the Location
            // header rather than load the stream body.
            streamConnection.setInstanceFollowRedirects(false);

            // The requested address is kept in quality so the error dialog can still show it after
            // url is replaced.
            stream.quality = stream.url;
            // Reading a header sends the request; a missing Location header leaves url null, which
            // startPlayback treats as failure.
            stream.url = streamConnection.getHeaderField("Location");
            videoView.post(VideoPlayerFragment.this::startPlayback);
        } catch(final MalformedURLException e) {
            // Malformed addresses are only logged; the spinner stays visible and no dialog is
            // shown on this path.
            LogDispatcher.warn("MalformedURLException", e);
        } catch(final IOException e) {
            LogDispatcher.warn("IOException", e);
            stream.quality = stream.url;
            // A failed request clears url so startPlayback shows the cannot-play dialog.
            stream.url = null;
            videoView.post(VideoPlayerFragment.this::startPlayback);
        }
    }

    private void startPlayback() {
        // An empty or null url means the redirect lookup gave no address.
        if(!TextUtils.isEmpty(stream.url)) {
            videoView.setVideoURI(Uri.parse(stream.url));
            videoView.requestFocus();
            videoView.seekTo(0);
            videoView.start();
        } else if(!isUnavailable()) {
            final MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.dialog_error_title);
            // The message shows the original address from quality and the resolved url, which is
            // null or empty on this path.
            dialog.setMessage(String.format(getString(R.string.stream_cannot_play), stream.quality, stream.url));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> onStreamErrorConfirmed(dialog, v));
            if(!isUnavailable())
                dialog.show();
        }
    }

    private void onStreamErrorConfirmed(final MessageDialog dialog, final View v) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation is allowed only while this fragment is resumed; onPause locks the activity back
        // to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onPause() {
        cancelTimeout();
        // Pending hide messages are dropped so none fires while the fragment is paused or after
        // its views go away.
        handler.removeMessages(0);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removing the session listener pairs with the add in onViewCreated so clearSession is not
        // called on a detached fragment.
        SportsbookApp.getInstance().getSession().removeListener(this);
        if(videoView != null) {
            videoView.suspend();
            videoView.stopPlayback();
            videoView.clearFocus();
            // Restores the opaque black background that onVideoPrepared cleared to transparent.
            videoView.setBackgroundColor(0xFF000000);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayoutForOrientation();
    }

    @Override
    protected final void onTimeout() {
        // No poll is made without an event, for a finished race, or once the fragment is
        // unavailable.
        if(!isUnavailable() && raceEvent != null && raceEvent.status != EventStatus.FINISHED) {
            final RequestBuilder request = RaceRequests.fetchEventUpdates(raceEvent);
            // The response comes back to onEventUpdated, which either closes the screen or
            // schedules the next poll.
            request.callback = VideoPlayerFragment.this::onEventUpdated;
            request.build().getAsync();
        }
    }

    private void onEventUpdated(final String feedType, final int requestCode, final Object payload) {
        // An error response is reported, but polling still continues below while the fragment is
        // available.
        if(payload instanceof ErrorResponse) {
            showErrorDialog((ErrorResponse) payload);
        } else {
            // The fetched race is merged into the shared raceEvent so later polls and the finished
            // check use fresh status.
            raceEvent.updateFrom((Race) payload);
            if(raceEvent.status == EventStatus.FINISHED) {
                // Close the video
                cancelTimeout();
                final Activity activity = getActivity();
                if(activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }

        if(!isUnavailable()) {
            scheduleTimeout();
        }
    }

    private void updateLayoutForOrientation() {
        final Resources res = getResources();
        // Portrait cancels any pending hide and forces the header fully visible, since controls
        // only auto-hide in landscape.
        if(res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            handler.removeMessages(0);
            setControlsAlpha(1.0f);
            setViewTopMargin(headerLayout, headerHeight);
            // Height is three quarters of the screen width, a 4:3 frame; a 1080 px wide screen
            // gives 810 px.
            setViewHeight(videoView, (int) ((res.getDisplayMetrics().widthPixels / 4.0) * 3.0));
            headerTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            // In landscape the hide timer starts only while playing; before that, onVideoPrepared
            // starts it.
            if(videoView.isPlaying()) {
                scheduleControlsHide();
            }

            setViewTopMargin(headerLayout, 0);
            setViewHeight(videoView, ViewGroup.LayoutParams.MATCH_PARENT);
            headerTitle.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Assumes the view sits in a FrameLayout; other layout params would throw ClassCastException.
     */
    private static void setViewHeight(final View view, final int height) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private static void setViewTopMargin(final View view, final int margin) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    private void scheduleControlsHide() {
        // Any earlier hide is cancelled first, so each call restarts the five second countdown
        // rather than adding another.
        handler.removeMessages(0);
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            handler.sendEmptyMessageDelayed(0, 5000L);
        }
    }

    private void setControlsAlpha(final float alpha) {
        // Both views fade by animation, and onVideoTouch treats a header alpha of exactly 0 as
        // hidden.
        headerLayout.animate().alpha(alpha);
        closeButton.animate().alpha(alpha);
    }

    /**
     * Called from the session when it is cleared, and directly when no one is logged in, to leave
     * the video screen.
     */
    @Override
    public final void clearSession() {
        final Activity activity = getActivity();
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onError(final String click) {
        // Ignore
    }

    @Override
    public final void onLoggedIn(final String category, final String type) {
        // Ignore
    }

    private void onVideoCompleted(final MediaPlayer player) {
        // A finished clip closes the screen the same way the close button does.
        getActivity().onBackPressed();
    }

    @SuppressWarnings("UnusedParameters")
    private void onCloseClicked(final View view) {
        getActivity().onBackPressed();
    }
}
