package com.selmenix.core.network.connection

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * One login session (sports, racing or fantasy): the credentials of the next login, its state and
 * the listeners told of its changes.
 */
interface ConnectionManager {

    /**
     * The user name and the password that login() sends.
     */
    var userName: String

    var sessionToken: String

    fun addListener(listener: RaceSessionListener)

    fun removeListener(listener: RaceSessionListener)

    fun isLoggedIn(): Boolean

    /**
     * Logs in with userName and sessionToken; the listeners hear onLoggedIn or onError.
     */
    fun login(): Disposable

    fun logout()

    fun changePassword(oldPass: String, newPass: String, user: String?): Completable
}
