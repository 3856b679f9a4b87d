/*
 * Retrofit declarations for the gateway's form-encoded POST endpoints, which all share one page
 * and differ by the action query parameter. Card inquiry and enrollment send only form fields.
 * Credit and debit also take per-call headers and a module query value, and they send the bank
 * routing, account, name, amount, card and phone fields. Each method returns an unexecuted Call
 * whose body is converted into the named request class.
 */
package com.selmenix.globalPayment.network

import com.selmenix.globalPayment.network.request.InquireAccountRequest
import com.selmenix.globalPayment.network.request.SignUpRequest
import com.selmenix.globalPayment.network.request.TransferQueryRequest
import com.selmenix.globalPayment.network.request.TransferRequest
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface GlobalPaymentAPI {
    @FormUrlEncoded
    @POST("payments.aspx?action=accInquiryCN")
    fun inquireAccountByCardNumber(
        @Field("CARDNO") cardNumber: String?
    ): Call<InquireAccountRequest>

    @FormUrlEncoded
    @POST("payments.aspx?action=enrollUserGP")
    fun enroll(
        @FieldMap fields: Map<String, String>
    ): Call<SignUpRequest>

    /**
     * Credit and debit take identical parameters; only the action value and the response type
     * differ.
     */
    @FormUrlEncoded
    @POST("payments.aspx?action=creditAccountGP")
    fun creditAccount(
        @HeaderMap headers: Map<String, String>,
        @Query("module") module: String?,
        @Field("CHKRTG") bankId: String?,
        @Field("CHKACT") bankAccountNumber: String?,
        @Field("FNAME") firstName: String?,
        @Field("AMT") creditAmount: Double,
        @Field("CARDNO") cardNumber: String?,
        @Field("LName") lastName: String?,
        @Field("HMPH") phoneNumber: String?
    ): Call<TransferRequest>

    @FormUrlEncoded
    @POST("payments.aspx?action=debitAccountGP")
    fun debitAccount(
        @HeaderMap headers: Map<String, String>,
        @Query("module") module: String?,
        @Field("CHKRTG") bankId: String?,
        @Field("CHKACT") bankAccountNumber: String?,
        @Field("FNAME") firstName: String?,
        @Field("AMT") debitAmount: Double,
        @Field("CARDNO") cardNumber: String?,
        @Field("LName") lastName: String?,
        @Field("HMPH") phoneNumber: String?
    ): Call<TransferQueryRequest>
}
