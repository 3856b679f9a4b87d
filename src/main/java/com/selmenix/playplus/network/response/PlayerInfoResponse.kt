package com.selmenix.playplus.network.response

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.playplus.network.data.PlayPlusPlayerInfo

/** Response object carrying a [PlayPlusPlayerInfo] payload. */
class PlayerInfoResponse : ApiResponse<PlayPlusPlayerInfo>()
