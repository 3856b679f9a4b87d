package com.selmenix.race.net

import java.io.IOException
import okhttp3.ab
import okhttp3.ad
import okhttp3.w

class RacingAuthInterceptor : w {

    @Throws(IOException::class)
    override fun intercept(chain: w.a): ad {
        var request: ab = chain.a()
        if (request.a.c.contains("selmenix")) {
            request = RacingAuthHeaders.addAuthHeaders(request)
        }
        return chain.a(request)
    }
}
