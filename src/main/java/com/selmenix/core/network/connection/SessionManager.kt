/*
 * Runs one account session: login signs in through a chain of server calls, initAccount sets a
 * username, and logout clears local account state, with the outcomes passed on to registered
 * CreateUsernameCallback listeners. login builds an RxJava pipeline that starts on the io
 * scheduler. A login request yields a TransactionList, a registration-status call fills in its
 * label and may wait for an account summary and a league refresh, and the fantasy balance is then
 * fetched. The result reaches listeners on the main thread through onLoggedIn or onError. login
 * reads the username and password fields, so they must be set first, while isLoggedIn depends only
 * on the FantasyAccountManager; initAccount tracks its request in pendingUsernameRequest so that
 * answers to cancelled requests are dropped.
 */
package com.selmenix.core.network.connection

import android.text.TextUtils
import android.util.Base64
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse as Error
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.RequestCallback
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.fantasy.api.AccountApi
import com.selmenix.fantasy.api.FantasyAccountManager
import com.selmenix.fantasy.api.FantasyLeagueRequests
import com.selmenix.fantasy.data.entity.FantasyLeagues
import com.selmenix.fantasy.data.entity.Login
import com.selmenix.fantasy.data.entity.PostAccountInit
import com.selmenix.fantasy.data.entity.RegistrationStatus
import com.selmenix.fantasy.data.entity.TransactionList
import com.selmenix.fantasy.data.model2.LeagueRealmObject
import com.selmenix.fantasy.data.model2.RealmConfigHolder
import com.selmenix.fantasy.data.mapper.LeagueRepository
import com.selmenix.fantasy.storage.AccountStore
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.wallet.auth.BalanceApi
import com.selmenix.wallet.auth.BalanceManager
import com.selmenix.wallet.data.settings.SettingWriter
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Implements CreateUsernameCallback itself, and its own callback methods forward each event to
 * every registered listener, so login and initAccount report by calling them on this.
 */
class SessionManager(private val appStorage: AccountStore, private val fantasyAccountHandler: FantasyAccountManager): CreateUsernameCallback, ConnectionManager{
    /**
     * Credentials that login sends; clearSession resets both to the empty string.
     */
    var username: String = String.empty()
    var password: String = String.empty()
    /**
     * Alias over the username field: reading or writing either one sees the same value.
     */
    override var userName: String
        get() = username
        set(value) { username = value }
    /**
     * Shares its backing field with password, so setting sessionToken also changes the password
     * that login sends.
     */
    override var sessionToken: String
        get() = password
        set(value) { password = value }
    /**
     * Kept free of duplicates by addListener; only CreateUsernameCallback instances are ever
     * stored here.
     */
    private val listeners = mutableListOf<CreateUsernameCallback>()

    /** The initAccount request still waiting for its answer, or null; cancelling drops its answer. */
    private var pendingUsernameRequest: RequestCallback? = null

    /** True while a username chosen with [initAccount] waits for the server's answer. */
    fun isCreatingUsername(): Boolean = pendingUsernameRequest != null

    /** Forgets the pending [initAccount] request: its answer, when it comes, reaches no listener. */
    fun cancelCreateUsername() {
        pendingUsernameRequest = null
    }

