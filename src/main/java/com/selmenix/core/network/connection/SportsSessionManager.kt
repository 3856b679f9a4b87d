/*
 * Keeps the sports login session: it holds a user name and password in memory, logs in and out,
 * changes the password, and relays results to registered listeners. login chains three Completable
 * steps: the account login, which saves sports and racing session values to preferences, then the
 * sports balance fetch, then the player info fetch. Only when all three complete are listeners
 * told onLoggedIn, on the main thread. Login state is read from SportsPrefs, not from these
 * fields. userName and sessionToken must be set before login subscribes, since LoginFetcher reads
 * them then.
 */
package com.selmenix.core.network.connection

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.entity.ContactInfo
import com.selmenix.core.network.entity.AccountDetails
import com.selmenix.core.network.provider.NetworkProvider
import com.selmenix.core.network.response.DataResponse
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.AppSettings
import com.selmenix.sportsbook.data.entities.Bonus
import com.selmenix.sportsbook.net.AccountApi
import com.selmenix.sportsbook.net.ApiRequestFactory
import com.selmenix.sportsbook.net.RequestListener
import com.selmenix.sportsbook.net.SportsbookRequestHandler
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
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class SportsSessionManager : ConnectionManager, RaceSessionListener {
    override var userName: String = String.empty()
    private var password: String = String.empty()
    /**
     * sessionToken is only another name for the password field: setting it sets the password that
     * LoginFetcher sends, and clearSession resets both.
     */
    override var sessionToken: String
        get() = password
        set(value) {
            password = value
        }
    private val listeners: MutableList<RaceSessionListener> = ArrayList()

    override fun addListener(raceSessionListener: RaceSessionListener) {
        // Removing first means a listener is held at most once, and adding it again moves it to
        // the end of the call order.
        removeListener(raceSessionListener)
        listeners.add(raceSessionListener)
    }

    override fun removeListener(raceSessionListener: RaceSessionListener) {
        // removeAll with an equality test drops every equal entry, not just the first.
        listeners.removeAll { it == raceSessionListener }
    }

    /**
     * The manager is itself a RaceSessionListener so it can forward events; each of these
     * overrides just relays to the registered listeners in order.
     */
    override fun onLoggedIn(userId: String, sessionId: String) {
        for (listener in listeners) {
            listener.onLoggedIn(userId, sessionId)
        }
    }

    override fun onError(error: String) {
        for (listener in listeners) {
            listener.onError(error)
        }
    }

    /**
     * Resets the in-memory credentials and tells listeners, but leaves SportsPrefs untouched, so
     * isLoggedIn keeps its answer until SportsPrefs is cleared too.
     */
    override fun clearSession() {
        userName = String.empty()
        password = String.empty()
        for (listener in listeners) {
            listener.clearSession()
        }
    }

    /**
     * A stored session id that is null or of zero length means logged out; TextUtils.isEmpty is
     * true for both.
     */
    override fun isLoggedIn(): Boolean = !TextUtils.isEmpty(SportsPrefs.getSessionId())

    /**
     * The caller owns the returned Disposable; disposing it stops any later steps and the final
     * callbacks.
     */
    override fun login(): Disposable {
        // subscribeOn puts the first step's subscription on an io thread. Each later step starts
        // on whatever thread the previous one completed on, and only after it completes, and the
        // first error skips the remaining steps.
        return Completable.create(LoginFetcher())
            .subscribeOn(Schedulers.io())
            .andThen(Completable.create(BalanceFetcher()))
            .andThen(Completable.create(PlayerInfoFetcher()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reads back the ids that LoginFetcher stored, so listeners get the values in
                // preferences, not fields of this class.
                val accountId = SportsPrefs.getAccountId()
                val sessionId = SportsPrefs.getSessionId()
                onLoggedIn(accountId, sessionId)
            }, { e ->
                val errorMessage = if (e is ApiErrorException) {
                    e.error.message
                } else {
                    e.localizedMessage ?: "Unknown error has occured"
                }
                onError(errorMessage)
            })
    }

    override fun logout() {
        // Without a stored session id there is nothing to end, so the method returns at once and
        // listeners hear nothing.
        if (!isLoggedIn()) return
        AccountApi.logout(object : AccountApi.LogoutListener {
            override fun onSuccess(message: String) {
                // On success, the stored session, the saved sports balance entry and the in-memory
                // credentials are all cleared, and listeners are told through clearSession.
                SportsPrefs.clearSession()
                SettingsScreenItems.getPreferences()
                    .edit()
                    .putString("play_plus_sports_balance", null)
                    .apply()
                clearSession()
            }
            override fun onError(error: String) {
                // On failure, the stored session is still cleared, so isLoggedIn turns false. The
                // in-memory credentials stay, and listeners are not told.
                SportsPrefs.clearSession()
                LogDispatcher.error("An Error while logging out: $error")
            }
        })
    }

    /**
     * Nothing runs until the Completable is subscribed; subscribeOn then sets up the request on
     * the main thread. A null user falls back to the in-memory userName.
     */
    override fun changePassword(oldPass: String, newPass: String, user: String?): Completable {
        return Completable.create { emitter ->
            val apiClient = AppSettings.getApiClient()
            val changePassword =
                apiClient.buildUrl("changePassword", emptyMap())
            // A null URL ends the Completable with an error before any request is made.
            if (changePassword == null) {
                emitter.onError(RuntimeException(SportsbookApp.getStaticString(R.string.error_service_undefined)))
                return@create
            }
            val apiRequest =
                ApiRequestFactory.create(changePassword, ChangePasswordCallback(apiClient, emitter))
            apiRequest.addParam("userName", user ?: userName)
            apiRequest.addParam("pwd", oldPass)
            apiRequest.addParam("newpwd", newPass)
            apiRequest.start()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }




    /**
     * Maps the server's reply to a password change onto completion or an error of the emitter it
     * was built with, so each callback serves one Completable.
     */
    private class ChangePasswordCallback(private val apiRequests: SportsbookRequestHandler, private val emitter: CompletableEmitter) :
        RequestListener {



        override fun onRequestStart() {

        }

        override fun onError(error: String){
            // Codes are matched as substrings in this order, and the first match wins, so a string
            // holding several codes gets the message of the earliest branch. Unknown text is shown
            // after a generic message, separated by a blank line.
            val message = when {

                error.contains("ERR_LOGIN_USER_PWD") -> SportsbookApp.getStaticString(R.string.session_login_error_password)
                error.contains("ERR_PWD_TOO_SHORT") -> SportsbookApp.getStaticString(R.string.password_change_error_too_short)
                error.contains("ERR_PWD_DUPLICATE") -> SportsbookApp.getStaticString(R.string.password_change_error_duplicate)
                error.contains("ERR_PWD_TOO_WEAK") -> SportsbookApp.getStaticString(R.string.password_change_error_too_weak)
                error.contains("Maximum Teams Exceeded") -> SportsbookApp.getStaticString(R.string.error_max_teams_exceeded)
                error.contains("ERR_AW_ID_EXPIRED") || error.contains("Your Account Wagering ID is expired") -> SportsbookApp.getStaticString(R.string.error_wagering_id_expired)
                error.contains("ERR_OBJECT_LOCKED") -> SportsbookApp.getStaticString(R.string.error_account_used)
                else -> "${SportsbookApp.getStaticString(R.string.password_change_error_invalid)}\n\n$error"
            }

            // Signal failure to emitter with formatted message
            emitter.onError(RuntimeException(message))
        }


        override fun onSuccess(str : String){
            try {
                val jSONObject = JSONObject(str)
                val result =
                    apiRequests.processResponse("changePassword", jSONObject)
                // Only a status of SUCCESS completes. Any other status hands its errorCode to
                // onError, so it goes through the same code-to-message mapping. getString throws
                // JSONException when the key is missing, which lands in the catch below.
                if (result.getString("status") == "SUCCESS") {
                    emitter.onComplete()
                } else {
                    onError(result.getString("errorCode"))
                }
            } catch (jSONException: JSONException) {
                emitter.onError(
                    RuntimeException(
                        SportsbookApp.getStaticString(R.string.error_parsing_json)
                    )
                )
            }
        }

    }

    /**
     * An inner class, so it reads the outer userName and password when subscribed, not when
     * created.
     */
    private inner class LoginFetcher :
        CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            // The reply holds one entry per backend system. Each entry is handled on its own and
            // its errors are collected, so one failing entry fails the whole login.
            AccountApi.fetchPlayerInfo(userName, password, object : AccountApi.BonusListener {
                override fun onSuccess(logins: Array<Bonus>) {
                    val errors: MutableList<ErrorResponse> = ArrayList()
                    for (login in logins) {
                        // An entry with no system name counts as a failure, and its error is kept.
                        if (CoreUtils.isEmpty(login.system)) {
                            errors.add(login.error)
                        }
                        // Sports providers keep their session in the sports storage
                        if (CoreUtils.equalsIgnoreCaseNullSafe(login.system, "PLEE")
                            || CoreUtils.equalsIgnoreCaseNullSafe(login.system, "Nexus")
                            || CoreUtils.equalsIgnoreCaseNullSafe(login.system, "BG")
                        ) {
                            if (login.error == null) {
                                SportsPrefs.preferences().edit().putString("username", userName).apply()
                                // The password saved is the one returned in the entry, not the one
                                // typed, and it is saved only when present.
                                login.encryptedPassword?.let { storedPassword: String ->
                                    SportsPrefs.preferences().edit()
                                        .putString("password", storedPassword).apply()
                                }
                                val token = login.token
                                LogDispatcher.info("SPORTS TOKEN received")
                                // sessionId is the key isLoggedIn reads, so writing it here is
                                // what marks the user as logged in.
                                SportsPrefs.preferences().edit().putString("sessionId", token).apply()
                                SportsPrefs.preferences().edit()
                                    .putString("authorization", login.authorization).apply()
                                // Account details are saved only for player entries; other entries
                                // keep just the session values.
                                if (login.isPlayer) {
                                    SportsPrefs.preferences().edit()
                                        .putString("actual_username", login.login).apply()
                                    SportsPrefs.preferences().edit()
                                        .putString("userId", login.playerId).apply()
                                    SportsPrefs.preferences().edit()
                                        .putString("accountId", login.secondary).apply()
                                    SportsPrefs.preferences().edit()
                                        .putString("salesChannel", login.salesChannel).apply()
                                    SportsPrefs.preferences().edit()
                                        .putString("salesChannel2", login.salesChannel2).apply()
                                    var bonusFactor = login.bonusFactor
                                    val editor = SportsPrefs.preferences().edit()
                                    // When CoreUtils.isEmpty reports the factor empty, "1" is
                                    // stored instead; otherwise the factor is stored as given.
                                    if (CoreUtils.isEmpty(bonusFactor)) {
                                        bonusFactor = "1"
                                    }
                                    editor.putString("bonusFactor", bonusFactor).apply()
                                    SportsPrefs.preferences().edit()
                                        .putString("currency", login.currency).apply()
                                    SportsPrefs.preferences().edit()
                                        .putFloat("minDepositAmount", login.minDeposit).apply()
                                    SportsPrefs.setMaxDepositAmount(login.maxDeposit)
                                    SportsPrefs.preferences().edit()
                                        .putInt("maxDepositTime", login.maxDepositPeriod).apply()
                                    SportsPrefs.setWagerAmount(login.maxWager)
                                    SportsPrefs.setLossAmount(login.maxLoss)
                                    SportsPrefs.setMaxPlayTime(login.maxPlayTime)
                                    // serializeNulls keeps null account fields in the JSON as
                                    // nulls instead of dropping them. The TypeToken fixes the type
                                    // used for serializing.
                                    val builder = GsonBuilder()
                                    builder.serializeNulls()
                                    val reqValues = builder.create()
                                        .toJson(login.accountDetails, object : TypeToken<AccountDetails>() {}.type)
                                    SportsPrefs.preferences().edit()
                                        .putString("reqValues", reqValues).apply()
                                    // A missing last-change date is stored as 0.
                                    SportsPrefs.preferences().edit()
                                        .putLong("lastPasswordChangedDate", login.lastPasswordChanged?.time ?: 0L)
                                        .apply()
                                }
                                SportsPrefs.preferences().edit()
                                    .putString("userAddress", login.addressParams.toString()).apply()
                                // sessionData is written only when present, so when it is absent
                                // an earlier stored value stays.
                                login.sessionData?.let { sessionData ->
                                    SportsPrefs.preferences().edit()
                                        .putString("sessionData", sessionData.toString()).apply()
                                }
                            } else {
                                errors.add(login.error)
                            }
                        }
                        // Racing providers keep their session in the racing storage
                        if ((CoreUtils.equalsIgnoreCaseNullSafe(login.system, "RapidTote")
                                    || CoreUtils.equalsIgnoreCaseNullSafe(login.system, "BG")) && login.error == null
                        ) {
                            RacingPrefs.putString("racing_user_name", userName)
                            RacingPrefs.putString("racing_pwd", login.encryptedPassword)
                            RacingPrefs.putString("racing_session_id", login.token)
                            RacingPrefs.putString("racing_authorization", login.authorization)
                            if (login.isPlayer) {
                                RacingPrefs.putString("racing_actual_username", login.login)
                                RacingPrefs.putString("racing_user_id", login.playerId)
                                RacingPrefs.putString("racing_account_id", login.secondary)
                                RacingPrefs.putString("racing_sales_channel", login.salesChannel)
                                RacingPrefs.putString("racing_sales_channel2", login.salesChannel2)
                                RacingPrefs.putString("racing_bonus_factor", login.bonusFactor)
                                RacingPrefs.putString("racing_currency", login.currency)
                                // Numbers and dates are turned into text for the racing storage,
                                // unlike the sports storage, which keeps floats, ints and longs; a
                                // missing last-change date becomes null here, not 0.
                                RacingPrefs.putString("racing_max_deposit", login.maxDeposit.toString())
                                RacingPrefs.putString("racing_max_wager", login.maxWager.toString())
                                RacingPrefs.putString("racing_max_loss", login.maxLoss.toString())
                                RacingPrefs.putString("racing_max_play_time", login.maxPlayTime.toString())
                                RacingPrefs.putString("racing_first_name", login.accountDetails?.firstName)
                                RacingPrefs.putString("racing_last_name", login.accountDetails?.lastName)
                                RacingPrefs.putString("racing_last_password_change", login.lastPasswordChanged?.time?.toString())
                            }
                            RacingPrefs.putString("racing_user_address", login.addressParams?.toString())
                            RacingPrefs.putString("racing_session_data", login.sessionData?.toString())
                        }
                    }
                    // Completes only when no entry failed; an empty reply also completes.
                    if (errors.isEmpty()) {
                        emitter.onComplete()
                        return
                    }
                    // Any failed entry clears the stored sports session, and the first collected
                    // error becomes the failure. The fallback ErrorResponse is used only when that
                    // first element is null.
                    SportsPrefs.clearSession()
                    emitter.onError(ApiErrorException(errors.firstOrNull() ?: ErrorResponse("Empty error")))
                }

                override fun onError(error: ErrorResponse) {
                    // A failed request also clears the stored session, and only the message of its
                    // error is kept in the new ErrorResponse.
                    SportsPrefs.clearSession()
                    emitter.onError(ApiErrorException(ErrorResponse(error.message)))
                }
            })
        }
    }

    /**
     * A static nested class, since it needs no state from the manager.
     */
    private class BalanceFetcher :
        CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            BalanceApi.fetchSportsBalance(object : SettingWriter {
                // writeText is the failure path: the text is logged and becomes the step's error.
                override fun writeText(message: String) {
                    LogDispatcher.error("An Error while getting Sports account info: $message")
                    emitter.onError(ApiErrorException(ErrorResponse(message)))
                }

                // The balance is stored twice under "Sports": as plain Double text (12.5 gives
                // "12.5") and formatted as dollars and cents. A null number makes !! throw before
                // either write.
                override fun writeNumber(number: Double?) {
                    BalanceManager.setDoubleBalance(
                        "Sports",
                        java.lang.Double.toString(number!!)
                    )
                    BalanceManager.setFunds(
                        "Sports",
                        CoreUtils.formatDollarsWithCents(number!!)
                    )
                    emitter.onComplete()
                }
            })
        }

    }



    private class PlayerInfoFetcher :
        CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            // When the network manager is a NetworkProvider, the player info request is skipped
            // and the step completes at once.
            val networkMgr = SportsbookApp.getContext().getNetworkManager()
            if (networkMgr is NetworkProvider) {
                emitter.onComplete()
                return
            }
            // The URL is built with an empty parameter map and logged at debug level before the
            // request goes out.
            AccountApi.requestPlayerInfo(
                AppSettings.getApiClient().buildUrl(
                    "playerInfo",
                    HashMap<String, String>()
                ).also { str ->
                    LogDispatcher.debug("PlayerInfo url: $str")
                },
                object : AccountApi.PlayerInfoListener {
                    override fun onResponse(response: DataResponse) {

                        // Each field is saved only when present, so earlier values stay when a
                        // field is absent. birthDate is the exception: it is written every time,
                        // with Long.MIN_VALUE when there is no date.
                        response.data?.responseBody?.let {
                            it.contactInfo?.let { contactInfo: ContactInfo ->
                                contactInfo.firstName?.let { firstName: String ->
                                    SportsPrefs.preferences().edit()
                                        .putString("firstName", firstName).apply()
                                }
                                contactInfo.lastName?.let { lastName: String ->
                                    SportsPrefs.preferences().edit()
                                        .putString("lastName", lastName).apply()
                                }
                                SportsPrefs.preferences().edit()
                                    .putLong("birthDate", contactInfo.birthDate?.time ?: Long.MIN_VALUE)
                                    .apply()

                                contactInfo.phone?.let { phone: String ->
                                    SportsPrefs.preferences().edit()
                                        .putString("phoneNumber", phone).apply()
                                }
                            }
                        }
                        // Completes even when the response has no data, body or contact info, so
                        // missing player info never fails the login.
                        emitter.onComplete()
                    }

                    // Failures are logged and fail the chain, so login's error handler receives
                    // this message.
                    override fun onError(error: ErrorResponse) {
                        LogDispatcher.error("An Error while getting Sports player info: " + error.message)
                        emitter.onError(ApiErrorException(ErrorResponse(error.message)))
                    }
                })
        }
    }

}
