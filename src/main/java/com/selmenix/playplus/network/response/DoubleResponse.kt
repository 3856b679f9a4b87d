package com.selmenix.playplus.network.response

import com.selmenix.core.network.response.ApiResponse

/** Response object carrying a [Double] payload. */
class DoubleResponse : ApiResponse<Double>()
