package com.selmenix.core.network.connection

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.entity.ContactInfo
import com.selmenix.core.network.entity.ReqValues
import com.selmenix.core.network.provider.NetworkProvider
import com.selmenix.core.network.response.DataResponse
import com.selmenix.core.storage.prefs.RaceLoginStorage
import com.selmenix.core.storage.prefs.SportsLoginStorage
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.AppSettings
import com.selmenix.sportsbook.data.entities.LoginResult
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

class SessionManager2 : ConnectionManager, RaceSessionListener {
    private var userName: String = String.empty()
    private var password: String = String.empty()
    private val listeners: MutableList<RaceSessionListener> = ArrayList()

    override fun logout(value: String){
        this.userName = value
    }
    override fun unsubscribe(str: String){
        this.password = str
    }

    override fun addListener(raceSessionListener: RaceSessionListener) {
        removeListener(raceSessionListener)
        listeners.add(raceSessionListener)
    }

    override fun removeListener(raceSessionListener: RaceSessionListener) {
        listeners.removeAll { it == raceSessionListener }
    }

    override fun notifySessionReady(userId: String, sessionId: String) {
        for (listener in listeners) {
            listener.notifySessionReady(userId, sessionId)
        }
    }

    override fun notifyError(error: String) {
        for (listener in listeners) {
            listener.notifyError(error)
        }
    }

    override fun notifyLogout() {
        logout(String.empty())
        unsubscribe(String.empty())
        for (listener in listeners) {
            listener.notifyLogout()
        }
    }

    override fun isConnected(): Boolean = !TextUtils.isEmpty(SportsLoginStorage.getSessionId())

    override fun getSubscription(): Disposable {
        return Completable.create(LoginFetcher())
            .subscribeOn(Schedulers.b())
            .andThen(Completable.create(BalanceFetcher()))
            .andThen(Completable.create(PlayerInfoFetcher()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val accountId = SportsLoginStorage.getAccountId()
                val sessionId = SportsLoginStorage.getSessionId()
                notifySessionReady(accountId, sessionId)
            }, { e ->
                val errorMessage = if (e is ApiErrorException) {
                    e.error.message
                } else {
                    e.localizedMessage ?: "Unknown error has occured"
                }
                notifyError(errorMessage)
            })
    }

    override fun disconnect() {
        if (!isConnected()) return
        AccountApi.logout(object : AccountApi.LogoutListener {
            override fun onSuccess(message: String) {
                SportsLoginStorage.clearSession()
                SettingsScreenItems.preferences()
                    .edit()
                    .putString("play_plus_sports_balance", null)
                    .apply()
                notifyLogout()
            }
            override fun onError(error: String) {
                SportsLoginStorage.clearSession()
                LogDispatcher.error("An Error while logging out: $error")
            }
        })
    }

