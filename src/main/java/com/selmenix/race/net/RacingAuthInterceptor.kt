/*
 * Adds racing auth headers only when the host's second-to-last label is "selmenix". For example,
 * x.selmenix.y splits into [x, selmenix, y] and matches. A single-label host is skipped by the
 * size check.
 */
package com.selmenix.race.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RacingAuthInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val hostLabels = request.url.host.split('.')
        if (hostLabels.size >= 2 && hostLabels[hostLabels.size - 2] == "selmenix") {
            request = RacingAuthHeaders.addAuthHeaders(request)
        }
        return chain.proceed(request)
    }
}
