/*
 * Prepares an OkHttp builder for hub traffic. Only in debuggable builds does it add a body-level
 * logging interceptor and a Chucker interceptor; other builds leave the builder untouched.
 */
package com.selmenix.core.network.signalr

import android.app.Application
import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.microsoft.signalr.Action1
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object DebugLoggingSetup : Action1<OkHttpClient.Builder> {

    override fun invoke(builder: OkHttpClient.Builder) {
        val application: Application = SportsbookApp.getInstance()
        // A nonzero result of the mask means the app is marked debuggable.
        if (0 != application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
                .let { loggingInterceptor ->
                    val chuckInterceptor = ChuckerInterceptor.Builder(application)
                        .collector(ChuckerCollector(application))
                        .redactHeaders(emptySet())
                        .build()


                    // Logging is added first, so it runs ahead of Chucker in the application
                    // interceptor chain.
                    builder.addInterceptor(loggingInterceptor).addInterceptor(chuckInterceptor)
                }
        }
    }
}
