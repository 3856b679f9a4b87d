/*
 * Maps the server's JSON envelope by Gson field names, with a typed Data payload fixed by each
 * subclass. isFailure and toError turn the envelope into a pass/fail check and an ErrorResponse.
 */
package com.selmenix.core.network.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.network.ResponseStatusAdapter
import com.selmenix.core.network.entity.ApiResponse as DataWrapper
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.empty
import java.util.Date

abstract class ApiResponse<Response> {

    @JsonAdapter(ResponseStatusAdapter::class)
    @SerializedName("Status")
    var status: ResponseStatus? = null

    @SerializedName("ErrorCode")
    var errorCode: String? = null

    @SerializedName("DevMessage")
    var devMessage: String? = null

    @SerializedName("ErrorTitle")
    var errorTitle: String? = null

    @SerializedName("ErrorMessage")
    var errorMessage: String? = null

    @SerializedName("Message")
    var message: String? = null

    /**
     * DataWrapper is an import alias because that entity class has the same simple name as this
     * class.
     */
    @SerializedName("Data")
    var data: DataWrapper<Response>? = null
    @SerializedName("Timestamp")
    private var timestamp: Date? = null

    @SerializedName("Token")
    private var token: String? = null

    @SerializedName("Source")
    private var source: String? = null

    @SerializedName("Changes")
    private var changes: String? = null

    fun isFailure(): Boolean {
        // A null status, for example when Status is missing from the JSON, also counts as failure.
        return status != ResponseStatus.SUCCESS
    }

    /**
     * Example: with status null and no ErrorMessage, httpCode is 0 and the fallback message is
     * used; errorTitle passes through even when null.
     */
    fun toError(): ErrorResponse {
        val errorResponse = ErrorResponse(errorTitle, errorMessage ?: "Unknown error has occured")
        errorResponse.httpCode = status?.statusCode ?: 0
        errorResponse.detail = errorCode ?: String.empty()
        return errorResponse
    }

}
