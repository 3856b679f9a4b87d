/*
 * Hostname verifier that passes every check to the platform's default HttpsURLConnection verifier,
 * fetched again on each call.
 */
package com.selmenix.inplay.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object SystemHostnameVerifier : HostnameVerifier {

    override fun verify(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
