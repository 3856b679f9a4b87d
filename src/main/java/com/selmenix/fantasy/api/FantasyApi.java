/*
 * Base client for fantasy endpoints: every instance passes the one shared AuthRequestInterceptor
 * to BaseApiClient.
 */
package com.selmenix.fantasy.api;

import com.selmenix.core.network.BaseApiClient;

import okhttp3.Interceptor;

public class FantasyApi extends BaseApiClient {
    private static final Interceptor authInterceptor = new AuthRequestInterceptor();

    public FantasyApi() {
        super(authInterceptor);
    }
}
