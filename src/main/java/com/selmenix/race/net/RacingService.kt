/*
 * Passes the racing base URL and a RacingAuthInterceptor to BaseRetrofitClient.
 */
package com.selmenix.race.net

import com.selmenix.core.network.BaseRetrofitClient
import com.selmenix.sportsbook.ContentManager

object RacingService : BaseRetrofitClient(
    ContentManager.getRacingUrl(),
    RacingAuthInterceptor()
)
