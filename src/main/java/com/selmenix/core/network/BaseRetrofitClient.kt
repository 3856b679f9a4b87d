/*
 * Builds the Retrofit instance that a subclass exposes for its base URL. The init block puts
 * together one OkHttp client. In debuggable builds it adds body logging and Chucker capture first,
 * then the host-checking signing interceptor, then the subclass's interceptor, along with a
 * connection pool and timeouts. Retrofit parses bodies with ResponseParser's Gson, so every custom
 * type adapter applies to responses. The app instance must exist before any subclass is
 * constructed, because init reads it at once.
 */
package com.selmenix.core.network

import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient(private val baseUrl: String, moduleInterceptor: Interceptor) {

    companion object {
        private const val CONNECT_TIMEOUT_SECONDS: Long = 60
        private const val READ_TIMEOUT_SECONDS: Long = 60
        private const val POOL_MAX_IDLE_CONNECTIONS: Int = 60
        private const val POOL_KEEP_ALIVE_MINUTES: Long = 60
    }

    val retrofit: Retrofit

    init {
        val context = SportsbookApp.getInstance()
        // The pool keeps up to 60 idle connections, and each one stays alive for at most 60
        // minutes.
        val connectionPool = ConnectionPool(POOL_MAX_IDLE_CONNECTIONS, POOL_KEEP_ALIVE_MINUTES, TimeUnit.MINUTES)

        val okHttpClientBuilder = OkHttpClient.Builder()

        // Debuggable builds log full bodies and record the traffic in Chucker
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            val loggingInterceptor =
                HttpLoggingInterceptor().apply {
                    setLevel(HttpLoggingInterceptor.Level.BODY)
                }
            // OkHttp runs application interceptors in the order they are added. So the logger and
            // Chucker see each request before the signer or the module interceptor changes it.
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
            // With an empty redaction set, Chucker records every header as it was sent.
            val emptySet = emptySet<String>()
            okHttpClientBuilder.addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(ChuckerCollector(context))
                    .redactHeaders(emptySet)
                    .build()
            )
        }

        okHttpClientBuilder
            .addInterceptor(HostRewriteInterceptor())
            .addInterceptor(moduleInterceptor)
            .connectionPool(connectionPool)
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        // Each client gets its own five-thread callback pool, and Rx-returning calls subscribe on
        // the io scheduler.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .callbackExecutor(Executors.newFixedThreadPool(5))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(ResponseParser().gson))
            .client(okHttpClientBuilder.build())
            .build()
    }

}
