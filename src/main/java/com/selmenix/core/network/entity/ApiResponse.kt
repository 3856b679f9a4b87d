/*
 * Generic Gson envelope whose "ResponseBody" is parsed as Response when Gson receives the full
 * generic type.
 */
package com.selmenix.core.network.entity

import com.google.gson.annotations.SerializedName

class ApiResponse<Response> {
    @SerializedName("ResponseType")
    private var responseType:String? = null

    @SerializedName("ResponseBody")
    var responseBody:Response? = null
}
