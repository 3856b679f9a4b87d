/*
 * Builds one shared OkHttpClient the first time the object is touched and hands it out through
 * getClient. The init block reads the app context, creates a connection pool and, only in
 * debuggable builds, adds body-level logging and a Chucker capture interceptor. After those come
 * host rewriting and the session-header interceptor. OkHttp runs application interceptors in the
 * order they are added, so the debug interceptors see each request before its host is rewritten or
 * session headers are added.
 */
package com.selmenix.sportsbook.net

import android.app.Application
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.core.network.HostRewriteInterceptor
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientProvider {
    /**
     * The pool applies this in minutes, while the two timeouts below are in seconds.
     */
    private val keepAliveDuration = 60L
    private val connectTimeout = 60L

    private val maxIdleConnections = 60
    private val readTimeout = 60L
    private val client: OkHttpClient

    init {
        // The app context must already be set and must be an Application when this object is first
        // used; otherwise init throws and the object cannot be initialized.
        val application = SportsbookApp.getContext() as Application

        val connectionPool = ConnectionPool(
            maxIdleConnections,
            keepAliveDuration, TimeUnit.MINUTES
        )

        val okHttpClientBuilder = OkHttpClient.Builder()

        // Debug mode comes from the FLAG_DEBUGGABLE bit of the installed app's flags, so it
        // follows how the package was built.
        val isDebug = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebug) {
            // Set up the logging interceptor
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val chuckerInterceptor = ChuckerInterceptor.Builder(application)
                    .collector(ChuckerCollector(application))
                    .redactHeaders(emptySet<String>())
                    .build()

            okHttpClientBuilder.apply {
                addInterceptor(httpLoggingInterceptor)
                addInterceptor(chuckerInterceptor)
            }
        }
        // HostRewriteInterceptor and SelmenixRequestInterceptor run after the debug interceptors when
        // those are present.
        client = okHttpClientBuilder
            .addInterceptor(HostRewriteInterceptor())
            .addInterceptor(SelmenixRequestInterceptor())
            .connectionPool(connectionPool)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Lets Java callers write HttpClientProvider.getClient() without going through INSTANCE.
     */
    @JvmStatic
    fun getClient() = client
}
