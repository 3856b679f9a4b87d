/*
 * Lazily creates a single InstadebitAPI from InstadebitClient.retrofit on the first getApi call,
 * then returns that same instance.
 */
package com.selmenix.instadebit

import com.selmenix.instadebit.network.InstadebitAPI
import com.selmenix.instadebit.network.InstadebitClient

object ApiProvider {
    private var api: InstadebitAPI? = null

    @JvmStatic
    fun getApi(): InstadebitAPI {
        if (api == null)
            api = InstadebitClient.retrofit.create(InstadebitAPI::class.java)

        return api as InstadebitAPI
    }
}
