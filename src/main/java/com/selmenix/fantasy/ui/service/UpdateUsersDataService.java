/*
 * Asks FantasyAccountManager to refresh all the account's data every 60 seconds, starting 90
 * seconds after the first start command, on a single-thread scheduler. When the user is logged
 * out, a run stops the service instead. Repeated start commands keep a schedule that is still
 * active.
 */
package com.selmenix.fantasy.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateUsersDataService extends Service implements ServiceStopper {

    static final class UpdateUserDataTask implements Runnable {

        private final ServiceStopper stopper;

        UpdateUserDataTask(ServiceStopper stopper) {
            this.stopper = stopper;
        }

        @Override public void run() {
            if(!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                stopper.stopService();
                return;
            }

            LogDispatcher.error("Update fantasy user's details...");

            final SportsbookApp app = SportsbookApp.getInstance();
            // A null app or manager skips the refresh for this run only; the schedule continues.
            if(app != null) {
                final FantasyAccountManager manager = app.getFantasyManager();
                if(manager != null) {
                    // Runs on the scheduler thread, so the next tick waits until this call
                    // returns.
                    manager.refreshAll();
                }
            }
        }
    }

    public static final class LocalBinder extends Binder {

        private final UpdateUsersDataService service;

        LocalBinder(UpdateUsersDataService service) {
            this.service = service;
        }

    }

    private LocalBinder binder;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> updateTask;

    public UpdateUsersDataService() {
    }

    @Override public void onCreate() {
        super.onCreate();
        this.binder = new LocalBinder(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // shutdown cancels the remaining periodic runs.
        this.scheduler.shutdown();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A schedule is done after a run throws or after cancellation; only then does a start
        // command create a new one with a fresh 90-second delay.
        if(this.updateTask == null || this.updateTask.isDone()) {
            this.updateTask = this.scheduler.scheduleAtFixedRate(new UpdateUserDataTask(this), 90, 60, TimeUnit.SECONDS);
        }
        return Service.START_STICKY;
    }

    @Override public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Removing the app's task stops the service and its schedule.
        stopSelf();
    }

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override public boolean onUnbind(Intent intent) {
        return true; // Have onRebind called when clients bind again
    }

    @Override public final void stopService() {
        // Called by the task on the scheduler thread when the user is no longer logged in.
        stopSelf();
    }
}
