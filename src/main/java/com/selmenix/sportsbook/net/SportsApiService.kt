package com.selmenix.sportsbook.net

import com.selmenix.core.network.BaseApiService
import com.selmenix.sportsbook.ContentManager

/**
 * API service bound to the sports URL from ContentManager.
 */
object SportsApiService : BaseApiService(
        ContentManager.getSportsUrl(),
        SelmenixRequestInterceptor()
)
