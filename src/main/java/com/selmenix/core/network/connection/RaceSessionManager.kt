/*
 * Signs a user in to a racing account, keeps the result in RacingPrefs and passes session events
 * on to registered listeners. login runs a Completable chain. First LoginEmitter calls LoginApi,
 * writes the account details and session token to RacingPrefs and starts an account-summary
 * request. Then BalanceLoader fetches the race balance into BalanceManager, and only after that
 * are listeners told of success, with IDs read back from RacingPrefs. isLoggedIn reads only
 * RacingPrefs, so userName and sessionToken are inputs for login rather than proof of a session,
 * and logout or any login failure clears those prefs.
 */
package com.selmenix.core.network.connection

import android.text.TextUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.RequestCallback
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.race.net.api.LoginApi
import com.selmenix.race.net.api.RaceAccountRequests
import com.selmenix.race.net.entities.RacingAccount
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.Bonus
import com.selmenix.wallet.auth.BalanceApi
import com.selmenix.wallet.auth.BalanceManager
import com.selmenix.wallet.data.settings.SettingWriter
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Acts both as the source of session events and as a RaceSessionListener, so each event it
 * receives is forwarded to every registered listener in registration order.
 */
class RaceSessionManager : ConnectionManager, RaceSessionListener {

    /**
     * Credentials read by LoginEmitter, so they must be set before login is subscribed;
     * clearSession resets both to empty.
     */
    override var userName: String = String.empty()
    override var sessionToken: String = String.empty()

    /**
     * Holds each listener at most once, because addListener removes any equal entry first.
     */
    private val listeners = ArrayList<RaceSessionListener>()

    override fun addListener(listener: RaceSessionListener) {
        // Removing first keeps one entry per listener, and re-adding an existing listener moves it
        // to the end of the notification order.
        removeListener(listener)
        listeners.add(listener)
    }

    override fun removeListener(listener: RaceSessionListener) {
        // Matches by equals, so every entry equal to the argument is removed, not only the same
        // instance.
        listeners.removeAll { it == listener }
    }

    override fun onLoggedIn(userId: String, sessionId: String) {
        listeners.forEach {
            it.onLoggedIn(userId, sessionId)
        }
    }

    override fun onError(error: String) {
        listeners.forEach {
            it.onError(error)
        }
    }

    /**
     * Resets only the in-memory credentials and leaves RacingPrefs as it is, so isLoggedIn stays
     * true unless the prefs are cleared too, as logout does before calling this.
     */
    override fun clearSession() {
        userName = String.empty()
        sessionToken = String.empty()
        listeners.forEach {
            it.clearSession()
        }
    }

