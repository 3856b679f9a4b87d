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
import java.util.concurrent.TimeUnit;

/**
 * Refreshes the user's active and completed contests every 60 seconds, after an 80 second delay.
 * The delay spreads its requests apart from the other update services.
 */
public class UpdateUsersContestsService extends Service implements ServiceStopper {

    public static final class LocalBinder extends Binder {

        private final UpdateUsersContestsService service;

        LocalBinder(UpdateUsersContestsService service) {
            this.service = service;
        }

    }

    static final class UpdateUserContestsTask implements Runnable {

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

            // Clear the stored user's contests
            AccountFantasyLeagueRepository repository1 = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
            // The stored contests are cleared before the requests are sent. Until both responses
            // arrive, and when a request fails, the store stays empty or holds only part of the
            // contests.
            repository1.clear();

            // Fetch and save all the active leagues for particular user
            RequestBuilder requestBuilder1 = AccountApi.getActiveLeagues(this.userId);
            // The active and completed results are appended to the same store. They arrive in
            // either order, and neither callback clears the store again.
            requestBuilder1.callback = (tag, errorCode, res) -> {
                if(res instanceof AccountFantasyLeagues) {
                    AccountFantasyLeagues leagues = (AccountFantasyLeagues) res;
                    AccountFantasyLeagueRepository repository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
                    repository.addAll(leagues.leagues);
                }
            };
            requestBuilder1.build().getAsync();

            // Fetch and save all the completed leagues for particular user
            RequestBuilder requestBuilder2 = AccountApi.getCompletedLeagues(this.userId);
            requestBuilder2.callback = (tag, errorCode, res) -> {
                if(res instanceof AccountFantasyLeagues) {
                    AccountFantasyLeagues leagues = (AccountFantasyLeagues) res;
                    AccountFantasyLeagueRepository repository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
                    repository.addAll(leagues.leagues);
                }
            };
            requestBuilder2.build().getAsync();
        }
    }

    private LocalBinder binder;
    private ScheduledExecutorService scheduler;

    public UpdateUsersContestsService() {
    }

    @Override public void onCreate() {
        super.onCreate();
        this.binder = new LocalBinder(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.scheduler.shutdown();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        FantasyAccountManager account = ((SportsbookApp) getApplication()).getFantasyManager();
        // The account id is read once per start command. The scheduled task keeps that id even if
        // the account changes later.
        scheduler.scheduleAtFixedRate(new UpdateUserContestsTask(account.getAccountId(), UpdateUsersContestsService.this), 80, 60, TimeUnit.SECONDS);
        return Service.START_STICKY;
    }

    @Override public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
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
        stopSelf();
    }
}
