/*
 * Declares the success and error callback pair through which SetGamingLimitResponseHandler reports
 * a request's outcome.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.net.ApiRequests;

public final class SetGamingLimitCall extends ApiRequests {

    public interface SetGamingLimitCallback {
        void onSuccess();

        void onError(String errorMessage);
    }
}
