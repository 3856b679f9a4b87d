package com.selmenix.core.network.signalr

import android.app.Application
import android.content.pm.ApplicationInfo
import com.c.a.a_2
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.z

/**
 * Adds HTTP body logging and Chucker interceptors, only in debuggable builds.
 */
object DebugLoggingSetup : a_2<z.a_2> {

    override fun a(builder: z.a_2) {
        val application: Application = SportsbookApp.instance
        // The flag is tested with a bitwise and; any nonzero result means the app is debuggable.
        if (0 != application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            okhttp3.a.a_2().apply { a(okhttp3.a.a_2.a_3.BODY) }
                .let { loggingInterceptor ->
                    val chuckInterceptor = com.chuckerteam.chucker.a.c.a_2(application)
                        .a(com.chuckerteam.chucker.a.b(application))
                        .a()
                        .a(emptySet())
                        .b()
                        .c()


                    // The logging interceptor goes before Chucker.
                    builder.a(loggingInterceptor).a(chuckInterceptor)
                }
        }
    }
}
