/*
 * Implements PnmNetwork by choosing the racing or sports PnmApi from the account string "Race" or
 * "Sports". It fills in player details from RacingPrefs or SportsPrefs and hands the Retrofit Call
 * to the injected executor, which returns it as a Single. Every URL is the gateway base plus a
 * fixed path. Any other account string throws IllegalArgumentException at call time, before a
 * Single exists, so callers see an exception rather than an error emitted by the stream.
 */
package com.selmenix.pnm.network

import com.selmenix.ViewUtils
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.pnm.network.requests.PayNearMeOrderRequest
import com.selmenix.pnm.network.requests.PayNearMeSimulateRequest
import com.selmenix.pnm.network.requests.PayNearMeTopupDataRequest
import com.selmenix.race.net.RacingService
import com.selmenix.sportsbook.net.SportsApiService
import com.selmenix.sportsbook.settings.HelpConfig
import io.reactivex.Single

class PnmNetworkClient(
    private val executor: ApiCallAdapterContract
): PnmNetwork {

    /**
     * Both APIs are created lazily on first access, and Kotlin's default lazy is synchronized.
     * Being in the companion object, they are shared by all client instances.
     */
    companion object {

        /**
         * Cached instance of [PnmApi] for making PayNearMe requests in the networking layer.
         */
        val sportsApi: PnmApi by lazy {
            // Built from the sports service's Retrofit instance, so that instance's converters and
            // HTTP client apply to sports calls, while RacingService's apply to raceApi.
            SportsApiService.retrofit.create(PnmApi::class.java)
        }

        val raceApi: PnmApi by lazy {
            RacingService.retrofit.create(PnmApi::class.java)
        }
    }


    /**
     * When no gateway base is configured, this falls back to ViewUtils.defaultString(String), and
     * the relative paths are appended to that value.
     */
    private fun baseUrl(): String =
        HelpConfig.getGatewayBaseUrl() ?: ViewUtils.defaultString(String)

    /**
     * Preferences are read on each call, so the request carries the user stored at that moment.
     * For "Sports", the module query is the singular "Sport". For "Race", RacingPrefs.getUserId()
     * fills both idPlayer and LVDCAccountID.
     */
    override fun createOrder(account: String, birthYear: String): Single<PayNearMeOrderRequest> {
        return when (account) {
            "Race" -> {
                executor.executeWithResult(
                    raceApi.createRacingOrder(
                        baseUrl() + "createOrder.aspx",
                        "Race",
                        RacingPrefs.getUserId(),
                        RacingPrefs.getFirstName(),
                        RacingPrefs.getLastName(),
                        birthYear,
                        RacingPrefs.getUserId(),
                        RacingPrefs.getPIN()
                    )
                )
            }
            "Sports" -> {
                executor.executeWithResult(
                    sportsApi.createSportsOrder(
                        baseUrl() + "createOrder.aspx",
                        "Sport",
                        SportsPrefs.getAccountId(),
                        SportsPrefs.getFirstName(),
                        SportsPrefs.getLastName(),
                        birthYear
                    )
                )
            }
            else -> throw IllegalArgumentException("Account '$account' is unknown to create order")
        }
    }

    /**
     * The order identifier and payment amount are passed through as given, without parsing. The
     * URL becomes baseUrl() + "simulatePayment.aspx", and the account mapping matches createOrder.
     */
    override fun simulatePayment(
                        account: String,
                        orderIdentifier: String,
                        paymentAmount: String,
                        birthYear: String): Single<PayNearMeSimulateRequest> {
        return when (account) {
            "Race" -> {
                executor.executeWithResult(
                    raceApi.simulateRacingPayment(
                        baseUrl() + "simulatePayment.aspx",
                        "Race",
                        orderIdentifier,
                        paymentAmount,
                        RacingPrefs.getUserId(),
                        RacingPrefs.getFirstName(),
                        RacingPrefs.getLastName(),
                        birthYear,
                        RacingPrefs.getUserId(),
                        RacingPrefs.getPIN()
                    )
                )
            }
            "Sports" -> {
                executor.executeWithResult(
                        sportsApi.simulateSportsPayment(
                                baseUrl() + "simulatePayment.aspx",
                                "Sport",
                                orderIdentifier,
                                paymentAmount,
                                SportsPrefs.getAccountId(),
                                SportsPrefs.getFirstName(),
                                SportsPrefs.getLastName(),
                                birthYear
                        )
                )
            }

            else -> throw IllegalArgumentException("Account '$account' is unknown to simulate payment")
        }
    }

    /**
     * The order identifier is spliced into the path: the identifier 123 gives baseUrl() +
     * "download/topup/123.json". Both branches build the same URL and differ only in which
     * Retrofit instance sends it.
     */
    override fun fetchTopupData(account: String, orderIdentifier: String): Single<PayNearMeTopupDataRequest> {
        return when (account) {
            "Race" -> {
                executor.executeWithResult(
                    raceApi.getTopupData(
                    baseUrl() + "download/topup/$orderIdentifier.json")
                )
            }
            "Sports" -> {
                executor.executeWithResult(
                        sportsApi.getTopupData(
                                baseUrl() + "download/topup/$orderIdentifier.json")
                )
            }
            else -> throw IllegalArgumentException("Account '$account' is unknown to simulate payment")
        }
    }
}