    /**
     * Both stored values must be non-empty; a user ID without a session ID, or the reverse, counts
     * as logged out.
     */
    override fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(
            RacingPrefs.getString(
                "racing_user_id", ""
            )
        ) && !TextUtils.isEmpty(
            RacingPrefs.getString(
                "racing_session_id", ""
            )
        )
    }

    /**
     * Balance loading is chained with andThen, so it starts only after LoginEmitter completes, and
     * a failure in either step skips the rest. Both handlers run on the main thread.
     * ApiErrorException supplies its ErrorResponse message; other errors fall back to
     * localizedMessage, then to a fixed text.
     */
    override fun login(): Disposable {
        return Completable
            .create(LoginEmitter(this))
            .subscribeOn(Schedulers.io())
            .andThen(Completable.create(BalanceLoader))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reads the IDs back from RacingPrefs, which LoginEmitter filled; "racing_user_id"
                // holds the user name stored at login.
                onLoggedIn(
                    RacingPrefs.getString(
                        "racing_user_id",
                        ""
                    ), RacingPrefs.getString(
                        "racing_session_id", ""
                    )
                )
            }, { error ->
                onError(
                    if (error is ApiErrorException) error.error.message
                    else error.localizedMessage ?: "Unknown error has occured"
                )
            })
    }

    override fun logout() {
        // Returns early when RacingPrefs lacks either ID, so in that case listeners get no
        // clearSession call.
        if (!isLoggedIn()) return

        // Drops the stored race balance from the shared settings before clearing the racing prefs
        // and the in-memory session.
        SettingsScreenItems.getPreferences()
            .edit().putString("play_plus_race_balance", null).apply()
        RacingPrefs.clear()
        clearSession()
    }

    override fun changePassword(
        oldPass: String,
        newPass: String,
        user: String?
    ): Completable {
        // Nothing is sent until the Completable is subscribed, and subscribeOn moves that
        // subscription, and with it the request start, to the io scheduler. A null user falls back
        // to the current userName.
        return Completable.create { emitter ->
            RaceAccountRequests.changePassword(user ?: userName, oldPass, newPass).apply {
                callback = object : RequestCallback {
                    override fun onRequestComplete(requestUrl: String?, responseCode: Int, result: Any?) {
                        LogDispatcher.warn("Race change password result: $result")
                        if (result is ErrorResponse) {
                            emitter.tryOnError(RuntimeException(result.message))
                        } else {
                            // Any result that is neither an ErrorResponse nor a JSONObject throws
                            // ClassCastException here instead of reaching the emitter.
                            result as JSONObject
                            // TODO: does all of the responses return this?
                            val responseStatus = ResponseStatus.fromResponse(result.optString("Status"))
                            // Only a "Status" mapped to SUCCESS completes; every other status
                            // fails with an ApiErrorException.
                            if (responseStatus == ResponseStatus.SUCCESS) {
                                emitter.onComplete()
                            } else {
                                // TODO: discover which responses does racing return
                                val errorCode = result.optString("ErrorCode")
                                val errorTitle = result.optString("ErrorTitle")
                                // Falls back to "Message" when "ErrorMessage" is absent; optString
                                // gives an empty string when both are missing.
                                val errorMessage = result.optString("ErrorMessage", result.optString("Message"))
                                // The ErrorResponse carries the title and message, with the parsed
                                // status and the "ErrorCode" text attached as detail.
                                emitter.tryOnError(ApiErrorException(ErrorResponse(errorTitle, errorMessage).apply {
                                    status = responseStatus
                                    detail = errorCode
                                }))
                            }
                        }
                    }
                }
                build().putAsync()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * A stateless singleton, so the same instance serves every login, while each subscription
     * registers its own SettingWriter.
     */
    private object BalanceLoader : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            BalanceApi.fetchRaceBalance(object : SettingWriter {
                // Success path: stores the raw amount and a dollars-with-cents string under
                // "Race", then completes so login can notify listeners. For example, 12.5 is
                // stored as "12.5" and as the text from formatDollarsWithCents.
                override fun writeNumber(number: Double) {
                    BalanceManager.setDoubleBalance(
                        "Race",
                        number.toString()
                    )
                    BalanceManager.setFunds(
                        "Race", CoreUtils.formatDollarsWithCents(number)
                    )

                    emitter.onComplete()
                }

                override fun writeText(error: String) {
                    LogDispatcher.error("An Error while getting Race account info: $error")
                    // Wraps the message in an ApiErrorException, so login's error handler shows
                    // this text.
                    emitter.tryOnError(ApiErrorException(ErrorResponse(error)))
                }

            })
        }
    }

    /**
     * Keeps the manager so it can read the credentials and hand the manager on to
     * AccountSummaryHandler.
     */
    private class LoginEmitter(private val manager: RaceSessionManager) : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            LoginApi.login(manager.userName, manager.sessionToken).apply {
                callback = object : RequestCallback {
                    override fun onRequestComplete(
                        requestUrl: String?, responseCode: Int, result: Any?
                    ) {
                        if (result is ErrorResponse) {
                            // Any ErrorResponse wipes the stored racing data first, so a failed
                            // login also ends a previously stored session.
                            RacingPrefs.clear()

                            // Locked accounts get a localised message, an authentication failure
                            // gets a fixed code string, and every other status gets the server's
                            // message.
                            when (result.status) {
                                // TODO: it is a relevant api data or came from the apk? provide in desired language always?
                                ResponseStatus.PLAYER_ACCOUNT_LOCKED -> {
                                    emitter.tryOnError(
                                        ApiErrorException(
                                            ErrorResponse(
                                                SportsbookApp.getStaticString(R.string.racing_session_login_error_account_locked)
                                            )
                                        )
                                    )
                                }
                                ResponseStatus.PLAYER_AUTHENTICATION_FAILURE -> {
                                    emitter.tryOnError(
                                        ApiErrorException(
                                            ErrorResponse(
                                                "ERR_LOGIN_USER_PWD"
                                            )
                                        )
                                    )
                                }
                                else -> emitter.tryOnError(
                                    ApiErrorException(
                                        ErrorResponse(
                                            result.message
                                        )
                                    )
                                )
                            }
                        } else {
                            // The callback is expected to deliver either an ErrorResponse or an
                            // Array<Bonus>. Any other type throws ClassCastException here, inside
                            // the network callback rather than through the emitter.
                            result as Array<Bonus>

                            // Collects failures across all entries; the login fails if any entry
                            // failed, even when another entry stored a session.
                            val errors = java.util.ArrayList<ErrorResponse>()
                            // Example: entries [{system "LVDC", error null}, {system "", error
                            // E}]. The first stores a session. The second adds E twice, once for
                            // the empty system and once below. errors is non-empty, so the prefs
                            // are cleared and E is reported.
                            result.forEach { login ->
                                if (CoreUtils.isEmpty(login.system)) {
                                    errors.add(login.error)
                                }

                                if (login.error == null) {
                                    // Only an entry matching "LVDC", ignoring case, writes to
                                    // RacingPrefs; an error-free entry with any other non-empty
                                    // system is accepted without storing anything.
                                    if (CoreUtils.equalsIgnoreCaseNullSafe(login.system, "LVDC")) {
                                        RacingPrefs.putString(
                                            "racing_user_name", manager.userName
                                        )
                                        // The user ID is the user name itself, and isLoggedIn and
                                        // login's success handler read it back.
                                        RacingPrefs.putString(
                                            "racing_user_id", manager.userName
                                        )
                                        RacingPrefs.putString(
                                            "racing_first_name", login.accountDetails?.firstName
                                        )
                                        RacingPrefs.putString(
                                            "racing_last_name", login.accountDetails?.lastName
                                        )
                                        RacingPrefs.putString(
                                            "racing_email", login.accountDetails?.email
                                        )
                                        RacingPrefs.putString(
                                            "racing_phone_number", login.accountDetails?.phoneNumber
                                        )
                                        // isLoggedIn requires this session token together with the
                                        // user ID.
                                        RacingPrefs.putString(
                                            "racing_session_id", login.token
                                        )
                                        RacingPrefs.putString(
                                            "racing_authorization", login.authorization
                                        )

                                        // Fired without waiting: the emitter below may complete
                                        // before this summary request returns, and its outcome
                                        // never affects login.
                                        RaceAccountRequests.buildRequest().apply {
                                            callback = AccountSummaryHandler(manager)
                                            build().getAsync()
                                        }
                                    }
                                } else {
                                    errors.add(login.error)
                                }
                            }

                            if (errors.isEmpty()) {
                                emitter.onComplete()
                            } else {
                                // Clears the prefs even when a matching entry stored a session
                                // earlier in the loop.
                                RacingPrefs.clear()
                                // If the first collected error is null, "Empty error" is reported
                                // instead.
                                emitter.tryOnError(
                                    ApiErrorException(
                                        errors.firstOrNull() ?: ErrorResponse("Empty error")
                                    )
                                )
                            }
                        }
                    }
                }
                // The callback is attached before the request is built and sent.
                build().getAsync()
            }
        }
    }

    //TODO do we need this anymore?
    private class AccountSummaryHandler(private val manager: RaceSessionManager) :
        RequestCallback {

        /**
         * Parses the account-summary JSON into a RacingAccount; error results and malformed data
         * are logged and stop the parsing.
         */
        override fun onRequestComplete(requestUrl: String?, responseCode: Int, result: Any?) {
            if (result is ErrorResponse) {
                LogDispatcher.error("Race WalletDataHandler setAccountSummary: Error - $result")
            } else {
                result as JSONObject

                val userData = result.optJSONObject("Detail")
                // Without "Detail" there is nothing to parse, so the error text is logged with the
                // request URL and response code.
                if (userData == null) {
                    LogDispatcher.error("ERR The summary details object is NULL!!!")
                    LogDispatcher.error("Race WalletDataHandler setAccountSummary: Error Message - ${ErrorResponse(requestUrl, responseCode, result.optString("ErrorMessage"))}")
                    return
                }

                val summary = RacingAccount()
                summary.accountId = userData.optString("Name")

                // The hold flag may arrive either as a boolean or as 1
                val securityHold = userData.optBoolean("IRSWinningsOnHold", false) ||
                        userData.optInt("IRSWinningsOnHold", 0) == 1
                // Holds the "MoneyOnHold" amount only while the hold flag is set, otherwise null;
                // for example, flag 1 with MoneyOnHold 25.75 gives 25.75f.
                summary.balance =
                    if (securityHold) userData.optDouble("MoneyOnHold", 0.0).toFloat() else null

                // optString yields "" when the field is missing, which fails the check below.
                val currentBalance = userData.optString("Balance")
                // An empty or non-numeric "Balance", which BigDecimal rejects, is only logged.
                if (currentBalance.toBigDecimalOrNull() == null) {
                    LogDispatcher.error("Race WalletDataHandler setAccountSummary: Error - Balance $currentBalance")
                    return
                }
                // Rounds to two places with CoreUtils.ROUNDING_MODE before formatting, and the
                // formatted balance goes into accountName.
                summary.accountName = CoreUtils.formatDollarsWithCents(BigDecimal(currentBalance).setScale(2, CoreUtils.ROUNDING_MODE).toDouble())

                // Starts at 0.00 so the pending branch can add to it.
                var freeplayAmount = BigDecimal.ZERO.setScale(2, CoreUtils.ROUNDING_MODE)

                
                val available = userData.optString("available")
                if (available.isNotEmpty()) {
                    // When "available" is present, freeplay is balance minus available, so
                    // "100.00" and "80.50" give 19.50, and the pending fields are ignored. A
                    // non-numeric "available" throws NumberFormatException, since only "Balance"
                    // is checked above.
                    freeplayAmount = BigDecimal(currentBalance).setScale(2, CoreUtils.ROUNDING_MODE).subtract(
                        BigDecimal(available).setScale(2, CoreUtils.ROUNDING_MODE)
                    )
                } else {
                    // pending sports
                    val sports = userData.optString("sportsPending")
                    // Pending amounts are summed onto zero, so sportsPending "5" and racingPending
                    // "2.5" give 7.50.
                    if (sports.isNotEmpty()) {
                        val sportsPending = BigDecimal(sports).setScale(2, CoreUtils.ROUNDING_MODE)
                        summary.attributes[SportsbookApp.getStaticString(R.string.tickettype_pending_sports)] = CoreUtils.formatDollars(sportsPending.toDouble())
                        freeplayAmount = freeplayAmount.add(sportsPending)
                    }

                    // pending racing
                    val racing = userData.optString("racingPending")
                    if (racing.isNotEmpty()) {
                        val racingPending = BigDecimal(racing).setScale(2, CoreUtils.ROUNDING_MODE)
                        // This line uses the same key as the pending sports line. When both sports
                        // and racing pending are present, the racing amount replaces the sports
                        // entry in attributes. The freeplay total still adds both.
                        summary.attributes[SportsbookApp.getStaticString(R.string.tickettype_pending_sports)] = CoreUtils.formatDollars(racingPending.toDouble())
                        freeplayAmount = freeplayAmount.add(racingPending)
                    }
                }
                // The freeplay total, formatted as dollars, goes into accountCode.
                summary.accountCode = CoreUtils.formatDollars(freeplayAmount.toDouble())
            }
        }
    }
}
