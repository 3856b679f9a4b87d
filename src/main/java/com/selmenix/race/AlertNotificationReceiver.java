/*
 * Builds and posts local race alert notifications. buildNotificationIntent packs an id, a group
 * (the track code), a title (the track name) and already formatted text into a broadcast intent,
 * and onReceive reads the same extras back to post a notification. Both methods use the same
 * literal extra keys, so a change to one key must be made in both places. On Android 8.0 and
 * later, onReceive also registers the high-importance event channel before posting.
 */
package com.selmenix.race;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.sportsbook.ContentManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlertNotificationReceiver extends BroadcastReceiver {
    /**
     * Two checks choose the text. A null race gives a track-level message and a non-null race
     * gives a race-level one. minutes == 0 picks the plain string, and any other value picks the
     * delayed string, which also receives the minutes. trackInfo must be non-null because its code
     * and name are always read.
     */
    public static Intent buildNotificationIntent(Context context,
                                                 int notification_id,
                                                 TrackInfo trackInfo,
                                                 Race race,
                                                 int minutes) {
        Intent intent = new Intent("com.selmenix.Racing.NOTIFICATION");
        intent.putExtra("NotificationBroadcast://Extra/ID", notification_id);
        intent.putExtra("NotificationBroadcast://Extra/Group", trackInfo.code);
        intent.putExtra("NotificationBroadcast://Extra/Title", trackInfo.name);
        if (race == null) {
            if (minutes == 0) {
                intent.putExtra("NotificationBroadcast://Extra/Text", String.format(
                        context.getString(R.string.racing_notification_track_text),
                        trackInfo.name));
            } else {
                intent.putExtra("NotificationBroadcast://Extra/Text", String.format(
                        context.getString(R.string.racing_notification_track_delayed_text),
                        trackInfo.name,
                        minutes));
            }
        } else {
            Date start = Race.parseDate(race.scheduledStart);
            // The start time uses a 12-hour clock with no AM/PM marker: 14:05 formats as "02.05",
            // and the dot replace turns it into "02:05". Locale.US keeps the digits ASCII whatever
            // the device locale is. If scheduledStart can't be parsed, the literal "NULL" is
            // inserted instead.
            String startText = (start == null ? "NULL" : new SimpleDateFormat(
                    "hh.mm", Locale.US).format(start)).replace('.', ':');
            if (minutes == 0) {
                intent.putExtra("NotificationBroadcast://Extra/Text", String.format(
                        context.getString(R.string.racing_notification_race_text),
                        startText,
                        race.raceNum,
                        trackInfo.name));
            } else {
                intent.putExtra("NotificationBroadcast://Extra/Text", String.format(
                        context.getString(R.string.racing_notification_race_delayed_text),
                        startText,
                        race.raceNum,
                        trackInfo.name,
                        minutes));
            }
        }
        return intent;
    }

    /**
     * Only the ".event" code has a name; any other code, including null, returns null.
     */
    private static String channelName(Context context, String code) {
        String name = null;
        if (CoreUtils.equalsNullSafe(code, ".event"))
            name = context.getString(R.string.notification_channel_name_race_event);
        return name;
    }

    /**
     * The id is the app's package name followed by the code, so ".event" becomes
     * "<package>.event". Channel creation and the notification builder both go through this
     * method, so their ids agree.
     */
    private static String channelId(Context context, String code) {
        return context.getPackageName() + code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Channels exist only from API 26. On older versions NotificationCompat ignores the
        // builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = manager.getNotificationChannel(".event");
                if (channel == null) {
                    channel = new NotificationChannel(
                            channelId(context, ".event"),
                            channelName(context, ".event"),
                            NotificationManager.IMPORTANCE_HIGH);
                    // These settings only count when the channel is first created. Once a channel
                    // is registered, the system keeps its importance, lights and vibration.
                    channel.enableLights(true);
                    channel.enableVibration(true);
                    channel.setLightColor(ContentManager.getAccountBgColor());
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channel.setShowBadge(true);
                }
                // The name is set again on every receive so that a changed string resource reaches
                // a channel that already exists. createNotificationChannel on an existing id
                // updates its name.
                channel.setName(channelName(context, ".event"));
                manager.createNotificationChannel(channel);
            }
        }

        // A missing ID extra falls back to 0, so all such alerts share one notification slot and
        // replace each other.
        int id = intent.getIntExtra("NotificationBroadcast://Extra/ID", 0);
        String group = intent.getStringExtra("NotificationBroadcast://Extra/Group");
        String title = intent.getStringExtra("NotificationBroadcast://Extra/Title");
        String text = intent.getStringExtra("NotificationBroadcast://Extra/Text");

        NotificationCompat.BigTextStyle notStyle = new NotificationCompat.BigTextStyle();
        notStyle.setBigContentTitle(title);
        notStyle.bigText(text);
        notStyle.setSummaryText("Summary: " + text);

        PackageManager pm = context.getPackageManager();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId(context, ".event")).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher);
        builder.setColor(ContentManager.getRaceHomeTitleBgColor());
        builder.setTicker(context.getString(R.string.racing_notification_ticker));
        builder.setCategory("event");
        builder.setContentTitle(title).setContentText(text);
        // The alert id is also the PendingIntent request code, so alerts with different ids keep
        // separate tap intents. Tapping an alert opens the app's launch activity, and
        // FLAG_UPDATE_CURRENT refreshes an existing intent that has the same id.
        builder.setContentIntent(PendingIntent.getActivity(context, id, pm.getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setSubText("Race event").setStyle(notStyle);
        // Each alert is a member of its track code's group, not the group's summary; one alert posts
        // one notification.
        builder.setGroup(group);
        builder.setGroupSummary(false);

        Notification notification = builder.build();

        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
