package com.selmenix.playplus.network.response

import com.selmenix.core.network.response.ApiResponse

/** Response object carrying a [String] payload. */
class StringResponse : ApiResponse<String>()
