/*
 * Hands every hostname check to the platform's default HTTPS hostname verifier and adds no rules
 * of its own.
 */
package com.selmenix.fantasy.api

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal object DefaultHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
