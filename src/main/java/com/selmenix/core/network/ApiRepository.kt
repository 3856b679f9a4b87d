/*
 * Sends the preregistration form to the registration server. The map becomes a JSON array of
 * key-value pairs and is posted through a lazily created CoreApi, and the injected executor turns
 * the call into a Single.
 */
package com.selmenix.core.network

import com.google.gson.JsonArray
import com.selmenix.core.network.response.AnyResponse
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.instadebit.network.InstadebitClient
import com.selmenix.sportsbook.ContentManager
import io.reactivex.Single

class ApiRepository constructor(private val executor: ApiCallAdapterContract) : ApiRequester {


    companion object {
        private var coreApi: CoreApi? = null
    }

    override fun preregister(data: Map<String, String>): Single<AnyResponse> {
        val lang = AppComponentHolder.component.localeProvider().locale
        // Each entry is sent as a [lowercased key, value] pair
        val jsonArray = JsonArray()
        data.forEach { (k, v) ->
            val jsonCombinedData = JsonArray()
            // Lowercasing follows the provider locale's rules, so {"Email": "x"} is sent as
            // [["email", "x"]].
            jsonCombinedData.add(k.lowercase(lang))
            jsonCombinedData.add(v)
            jsonArray.add(jsonCombinedData)
        }

        // This is built once from InstadebitClient's Retrofit and is kept in the companion for
        // every instance.
        if (coreApi == null) {
            coreApi = InstadebitClient.retrofit.create(CoreApi::class.java)
        }
        return executor.executeWithResult(coreApi!!.register(
            "${ContentManager.getRegistrationUrl()}/api/Accounts/Prereg", jsonArray))
    }
}
