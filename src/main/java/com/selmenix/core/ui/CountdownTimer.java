/*
 * Counts down to a target date on the main thread by posting message 1 to itself once a second.
 * Each tick subtracts the current time from the target, splits the rest into hours, minutes,
 * seconds and milliseconds in the shared Countdown object, and hands it to listener; once the
 * target is reached the listener gets null and ticking stops.
 */
package com.selmenix.core.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Calendar;
import java.util.Date;

public class CountdownTimer {
   /**
    * One instance is reused for every tick, so a listener that keeps it sees later values.
    */
   private final Countdown countdown = new Countdown();
   private Handler handler;
   private Date targetDate;
   public TickListener listener;


   public CountdownTimer() {
      handler = new Handler(Looper.getMainLooper(), msg -> this.handleMessage(msg));
   }


   private boolean handleMessage(Message msg) {
      synchronized (CountdownTimer.class) {

         // With no target the message is left unhandled and no next tick is queued.
         if (this.targetDate != null) {
            long countdownMilis = targetDate.getTime() - Calendar.getInstance().getTimeInMillis();

            if (countdownMilis <= 0) {
               notifyListener(null);
               handler.removeMessages(1);
            } else {
               // Example: 3,723,450 ms gives 1 h, then 123,450 gives 2 min, then 3,450 gives 3 s
               // and 450 ms; hours are not capped at 24.
               countdown.hours = countdownMilis / (60 * 60 * 1000);
               countdownMilis = countdownMilis % (60 * 60 * 1000);
               countdown.minutes = countdownMilis / (60 * 1000);
               countdownMilis = countdownMilis % (60 * 1000);
               countdown.seconds = countdownMilis / (1000);
               countdownMilis = countdownMilis % 1000;
               countdown.millis = countdownMilis;

               notifyListener(countdown);
               handler.sendEmptyMessageDelayed(1, 1000);
            }

            return true;
         }

         return false;
      }
   }


   private void notifyListener(Countdown countdown) {

      if (listener != null) { listener.onTick(countdown); }
   }


   /**
    * Ticks against the target already set; with none set yet, the first tick finds no target and
    * stops.
    */
   public final void start() {
      handler.sendEmptyMessage(1);
   }


   public final void stop() {
      handler.removeMessages(1);
   }


   public final void start(Date targetDate) {
      this.targetDate = targetDate;
      handler.sendEmptyMessage(1);
   }


   public interface TickListener {
      void onTick(Countdown countdown);
   }


   public static final class Countdown {
      public long hours;
      public long minutes;
      public long seconds;
      public long millis;
   }
}
