// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf; a client of Google's service,
// not served): hands out traces that time themselves into the log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a trace that only logs its duration, unlike Firebase.
     */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
