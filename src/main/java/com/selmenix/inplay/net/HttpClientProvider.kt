/*
 * Builds one shared OkHttp client from the application context when the object is first used. In
 * debuggable builds, full-body logging and a Chucker interceptor are added first. Every build then
 * adds host rewriting, the in-play request interceptor, system hostname checking, a connection
 * pool and read and write timeouts. Interceptors run in the order they were added, so the debug
 * loggers see each request before the host is rewritten.
 */
package com.selmenix.inplay.net

import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.core.network.HostRewriteInterceptor
import com.selmenix.sportsbook.SportsbookApp
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientProvider {

    private val readTimeoutSeconds = 60L

    private val writeTimeoutSeconds = 60L

    private val connectTimeoutSeconds = 60L

    private val maxIdleConnections = 60

    val client =
        SportsbookApp.getContext().run {
            // Keeps up to 60 idle connections, and each is evicted after 60 idle minutes.
            val connectionPool = ConnectionPool(maxIdleConnections, 60, TimeUnit.MINUTES)
            val builder = OkHttpClient.Builder()
            // The masked flags value is non-zero only when the FLAG_DEBUGGABLE bit is set; infix
            // and binds tighter than !=.
            if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

                builder
                    .addInterceptor(interceptor)
                    .addInterceptor(
                        ChuckerInterceptor.Builder(this)
                            .collector(ChuckerCollector(this))
                            .redactHeaders(emptySet<String>())
                            .build()
                    )
            }
            builder
                .addInterceptor(HostRewriteInterceptor())
                .addInterceptor(SelmenixRequestInterceptor())
                .hostnameVerifier(SystemHostnameVerifier)
                .connectionPool(connectionPool)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .build()
        }
}
