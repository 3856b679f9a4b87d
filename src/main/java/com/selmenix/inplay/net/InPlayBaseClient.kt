package com.selmenix.inplay.net

import com.selmenix.core.network.BaseUrlApiClient
import com.selmenix.sportsbook.ContentManager

/**
 * The base URL is read from ContentManager once, when the object is first used.
 */
object InPlayBaseClient : BaseUrlApiClient(ContentManager.getInPlayUrl(), SelmenixRequestInterceptor())
{
}
