/*
 * Declares the synchronous storage operations behind PlayerRepository; a null return means nothing
 * is stored.
 */
package com.selmenix.playplus.inject.usecase

import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.network.data.PlayPlusPlayerInfo

internal interface LocalDataSource {
    fun getBalance(): Double?
    fun setBalance(balance: Double?)
    fun getPlayerInfo(): Profile?
    fun savePlayerInfo(playerInfo: PlayPlusPlayerInfo?)

    fun getAccounts(): List<Favorite>
    fun setAccountLinked(accountName: String, isLinked: Boolean)
}
