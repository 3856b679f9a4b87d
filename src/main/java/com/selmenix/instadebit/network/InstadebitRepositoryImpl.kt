/*
 * Turns an amount into a payment request. The user name and the account-derived merchant id come
 * from SportsPrefs, and the currency is fixed to CAD. The executor turns the resulting Retrofit
 * Call into a Single.
 */
package com.selmenix.instadebit.network

import com.selmenix.ViewUtils
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.instadebit.ApiProvider
import com.selmenix.instadebit.network.responses.DepositResult
import com.selmenix.instadebit.network.responses.WithdrawResult
import io.reactivex.Single

class InstadebitRepositoryImpl(private val executor: ApiCallAdapterContract) :
    InstadebitRepository {

    override fun deposit(amount: Double): Single<DepositResult> {
        val api = ApiProvider.getApi()


        // Double.toBigDecimal builds the number from the double's string form, so 0.1 is sent as
        // text derived from "0.1" and not from its binary expansion.
        return executor.executeWithResult<DepositResult>(
            api.storePaymentData(
                userName = SportsPrefs.getUsername(),
                amountText = CoreUtils.trimTrailingZeros(amount.toBigDecimal()),
                merchantUserId = ViewUtils.toMerchantUserId(
                    SportsPrefs.getAccountId()
                ),
                currency = "CAD"
            )
        )
    }

    override fun withdraw(amount: Double): Single<WithdrawResult> {
        val api = ApiProvider.getApi()
        // Holds the merchant id derived from the account id; it is sent in the merchant_user_id
        // header, as in deposit.
        val transactionId = ViewUtils.toMerchantUserId(
            SportsPrefs.getAccountId()
        )
        return executor.executeWithResult<WithdrawResult>(
            api.withdraw(
                merchantUserId = transactionId, amountText = CoreUtils.trimTrailingZeros(amount.toBigDecimal()),
                currency = "CAD", userName = SportsPrefs.getUsername()
            )
        )
    }
}
