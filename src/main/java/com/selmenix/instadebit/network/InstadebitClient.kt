/*
 * One shared Retrofit client whose base URL comes from ContentManager.getSportsUrl(), read once
 * when the object is first used.
 */
package com.selmenix.instadebit.network

import com.selmenix.core.network.BaseRetrofitClient
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.net.SelmenixRequestInterceptor

object InstadebitClient :
    BaseRetrofitClient(ContentManager.getSportsUrl(), SelmenixRequestInterceptor())
