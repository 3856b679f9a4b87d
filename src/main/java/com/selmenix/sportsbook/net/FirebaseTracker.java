/*
 * Sends Firebase Analytics events and screen views, but only while some activity is on the tracked
 * screen stack. Activities are pushed when shown and popped when gone, and the last one pushed is
 * treated as the current screen. The analytics instance and the stack are both created lazily on
 * first use.
 */
package com.selmenix.sportsbook.net;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;

/**
 * Tracking of the Firebase Analytics.
 * It uses stack of activities to determine from which screen current event is sent.
 */
public class FirebaseTracker {

    /**
     * The double-checked lock creates analytics and the stack together, so a non-null analytics
     * also means the stack exists.
     */
    private static void ensureInit() {
        if (analytics == null) {
            synchronized (FirebaseTracker.class) {
                if (analytics == null) {
                    analytics = FirebaseAnalytics.getInstance(SportsbookApp.getInstance());
                    screenStack = new ArrayList<>();
                }
            }
        }
    }

    public static void logEvent(String event) {
        ensureInit();
        int idx = screenStack.size() - 1;
        // An empty stack gives idx -1 and no activity, so the event is dropped silently.
        Activity activity = idx < 0 ? null : screenStack.get(idx);

        if (!TextUtils.isEmpty(event) && activity != null) {
            Bundle bundle = new Bundle();
            LogDispatcher.warn("Sportsbook-FirebaseAnalytics: sending event START");
            analytics.logEvent(event, bundle);
            LogDispatcher.warn("Sportsbook-FirebaseAnalytics: sending event END");
        }
    }

    public static void logScreen(String screenName) {
        ensureInit();
        int idx = screenStack.size() - 1;
        Activity activity = idx < 0 ? null : screenStack.get(idx);

        if (!TextUtils.isEmpty(screenName) && activity != null) {
            Bundle bundle = new Bundle();
            LogDispatcher.warn("Sportsbook-FirebaseAnalytics: sending event START");
            // The screen name is set on the top activity and is also logged as an event of the
            // same name.
            analytics.setCurrentScreen(activity, screenName, null);
            analytics.logEvent(screenName, bundle);
            LogDispatcher.warn("Sportsbook-FirebaseAnalytics: sending event END");
        }
    }

    public static void pushScreen(Activity activity) {
        ensureInit();
        screenStack.add(activity);
    }

    public static void popScreen(Activity activity) {
        ensureInit();
        // Removes the first matching entry wherever it sits, so popping out of order leaves the
        // others in push order.
        screenStack.remove(activity);
    }

    private static FirebaseAnalytics analytics;
    private static ArrayList<Activity> screenStack;

    private FirebaseTracker() {}
}
