/*
 * Builds one shared OkHttpClient the first time the object is used. In debuggable builds, body
 * logging and Chucker are added first, then host rewriting and racing auth. Application
 * interceptors run in the order they are added, so the debug tools record each request before its
 * host is rewritten or auth headers are added.
 */
package com.selmenix.race.net

import android.app.Application
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.core.network.HostRewriteInterceptor
import com.selmenix.sportsbook.SportsbookApp
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient

object RacingClient {

    /**
     * Connect and read timeouts are in seconds; keep-alive below is in minutes.
     */
    private val CONNECT_TIMEOUT_SECONDS: Long = 60
    private val READ_TIMEOUT_SECONDS: Long = 60
    private val MAX_IDLE_CONNECTIONS = 60
    private val KEEP_ALIVE_DURATION: Long = 60
    @JvmStatic
    val client: OkHttpClient

    init {
        // The cast assumes getContext returns the Application itself; any other context would
        // throw ClassCastException.
        val app = SportsbookApp.getContext() as Application

        // Keeps up to 60 idle connections, each for 60 minutes.
        val connectionPool = ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.MINUTES)

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Request logging and inspection only in debuggable builds
        val isDebug = 0 != app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebug) {

            val logging = HttpLoggingInterceptor()
            // BODY logs full request and response headers and bodies.
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)

            builder.addInterceptor(
                ChuckerInterceptor.Builder(app)
                    .collector(ChuckerCollector(app))
                    .redactHeaders(setOf())
                    .build()
            )
        }

        client = builder
            .addInterceptor(HostRewriteInterceptor())
            .addInterceptor(RacingAuthInterceptor())
            .connectionPool(connectionPool)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    }

}
