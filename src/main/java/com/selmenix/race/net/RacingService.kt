package com.selmenix.race.net

import com.selmenix.core.network.BaseApiService
import com.selmenix.sportsbook.ContentManager

object RacingService : BaseApiService(
    ContentManager.getRacingUrl(),
    RacingAuthInterceptor()
)
