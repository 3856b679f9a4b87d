/*
 * Gson target whose single nullable field is filled from the TraderStatus key.
 */
package com.selmenix.inplay.data

import com.google.gson.annotations.SerializedName
import com.selmenix.core.network.entity.TicketStatus

class TraderStatusResponse {
    @SerializedName("TraderStatus")
    var status: TicketStatus? = null
}
