/*
 * Keeps the stored open fantasy leagues current by fetching them on a single-thread scheduler:
 * once immediately and then every 60 seconds after a start command, and also whenever the
 * broadcast action com.selmenix.Fantasy.UPDATE_OPEN_CONTESTS arrives. Each run first checks the
 * login state and stops the service when logged out. Otherwise it sends an asynchronous request
 * whose response replaces the contents of LeagueRepository. The scheduler and receiver are set up
 * in onCreate and released in onDestroy.
 */
package com.selmenix.fantasy.ui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.FantasyLeagues;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateOpenContestsService extends Service implements ServiceStopper {

    static final class FetchOpenContestsTask implements Runnable {
        private final ServiceStopper stopper;

        FetchOpenContestsTask(ServiceStopper stopper) {
            this.stopper = stopper;
        }

        /**
         * Runs on the scheduler thread. The request is asynchronous, so the run returns before the
         * response arrives.
         */
        @Override public void run() {
            if(!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                stopper.stopService();
                return;
            }

            LogDispatcher.error("Update fantasy open leagues...");

            final RequestBuilder builder = FantasyLeagueRequests.buildRequest();
            // The callback is static and uses no service state, so a response that arrives after
            // the service stops still updates the repository.
            builder.callback = (tag, errorCode, res) -> FetchOpenContestsTask.onLeaguesResponse(tag, errorCode, res);
            builder.build().getAsync();
        }

        private static void onLeaguesResponse(String tag, int errorCode, Object response) {
            // Any other response, including null or an error result, leaves the stored leagues
            // untouched.
            if(response instanceof FantasyLeagues) {
                FantasyLeagues leagues = (FantasyLeagues) response;
                LeagueRepository repository = new LeagueRepository(RealmConfigHolder.configuration);
                // Clearing before adding replaces the whole list, so leagues that are no longer
                // returned disappear.
                repository.clear();
                repository.addAll(leagues.leagues);
            }
        }
    }

    public static final class LocalBinder extends Binder {

        private final UpdateOpenContestsService service;

        LocalBinder(UpdateOpenContestsService service) {
            this.service = service;
        }

    }

    private LocalBinder binder;
    private ScheduledExecutorService scheduler;
    private BroadcastReceiver contestsReceiver;
    private ScheduledFuture<?> periodicTask;

    public UpdateOpenContestsService() {
    }

    @Override public void onCreate() {
        super.onCreate();
        this.binder = new LocalBinder(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        if(this.contestsReceiver == null) {
            this.contestsReceiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    LogDispatcher.warn("Manually update fantasy open leagues...");
                    // Manual updates run on the same single thread as the periodic ones, so runs
                    // of the task never overlap, and onReceive on the main thread does not wait on
                    // the network.
                    scheduler.execute(new FetchOpenContestsTask(UpdateOpenContestsService.this));
                }
            };
        }
        super.registerReceiver(this.contestsReceiver, new IntentFilter("com.selmenix.Fantasy.UPDATE_OPEN_CONTESTS"));
    }

    @Override public void onDestroy() {
        // The receiver is unregistered before the scheduler shuts down, because execute on a
        // shut-down executor throws RejectedExecutionException.
        super.unregisterReceiver(this.contestsReceiver);
        super.onDestroy();
        // By the executor's default policy, shutdown cancels the periodic schedule while letting a
        // run already in progress finish.
        this.scheduler.shutdown();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command adds the fixed-rate schedule only when none is active on the scheduler,
        // so repeated starts do not multiply the fetches.
        if(periodicTask == null || periodicTask.isDone()) {
            // A run that throws ends a fixed-rate schedule and makes isDone true, so the next
            // start command schedules it again.
            periodicTask = scheduler.scheduleAtFixedRate(new UpdateOpenContestsService.FetchOpenContestsTask(this), 0, 60, TimeUnit.SECONDS);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return Service.START_STICKY;
    }

    @Override public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Removing the app's task stops the service and ends both periodic and manual updates.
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
