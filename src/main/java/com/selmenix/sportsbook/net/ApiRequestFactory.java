package com.selmenix.sportsbook.net;

public final class ApiRequestFactory {
    public static ApiRequest create(String url, RequestListener listener) {
        return new ApiRequest(url, listener);
    }
}
