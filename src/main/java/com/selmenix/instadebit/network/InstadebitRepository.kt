/*
 * Contract for moving money: each call takes an amount and returns a Single that yields the
 * server's parsed result.
 */
package com.selmenix.instadebit.network

import com.selmenix.instadebit.network.responses.DepositResult
import com.selmenix.instadebit.network.responses.WithdrawResult
import io.reactivex.Single

interface InstadebitRepository {

    fun deposit(amount: Double): Single<DepositResult>

    fun withdraw(amount: Double): Single<WithdrawResult>
}
