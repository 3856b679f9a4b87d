/*
 * Looks up a player's account remotely, then records the result locally. If no player info comes
 * back, the account is marked unlinked. If info comes back and the SSN matches, the info is saved
 * and the account is marked linked. If the SSN does not match, the `Single` fails with
 * `LoggedOutException`.
 */
package com.selmenix.playplus.service

import com.selmenix.core.error.LoggedOutException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.empty
import com.selmenix.playplus.inject.database.PlayPlusDatabaseProvider
import com.selmenix.playplus.network.PlayPlusRepositoryImpl
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.inject.repository.PlayerRepositoryImpl
import com.selmenix.playplus.inject.usecase.LocalDataSourceImpl

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PlayPlusAccountService {
    /**
     * Opens a database through the provider and wires its three DAOs into a local data source
     * behind `PlayerRepositoryImpl`.
     */
    fun createRepository(): PlayerRepository {
        val database = PlayPlusDatabaseProvider.provideDatabase(
            AppComponentHolder.getComponent().getContext()
        )
        return PlayerRepositoryImpl(
            LocalDataSourceImpl(
                PlayPlusDatabaseProvider.providePlayerInfoDao(database),
                PlayPlusDatabaseProvider.provideAccountDao(database),
                PlayPlusDatabaseProvider.providePropertyDao(database)
            )
        )
    }

    fun fetchPlayerInfo(account: String): Single<String> {
        val service = PlayPlusRepositoryImpl(AppComponentHolder.getComponent().getApiCallAdapter())
        val ssnStore = AppComponentHolder.getComponent().getSsnStore()
        // The mapping runs on whichever scheduler the upstream emits on. The local writes below
        // are subscribed separately and are not awaited.
        return service.getPlayerInfo(account).map {
            val playerInfo = it.data?.responseBody
            // Without player info the account is unlinked; otherwise it is stored only if the SSN matches
            if (playerInfo == null) {
                createRepository().setAccountLinked(account, false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe()
            } else {
                val ssn: String? = playerInfo.profile.governmentIds.getOrNull(0)?.number
                // Compares only the last four characters of the first government id. For example,
                // "123456789" is checked as "6789". A missing, null or empty id counts as no
                // match.
                val isSsnMatched = if (ssn.isNullOrEmpty()) false else ssnStore.checkSsn(ssn.takeLast(4))
                if (isSsnMatched) {
                    // The flag is true only when `errorMessage` contains "Suspected Fraud"; a null
                    // message gives false.
                    playerInfo.isSuspectedFraud =
                        if (it.errorMessage?.contains("Suspected Fraud") == true) true else false
                    // `andThen` makes the linking step start only after the save completes. Each
                    // `createRepository()` call opens its own database object.
                    createRepository().savePlayerInfo(playerInfo).subscribeOn(Schedulers.io())
                        .andThen(createRepository().setAccountLinked(account, true))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe()
                } else {
                    // A throw inside `map` becomes the `Single`'s error signal.
                    throw LoggedOutException(account)
                }
            }
            // On success the `Single` emits `String.empty`. Callers learn only that the call
            // completed, not any data.
            String.empty
        }
    }
}
