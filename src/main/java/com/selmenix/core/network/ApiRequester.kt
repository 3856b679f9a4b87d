package com.selmenix.core.network

import com.selmenix.core.network.response.AnyResponse
import io.c.aa

interface ApiRequester {
    fun preregister(data: Map<String, String>): aa<AnyResponse>
}
