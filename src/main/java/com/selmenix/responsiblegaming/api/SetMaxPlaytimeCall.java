/*
 * Declares the success and error callback pair through which SetMaxPlaytimeResponseHandler reports
 * a request's outcome.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.net.ApiRequests;

public final class SetMaxPlaytimeCall extends ApiRequests {

    public interface SetMaxPlaytimeCallback {
        void onSuccess();

        void onError(String errorMessage);
    }
}
