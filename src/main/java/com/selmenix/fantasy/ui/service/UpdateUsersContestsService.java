/*
 * Refreshes the stored fantasy contests of the signed-in account on a single-thread scheduler,
 * first after 80 seconds and then every 60. Each run stops the service when logged out. Otherwise
 * it requests the active and the completed contests asynchronously and passes each response to
 * storeWhenComplete, which saves them into AccountFantasyLeagueRepository once both have arrived.
 * A start command cancels the previous schedule and starts a new one with the account id read at
 * that moment.
 */
package com.selmenix.fantasy.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.fantasy.api.AccountApi;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.entity.AccountFantasyLeagues;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateUsersContestsService extends Service implements ServiceStopper {

    public static final class LocalBinder extends Binder {

        private final UpdateUsersContestsService service;

        LocalBinder(UpdateUsersContestsService service) {
            this.service = service;
        }

    }

    static final class UpdateUserContestsTask implements Runnable {

        /**
         * Fixed when the task is created, so a change of account takes effect only with the next
         * start command.
         */
        private final String userId;
        private final ServiceStopper stopper;

        UpdateUserContestsTask(String userId, ServiceStopper stopper) {
            this.userId = userId;
            this.stopper = stopper;
        }

        @Override public void run() {
            if(!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                stopper.stopService();
                return;
            }

            LogDispatcher.error("Update fantasy user's contests...");

            // The stored contests are replaced only once both responses of this tick have arrived.
            final AccountFantasyLeagues[] results = new AccountFantasyLeagues[2];

            // Fetch and save all the active leagues for particular user
            RequestBuilder activeRequest = AccountApi.getActiveLeagues(this.userId);
            // The active and completed results arrive in either order; the store is cleared and
            // filled with both together.
            activeRequest.callback = (tag, errorCode, res) -> {
                // A response of any other type, such as an error, leaves slot 0 null. That tick
                // then stores nothing, and the previously stored contests stay.
                if(res instanceof AccountFantasyLeagues) {
                    storeWhenComplete(results, 0, (AccountFantasyLeagues) res);
                }
            };
            // Sent without waiting; run returns, and the two callbacks fill the array later.
            activeRequest.build().getAsync();

            // Fetch and save all the completed leagues for particular user
            RequestBuilder completedRequest = AccountApi.getCompletedLeagues(this.userId);
            completedRequest.callback = (tag, errorCode, res) -> {
                if(res instanceof AccountFantasyLeagues) {
                    storeWhenComplete(results, 1, (AccountFantasyLeagues) res);
                }
            };
            completedRequest.build().getAsync();
        }

        /**
         * Synchronized on the class so that the two callbacks, which may run on different threads,
         * see each other's writes. The first to arrive fills its slot and returns; the second
         * finds both slots set and stores. Without the lock, both could see both slots set and
         * store twice, or neither could. Each tick has its own array, but all ticks share this
         * lock.
         */
        private static synchronized void storeWhenComplete(AccountFantasyLeagues[] results, int index, AccountFantasyLeagues leagues) {
            results[index] = leagues;
            if(results[0] == null || results[1] == null) {
                return;
            }
            // Clear the stored user's contests and save both lists
            AccountFantasyLeagueRepository repository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
            // Active contests are added before completed ones, whatever order the responses came
            // in.
            repository.clear();
            repository.addAll(results[0].leagues);
            repository.addAll(results[1].leagues);
        }
    }

    private LocalBinder binder;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> updateTask;

    public UpdateUsersContestsService() {
    }

    @Override public void onCreate() {
        super.onCreate();
        this.binder = new LocalBinder(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // shutdown cancels the remaining periodic runs of the scheduled task.
        this.scheduler.shutdown();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        FantasyAccountManager account = ((SportsbookApp) getApplication()).getFantasyManager();
        // The account id is read once per start command. A new start command replaces the
        // previously scheduled task.
        if(updateTask != null) {
            // false lets a run already in progress finish while preventing any further runs of the
            // old task.
            updateTask.cancel(false);
        }
        // Replacing the task, rather than keeping an active one, makes the new account id take
        // effect. The first run comes 80 seconds after each start command.
        updateTask = scheduler.scheduleAtFixedRate(new UpdateUserContestsTask(account.getAccountId(), UpdateUsersContestsService.this), 80, 60, TimeUnit.SECONDS);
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