    override fun login(oldPass: String, newPass: String, user: String?): Completable {
        return Completable.create { emitter ->
            val apiClient = AppSettings.apiClient()
            val changePassword =
                apiClient.getServiceUrl("changePassword", emptyMap())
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




    private class ChangePasswordCallback(private val apiRequests: SportsbookRequestHandler, private val emitter: CompletableEmitter) :
        RequestListener {



        override fun onStart2() {

        }

        override fun onError(error: String){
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
                val jSONObject = org.a.a.d(str)
                val jSONObject2 =
                    apiRequests.getServiceResponse("changePassword", jSONObject)
                if (jSONObject2.f("status") == "SUCCESS") {
                    emitter.onComplete()
                } else {
                    onError(jSONObject2.f("errorCode"))
                }
            } catch (jSONException: org.a.a.c) {
                emitter.onError(
                    RuntimeException(
                        SportsbookApp.getStaticString(R.string.error_parsing_json)
                    )
                )
            }
        }

    }

    private inner class LoginFetcher :
        CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            AccountApi.login(userName, password, object : AccountApi.LoginListener {
                override fun onSuccess(logins: Array<LoginResult>) {
                    val errors: MutableList<ErrorResponse> = ArrayList()
                    for (login in logins) {
                        if (CoreUtils.isEmpty(login.provider)) {
                            errors.add(login.error)
                        }
                        // Sports providers keep their session in the sports storage
                        if (CoreUtils.isEqual(login.provider, "PLEE")
                            || CoreUtils.isEqual(login.provider, "Nexus")
                            || CoreUtils.isEqual(login.provider, "BG")
                        ) {
                            if (login.error == null) {
                                SportsLoginStorage.preferences().edit().putString("username", userName).apply()
                                login.password?.let { storedPassword: String ->
                                    SportsLoginStorage.preferences().edit()
                                        .putString("password", storedPassword).apply()
                                }
                                val token = login.token
                                LogDispatcher.info("SPORTS TOKEN received")
                                SportsLoginStorage.preferences().edit().putString("sessionId", token).apply()
                                SportsLoginStorage.preferences().edit()
                                    .putString("authorization", login.authorization).apply()
                                if (login.hasAccountDetails) {
                                    SportsLoginStorage.preferences().edit()
                                        .putString("actual_username", login.actualUsername).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putString("userId", login.userId).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putString("accountId", login.accountId).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putString("salesChannel", login.salesChannel).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putString("salesChannel2", login.salesChannel2).apply()
                                    var bonusFactor = login.bonusFactor
                                    val editor = SportsLoginStorage.preferences().edit()
                                    if (CoreUtils.isEmpty(bonusFactor)) {
                                        bonusFactor = "1"
                                    }
                                    editor.putString("bonusFactor", bonusFactor).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putString("currency", login.currency).apply()
                                    login.minDepositAmount?.let { amount: Float ->
                                        SportsLoginStorage.preferences().edit()
                                            .putFloat("minDepositAmount", amount).apply()
                                    }
                                    SportsLoginStorage.setMaxDepositAmount(login.maxDepositAmount)
                                    login.maxDepositTime?.let { time: Int ->
                                        SportsLoginStorage.preferences().edit()
                                            .putInt("maxDepositTime", time).apply()
                                    }
                                    SportsLoginStorage.setDepositSettings(login.depositSettings)
                                    SportsLoginStorage.setAccountSettings(login.accountSettings)
                                    SportsLoginStorage.setAccountStatus(login.accountStatus)
                                    val builder = GsonBuilder()
                                    builder.b = true
                                    val reqValues = builder.create()
                                        .toJson(login.reqValues, object : TypeToken<ReqValues>() {}.type)
                                    SportsLoginStorage.preferences().edit()
                                        .putString("reqValues", reqValues).apply()
                                    SportsLoginStorage.preferences().edit()
                                        .putLong("lastPasswordChangedDate", login.lastPasswordChangedDate?.time ?: 0L)
                                        .apply()
                                }
                                SportsLoginStorage.preferences().edit()
                                    .putString("userAddress", login.billingAddress.toString()).apply()
                                login.sessionData?.let { sessionData ->
                                    SportsLoginStorage.preferences().edit()
                                        .putString("sessionData", sessionData.toString()).apply()
                                }
                            } else {
                                errors.add(login.error)
                            }
                        }
                        // Racing providers keep their session in the racing storage
                        if ((CoreUtils.isEqual(login.provider, "RapidTote")
                                    || CoreUtils.isEqual(login.provider, "BG")) && login.error == null
                        ) {
                            RaceLoginStorage.setUsername(userName)
                            RaceLoginStorage.setPassword(login.password)
                            RaceLoginStorage.setSessionId(login.token)
                            RaceLoginStorage.setAuthorization(login.authorization)
                            if (login.hasAccountDetails) {
                                RaceLoginStorage.setActualUsername(login.actualUsername)
                                RaceLoginStorage.setUserId(login.userId)
                                RaceLoginStorage.setAccountId(login.accountId)
                                RaceLoginStorage.setSalesChannel(login.salesChannel)
                                RaceLoginStorage.setSalesChannel2(login.salesChannel2)
                                RaceLoginStorage.setBonusFactor(login.bonusFactor)
                                RaceLoginStorage.setCurrency(login.currency)
                                RaceLoginStorage.setMaxDepositAmount(login.maxDepositAmount)
                                RaceLoginStorage.setDepositSettings(login.depositSettings)
                                RaceLoginStorage.setAccountSettings(login.accountSettings)
                                RaceLoginStorage.setAccountStatus(login.accountStatus)
                                RaceLoginStorage.setReqValues(login.reqValues)
                                RaceLoginStorage.setLastPasswordChangedDate(login.lastPasswordChangedDate)
                            }
                            RaceLoginStorage.setUserAddress(login.billingAddress)
                            RaceLoginStorage.setSessionData(login.sessionData)
                        }
                    }
                    if (errors.isEmpty()) {
                        emitter.onComplete()
                        return
                    }
                    SportsLoginStorage.clearSession()
                    emitter.onError(ApiErrorException(errors.firstOrNull() ?: ErrorResponse("Empty error")))
                }

                override fun onError(error: ErrorResponse) {
                    SportsLoginStorage.clearSession()
                    emitter.onError(ApiErrorException(ErrorResponse(error.message)))
                }
            })
        }
    }

    private class BalanceFetcher :
        CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            BalanceApi.fetchSportsBalance(object : SettingWriter {
                override fun writeText(message: String) {
                    LogDispatcher.error("An Error while getting Sports account info: $message")
                    emitter.onError(ApiErrorException(ErrorResponse(message)))
                }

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
            val networkMgr = SportsbookApp.getContext().getNetworkManager()
            if (networkMgr is NetworkProvider) {
                emitter.onComplete()
                return
            }
            AccountApi.requestPlayerInfo(
                AppSettings.apiClient().getServiceUrl(
                    "playerInfo",
                    HashMap<String, Any>()
                ).also { str ->
                    LogDispatcher.debug("PlayerInfo url: $str")
                },
                object : AccountApi.PlayerInfoListener {
                    override fun onResponse(response: DataResponse) {

                        response.data?.data?.let {
                            it.contactInfo?.let { contactInfo: ContactInfo ->
                                contactInfo.firstName?.let { firstName: String ->
                                    SportsLoginStorage.preferences().edit()
                                        .putString("firstName", firstName).apply()
                                }
                                contactInfo.lastName?.let { lastName: String ->
                                    SportsLoginStorage.preferences().edit()
                                        .putString("lastName", lastName).apply()
                                }
                                SportsLoginStorage.preferences().edit()
                                    .putLong("birthDate", contactInfo.birthDate?.time ?: Long.MIN_VALUE)
                                    .apply()

                                contactInfo.phone?.let { phone: String ->
                                    SportsLoginStorage.preferences().edit()
                                        .putString("phoneNumber", phone).apply()
                                }
                            }
                        }
                        emitter.onComplete()
                    }

                    override fun onError(error: ErrorResponse) {
                        LogDispatcher.error("An Error while getting Sports player info: " + error.message)
                        emitter.onError(ApiErrorException(ErrorResponse(error.message)))
                    }
                })
        }
    }

}
