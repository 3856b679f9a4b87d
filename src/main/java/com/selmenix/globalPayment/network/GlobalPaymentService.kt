/*
 * Contract for the payment gateway calls, each returned as an RxJava Single. It covers looking up
 * an account by card number, enrolling a user from a field map, and crediting or debiting an
 * amount against a linked bank account. Credit and debit act for an app Account and carry the
 * user's name, card and phone.
 */
package com.selmenix.globalPayment.network

import com.selmenix.core.data.entity.Account
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.network.request.InquireAccountRequest
import com.selmenix.globalPayment.network.request.SignUpRequest
import com.selmenix.globalPayment.network.request.TransferQueryRequest
import com.selmenix.globalPayment.network.request.TransferRequest
import io.reactivex.Single

interface GlobalPaymentService {
    fun inquireAccountByCardNumber(cardNumber: String): Single<InquireAccountRequest>
    fun enrollUser(data: Map<String, String>): Single<SignUpRequest>
    fun creditAccount(
        bank: BankAccount,
        account: Account,
        firstName: String,
        amount: Double,
        cardNumber: String,
        lastName: String,
        phoneNumber: String
    ): Single<TransferRequest>

    fun debitAccount(
        bank: BankAccount,
        account: Account,
        firstName: String,
        amount: Double,
        cardNumber: String,
        lastName: String,
        phoneNumber: String
    ): Single<TransferQueryRequest>
}