    /**
     * Listeners that are not CreateUsernameCallback are ignored without error; removing first
     * means that registering the same listener twice leaves a single entry.
     */
    override fun addListener(listener: RaceSessionListener) {
        if (listener is CreateUsernameCallback) {
            removeListener(listener)
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: RaceSessionListener) {
        // Removal uses equality, so every entry equal to the given listener is dropped.
        if (listener is CreateUsernameCallback) listeners.removeAll { it == listener }
    }

    /**
     * Events go to listeners in the order they were added.
     */
    override fun onLoggedIn(userId: String, sessionId: String) = listeners.forEach { it.onLoggedIn(userId, sessionId) }
    override fun onDataReceived(username: String?, password: String?) = listeners.forEach { it.onDataReceived(username, password) }
    override fun onError(error: String) = listeners.forEach { it.onError(error) }
    /**
     * Credentials are emptied before listeners are told, so a listener that reads userName during
     * clearSession already sees the empty value.
     */
    override fun clearSession() {
        username = String.empty()
        password = String.empty()
        listeners.forEach { it.clearSession() }
    }

    /**
     * Both values must be non-empty: an account id with an empty auth token counts as logged out.
     * The username and password fields play no part here.
     */
    override fun isLoggedIn() = !TextUtils.isEmpty(fantasyAccountHandler.accountId) && !TextUtils.isEmpty(fantasyAccountHandler.authToken)

    /**
     * Disposing the returned Disposable before the chain finishes means neither onLoggedIn nor
     * onError is called for this attempt.
     */
    override fun login() : Disposable {
        // single to connect
        val single = Single.create<TransactionList> { emitter ->
            val request = AccountApi.login(username, password)
            // The callback must be attached before build().getAsync() starts the request;
            // otherwise the answer would have nowhere to go.
            request.callback = object : RequestCallback {
                override fun onRequestComplete(id: String?, status: Int, response: Any?) {
                    // A Login response is handled as an answer; any other response is treated as
                    // an ErrorResponse.
                    when (response) {
                        is Login -> {
                            if (response.status == ResponseStatus.SUCCESS) {
                                //map success response to account
                                val account = TransactionList()
                                // The account id is the login username, and getUserLabel later
                                // queries the registration status by it.
                                account.id = username
                                // The status field carries "username:password" in Base64, standard
                                // alphabet and without line breaks, so the whole value stays on
                                // one line. For example "ab:cd" becomes "YWI6Y2Q=".
                                account.status = Base64.encodeToString("${username}:${password}".toByteArray(), Base64.NO_WRAP)
                                // The currency field carries the login token, which getUserLabel
                                // sends as the Bearer value in its Authorization header.
                                account.balance = response.accountBalance
                                account.currency = response.token

                                emitter.onSuccess(account)
                            } else {
                                // The three known statuses map to local strings; any other status
                                // passes the server's own message through.
                                when (response.status) {
                                    ResponseStatus.PLAYER_ACCOUNT_LOCKED ->
                                        emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked))))
                                    ResponseStatus.PLAYER_AUTHENTICATION_FAILURE ->
                                        emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_password))))
                                    ResponseStatus.SHOP_CLOSED ->
                                        emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_tote))))
                                    else -> emitter.onError(ApiErrorException(Error(response.message)))
                                }
                            }
                        }
                        else -> {
                            // Fail to Login
                            fantasyAccountHandler.deleteAccount()
                            // A failed request deletes the stored fantasy account before
                            // reporting, so isLoggedIn is false once the error reaches listeners.
                            val ar = response as Error
                            when (ar.status) {
                                ResponseStatus.PLAYER_ACCOUNT_LOCKED -> emitter.onError(
                                        ApiErrorException(Error(SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked))))
                                ResponseStatus.PLAYER_AUTHENTICATION_FAILURE -> emitter.onError(
                                        ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_password))))
                                ResponseStatus.SHOP_CLOSED -> emitter.onError(
                                        ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_tote))))
                                else -> {
                                    emitter.onError(ApiErrorException(Error(ar.message)))
                                }
                            }
                        }
                    }
                }
            }
            request.build().getAsync()
        }

        // Runs only after the login Single succeeds, receiving its TransactionList; the
        // Completable finishes when the label is known and, for a set username, the leagues have
        // been refreshed.
        val getUserLabel = Function<TransactionList, CompletableSource> { account ->
            Completable.create { emitter ->
                val request = AccountApi.getRegistrationStatus(account.id).addHeader("Authorization", "Bearer ${account.currency}")
                request.callback = object : RequestCallback {
                    override fun onRequestComplete(id: String?, status: Int, response: Any?) {
                        when (response) {
                            is RegistrationStatus -> {
                                val responseUser = response
                                // When the server reports no username set, the label becomes the
                                // empty string, which the check below treats as having nothing
                                // more to load.
                                account.label = if (responseUser.usernameSet) responseUser.username else ""
                                fantasyAccountHandler.notifySummaryListeners(account)
                                // Summary listeners are notified before the account id is stored,
                                // so they see the new label first.
                                appStorage.setAccount(account.id)

                                // Without a username, the step completes at once, with no summary
                                // fetch and no league refresh.
                                if (CoreUtils.isEmpty(account.label)) {
                                    emitter.onComplete()
                                } else {
                                    // wait for the account summary, then reload the leagues
                                    fantasyAccountHandler.addSummaryListener(object : FantasyAccountManager.AccountListener {
                                        override fun onUpdate(error: Error?) {
                                            // The listener removes itself on its first update, so
                                            // later summary updates do not trigger another league
                                            // refresh or a second completion.
                                            fantasyAccountHandler.removeSummaryListener(this)
                                            // The emitter completes inside the refresh callback,
                                            // which runs on any answer: a failed refresh keeps the
                                            // stored leagues and the login still reports.
                                            refreshLeagues {
                                                emitter.onComplete()
                                            }
                                        }
                                    })
                                    // The listener is registered before fetchSummary starts, so a
                                    // quick summary answer cannot be missed.
                                    fantasyAccountHandler.fetchSummary()
                                }
                            }
                            else -> {
                                //Fail
                                fantasyAccountHandler.deleteAccount()
                                val ar = response as Error
                                when (ar.status) {
                                    ResponseStatus.PLAYER_ACCOUNT_LOCKED -> emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked))))
                                    ResponseStatus.PLAYER_AUTHENTICATION_FAILURE -> emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_password))))
                                    ResponseStatus.SHOP_CLOSED -> emitter.onError(ApiErrorException(Error(SportsbookApp.getStaticString(R.string.session_login_error_tote))))
                                    else -> emitter.onError(ApiErrorException(Error(ar.message)))
                                }
                            }
                        }
                    }
                }
                request.build().getAsync()
            }
        }

        // Built once per login but only subscribed through andThen, so the balance is fetched only
        // after getUserLabel completes.
        val getBalance = Completable.create { emitter ->
                BalanceApi.fetchFantasyBalance(object : SettingWriter {
                    override fun writeNumber(balance: Double) {
                        // Stores the raw double as a string and a formatted dollars-with-cents
                        // copy under the same "Fantasy" key.
                        BalanceManager.setDoubleBalance("Fantasy", balance.toString())
                        BalanceManager.setFunds("Fantasy", CoreUtils.formatDollarsWithCents(balance))
                        emitter.onComplete()
                    }

                    // A failed balance fetch fails the whole login chain, so listeners get onError
                    // even though the login itself succeeded.
                    override fun writeText(error: String) {
                        LogDispatcher.error("An Error while getting Race account info: $error")
                        emitter.onError(ApiErrorException(Error(error)))
                    }
                })
            }

        // The order is login, then label, then balance; an error at any step skips the steps after
        // it and goes straight to the error handler on the main thread.
        val subscription = single
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { getUserLabel.apply(it)}
                .andThen(getBalance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        // Success reports the manager's stored account id and auth token, not the
                        // username and password fields.
                        onLoggedIn(fantasyAccountHandler.accountId, fantasyAccountHandler.authToken) },
                        { error ->
                             val errorMessage = when (error) {
                                is ApiErrorException -> error.error.message
                                else -> error.localizedMessage ?: "Unknown error has occured"
                             }
                             // ApiErrorException carries the user-facing message; other throwables
                             // use their localized message, or a fixed text when that is null.
                             onError(errorMessage)
                        })

        return subscription
    }

    override fun changePassword(oldPass: String, newPass: String, confirmation: String?): Completable {
        return Completable.create { emitter ->
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when no account is stored, so neither the league data nor the preference is
     * touched and listeners get no clearSession.
     */
    override fun logout() {
        if (!isLoggedIn()) return

        // Resets "height" to 0 on every stored league where it is not 0 already, inside one
        // transaction.
        Realm.getInstance(RealmConfigHolder.configuration).executeTransaction { realm ->
            realm.where(LeagueRealmObject::class.java).notEqualTo("height", 0 as Int?).findAll().forEach { league -> league.setHeight(0) }
        }

        // Writing null under the key removes the stored fantasy balance from the preferences.
        SettingsScreenItems.getPreferences().edit().putString("play_plus_fantasy_balance", null).apply()
        // The account is deleted before clearSession, so listeners that check isLoggedIn during
        // the callback see it as disconnected.
        fantasyAccountHandler.deleteAccount()

        //callback to observers
        clearSession()
    }

    companion object {
        /**
         * The action runs once the request answers: after a league list response has replaced the
         * stored leagues, or after any other response, which leaves the stored leagues as they are.
         */
        fun refreshLeagues(action: () -> Unit) {
            // Lives in the companion so it can be called without a SessionManager; both login and
            // initAccount use it after a summary update.
            val request = FantasyLeagueRequests.buildRequest()
            request.callback = object : RequestCallback {
                override fun onRequestComplete(id: String?, status: Int, response: Any?) {
                    when (response) {
                        is FantasyLeagues -> {
                            val repository = LeagueRepository(RealmConfigHolder.configuration)
                            // Clearing before adding makes the stored list match the response
                            // exactly, so leagues missing from the answer are dropped.
                            repository.clear()
                            repository.addAll(response.leagues)
                            action()
                        }
                        else -> action()
                    }
                }
            }
            request.build().getAsync()
        }
    }

    /**
     * Reports through onDataReceived on success or onError on failure, unless cancelCreateUsername
     * or a newer initAccount call has replaced this request first.
     */
    fun initAccount(accountID: String, userName: String){
        val request = AccountApi.initAccount(accountID, userName)
        request.callback = object : RequestCallback {
            override fun onRequestComplete(id: String?, status: Int, response: Any?) {
                // Compares by identity with the callback stored below, so an answer to a cancelled
                // or superseded request returns here without effect.
                if (pendingUsernameRequest !== this) return
                // Cleared before handling, so isCreatingUsername is already false while listeners
                // receive onDataReceived or onError.
                pendingUsernameRequest = null
                when (response) {
                    is PostAccountInit -> {
                        val responseUser = response
                        if (responseUser.status == ResponseStatus.SUCCESS) {
                            // With no cached account the label update is skipped, but the summary
                            // is still fetched and listeners are still told.
                            fantasyAccountHandler.getAccount()?.apply {
                                label = userName
                                fantasyAccountHandler.notifySummaryListeners(this)
                            }
                            // As in login, the self-removing listener is added before
                            // fetchSummary, so onDataReceived fires once, after the summary and
                            // then the league refresh answer.
                            fantasyAccountHandler.addSummaryListener(object : FantasyAccountManager.AccountListener {
                                override fun onUpdate(error: Error?) {
                                    fantasyAccountHandler.removeSummaryListener(this)
                                    refreshLeagues {
                                        // Listeners are told once the league refresh answers,
                                        // and receive the account id in the username slot.
                                        onDataReceived(accountID, userName)
                                    }
                                }
                            })
                            fantasyAccountHandler.fetchSummary()
                        } else {
                            //Fail
                            if (CoreUtils.isEmpty(responseUser.suggestedName)) {
                                // Checks run top to bottom and the first match wins: statuses
                                // first, then substrings of the message. For example, a message of
                                // exactly "USERNAME_TOO_LARGE" matches none of the earlier checks
                                // and yields the long-username string.
                                var errorMessage = ""
                                if (responseUser.status == ResponseStatus.PLAYER_ACCOUNT_LOCKED) {
                                    errorMessage = SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked)
                                } else if (responseUser.status == ResponseStatus.PLAYER_AUTHENTICATION_FAILURE) {
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_password)
                                } else if (responseUser.status == ResponseStatus.SHOP_CLOSED) {
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_tote)
                                } else if (responseUser.message.contains("AUTH_ERROR"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_auth_error_username)
                                else if (responseUser.message.contains("ERROR"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_error_username)
                                else if (responseUser.message.contains("PROFANITY_DETECTED"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_profanity)
                                else if (responseUser.message.contains("INVALID_CHARACTERS_ENTERED"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_invalid_chars)
                                else if (responseUser.message.contains("TENANT_CANNOT_CHANGE_USERNAME"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_cannot_change_username)
                                else if (responseUser.message.contains("USERNAME_IN_USE"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_used_username)
                                else if (responseUser.message.contains("IS_USERS_CURRENT_USERNAME"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_current_username)
                                else if (responseUser.message.contains("NO_USERNAME_ENTERED"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_missing_username)
                                else if (responseUser.message.contains("USERNAME_TOO_SMALL"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_short_username)
                                else if (responseUser.message.contains("USERNAME_TOO_LARGE"))
                                    errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_long_username)
                                else {
                                    errorMessage = responseUser.message
                                }
                                onError(errorMessage)

                            } else {
                                // The suggested name is formatted into the string, so a suggestion
                                // such as "alex12" appears in the message shown to the user.
                                onError(String.format(SportsbookApp.getStaticString(R.string.session_login_error_username_taken), responseUser.suggestedName))
                            }
                        }
                    }
                    else -> {
                        // Fail
                        fantasyAccountHandler.deleteAccount()
                        // Unlike a failed PostAccountInit, a non-PostAccountInit answer deletes
                        // the stored account. Because listeners are then told only through
                        // onError, isLoggedIn becomes false.
                        val ar = response as Error
                        var errorMessage = ""
                        if (ar.status == ResponseStatus.PLAYER_ACCOUNT_LOCKED) {
                            errorMessage = SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked)
                        } else if (ar.status == ResponseStatus.PLAYER_AUTHENTICATION_FAILURE) {
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_password)
                        } else if (ar.status == ResponseStatus.SHOP_CLOSED) {
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_tote)
                        } else if (ar.message.contains("AUTH_ERROR"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_auth_error_username)
                        else if (ar.message.contains("ERROR"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_error_username)
                        else if (ar.message.contains("PROFANITY_DETECTED"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_profanity)
                        else if (ar.message.contains("INVALID_CHARACTERS_ENTERED"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_invalid_chars)
                        else if (ar.message.contains("TENANT_CANNOT_CHANGE_USERNAME"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_cannot_change_username)
                        else if (ar.message.contains("USERNAME_IN_USE"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_used_username)
                        else if (ar.message.contains("IS_USERS_CURRENT_USERNAME"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_current_username)
                        else if (ar.message.contains("NO_USERNAME_ENTERED"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_missing_username)
                        else if (ar.message.contains("USERNAME_TOO_SMALL"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_short_username)
                        else if (ar.message.contains("USERNAME_TOO_LARGE"))
                            errorMessage = SportsbookApp.getStaticString(R.string.session_login_error_long_username)
                        else {
                            errorMessage = ar.message
                        }
                        onError(errorMessage)
                    }
                }
            }
        }
        // Stored before the request runs, so an answer delivered even during execute() passes the
        // identity check above.
        pendingUsernameRequest = request.callback
        request.build().execute()
    }
}
