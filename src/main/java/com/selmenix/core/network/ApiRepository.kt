package com.selmenix.core.network

import com.google.gson.JsonArray
import com.selmenix.core.network.response.AnyResponse
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.instadebit.network.InstadebitRetroClient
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
            jsonCombinedData.add(k.toLowerCase(lang))
            jsonCombinedData.add(v)
            jsonArray.add(jsonCombinedData)
        }

        if (coreApi == null) {
            coreApi = InstadebitRetroClient.retrofit.create(CoreApi::class.java)
        }
        return executor.executeWithResult(coreApi!!.register(
            "${ContentManager.registrationUrl}/api/Accounts/Prereg", jsonArray))
    }
}
