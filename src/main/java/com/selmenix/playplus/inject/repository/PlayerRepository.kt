/*
 * Defines the reactive contract for the player's locally kept balance, profile and linked
 * accounts: reads return Single and writes return Completable.
 */
package com.selmenix.playplus.inject.repository

import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.network.data.PlayPlusPlayerInfo
import io.reactivex.Completable
import io.reactivex.Single

interface PlayerRepository {
    fun getBalance(): Single<Double>
    fun setBalance(balance: Double?): Completable

    fun getPlayerInfo(): Single<Profile>
    fun savePlayerInfo(playerInfo: PlayPlusPlayerInfo?): Completable

    fun getAccounts(): Single<List<Favorite>>
    fun setAccountLinked(accountName: String, isLinked: Boolean): Completable
}
