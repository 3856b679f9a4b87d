// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf; a client of Google's service,
// not served): hands the URL connection back as it is, with no measuring.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /**
     * Returned unwrapped, unlike Firebase's measuring wrapper.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
