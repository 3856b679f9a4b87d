/*
 * Holds the reply to a wager request, filled by Gson from the SerializedName keys, with Status
 * decoded by ResponseStatusAdapter.
 */
package com.selmenix.inplay.net.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.selmenix.core.network.ResponseStatusAdapter
import com.selmenix.core.network.entity.ResponseStatus
import java.util.Date

class WagerResponse {

  /**
   * Every field starts null and stays null for any key the reply leaves out, so callers must
   * null-check each public one.
   */
  @SerializedName("MaxBet")
  var maxBet: Double? = null
  /**
   * Private fields with no accessor here are parsed but cannot be read outside the class.
   */
  @SerializedName("NewBalance")
  private var newBalance: Double? = null
  @SerializedName("RequestStatus")
  var requestStatus: String? = null
  @SerializedName("TransactionID")
  var transactionId: Int? = null
  @SerializedName("TransactionTime")
  private var transactionTime: Date? = null
  @SerializedName("Version")
  private var version: String? = null
  @SerializedName("BettingOn")
  private var bettingOn: Boolean? = null
  @JsonAdapter(ResponseStatusAdapter::class)
  @SerializedName("Status")
  var status: ResponseStatus? = null
  @SerializedName("ErrorCode")
  var errorCode: String? = null
  @SerializedName("DevMessage")
  private var devMessage: String? = null
  @SerializedName("ErrorTitle")
  var errorTitle: String? = null
  @SerializedName("ErrorMessage")
  var errorMessage: String? = null
}
