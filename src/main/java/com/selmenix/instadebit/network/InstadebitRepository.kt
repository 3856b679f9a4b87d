package com.selmenix.instadebit.network

import com.selmenix.instadebit.network.responses.DepositResult
import com.selmenix.instadebit.network.responses.WithdrawResult
import io.c.aa

/**
 * Deposits and withdrawals for the signed-in user. The amount is the only input; the user and
 * currency are filled in by the implementation.
 */
interface InstadebitRepository {

    fun deposit(amount: Double): aa<DepositResult>

    fun withdraw(amount: Double): aa<WithdrawResult>
}
