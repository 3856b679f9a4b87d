package com.selmenix.sportsbook.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds session headers to outgoing requests to selmenix hosts; every other request
 * passes through unchanged.
 */
class SelmenixRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // only requests to selmenix hosts get the session headers
        val hostLabels = request.url.host.split('.')
        if (hostLabels.size >= 2 && hostLabels[hostLabels.size - 2] == "selmenix") {
            request = SessionHeaderInterceptor.addSessionHeaders(request)
        }

        return chain.proceed(request)
    }
}
