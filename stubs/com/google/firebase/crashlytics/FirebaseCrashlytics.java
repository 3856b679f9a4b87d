// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics; a client of Google's service, not
// served): records the reported exceptions in the log instead of sending them.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Unlike Firebase, this never fails when no default FirebaseApp exists.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal exception", throwable);
    }
}
