/*
 * Retrofit interface for PayNearMe top-up calls. Every method takes its full target URL through
 * @Url, and each returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.selmenix.sportsbook.net

import com.selmenix.pnm.network.requests.PayNearMeOrderRequest
import com.selmenix.pnm.network.requests.PayNearMeSimulateRequest
import com.selmenix.pnm.network.requests.PayNearMeTopupDataRequest
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SportsApi {

    @GET
    fun getTopupData(@Url url: String): Call<PayNearMeTopupDataRequest>

    /**
     * Sends module as a query parameter, and the player ID, first name, last name and birth year
     * as form fields.
     */
    @FormUrlEncoded
    @POST
    fun createOrder(
        @Url url: String,
        @Query("module") module: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String): Call<PayNearMeOrderRequest>

    /**
     * Like createOrder, but the order identifier and payment amount travel in the query string
     * alongside module.
     */
    @FormUrlEncoded
    @POST
    fun simulatePayment(
        @Url url: String,
        @Query("module") module: String,
        @Query("pnm_order_identifier") orderIdentifier: String,
        @Query("payment_amount") paymentAmount: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String): Call<PayNearMeSimulateRequest>
}
