/*
 * Logs a user in against the sportsbook sessions endpoint and turns the reply into a list of Bonus
 * records, one for each element of the returned JSON array. login builds a Single that, on each
 * subscription, sends the credentials as a Basic Authorization header on a request from
 * getSportsbook that the app's apiService has configured, then parses the reply inside the
 * AndroidNetworking string callback. A successful element fills both a Bonus and its
 * AccountDetails; a failed element still yields a Bonus, carrying an ErrorResponse instead, so
 * callers must check each entry. Transport failures end the Single with an ApiErrorException.
 */
package com.selmenix.sportsbook.net

import android.util.Base64
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.entity.AccountDetails
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.AccountStatus
import com.selmenix.sportsbook.data.entities.Bonus
import com.selmenix.wallet.data.ErrorMessages
import com.selmenix.wallet.data.fingerprint.StringScrambler
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SessionRepository : ApiRequests() {

    /**
     * Nothing is sent until the Single is subscribed, and every subscription issues a fresh
     * request; each callback path below ends in a single onSuccess or onError.
     */
    fun login(username: String, password: String): Single<List<Bonus>> {
        return Single.create(SingleOnSubscribe<List<Bonus>> { emitter ->
            val url = ContentManager.getInplayUrl() + "api/Sessions"
            // Credentials are joined as "user:password" and Base64-encoded with NO_WRAP so the
            // header value has no line breaks; e.g. user "a" and password "b" give "a:b", encoded
            // "YTpi".
            val credentials = String.format("%s:%s", username, password)
            val base64: String = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)

            LogDispatcher.verbose("Login url: $url")

            val androidRequest = getSportsbook(url)
            // apiService configures the request before the Authorization header is added; the same
            // encoded value is later stored on every Bonus.
            SportsbookApp.getContext().apiService.configureRequest(androidRequest)
            androidRequest.addHeaders("Authorization", "Basic $base64")
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(response: String?) {
                        LogDispatcher.verbose("Login Response received")
                        // Created outside the try so a JSONException can still emit the elements
                        // parsed before the failure.
                        val bonusList = ArrayList<Bonus>()
                        try {
                            // A null body is treated as a connection failure and ends the Single
                            // with an error rather than an empty list.
                            if (response == null) {
                                emitter.onError(ApiErrorException(ErrorResponse(url, 0, SportsbookApp.getAppString(R.string.data_error_connection))))
                                return
                            }

                            // The body must be a JSON array; any other body throws JSONException,
                            // and the catch below then emits the still-empty list as a success.
                            val jsonArray = JSONArray(response)
                            val count = jsonArray.length()

                            for (i in 0 until count) {
                                val json = jsonArray.getJSONObject(i)
                                val accountDetails = AccountDetails()
                                val bonus = Bonus()

                                // System falls back to Source when System is absent.
                                val system = json.optString("System", json.optString("Source"))
                                bonus.system = system
                                bonus.authorization = base64
                                // Every element, successful or not, gets the encoded credentials,
                                // the scrambled password and an AccountDetails that stays mostly
                                // unfilled on failure.
                                bonus.encryptedPassword = StringScrambler.encode(password)
                                bonus.accountDetails = accountDetails

                                // Status decides the branch: only SUCCESS reads profile, session
                                // and address data, and any other status produces a Bonus whose
                                // error is set.
                                val status = ResponseStatus.fromResponse(json.optString("Status"))
                                if (status == ResponseStatus.SUCCESS) {

                                    val email = json.optString("Email")
                                    val firstName = json.optString("FirstName")
                                    val lastName = json.optString("LastName")
                                    val dob = json.optString("DOB")
                                    json.optString("Gender")
                                    val address = json.optJSONObject("BillingAddress")
                                    val lastPasswordChanged = CoreUtils.parseDate(json.optString("LastPasswordChangedDate"))
                                    val phoneNumbers = json.optJSONArray("PhoneNumbers")
                                    val primaryNumber: String?
                                    val mobileNumber: String?
                                    if (phoneNumbers != null && phoneNumbers.length() > 0) {
                                        val primaryPhone = phoneNumbers.optJSONObject(0)
                                        val mobilePhone = phoneNumbers.optJSONObject(1)

                                        var number = primaryPhone.optString("Number")
                                        // The primary number loses parentheses and dashes only
                                        // when all three appear, e.g. "(555) 123-4567" becomes
                                        // "555 1234567" with the space kept; a number with dashes
                                        // but no parentheses, e.g. "555-123-4567", becomes
                                        // "5551234567".
                                        if (number.contains("(")
                                            && number.contains(")")
                                            && number.contains("-")
                                        ) {
                                            number = number
                                                .replace("(", "")
                                                .replace(")", "")
                                                .replace("-", "")
                                        } else if (number.contains("-")) {
                                            number = number.replace("-", "")
                                        }
                                        primaryNumber = number

                                        // A missing second entry gives an empty mobile number;
                                        // unlike the primary, a mobile number with dashes but no
                                        // parentheses is kept as it is.
                                        var mNumber = mobilePhone?.optString("Number") ?: ""
                                        if (mNumber.contains("(")
                                            && mNumber.contains(")")
                                            && mNumber.contains("-")
                                        ) {
                                            mNumber = mNumber
                                                .replace("(", "")
                                                .replace(")", "")
                                                .replace("-", "")
                                        }
                                        mobileNumber = mNumber
                                    } else {
                                        primaryNumber = null
                                        mobileNumber = null
                                    }
                                    val phoneNumber = json.optString("PhoneNumber")

                                    // The session token is copied to both the Bonus and its
                                    // AccountDetails; without a Session object neither is set and
                                    // isPlayer is not assigned.
                                    val session = json.optJSONObject("Session")
                                    if (session != null) {
                                        bonus.token = session.optString("Token")
                                        accountDetails.token = session.optString("Token")
                                        val player = session.optJSONObject("Player")

                                        // Only a Player object fills the contact, name, ID and
                                        // limit fields; fullName joins first and last name with
                                        // one space.
                                        if (player != null) {
                                            bonus.isPlayer = true
                                            bonus.login = player.optString("Login")
                                            accountDetails.email = email
                                            accountDetails.phoneNumber = phoneNumber
                                            accountDetails.firstName = firstName
                                            accountDetails.lastName = lastName
                                            accountDetails.fullName = String.format("%s %s", firstName, lastName)
                                            // A side effect outside the returned list: the
                                            // player's StatusCode, or 0 when absent, is stored in
                                            // AccountStatus for each player element in array
                                            // order.
                                            AccountStatus.setAccountStatusCode(player.optInt("StatusCode", 0))
                                            bonus.secondary = player.optString("Secondary")
                                            bonus.playerId = player.optString("PlayerID")
                                            accountDetails.playerId = player.optString("PlayerID")
                                            bonus.hostPlayerId = player.optString("HostPlayerID")
                                            // BonusFactor defaults to "1" and SalesChannel to "3"
                                            // when the keys are missing; currency is fixed to
                                            // "USD" whatever the reply says.
                                            bonus.bonusFactor = player.optString("BonusFactor", "1")
                                            bonus.salesChannel = player.optString("SalesChannel", "3")
                                            bonus.salesChannel2 = player.optString("SalesChannel2")
                                            bonus.currency = "USD"
                                            // optDouble without a fallback yields NaN for a
                                            // missing or non-numeric value, so these limits become
                                            // Float NaN rather than zero.
                                            bonus.minDeposit = player.optDouble("MinDeposit").toFloat()
                                            bonus.maxDeposit = player.optDouble("MaxDeposit").toFloat()
                                            bonus.maxWager = player.optDouble("MaxWager").toFloat()
                                            bonus.maxLoss = player.optDouble("MaxLoss").toFloat()
                                            bonus.lastPasswordChanged = lastPasswordChanged
                                            // Both periods are divided by 60 and rounded to the
                                            // nearest whole number, e.g. 150 gives 2.5 and rounds
                                            // to 3, while 89 gives 1.48 and rounds to 1; a missing
                                            // value gives 0.
                                            bonus.maxDepositPeriod = Math.round(player.optDouble("MaxDepositPeriod", 0.0).toFloat() / 60f)
                                            bonus.maxPlayTime = Math.round(player.optDouble("MaxPlaytime", 0.0).toFloat() / 60f)

                                        } else {
                                            bonus.isPlayer = false
                                        }

                                        val sessionData = session.optJSONObject("SessionData")
                                        if (sessionData != null) {
                                            // Rebuilt from its string form so the stored
                                            // SessionData is a separate JSONObject from the parsed
                                            // reply.
                                            bonus.sessionData = JSONObject(sessionData.toString())
                                        }
                                    }

                                    // addressParams is always a new object; no_address holds the
                                    // string "false" or "true" depending on whether BillingAddress
                                    // exists.
                                    bonus.addressParams = JSONObject()

                                    if (address != null) {
                                        bonus.addressParams.put("firstName", firstName)
                                        bonus.addressParams.put("lastName", lastName)
                                        bonus.addressParams.put("dob", dob)
                                        // Uses the normalised primary number, falling back to the
                                        // mobile number only when the primary is null.
                                        bonus.addressParams.put("phone", primaryNumber ?: mobileNumber)
                                        bonus.addressParams.put("street_one", address.optString("Street1"))
                                        bonus.addressParams.put("street_two", address.optString("Street2"))
                                        bonus.addressParams.put("street_three", address.optString("Street3"))
                                        bonus.addressParams.put("street_four", address.optString("Street4"))
                                        // Street1, Street2, State, PostCode and Country are
                                        // mirrored into AccountDetails; Street3, Street4 and City
                                        // stay only in addressParams.
                                        accountDetails.street1 = address.optString("Street1")
                                        accountDetails.street2 = address.optString("Street2")
                                        bonus.addressParams.put("city", address.optString("City"))
                                        bonus.addressParams.put("state", address.optString("State"))
                                        accountDetails.state = address.optString("State")
                                        bonus.addressParams.put("post_code", address.optString("PostCode"))
                                        accountDetails.postCode = address.optString("PostCode")
                                        bonus.addressParams.put("country", address.optString("Country"))
                                        accountDetails.country = address.optString("Country")
                                        bonus.addressParams.put("no_address", "false")
                                    } else {
                                        bonus.addressParams.put("no_address", "true")
                                    }

                                    // make sure bonus factor is not 0
                                    val bFactor = CoreUtils.parseFloatValue(bonus.bonusFactor)
                                    // A NaN result is reset the same way as zero, so the stored
                                    // factor never parses to NaN or 0.
                                    if (bFactor.isNaN() || bFactor == 0f) {
                                        bonus.bonusFactor = "1"
                                    }
                                } else {

                                    // The three known statuses map to fixed messages: locked and
                                    // active-session use localised app strings, while
                                    // authentication failure uses the code "ERR_LOGIN_USER_PWD".
                                    if (status == ResponseStatus.PLAYER_ACCOUNT_LOCKED) {
                                        bonus.error = ErrorResponse(url, 0, SportsbookApp.getAppString(R.string.account_temporarily_locked))
                                    } else if (status == ResponseStatus.PLAYER_AUTHENTICATION_FAILURE) {
                                        bonus.error = ErrorResponse(url, 0, "ERR_LOGIN_USER_PWD")
                                    } else if (status == ResponseStatus.ACTIVE_SESSION) {
                                        bonus.error = ErrorResponse(url, 0, SportsbookApp.getAppString(R.string.session_login_error_used_username))
                                    } else {
                                        val serverMessage = json.optString("ErrorMessage")
                                        // ErrorCode takes priority and falls back to ErrorMessage.
                                        // A message mapped by ErrorMessages wins over the
                                        // substring checks, which cut longer server texts down to
                                        // a bare code, e.g. "Failed: ERR_LOGIN_PWD_EXPIRED"
                                        // becomes "ERR_LOGIN_PWD_EXPIRED".
                                        val errorMessage = json.optString("ErrorCode", serverMessage)
                                        if (ErrorMessages.findErrorMessage(errorMessage) != "NOT_FOUND") {
                                            bonus.error = ErrorResponse(url, 0, ErrorMessages.findErrorMessage(errorMessage))
                                        } else  if (errorMessage.contains("ERR_LOGIN_PWD_EXPIRED")) {
                                            bonus.error = ErrorResponse(url, 0, "ERR_LOGIN_PWD_EXPIRED")
                                        } else if (errorMessage.contains("ERR_LOGIN_USER_PWD")) {
                                            bonus.error = ErrorResponse(url, 0, "ERR_LOGIN_USER_PWD")
                                        } else if (errorMessage.contains("LOGIN_ERR_ACTIVE_SESSION")) {
                                            bonus.error = ErrorResponse(url, 0, "LOGIN_ERR_ACTIVE_SESSION")
                                        } else if (errorMessage.contains("LOGIN_ERR_WRONG_USER_OR_PWD")) {
                                            bonus.error = ErrorResponse(url, 0, "LOGIN_ERR_WRONG_USER_OR_PWD")
                                        } else {
                                            bonus.error = ErrorResponse(url, 0, errorMessage)
                                        }
                                    }
                                    // Every branch above assigns error, so the status can be
                                    // attached to it for callers to branch on.
                                    bonus.error!!.status = status
                                }

                                // Failed elements are added too, keeping one Bonus per array
                                // element.
                                bonusList.add(bonus)
                            }

                            emitter.onSuccess(bonusList)
                        } catch (e: JSONException) {
                            // Parsing stops at the first malformed element, and the elements
                            // already added are emitted as a success, not an error.
                            LogDispatcher.warn("JSONException", e)
                            emitter.onSuccess(bonusList)
                        }
                    }

                    override fun onError(error: ANError?) {
                        // ANError's message is used when present; otherwise the error body is
                        // parsed as JSON, preferring ExceptionMessage, then ErrorMessage, then the
                        // raw body.
                        val errorBody = error?.message
                        if (errorBody.isNullOrEmpty()) {
                            try {
                                val json = JSONObject(error?.errorBody)
                                if (json.has("ExceptionMessage")) {
                                    val message = json.optString("ExceptionMessage")
                                    LogDispatcher.verbose("Login Error: $message")
                                    emitter.onError(ApiErrorException(ErrorResponse(url, 0, message)))
                                } else if (json.has("ErrorMessage")) {
                                    val message = json.optString("ErrorMessage")
                                    LogDispatcher.verbose("Login Error: $message")
                                    emitter.onError(ApiErrorException(ErrorResponse(url, 0, message)))
                                } else {
                                    LogDispatcher.verbose("Login Error: ${error?.errorBody}")
                                    emitter.onError(ApiErrorException(ErrorResponse(url, 0, error?.errorBody)))
                                }
                            } catch (e: JSONException) {
                                // A body that is not JSON is passed through unchanged as the error
                                // message.
                                LogDispatcher.verbose("Login Error: ${error?.errorBody}")
                                emitter.onError(ApiErrorException(ErrorResponse(url, 0, error?.errorBody)))
                            }

                        } else {
                            LogDispatcher.verbose("Login Error: $errorBody")
                            // Every failure path wraps its message in an ApiErrorException with
                            // code 0 and the login URL.
                            emitter.onError(ApiErrorException(ErrorResponse(url, 0, errorBody)))
                        }
                    }
                })
        })
    }
}
