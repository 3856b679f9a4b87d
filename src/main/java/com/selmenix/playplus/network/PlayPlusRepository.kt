/*
 * Declares the PlayPlus operations, each returning an RxJava Single. Balance and player info are
 * chosen by an account name string, while enroll, debit and credit take an Account.
 */
package com.selmenix.playplus.network

import com.selmenix.core.data.entity.Account
import com.selmenix.playplus.network.response.DoubleResponse
import com.selmenix.playplus.network.response.MessageResponse
import com.selmenix.playplus.network.response.PlayerInfoResponse
import com.selmenix.playplus.network.response.StringResponse
import com.selmenix.playplus.network.response.TokenResponse
import io.reactivex.Single

@Suppress("PropertyName")
interface PlayPlusRepository {
    /**
     * When account is null, the implementation matches the first active login account instead.
     */
    fun getBalance(firstName: String, lastName: String, account: String? = null): Single<DoubleResponse>

    fun getPlayerInfo(account: String): Single<PlayerInfoResponse>
    fun enrollUser(
        account: Account,
        transactionId: String,
        userDetails: @JvmSuppressWildcards Map<String, String>
    ): Single<MessageResponse>

    /**
     * amount and lastSSN are passed on as strings without parsing.
     */
    fun debitAccount(
        account: Account,
        firstName: String,
        lastName: String,
        amount: String,
        lastSSN: String
    ): Single<TokenResponse>

    fun creditAccount(account: Account, firstName: String, lastName: String, amount: String): Single<StringResponse>
}
