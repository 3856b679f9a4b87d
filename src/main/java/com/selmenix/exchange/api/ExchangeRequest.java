/*
 * Common base for exchange calls; every instance hands BaseApiClient one shared
 * SelmenixRequestInterceptor, created when the class loads.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.network.BaseApiClient;
import com.selmenix.sportsbook.net.SelmenixRequestInterceptor;

import okhttp3.Interceptor;

public class ExchangeRequest extends BaseApiClient {
    private static final Interceptor httpClient = new SelmenixRequestInterceptor();

    public ExchangeRequest() {
        super(httpClient);
    }
}
