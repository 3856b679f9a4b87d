package com.selmenix.race.net

import android.app.Application
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.core.network.CoreInterceptor
import com.selmenix.sportsbook.SportsbookApp
import java.util.concurrent.TimeUnit
import okhttp3.k
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.z

object RacingClient {

    private val CONNECT_TIMEOUT_SECONDS: Long = 60
    private val READ_TIMEOUT_SECONDS: Long = 60
    private val MAX_IDLE_CONNECTIONS = 60
    private val KEEP_ALIVE_DURATION: Long = 60
    @JvmStatic
    val client: z

    init {
        val app = SportsbookApp.getContext() as Application

        val connectionPool = k(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.MINUTES)

        val builder: z.a = z.a()

        // Request logging and inspection only in debuggable builds
        val isDebug = 0 != app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (isDebug) {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.a(logging)

            builder.a(
                ChuckerInterceptor.Builder(app)
                    .collector(ChuckerCollector(app))
                    .a()
                    .redactHeaders(setOf())
                    .b()
                    .build()
            )
        }

        client = builder
            .a(CoreInterceptor())
            .a(RacingAuthInterceptor())
            .a(connectionPool)
            .b(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .a(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .a()
            .b()

    }

}
