/*
 * Keeps a login session alive from a started Android service by calling a sessions endpoint every
 * 120 seconds on one background thread. onCreate builds the binder and scheduler, and
 * onStartCommand schedules a single repeating KeepAliveTask. Each run checks the primary network's
 * login state: while logged in it sends an uncached request, and once logged out it calls execute
 * through the Task interface, which stops the service so onDestroy can shut the scheduler down.
 */
package com.selmenix.sportsbook.ui.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.Task;
import com.selmenix.sportsbook.net.AccountApi;
import com.selmenix.sportsbook.net.KeepAliveCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Represents the service that is keeping the user session alive
 * on Android side.
 */
public class SportsSessionService extends Service implements Task {

    private SessionBinder binder;
    private ScheduledExecutorService scheduler;
    /**
     * Handle of the repeating task; if a run throws, the executor ends the repetition and isDone
     * turns true, so the next start command schedules a fresh loop.
     */
    private ScheduledFuture<?> keepAliveTask;

    @Override
    public void onCreate() {
        super.onCreate();

        binder = new SessionBinder(this);
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With default settings, shutting down a scheduled executor cancels its periodic tasks, so
        // the keep-alive loop ends with the service.
        scheduler.shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {

            // A start command schedules the keep-alive task only when none is active, so repeated
            // starts do not stack up parallel loops; the first run comes 120 seconds after
            // scheduling and then every 120 seconds.
            if (keepAliveTask == null || keepAliveTask.isDone()) {
                keepAliveTask = scheduler.scheduleAtFixedRate(new KeepAliveTask(this), 120, 120, TimeUnit.SECONDS);
            }

        } catch (Exception ex) {
            // Any scheduling failure, such as a rejection from an executor that was already shut
            // down, is only logged, and the method still returns START_STICKY.
            LogDispatcher.error("onStartCommand" + ex);
        }

        LogDispatcher.error("onStartCommand - Service started");

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and reschedules the loop.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        stopSelf();
    }

    @Override
    public final void execute() {
        // Runs on the scheduler thread when KeepAliveTask finds no login; stopSelf leads to
        // onDestroy, which cancels the loop.
        stopSelf();

        LogDispatcher.error("stopService - Service stopped");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when clients bind again after all had
        // unbound.
        return true;
    }

    /**
     * Binder handed out to clients bound to this service.
     */
    public static final class SessionBinder extends Binder {
        private final SportsSessionService service;

        SessionBinder(SportsSessionService service) {
            this.service = service;
        }
    }

    static final class KeepAliveTask implements Runnable {
        private final Task service;

        KeepAliveTask(Task service) {
            super();
            this.service = service;
        }

        @Override
        public final void run() {
            if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                LogDispatcher.info("UpdateSessionTask calling....KeepAlive API!" );
                // Trigger Keep Alive
                AccountApi.KeepAliveListener loginListener = new KeepAliveLogListener();
                // The request skips the cache and reads only from the network, so every tick
                // reaches the server; its outcome is only logged through KeepAliveLogListener.
                AccountApi.request(ContentManager.getInplayUrl() + "api/Sessions")
                        .doNotCacheResponse()
                        .getResponseOnlyFromNetwork()
                        .build()
                        .getAsString(new KeepAliveCallback(loginListener));
            } else {
                service.execute();
            }
        }

        private static class KeepAliveLogListener implements AccountApi.KeepAliveListener {
            @Override
            public void onSuccess() {
                LogDispatcher.warn("SportsSessionService: Keep alive success");
            }

            @Override
            public void onError(String error) {
                LogDispatcher.warn("SportsSessionService: UpdateSessionTask " + error);
            }
        }
    }
}
