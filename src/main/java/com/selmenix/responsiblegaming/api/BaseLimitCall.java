package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.net.ApiRequests;

/**
 * Subclasses supply only the endpoint URL. Success and failure are reported through
 * BaseLimitCallback.
 */
public abstract class BaseLimitCall extends ApiRequests {

    public interface BaseLimitCallback {
        void onSuccess();

        void onError(String errorMessage);
    }

    // Builds the request URL for the given limit amount and currency
    public abstract String buildLimitUrl(float amount, String currency);
}
