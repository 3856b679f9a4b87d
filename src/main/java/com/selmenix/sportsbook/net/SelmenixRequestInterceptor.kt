package com.selmenix.sportsbook.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds session headers to outgoing requests whose host contains "selmenix"; every other request
 * passes through unchanged.
 */
class SelmenixRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // only requests to selmenix hosts get the session headers
        if (request.url.host.contains("selmenix")) {
            // The substring test also matches any host that merely contains "selmenix" somewhere in
            // its name.
            request = SessionHeaderInterceptor.addSessionHeaders(request)
        }

        return chain.proceed(request)
    }
}
