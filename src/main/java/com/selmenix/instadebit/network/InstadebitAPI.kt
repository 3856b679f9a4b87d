/*
 * Declares the two Retrofit calls to the payment endpoints, whose paths resolve against the
 * client's base URL: a deposit sent as form-encoded fields, and a withdrawal whose values travel
 * only as HTTP headers.
 */
package com.selmenix.instadebit.network

import com.selmenix.instadebit.network.responses.DepositResult
import com.selmenix.instadebit.network.responses.WithdrawResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface InstadebitAPI {

    @FormUrlEncoded
    @POST("storePaymentData.aspx")
    fun storePaymentData(
        @Field("extra_field_1") userName: String,
        @Field("txn_amount") amountText: String,
        @Field("merchant_user_id") merchantUserId: String,
        @Field("txn_currency") currency: String
    ): Call<DepositResult>


    /**
     * No form body is built here; every value goes in a request header.
     */
    @POST("payouts.aspx")
    fun withdraw(
        @Header("merchant_user_id") merchantUserId: String,
        @Header("txn_amount") amountText: String,
        @Header("txn_currency") currency: String,
        @Header("PlayerUsername") userName: String
    ): Call<WithdrawResult>
}
