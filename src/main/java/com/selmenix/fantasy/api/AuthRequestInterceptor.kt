package com.selmenix.fantasy.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds missing auth headers to requests for selmenix URLs.
 */
class AuthRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // Only requests to selmenix hosts get auth headers; all others are sent unchanged.
        val hostLabels = originalRequest.url.host.split('.')
        if (hostLabels.size >= 2 && hostLabels[hostLabels.size - 2] == "selmenix") {
            originalRequest = SessionHeaders.withAuthHeaders(originalRequest)
        }
        return chain.proceed(originalRequest)
    }
}
