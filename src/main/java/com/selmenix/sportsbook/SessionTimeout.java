/*
 * Runs one background thread that checks for user inactivity every 5 seconds. Once the configured
 * timeout passes, it calls the static listener on the main thread, which stops the timer.
 * startTimer starts the thread only when none is running, resetTimer on the thread records new
 * activity, and stopTimer clears the static reference and interrupts the thread.
 */
package com.selmenix.sportsbook;

import android.os.Handler;
import android.os.Looper;

import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

public final class SessionTimeout {
    public static SessionTimeoutListener timeoutListener;
    public static InactivityTimerThread timeoutThread;

    public static void startTimer() {
        if (timeoutThread == null) {
            timeoutThread = new InactivityTimerThread(getTimeoutMillis(), new Handler(Looper.getMainLooper()));
            timeoutThread.start();
        }
    }

    public static void stopTimer() {
        if (timeoutThread != null) {
            // Clearing the field before interrupting makes the loop's identity check fail, so the
            // thread exits after its interrupted sleep.
            final InactivityTimerThread timeoutThreadRef = timeoutThread;
            timeoutThread = null;
            timeoutThreadRef.interrupt();
        }
    }

    public static int getTimeoutMillis() {
        // The preference holds minutes as a string and defaults to 5, so the default timeout is
        // 300000 ms.
        return Integer.parseInt(SettingsScreenItems.getPreferences()
                .getString("userTimeout", Integer.valueOf(5).toString())) * 60000;
    }

    public static final class InactivityTimerThread extends Thread {
        private final Handler handler;
        private long lastActivityTime;
        private long timeoutMillis;
        private boolean timedOut;

        public InactivityTimerThread(long timeoutMillis, Handler handler) {
            this.timeoutMillis = timeoutMillis;
            timedOut = false;
            this.handler = handler;
        }

        @Override
        @SuppressWarnings("BusyWait")
        public void run() {
            resetTimer(timeoutMillis);

            while (true) {
                // The inactive time is measured before the sleep and compared after it, so a
                // timeout is noticed roughly 5 to 10 seconds after it elapses.
                long inactiveTime = System.currentTimeMillis() - lastActivityTime;
                try {
                    sleep(5000);
                } catch (InterruptedException ignore) {
                }
                if (inactiveTime > timeoutMillis) {
                    timedOut = true;
                    // Posting to the handler runs the listener on the main looper, not on this
                    // thread.
                    handler.post(SessionTimeout.InactivityTimerThread::notifyTimeout);
                }

                if (currentThread() == timeoutThread && !timedOut)
                    continue;
                break;
            }
        }

        private static void notifyTimeout() {
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
                stopTimer();
            }
        }

        public synchronized void resetTimer(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            this.lastActivityTime = System.currentTimeMillis();
        }
    }
}
