/*
 * A Retrofit interface for the PayNearMe calls. Every method takes an @Url, which replaces the
 * service's base URL, so callers supply the full endpoint. The two POST methods send the module
 * and order values as query parameters and the player details as form fields. Retrofit leaves null
 * @Field values out of the body. getTopupData is a plain GET to whatever URL is passed.
 */
package com.selmenix.race.net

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

interface RacingApi {

    /**
     * The identifier and amount are sent in the query string, not the form body, alongside the
     * player fields.
     */
    @FormUrlEncoded
    @POST
    fun simulatePayment(@Url simulatePaymentUrl: String, @Query("module") module: String, @Query("pnm_order_identifier") identifier: String, @Query("payment_amount") amount: String, @Field("idPlayer") playerId: String?, @Field("site_customer_first_name") siteFirstName: String?,@Field("site_customer_last_name") siteLastName: String?,@Field("site_customer_year_of_birth") siteYear: String?,@Field("LVDCAccountID") raceAccountId: String?,@Field("LVDCPin") racePinCode: String?): Call<PayNearMeSimulateRequest>

    @FormUrlEncoded
    @POST
    fun createOrder(@Url createOrderUrl: String, @Query("module") module: String, @Field("idPlayer") playerId: String?, @Field("site_customer_first_name") siteFirstName: String?,@Field("site_customer_last_name") siteLastName: String?,@Field("site_customer_year_of_birth") siteYear: String?,@Field("LVDCAccountID") raceAccountId: String?,@Field("LVDCPin") racePinCode: String?): Call<PayNearMeOrderRequest>


    /**
     * The parameter name aside, any URL can be passed; nothing ties it to the simulate endpoint.
     */
    @GET
    fun getTopupData(@Url simulatePaymentUrl: String): Call<PayNearMeTopupDataRequest>
}
