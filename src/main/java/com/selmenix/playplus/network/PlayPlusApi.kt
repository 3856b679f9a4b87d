/*
 * Retrofit interface for the POST and GET requests that the repository issues. Every method takes
 * a full @Url, so the base address comes from the caller, while action and module go as query
 * parameters. Identity data such as username, token, account ids and names travel as HTTP headers,
 * and amounts, lastSSN and enrollment details go in a form-encoded body. Each method returns an
 * unexecuted Call, which the repository hands to its executor.
 */
package com.selmenix.playplus.network

import com.selmenix.playplus.network.response.DoubleResponse
import com.selmenix.playplus.network.response.MessageResponse
import com.selmenix.playplus.network.response.PlayerInfoResponse
import com.selmenix.playplus.network.response.StringResponse
import com.selmenix.playplus.network.response.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

@Suppress("MemberVisibilityCanBePrivate", "SpellCheckingInspection")
interface PlayPlusApi {
    /**
     * Sends the caller's map as the form body, while the transaction id goes in the
     * MerchantTransactionId header.
     */
    @FormUrlEncoded
    @POST
    fun enroll(
        @Url url: String,
        @Query("action") action: String, @Query("module") module: String,
        @Header("PlayerUsername") userName: String, @Header("MerchantTransactionId") transactionId: String,
        @FieldMap body: Map<String, String>
    ): Call<MessageResponse>

    /**
     * The value passed as the parameter named token is sent as the PlayerUsername header, and
     * transactionId is sent as the token header. The repository passes the username and then the
     * session id in that order.
     */
    @FormUrlEncoded
    @POST
    fun debitSportsAccount(
        @Url url: String,
        @Header("PlayerUsername") token: String, @Header("token") transactionId: String,
        @Header("AccountID") accountId: String, @Header("FirstName") firstName: String,
        @Header("LastName") lastName: String, @Query("action") action: String, @Query("module") module: String,
        @Field("amount") amount: String, @Field("lastSSN") lastSSN: String
    ): Call<TokenResponse>

    /**
     * Same as debitSportsAccount with LVDCAccountID and LVDCPin headers added; many String
     * parameters sit side by side, so callers must keep the positional order exactly.
     */
    @FormUrlEncoded
    @POST
    fun debitRaceAccount(
        @Url url: String,
        @Header("PlayerUsername") token: String, @Header("token") transactionId: String,
        @Header("AccountID") accountId: String, @Header("FirstName") firstName: String,
        @Header("LastName") lastName: String, @Header("LVDCAccountID") lvdcAccountID: String,
        @Header("LVDCPin") lvdcPin: String, @Query("action") action: String,
        @Query("module") module: String, @Field("amount") amount: String, @Field("lastSSN") lastSSN: String
    ): Call<TokenResponse>

    /**
     * Mirrors the sports debit without the lastSSN field and returns a StringResponse.
     */
    @FormUrlEncoded
    @POST
    fun creditSportsAccount(
        @Url url: String, @Header("PlayerUsername") userName: String,
        @Header("token") token: String, @Header("AccountID") accountId: String,
        @Header("FirstName") firstName: String, @Header("LastName") lastName: String,
        @Query("action") action: String, @Query("module") module: String, @Field("amount") amount: String
    ): Call<StringResponse>

    /**
     * The race variant also sends the LVDCAccountID and LVDCPin headers.
     */
    @FormUrlEncoded
    @POST
    fun creditRaceAccount(
        @Url url: String, @Header("PlayerUsername") userName: String,
        @Header("token") token: String, @Header("AccountID") accountId: String,
        @Header("FirstName") firstName: String, @Header("LastName") lastName: String,
        @Header("LVDCAccountID") lvdcAccountID: String, @Header("LVDCPin") lvdcPin: String,
        @Query("action") action: String, @Query("module") module: String,
        @Field("amount") amount: String
    ): Call<StringResponse>


    /**
     * A GET request in which the names travel as headers, because there is no body.
     */
    @GET
    fun getPlayPlusBalance(
        @Url url: String,
        @Query("action") action: String, @Query("module") module: String,
        @Header("PlayerUsername") userName: String, @Header("token") token: String,
        @Header("FirstName") firstName: String, @Header("LastName") lastName: String
    ): Call<DoubleResponse>

    /**
     * Needs only the username and token headers besides the action and module.
     */
    @GET
    fun getPlayerInfo(
        @Url url: String,
        @Query("action") action: String, @Query("module") module: String,
        @Header("PlayerUsername") userName: String, @Header("token") token: String
    ): Call<PlayerInfoResponse>

}
