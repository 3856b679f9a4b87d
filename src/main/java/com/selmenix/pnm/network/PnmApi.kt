/*
 * Declares the Retrofit endpoints that PnmNetworkClient uses for PayNearMe orders, payment
 * simulation and top-up data. Every method takes the full URL through @Url, so callers build it
 * from the gateway base. The POST calls are form-encoded: the module and order details go in the
 * query string, and player identity goes in form fields. Racing variants add the LVDC account ID
 * and PIN fields that sports variants leave out. Each method returns a Retrofit Call that has not
 * been executed yet.
 */
package com.selmenix.pnm.network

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

/**
 * REST api endpoints for PnM orders, payment simulation and top-up data
 */
public interface PnmApi {

    @FormUrlEncoded
    @POST
    fun createRacingOrder(
        @Url url: String,
        @Query("module") module: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String,
        @Field("LVDCAccountID") raceAccountId: String,
        @Field("LVDCPin") racePinCode: String
    ): Call<PayNearMeOrderRequest>

    /**
     * Sends the same fields as the racing order but without LVDCAccountID and LVDCPin.
     */
    @FormUrlEncoded
    @POST
    fun createSportsOrder(
        @Url url: String,
        @Query("module") module: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String
    ): Call<PayNearMeOrderRequest>

    /**
     * The order identifier and payment amount travel in the query string next to module, not in
     * the form body.
     */
    @FormUrlEncoded
    @POST
    fun simulateRacingPayment(
        @Url url: String,
        @Query("module") module: String,
        @Query("pnm_order_identifier") orderIdentifier: String,
        @Query("payment_amount") paymentAmount: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String,
        @Field("LVDCAccountID") raceAccountId: String,
        @Field("LVDCPin") racePinCode: String
    ): Call<PayNearMeSimulateRequest>

    @FormUrlEncoded
    @POST
    fun simulateSportsPayment(
        @Url url: String,
        @Query("module") module: String,
        @Query("pnm_order_identifier") orderIdentifier: String,
        @Query("payment_amount") paymentAmount: String,
        @Field("idPlayer") idPlayer: String,
        @Field("site_customer_first_name") customerFirstName: String,
        @Field("site_customer_last_name") customerLastName: String,
        @Field("site_customer_year_of_birth") yearOfBirth: String
    ): Call<PayNearMeSimulateRequest>

    /**
     * Takes no parameters besides the URL; the caller puts the order identifier into the URL path.
     */
    @GET
    fun getTopupData(
        @Url url: String
    ): Call<PayNearMeTopupDataRequest>
}
