/*
 * Wraps each blocking LocalDataSource call in an RxJava Single or Completable that runs on the io
 * scheduler once subscribed, keeping database work off the caller's thread. Nothing runs until
 * subscription, and every new subscription repeats the call.
 */
package com.selmenix.playplus.inject.repository

import com.selmenix.core.error.AccountNotExistException
import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.network.data.PlayPlusPlayerInfo
import com.selmenix.playplus.inject.usecase.LocalDataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class PlayerRepositoryImpl(
    private val dataSource: LocalDataSource
) : PlayerRepository {
    override fun getBalance(): Single<Double> {
        return Single.create<Double> { emitter ->
            dataSource.getBalance().let {
                // A missing balance becomes 0.0, so callers cannot tell an unset balance from a
                // zero one.
                emitter.onSuccess(it ?: 0.0)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun setBalance(balance: Double?): Completable {
        return Completable.create { emitter ->
            dataSource.setBalance(balance)
            // Completion is signalled only after the write returns; if the write throws, create
            // delivers that error to onError instead.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getPlayerInfo(): Single<Profile> {
        return Single.create<Profile> { emitter ->
            dataSource.getPlayerInfo().let {
                // A missing profile becomes AccountNotExistException, because a Single cannot emit
                // null.
                if (it == null)
                    emitter.onError(AccountNotExistException())
                else
                    emitter.onSuccess(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun savePlayerInfo(playerInfo: PlayPlusPlayerInfo?): Completable {
        return Completable.create { emitter ->
            dataSource.savePlayerInfo(playerInfo)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun getAccounts(): Single<List<Favorite>> {
        return Single.create<List<Favorite>> { emitter ->
            emitter.onSuccess(dataSource.getAccounts())
        }.subscribeOn(Schedulers.io())
    }

    override fun setAccountLinked(accountName: String, isLinked: Boolean): Completable {
        return Completable.create { emitter ->
            dataSource.setAccountLinked(accountName, isLinked)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
