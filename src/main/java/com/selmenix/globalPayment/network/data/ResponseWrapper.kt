package com.selmenix.globalPayment.network.data

import com.google.gson.annotations.SerializedName

/**
 * Response stays null when the RESPONSE key is missing or null.
 */
class ResponseWrapper<Response> {
  @SerializedName("RESPONSE")
  var response: Response? = null
}
