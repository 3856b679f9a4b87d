package com.selmenix.inplay.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that passes requests to the in-play host through RequestHeaderInterceptor
 */
class SelmenixRequestInterceptor : Interceptor {

    /**
     * Only URLs that contain "sportsfeed" get the auth headers. Every other request goes through
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.host
        if (url.contains("sportsfeed"))
            request = RequestHeaderInterceptor.addAuthHeaders(request)

        return chain.proceed(request)
    }
}
