/*
 * Base for GlobalPay calls, fixing ApiResponse's type to a GlobalPayEnvelope around each payload.
 */
package com.selmenix.globalPayment.network.request

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.globalPayment.network.data.GlobalPayEnvelope

abstract class GlobalPayRequest<Response>: ApiResponse<GlobalPayEnvelope<Response>>()
