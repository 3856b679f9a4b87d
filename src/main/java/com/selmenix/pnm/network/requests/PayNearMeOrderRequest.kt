/*
 * Specializes ApiResponse with PayNearMeOrder as its payload type.
 */
package com.selmenix.pnm.network.requests

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.pnm.network.entity.PayNearMeOrder

class PayNearMeOrderRequest: ApiResponse<PayNearMeOrder>() {
}
