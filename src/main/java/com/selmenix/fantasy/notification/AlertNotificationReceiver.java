/*
 * Turns a league reminder into a broadcast and that broadcast into a shown notification.
 * createIntent packs an id, a channel/group name, a title, the league and a formatted message into
 * extras under fixed keys, and onReceive reads the same keys back, so both methods must agree on
 * them. After posting, onReceive looks up the stored reminder for the league through
 * NotificationScheduler and removes its shared-preferences entry. NotificationScheduler uses
 * createIntent to build the intent it schedules with the alarm.
 */
package com.selmenix.fantasy.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyBettingStyle;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyDuration;
import com.selmenix.fantasy.data.entity.LeagueAbbreviation;
import com.selmenix.fantasy.data.entity.Notification;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

/**
 * A {@link BroadcastReceiver} that shows contest reminder notifications.
 */
public class AlertNotificationReceiver extends BroadcastReceiver {

    /**
     * Creates a new instance of {@link Intent} to be used as an {@link Intent} that gets broadcasted.
     *
     * @param context A {@link Context} use to create {@link Intent}.
     * @param id An ID number helps to identify the notification.
     * @param league The {@link LeagueView} that is stored in the new {@link Intent} instance.
     * @param time The time in minutes to be inserted in the message as a parameter.
     *
     * @return An {@link Intent} instance to be used for sending broadcast.
     */
    public static Intent createIntent(Context context, int id, LeagueView league, long time) {

        FantasyDuration duration = FantasyDuration.fromID(league.getGameCount());
        FantasyBettingStyle style = FantasyBettingStyle.fromID(league.getPlayerCount());
        SportsbookApp app = SportsbookApp.getInstance();
        String entries = String.valueOf(league.getCapacity());
        String durationDesc = FantasyLabels.durationDescription(app, duration);
        String leagueAbbr = LeagueAbbreviation.fromLeagueId(league.getRoundCount());
        // A STANDARD betting style gives an empty description, so only non-standard styles are
        // named in the text. The next step maps a null description to an empty string.
        String styleDesc = style == FantasyBettingStyle.STANDARD ? "" : FantasyLabels.bettingStyleDescription(app, style);
        String draftType;
        String contestType;

        draftType = styleDesc != null ? styleDesc : "";

        if (league.getCapacity() == 2) {
            contestType = String.format("%s %s %s Heads-Up", durationDesc, leagueAbbr, draftType);
        } else {
            contestType = String.format("%s-Fold %s %s %s", entries, durationDesc, leagueAbbr, draftType);
        }

        // An empty draftType leaves a trailing space or a double space in the format output. For
        // example "10-Fold D A " becomes "10-Fold D A" after the trim and the collapse of space
        // runs.
        contestType = contestType.trim().replaceAll(" +", " ");

        FantasyDraftStyle draftStyle = FantasyDraftStyle.fromID(league.getWeekCount());
        // The upper-cased draft style name becomes both the channel id and the group key. A style
        // that fromID does not resolve yields the upper-cased literal "null".
        String channelType = CoreUtils.toUpperSafe(draftStyle == null ? "null" : draftStyle.name());

        Intent broadcastIntent = new Intent("com.selmenix.Fantasy.NOTIFICATION");

        // onReceive reads these exact keys back, so renaming one on only one side loses that
        // value.
        broadcastIntent.putExtra("NotificationBroadcast://Extra/ID", id);
        broadcastIntent.putExtra("NotificationBroadcast://Extra/Group", channelType);
        broadcastIntent.putExtra("NotificationBroadcast://Extra/Title", "Contest Reminder");
        broadcastIntent.putExtra("NotificationBroadcast://Extra/League", league);

        // A time of zero picks the message without a delay. Otherwise the delayed message resource
        // is formatted with the contest type first and the minutes second.
        if (time == 0) {
            broadcastIntent.putExtra(
                    "NotificationBroadcast://Extra/Text",
                    String.format(context.getString(R.string.fantasy_notification_contest_text), contestType));
        } else {
            broadcastIntent.putExtra(
                    "NotificationBroadcast://Extra/Text",
                    String.format(context.getString(R.string.fantasy_notification_contest_delayed_text), contestType, time));
        }

        return broadcastIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The id falls back to 0 when the extra is missing. It serves as both the notification id
        // and the request code of the content PendingIntent, so reminders with different ids do
        // not replace each other.
        int id = intent.getIntExtra("NotificationBroadcast://Extra/ID", 0);
        String channelID = intent.getStringExtra("NotificationBroadcast://Extra/Group");
        String title = intent.getStringExtra("NotificationBroadcast://Extra/Title");
        String text = intent.getStringExtra("NotificationBroadcast://Extra/Text");

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(title);
        bigStyle.bigText(text);
        bigStyle.setSummaryText("Example Corp");

        PackageManager packageManager = context.getPackageManager();

        // Notification channels exist only from API 26, and a channel must exist before a
        // notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(
                    new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelID)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setColor(ContentManager.getMainColor());

        notificationBuilder = notificationBuilder
                .setTicker(context.getString(R.string.fantasy_notification_ticker));
        notificationBuilder.setCategory("event");

        notificationBuilder = notificationBuilder
                .setContentTitle(title)
                .setContentText(text);
        // The tap opens the app's launch activity. With FLAG_UPDATE_CURRENT, a PendingIntent
        // already created for the same request code is reused with updated extras.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
                context,
                id,
                packageManager.getLaunchIntentForPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        notificationBuilder = notificationBuilder
                .setSubText("Fantasy Contest")
                .setStyle(bigStyle);
        // Every notification on a channel shares that channel's name as its group and is marked as
        // the summary.
        notificationBuilder.setGroup(channelID);
        notificationBuilder.setGroupSummary(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        android.app.Notification notification = notificationBuilder.build();
        notificationManager.notify(id, notification);

        // The league extra is read only after the notification is posted, so a missing league
        // still shows the reminder.
        LeagueView league = (LeagueView) intent.getSerializableExtra("NotificationBroadcast://Extra/League");

        if (league != null) {

            // The lookup is keyed by the league code. The removed key is the notification's
            // message, which is the key that saveNotification writes under.
            Notification existing = new NotificationScheduler().getNotification(league.getCode());

            if (existing != null) {
                PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance())
                        .edit()
                        .remove(existing.message)
                        .apply();
            }
        }
    }
}
