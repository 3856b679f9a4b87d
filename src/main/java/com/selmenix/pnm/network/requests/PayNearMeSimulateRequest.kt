/*
 * Specializes ApiResponse with PayNearMeSimulate as its payload type.
 */
package com.selmenix.pnm.network.requests

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.pnm.network.entity.PayNearMeSimulate

class PayNearMeSimulateRequest: ApiResponse<PayNearMeSimulate>() {
}
