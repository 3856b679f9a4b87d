/*
 * Passes every request on, first signing it through RequestSigner when the host's second-to-last
 * label matches.
 */
package com.selmenix.core.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostRewriteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        // Only requests to selmenix hosts go through the signer
        val hostLabels = request.url.host.split('.')
        // For a.b.com the labels are [a, b, com] and index 1 is compared, while single-label hosts
        // are never signed.
        val checkRequestOrigin = hostLabels.size >= 2 && hostLabels[hostLabels.size - 2] == "selmenix"
        if(checkRequestOrigin){
            request = RequestSigner.buildHeaders(request)
        }

        return chain.proceed(request)
    }

}
