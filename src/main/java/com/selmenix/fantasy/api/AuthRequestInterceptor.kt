package com.selmenix.fantasy.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds missing auth headers to requests for selmenix URLs.
 */
class AuthRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // Only requests whose url host contains "selmenix" get auth headers; all others are sent
        // unchanged.
        if (originalRequest.url.host.contains("selmenix")) {
            originalRequest = SessionHeaders.withAuthHeaders(originalRequest)
        }
        return chain.proceed(originalRequest)
    }
}
