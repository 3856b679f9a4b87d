/*
 * Keeps reminder notifications in the default shared preferences and keeps their alarms in step.
 * saveNotification derives an id from the message, uses it to build a broadcast through
 * AlertNotificationReceiver, and then sets the alarm or cancels it. It then stores the
 * notification as a Base64 string of its Java serialized form, under the message as key.
 * getNotification reverses that encoding.
 */
package com.selmenix.fantasy.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.Notification;
import com.selmenix.sportsbook.SportsbookApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

/**
 * An implementation of {@link NotificationStore} that keeps fantasy {@link Notification}s in shared preferences and
 * schedules their reminders with {@link AlarmManager} and {@link PendingIntent}.
 */
public final class NotificationScheduler implements NotificationStore {

    /**
     * Creates a new instance of {@link NotificationScheduler}.
     */
    public NotificationScheduler() {
    }

    /**
     * Schedules or cancels the reminder alarm of a {@link Notification} and stores it in shared preferences.
     *
     * @param notification The {@link Notification} to be saved.
     */
    @Override
    public void saveNotification(Notification notification) {

        // The same message always gives the same request code. That lets FLAG_CANCEL_CURRENT
        // replace an earlier PendingIntent and lets cancel find the alarm set before.
        int id = notification.message.hashCode();
        Context context = SportsbookApp.getInstance();
        Intent intent = AlertNotificationReceiver.createIntent(
                context, id, notification.payload, notification.timestamp);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {

            // isRead decides the alarm here: true schedules it, false cancels any alarm pending
            // for this id.
            if (notification.isRead) {

                // The fire time is the contest start minus timestamp minutes, e.g. a start at
                // 20:00 with 15 gives 19:45. It is scheduled only if that moment is still in the
                // future.
                Calendar contestTime = Calendar.getInstance();
                contestTime.setTime(notification.payload.getStartDate());
                contestTime.add(Calendar.MINUTE, (int) -notification.timestamp);

                if (contestTime.compareTo(Calendar.getInstance()) > 0) {
                    // ELAPSED_REALTIME counts from boot, so the wall-clock delay is added to
                    // elapsedRealtime. For example, 19:45 seen at 19:30 adds 900000 ms.
                    alarmManager.set(
                            AlarmManager.ELAPSED_REALTIME,
                            SystemClock.elapsedRealtime()
                                    + (contestTime.getTime().getTime() - Calendar.getInstance().getTimeInMillis()),
                            sender);
                }
            } else {
                alarmManager.cancel(sender);
            }
        }

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(notification);
            oos.flush();
            // getNotification must decode with these same URL_SAFE and NO_WRAP flags.
            String encoded = Base64.encodeToString(bos.toByteArray(), Base64.URL_SAFE|Base64.NO_WRAP);

            PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance())
                    .edit()
                    .putString(notification.message, encoded)
                    .apply();

            oos.close();
        } catch (IOException ex) {
            // On failure nothing is stored, although the alarm has already been set or cancelled.
            ex.printStackTrace();
        }
    }

    /**
     * Gets the stored {@link Notification} with a specific key.
     *
     * @param notificationHash The key of the {@link Notification} to get.
     */
    @Override
    public Notification getNotification(String notificationHash) {

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(SportsbookApp.getInstance());
        String savedContent = preferences.getString(notificationHash, null);

        // A missing or empty entry returns null without attempting to decode.
        if (CoreUtils.isEmpty(savedContent)) {
            return null;
        }

        Notification notification = null;

        try {
            byte[] data = Base64.decode(savedContent, Base64.URL_SAFE|Base64.NO_WRAP);
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bis);
            // A failed read is logged and null is returned, the same as for a missing entry.
            notification = (Notification) ois.readObject();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        return notification;
    }
}
