/*
 * Singleton BaseRetrofitClient built with ContentManager's in-play URL and a
 * SelmenixRequestInterceptor.
 */
package com.selmenix.inplay.net

import com.selmenix.core.network.BaseRetrofitClient
import com.selmenix.sportsbook.ContentManager

object InPlayBaseClient : BaseRetrofitClient(ContentManager.getInplayUrl(), SelmenixRequestInterceptor())
{
}
