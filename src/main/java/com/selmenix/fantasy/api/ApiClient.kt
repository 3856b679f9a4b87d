/*
 * Builds one shared OkHttpClient when the object is first used, with a pool that keeps up to 60
 * idle connections for 60 minutes and 60-second connect and read timeouts. Debuggable builds also
 * get body logging and a Chucker inspector. Every build then adds host rewriting and auth headers,
 * in that order, and checks hostnames with the platform default.
 */
package com.selmenix.fantasy.api

import android.app.Application
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.core.network.HostRewriteInterceptor
import com.selmenix.sportsbook.SportsbookApp
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {

    private val connectTimeoutSeconds: Long = 60
    private val readTimeoutSeconds: Long = 60
    private val maxIdleConnections = 60
    private val keepAliveMinutes: Long = 60

    @JvmStatic
    val client: OkHttpClient

    init {
        // The cast throws if the app context is not an Application, and the client is then never
        // created.
        val app = SportsbookApp.getContext() as Application

        val pool = ConnectionPool(maxIdleConnections, keepAliveMinutes, TimeUnit.MINUTES)

        val clientBuilder = OkHttpClient.Builder()

        // A nonzero AND with FLAG_DEBUGGABLE marks a debuggable build, so the inspection
        // interceptors are added only there.
        if (0 != (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

            clientBuilder.addInterceptor(loggingInterceptor)
                    .addInterceptor(ChuckerInterceptor.Builder(app)
                            .collector(ChuckerCollector(app))
                            .redactHeaders(emptySet())
                            .build())
        }

        // Interceptors run in the order they are added, so in debug builds the logging and Chucker
        // interceptors see each request before host rewriting and auth headers are applied.
        client = clientBuilder
                .addInterceptor(HostRewriteInterceptor())
                .addInterceptor(AuthRequestInterceptor())
                .hostnameVerifier(DefaultHostnameVerifier)
                .connectionPool(pool)
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .build()
    }
}
