/*
 * Common API response base whose payload is an optional InstadebitData.
 */
package com.selmenix.instadebit.network.responses

import com.selmenix.core.network.response.ApiResponse
import com.selmenix.instadebit.network.data.InstadebitData

abstract class InstadebitResult :
    ApiResponse<InstadebitData?>()
