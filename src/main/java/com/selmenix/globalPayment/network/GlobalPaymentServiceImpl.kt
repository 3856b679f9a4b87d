/*
 * Implements the gateway service by building Retrofit calls and passing each one to the injected
 * executor, which turns it into a Single. Credit and debit first derive headers from the Account
 * name and pass its requestName as the module query value. They then take the routing and account
 * numbers from the BankAccount.
 */
package com.selmenix.globalPayment.network

import com.selmenix.core.data.entity.Account
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.sportsbook.SportsbookApp

class GlobalPaymentServiceImpl(private val executor: ApiCallAdapterContract) : GlobalPaymentService {
    /**
     * Created on first use, so the Retrofit instance is only touched when the first call is made.
     */
    private val api by lazy { GlobalPaymentClient.retrofit.create(GlobalPaymentAPI::class.java) }

    /**
     * Chooses identity headers by accountName. For example, "Sports" yields only AccountID from
     * SportsPrefs, "Race" adds two more headers, and any unmatched name yields an empty map.
     */
    private fun buildAccountHeaders(account: Account): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            when (account.accountName) {
                "Race" -> {
                    // Missing racing prefs fall back to empty strings, so these headers are still
                    // sent, but blank.
                    put("AccountID", RacingPrefs.getString("racing_user_id", ""))
                    put("LVDCAccountID", RacingPrefs.getString("racing_user_name", ""))
                    put("LVDCPin", "1234")
                }
                "Sports" -> {
                    put("AccountID", SportsPrefs.getAccountId())
                }
                "Fantasy" -> {
                    put("AccountID", SportsbookApp.getContext().fantasyAccountHandler.userId)
                }
            }
        }
    }

    override fun inquireAccountByCardNumber(
        cardNumber: String
    ) = executor.executeWithResult(api.inquireAccountByCardNumber(cardNumber))

    override fun enrollUser(
        data: Map<String, String>
    ) = executor.executeWithResult(api.enroll(data))

    override fun creditAccount(
        bank: BankAccount,
        account: Account,
        firstName: String,
        amount: Double,
        cardNumber: String,
        lastName: String,
        phoneNumber: String
    ) = api.creditAccount(
        buildAccountHeaders(account),
        account.requestName,
        bank.routingNumber,
        bank.accountNumber,
        firstName,
        amount,
        cardNumber,
        lastName,
        phoneNumber
    )
        .let { this.executor.executeWithResult(it) }

    override fun debitAccount(
        bank: BankAccount,
        account: Account,
        firstName: String,
        amount: Double,
        cardNumber: String,
        lastName: String,
        phoneNumber: String
    ) = api.debitAccount(
        buildAccountHeaders(account),
        account.requestName,
        bank.routingNumber,
        bank.accountNumber,
        firstName,
        amount,
        cardNumber,
        lastName,
        phoneNumber
    )
        .let { executor.executeWithResult(it) }
}
