package com.selmenix.sportsbook.net;

import com.selmenix.core.network.RequestCallback;

public final class ApiRequestFactory {
    public static ApiRequest create(String url, RequestListener listener) {
        return new ApiRequest(url, listener);
    }

    /**
     * For callers that take the whole outcome in one call: the body (status 200) or, on failure,
     * an exception holding the error message (status 404), as ApiRequest records them.
     */
    public static ApiRequest create(final String url, final RequestCallback callback) {
        return new ApiRequest(url, new RequestListener() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String body) {
                callback.onRequestComplete(url, 200, body);
            }

            @Override
            public void onError(String message) {
                callback.onRequestComplete(url, 404, new Exception(message));
            }
        });
    }
}
