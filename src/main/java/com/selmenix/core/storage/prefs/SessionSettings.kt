/*
 * Keeps the signed-in session's values in the private "inplay" SharedPreferences file. Most reads
 * fall back to SportsPrefs when this file holds no value. Writes go through apply, which updates
 * memory at once and saves to disk in the background. The setters that take nullable parameters
 * ignore null and keep the previous value, while the nullable properties pass null on and clear
 * their key.
 */
package com.selmenix.core.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.core.network.entity.AccountDetails
import com.selmenix.sportsbook.SportsbookApp
import org.json.JSONObject
import java.util.Date

object SessionSettings {

    /**
     * The preferences are fetched again on each access rather than held, so the object needs no
     * initialisation, but the app instance must already exist.
     */
    private val preferences: SharedPreferences
        get() = SportsbookApp.getInstance().getSharedPreferences("inplay", Context.MODE_PRIVATE)

    /**
     * The SportsPrefs fallback is evaluated on every read, even when a value is stored.
     */
    var username: String?
        get() = preferences.getString("username", SportsPrefs.getUsername())
        set(value) = preferences.edit().putString("username", value).apply()

    var actualUsername: String?
        get() = preferences.getString("actual_username", SportsPrefs.getActualUsername())
        set(value) = preferences.edit().putString("actual_username", value).apply()

    /**
     * This falls back to SportsPrefs.getAccountId, the same source that accountId uses.
     */
    var userId: String?
        get() = preferences.getString("userId", SportsPrefs.getAccountId())
        set(value) = preferences.edit().putString("userId", value).apply()

    var requestValues: AccountDetails?
        get() {
            // This is plain Gson with serializeNulls rather than ResponseParser's Gson, so the
            // custom adapters do not apply to AccountDetails fields here.
            val gson = GsonBuilder().serializeNulls().create()
            val type = object : TypeToken<AccountDetails>() {}.type
            return gson.fromJson<AccountDetails>(preferences.getString("reqValues", ""), type)
        }
        set(value) {
            val gson = GsonBuilder().serializeNulls().create()
            val type = object : TypeToken<AccountDetails>() {}.type
            // The value is stored as JSON under reqValues. Setting null saves the text null, which
            // reads back as null.
            val serializedJson = gson.toJson(value, type)
            preferences.edit().putString("reqValues", serializedJson).apply()
        }

    /**
     * This is a read-only property; writes go through setSessionId, which takes only a non-null
     * value.
     */
    val sessionId: String?
        get() = preferences.getString("sessionId", SportsPrefs.getSessionId())

    fun setSessionId(sessionId: String) {
        preferences.edit().putString("sessionId", sessionId).apply()
    }

    var accountId: String?
        get() = preferences.getString("accountId", SportsPrefs.getAccountId())
        set(value) {
            preferences.edit().putString("accountId", value).apply()
        }

    fun setUserAddress(billingAddress: JSONObject) = preferences.edit().putString("userAddress", billingAddress.toString()).apply()

    var salesChannel: String?
        get() = preferences.getString("salesChannel", SportsPrefs.getSalesChannel())
        set(value) = preferences.edit().putString("salesChannel", value).apply()

    var salesChannel2: String?
        get() = preferences.getString("salesChannel2", SportsPrefs.getSalesChannel2())
        set(value) = preferences.edit().putString("salesChannel2", value).apply()

    var bonusFactor: String?
        get() = preferences.getString("bonusFactor", SportsPrefs.getBonusFactor())
        set(value) = preferences.edit().putString("bonusFactor", value).apply()

    var authorization: String?
        get() = preferences.getString("authorization", SportsPrefs.getAuthorization())
        set(value) = preferences.edit().putString("authorization", value).apply()

    var currency : String?
        get() = preferences.getString("currency",SportsPrefs.getCurrency())
        set(value) = preferences.edit().putString("currency",value).apply()

    fun setWagerAmount(value: Float?) {
        value?.let {
            preferences.edit().putFloat("wagerAmount", it).apply()
        }
    }

    fun setDepositAmount(value: Float?) {
        value?.let {
            preferences.edit().putFloat("depositAmount", it).apply()
        }
    }

    fun setPassword(value: String?) {
        value?.let {
            preferences.edit().putString("password", it).apply()
        }
    }

    fun setLossAmount(value: Float?) {
        value?.let {
            preferences.edit().putFloat("lossAmount", it).apply()
        }
    }

    fun setMaxPlayTime(value: Int?) {
        value?.let {
            preferences.edit().putInt("maxPlayTime", it).apply()
        }
    }

    fun setSessionData(value: JSONObject?) {
        value?.let {
            preferences.edit().putString("sessionData", it.toString()).apply()
        }
    }

    var lastPasswordChangedDate: Date?
        get() {
            // Zero marks a missing value. Setting null writes 0, so later reads return the
            // SportsPrefs date, and a Date at exactly epoch zero reads back the same way.
            val dateMillis = preferences.getLong("lastPasswordChangedDate", 0L)
            return if (dateMillis == 0L) {
                SportsPrefs.getLastPasswordChangedDate()
            } else {
                Date(dateMillis)
            }
        }
        set(value) {
            preferences.edit().putLong("lastPasswordChangedDate", value?.time ?: 0).apply()
        }

}
