package com.selmenix.sportsbook.net

import com.selmenix.core.network.BaseRetrofitClient
import com.selmenix.sportsbook.ContentManager

/**
 * API service bound to the sports URL from ContentManager.
 */
object SportsApiService : BaseRetrofitClient(
        ContentManager.getSportsUrl(),
        SelmenixRequestInterceptor()
)
