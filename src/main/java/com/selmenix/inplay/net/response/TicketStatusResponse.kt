/*
 * Holds a ticket status reply that Gson fills by the SerializedName keys, with Status read through
 * ResponseStatusAdapter; only tickets can be read from outside the class.
 */
package com.selmenix.inplay.net.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.selmenix.core.network.ResponseStatusAdapter
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.inplay.data.TraderStatusResponse
import java.util.Date

class TicketStatusResponse {

  @SerializedName("MaxBet")
  private var maxBet: Double? = null
  @SerializedName("NewBalance")
  private var newBalance: Double? = null
  @SerializedName("RequestStatus")
  private var requestStatus: String? = null
  @SerializedName("TransactionID")
  private var transactionId: Int? = null
  @SerializedName("TransactionTime")
  private var transactionTime: Date? = null
  @SerializedName("Version")
  private var version: String? = null
  @SerializedName("BettingOn")
  private var bettingOn: Boolean? = null
  @SerializedName("Status")
  @JsonAdapter(ResponseStatusAdapter::class)
  private var status: ResponseStatus? = null
  @SerializedName("ErrorCode")
  private var errorCode: String? = null
  @SerializedName("DevMessage")
  private var devMessage: String? = null
  @SerializedName("ErrorTitle")
  private var errorTitle: String? = null
  @SerializedName("ErrorMessage")
  private var errorMessage: String? = null
  /**
   * Gson builds the object through its no-argument constructor, so tickets stays an empty list
   * when the reply has no Tickets key.
   */
  @SerializedName("Tickets")
  var tickets: List<TraderStatusResponse> = emptyList()
}
