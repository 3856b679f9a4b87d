/*
 * Implements PlayPlusRepository by routing each request to one of two Retrofit clients by account
 * name. "Sports" uses the sports service client with SportsPrefs credentials and module "sport",
 * while "Race" uses the racing client with RacingPrefs credentials and module "race". Every
 * request targets sightline.aspx under the gateway base URL, with an action string naming the
 * operation, and the built Call goes to the injected executor, which yields the Single. Any other
 * name throws IllegalArgumentException synchronously, before any Single exists, so callers see the
 * error at call time rather than through onError.
 */
package com.selmenix.playplus.network

import com.selmenix.core.data.entity.Account
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.empty
import com.selmenix.playplus.network.response.DoubleResponse
import com.selmenix.playplus.network.response.MessageResponse
import com.selmenix.playplus.network.response.PlayerInfoResponse
import com.selmenix.playplus.network.response.StringResponse
import com.selmenix.playplus.network.response.TokenResponse
import com.selmenix.race.net.RacingService
import com.selmenix.sportsbook.net.SportsApiService
import com.selmenix.sportsbook.settings.HelpConfig
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.AccountLoginRegistry
import io.reactivex.Single

@Suppress("SpellCheckingInspection")
class PlayPlusRepositoryImpl(private val executor: ApiCallAdapterContract) :
    PlayPlusRepository {
    /**
     * retrofit.create runs on the first access of each getter rather than at class load, and the
     * client it creates is then reused for later requests.
     */
    companion object {
        private val sportsApiLazy = lazy {
            SportsApiService.retrofit.create(PlayPlusApi::class.java)
        }
        private val raceApiLazy = lazy { RacingService.retrofit.create(PlayPlusApi::class.java) }
        val sportsApi: PlayPlusApi
            get() = sportsApiLazy.value
        val raceApi: PlayPlusApi
            get() = raceApiLazy.value
        /**
         * Read again on every request, so a changed gateway base URL applies to the next call.
         */
        private val baseUrl: String
            get() = HelpConfig.getGatewayBaseUrl() ?: String.empty()

    }

    override fun getBalance(firstName: String, lastName: String, account: String?): Single<DoubleResponse> {
        // When account is null, the first loaded account that AccountUtils.isAccountActive accepts
        // is matched instead. In that case, first throws NoSuchElementException if no account
        // qualifies. The match against "Sports" and "Race" is exact and case-sensitive.
        return when (account ?: AccountLoginRegistry.loadAccounts().first { AccountUtils.isAccountActive(it) }) {
            "Sports" -> {
                executor.executeWithResult(
                    sportsApi.getPlayPlusBalance(
                        "$baseUrl${"sightline.aspx"}",
                        "getBalance",
                        "sport",
                        SportsPrefs.getUsername(),
                        SportsPrefs.getSessionId(),
                        firstName,
                        lastName
                    )
                )
            }
            "Race" -> {
                executor.executeWithResult(
                    raceApi.getPlayPlusBalance(
                        "$baseUrl${"sightline.aspx"}",
                        "getBalance",
                        "race",
                        RacingPrefs.getUsername(),
                        RacingPrefs.getSessionId(),
                        firstName,
                        lastName
                    )
                )
            }
            else -> {
                // The message echoes the original argument, which shows as null whenever the
                // fallback account was used.
                throw IllegalArgumentException("Account '$account' is unknown to debit")
            }
        }
    }

    /**
     * Unlike getBalance, this method has no fallback, so the caller must pass "Sports" or "Race"
     * exactly.
     */
    override fun getPlayerInfo(account: String): Single<PlayerInfoResponse> {
        return when (account) {
            "Sports" -> {
                executor.executeWithResult(
                    sportsApi.getPlayerInfo(
                        "$baseUrl${"sightline.aspx"}",
                        "getPlayerInfo",
                        "sport",
                        SportsPrefs.getUsername(),
                        SportsPrefs.getSessionId()
                    )
                )
            }
            "Race" -> {
                executor.executeWithResult(
                    raceApi.getPlayerInfo(
                        "$baseUrl${"sightline.aspx"}",
                        "getPlayerInfo",
                        "race",
                        RacingPrefs.getUsername(),
                        RacingPrefs.getSessionId()
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Account '$account' is unknown to debit")
            }
        }
    }

    override fun enrollUser(
        account: Account,
        transactionId: String,
        userDetails: @JvmSuppressWildcards Map<String, String>
    ): Single<MessageResponse> {
        // Switches on account.accountName, sends accountNumber as the PlayerUsername header, and
        // passes userDetails unchanged as the form fields.
        return when (account.accountName) {
            "Sports" -> executor.executeWithResult(
                sportsApi.enroll(
                    "$baseUrl${"sightline.aspx"}",
                    "enrollUser",
                    "sport",
                    account.accountNumber,
                    transactionId,
                    userDetails
                )
            )
            "Race" -> executor.executeWithResult(
                raceApi.enroll(
                    "$baseUrl${"sightline.aspx"}",
                    "enrollUser",
                    "race",
                    account.accountNumber,
                    transactionId,
                    userDetails
                )
            )
            else -> {
                throw IllegalArgumentException("Account '${account.accountName}' is unknown to debit")
            }
        }
    }

    override fun debitAccount(
        account: Account,
        firstName: String,
        lastName: String,
        amount: String,
        lastSSN: String
    ): Single<TokenResponse> {
        // The credentials come from stored prefs rather than from account. For Sports, the
        // SportsPrefs username, session id and account id fill the PlayerUsername, token and
        // AccountID headers, in that positional order.
        return when (account.accountName) {
            "Sports" -> executor.executeWithResult(
                sportsApi.debitSportsAccount(
                    "$baseUrl${"sightline.aspx"}",
                    SportsPrefs.getUsername(),
                    SportsPrefs.getSessionId(),
                    SportsPrefs.getAccountId(),
                    firstName,
                    lastName,
                    "debitAccountSightline",
                    "sport",
                    amount,
                    lastSSN
                )
            )
            "Race" -> {
                // RacingPrefs.getUserId() is sent twice, once as AccountID and once as
                // LVDCAccountID, together with the stored PIN as LVDCPin.
                executor.executeWithResult(
                    raceApi.debitRaceAccount(
                        "$baseUrl${"sightline.aspx"}",
                        RacingPrefs.getUsername(),
                        RacingPrefs.getSessionId(),
                        RacingPrefs.getUserId(),
                        firstName,
                        lastName,
                        RacingPrefs.getUserId(),
                        RacingPrefs.getPIN(),
                        "debitAccountSightline",
                        "race",
                        amount,
                        lastSSN
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Account '${account.accountName}' is unknown to debit")
            }
        }
    }

    override fun creditAccount(
        account: Account,
        firstName: String,
        lastName: String,
        amount: String
    ): Single<StringResponse> {
        // Uses the same routing and credential sources as debitAccount, without lastSSN and with
        // the credit action names.
        return when (account.accountName) {
            "Sports" -> {
                executor.executeWithResult(
                    sportsApi.creditSportsAccount(
                        "$baseUrl${"sightline.aspx"}",
                        SportsPrefs.getUsername(),
                        SportsPrefs.getSessionId(),
                        SportsPrefs.getAccountId(),
                        firstName,
                        lastName,
                        "creditAccountSightline",
                        "sport",
                        amount
                    )
                )
            }
            "Race" -> {
                executor.executeWithResult(
                    raceApi.creditRaceAccount(
                        "$baseUrl${"sightline.aspx"}",
                        RacingPrefs.getUsername(),
                        RacingPrefs.getSessionId(),
                        RacingPrefs.getUserId(),
                        firstName,
                        lastName,
                        RacingPrefs.getUserId(),
                        RacingPrefs.getPIN(),
                        "creditAccountSightline",
                        "race",
                        amount
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("Account '${account.accountName}' is unknown to credit")
            }
        }
    }
}
