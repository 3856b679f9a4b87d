package com.selmenix.sportsbook;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports exceptions and error messages to {@link FirebaseCrashlytics}.
 */
public final class CrashReporter {
    /**
     * Records an occurred exception to {@link com.google.firebase.crashlytics.FirebaseCrashlytics}.
     * @param ex exception instance
     */
    public static void recordException(Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    /**
     * Records an occurred error message to {@link FirebaseCrashlytics}. The error message is
     * wrapped in a {@link ResponseException} and then logged to firebase. An empty message is
     * reported as "Empty error response".
     * @param errorMessage error message
     */
    public static void recordErrorMessage(String errorMessage) {
        // TextUtils.isEmpty covers both null and "", so neither reaches Crashlytics as a blank
        // message.
        if (TextUtils.isEmpty(errorMessage)) {
            FirebaseCrashlytics.getInstance().recordException(
                    new ResponseException("Empty error response"));
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                    new ResponseException(errorMessage));
        }
    }

    /**
     * Custom error message wrapper for logging purposes.
     */
    public static final class ResponseException extends Exception {
        /**
         * Fixed so the serialized form stays stable across builds.
         */
        private static final long serialVersionUID = 4189275169473240003L;

        /**
         * Package-private, so code outside this package uses the constructor that takes a cause.
         */
        ResponseException(String errorMessage) {
            super(errorMessage);
        }

        public ResponseException(final String errorMessage, final Exception throwable) {
            super(errorMessage, throwable);
        }
    }

}
