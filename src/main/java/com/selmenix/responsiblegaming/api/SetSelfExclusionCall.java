/*
 * Declares the success and error callback pair through which SetSelfExclusionResponseHandler
 * reports a request's outcome.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.net.ApiRequests;

public final class SetSelfExclusionCall extends ApiRequests {

    public interface SetSelfExclusionCallback {
        void onSuccess();

        void onError(String errorMessage);
    }
}
