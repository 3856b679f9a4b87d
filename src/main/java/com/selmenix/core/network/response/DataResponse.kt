/*
 * Binds the response envelope to PlayerInfo, typing the Data payload.
 */
package com.selmenix.core.network.response

import com.selmenix.core.network.entity.PlayerInfo

class DataResponse : ApiResponse<PlayerInfo>() {

}
