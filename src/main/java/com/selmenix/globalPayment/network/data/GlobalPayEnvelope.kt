/*
 * Outermost Gson layer, the GLOBALPAY key holding a ResponseWrapper, or null.
 */
package com.selmenix.globalPayment.network.data

import com.google.gson.annotations.SerializedName

class GlobalPayEnvelope<Response> {
  @SerializedName("GLOBALPAY")
  var globalPay: ResponseWrapper<Response>? = null
}
