/*
 * Sets out reactive storage for the payment flow: user details and the linked account each load as
 * a Single and save as a Completable.
 */
package com.selmenix.globalPayment.repository

import com.selmenix.globalPayment.database.entity.UserAccount
import com.selmenix.globalPayment.model.UserDetails
import com.selmenix.globalPayment.network.data.InquireAccountData
import io.reactivex.Completable
import io.reactivex.Single

interface PaymentRepository {

    fun loadUserDetails(): Single<UserDetails>

    fun saveUserDetails(userDetails: UserDetails): Completable

    fun loadAccount(): Single<UserAccount>

    fun saveAccount(accountData: InquireAccountData): Completable
}
