/*
 * Replaces the stored lineups of the signed-in account with fresh ones from the server on a
 * single-thread scheduler, every 60 seconds with the first run after 70. Each run stops the
 * service when logged out. Otherwise it sends an asynchronous lineups request, and its callback
 * clears FantasyTeamRepository and adds the returned teams. Each start command cancels the earlier
 * schedule and starts one bound to the account id current at that time.
 */
package com.selmenix.fantasy.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.fantasy.api.AccountApi;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.entity.FantasyTeams;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateUsersLineupsService extends Service implements ServiceStopper {

    static final class UpdateUserLineupsTask implements Runnable {

        /**
         * Fixed when the task is created; a different account is picked up only through a new
         * start command.
         */
        private final String userId;
        private final ServiceStopper stopper;

        UpdateUserLineupsTask(String userId, ServiceStopper stopper) {
            this.userId = userId;
            this.stopper = stopper;
        }

        @Override public void run() {
            if(!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                stopper.stopService();
                return;
            }

            LogDispatcher.error("Update user's lineups...");

            final RequestBuilder builder = AccountApi.getLineups(this.userId);
            // The callback is static and uses no service state, so a response that arrives after
            // the service stops is still stored.
            builder.callback = (tag, errorCode, res) -> UpdateUserLineupsTask.onLineupsResponse(tag, errorCode, res);
            builder.build().getAsync();
        }

        private static void onLineupsResponse(String tag, int errorCode, Object response) {
            // Any other response, including null or an error result, leaves the stored lineups
            // unchanged.
            if(response instanceof FantasyTeams) {
                FantasyTeams teams = (FantasyTeams) response;
                FantasyTeamRepository repository = new FantasyTeamRepository(RealmConfigHolder.configuration);
                // Clearing first means teams missing from the response are dropped, not kept
                // alongside the new ones.
                repository.clear();
                repository.addAll(teams.teams);
            }
        }
    }
    public static final class LocalBinder extends Binder {

        private final UpdateUsersLineupsService service;

        LocalBinder(UpdateUsersLineupsService service) {
            this.service = service;
        }

    }

    private LocalBinder binder;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> lineupsTask;

    public UpdateUsersLineupsService() {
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
        final FantasyAccountManager account = ((SportsbookApp) getApplication()).getFantasyManager();
        if(this.lineupsTask != null) {
            // false lets a run already in progress finish while preventing further runs of the old
            // task.
            this.lineupsTask.cancel(false);
        }
        // Rescheduling on every start command restarts the 70-second delay and binds the task to
        // the current account id.
        this.lineupsTask = this.scheduler.scheduleAtFixedRate(new UpdateUserLineupsTask(account.getAccountId(), this), 70, 60, TimeUnit.SECONDS);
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
