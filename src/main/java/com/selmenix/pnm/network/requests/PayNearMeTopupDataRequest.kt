/*
 * Specializes ApiResponse with PayNearMeTopupData as its payload type.
 */
package com.selmenix.pnm.network.requests

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.pnm.network.entity.PayNearMeTopupData

class PayNearMeTopupDataRequest: ApiResponse<PayNearMeTopupData>() {
}
