/*
 * Builds a form-encoded top-up request from the stored player profile and posts it, with the
 * top-up page address, as a navigation event for the screen to open. A profile arrives through
 * playerInfoConsumer, which stores it and builds the request at once. productType must therefore
 * be set before a profile is delivered, because it picks the member number and merchant id.
 * Failures reach the screen through errors, either as a missing-profile error or through
 * ErrorConsumer, which logs and forwards stream errors. requestClose posts a back navigation on
 * the same navigation stream.
 */
package com.selmenix.playplus.ui.fund

import android.content.Context
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.empty
import com.selmenix.playplus.database.Converters
import com.selmenix.playplus.database.entity.getAddressLine
import com.selmenix.playplus.database.entity.getCity
import com.selmenix.playplus.database.entity.getPostalCode
import com.selmenix.playplus.database.entity.getPrimaryPhone
import com.selmenix.playplus.database.entity.resolveStateCode
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.ui.fund.navigation.NavigateToUrlWithPayload
import java.nio.charset.Charset

class WebTopupViewModel(
    private val context: Context,
    val repository: PlayerRepository,
) : BaseViewModel() {

    /**
     * The profile is stored before publishing because publishTopupUrl reads the field, not a
     * parameter. Each delivered profile builds and posts a fresh request.
     */
    val playerInfoConsumer = io.reactivex.functions.Consumer<com.selmenix.playplus.database.entity.Profile> { playerInfo ->
        this.playerInfo = playerInfo
        publishTopupUrl()
    }

    /**
     * postValue is used for both streams, so they can be set off the main thread. LiveData keeps
     * only the latest value that is still waiting, so two quick posts can reach observers as one.
     */
    val navigationEvents = androidx.lifecycle.MutableLiveData<NavigationAction>()
    val errors = androidx.lifecycle.MutableLiveData<Throwable>()

    /**
     * Title and loading flag of the screen, bound as its fund item.
     */
    val fundItem = FundState()

    /**
     * Only "Sports", "Race" and "Fantasy" are matched below. Any other value, including the empty
     * default, passes null to urlEncode for MemberNumber and MerchantID.
     */
    var productType: String =
        String.empty()
    private var playerInfo: com.selmenix.playplus.database.entity.Profile? = null

    // Builds the form-encoded top-up request and emits it as the payload for the web top-up page.
    private fun publishTopupUrl() {
        // Copying to a local lets the null check smart-cast, which a mutable property would not
        // allow.
        val playerInfo = this.playerInfo
        if (playerInfo == null) {
            errors.postValue(
                com.selmenix.core.error.AccountNotExistException(
                    "Sightline PlayerInfo is null"
                )
            )
            return
        }

        // Each field is written as name=value and fields are joined by &. Every value goes through
        // urlEncode before it is appended, and the field order here is the order sent in the body.
        val redirectUrl = buildString {
            append("MemberNumber=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                when (productType) {
                    "Sports" ->
                        com.selmenix.core.storage.prefs.SportsPrefs.getUsername()
                    "Race" ->
                        com.selmenix.core.storage.prefs.RacingPrefs.getString("racing_user_name", "")
                    "Fantasy" ->
                        com.selmenix.sportsbook.SportsbookApp.getContext().fantasyAccountHandler.userId
                    else -> null
                }))
            append("&FirstName=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.firstName))
            append("&LastName=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.lastName))
            append("&PhoneNumber=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.getPrimaryPhone()))
            append("&Email=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.birthPlace))
            append("&Address=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.getAddressLine()))
            append("&City=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.getCity()))
            append("&State=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.resolveStateCode(context)))
            append("&Country=")
            // The country code comes from the stored address id, decoded by Converters. If there
            // is no address id, null is passed to urlEncode.
            val country = playerInfo.addressId
                ?.let { Converters().toPersonalAddress(it) }
                ?.countryCode
            append(com.selmenix.core.data.UrlCodec.urlEncode(country))
            append("&PostalCode=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                playerInfo.getPostalCode().toString()))
            append("&IdentityToken=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(playerInfo.userId))
            append("&MerchantID=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                when (productType) {
                    "Sports" ->
                        com.selmenix.sportsbook.settings.SightlineSettings.sportsId
                    "Race" ->
                        com.selmenix.sportsbook.settings.SightlineSettings.raceId
                    "Fantasy" ->
                        com.selmenix.sportsbook.settings.SightlineSettings.fantasyId
                    else -> null
                }))
            append("&MerchantApplication=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                com.selmenix.sportsbook.settings.SightlineSettings.shortCode))
            append("&MerchantTransactionID=")
            // The current time in milliseconds acts as the transaction id. Two requests built in
            // the same millisecond would carry the same id.
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                System.currentTimeMillis().toString()))
            append("&MerchantName=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                com.selmenix.sportsbook.settings.SightlineSettings.identificationName))
            append("&ReturnURL=")
            append(com.selmenix.core.data.UrlCodec.urlEncode(
                "http://finishedurl"))
        }

        // The body is sent as UTF-8 bytes. If webTopup is null, the throw happens here, nothing is
        // posted, and the exception goes up to whoever invoked the consumer.
        navigationEvents.postValue(NavigateToUrlWithPayload(
            com.selmenix.sportsbook.settings.SightlineSettings.webTopup
                ?: throw NullPointerException("Sightline.webTopup MUST NOT be null"),
            redirectUrl.toByteArray(Charset.forName("UTF-8"))
        ))
    }

    fun requestClose() {
        navigationEvents.postValue(NavigateBack)
    }

    /**
     * Errors are logged first and then posted to errors. The screen handles stream failures
     * through the same LiveData as the missing-profile case.
     */
    internal class ErrorConsumer(
        private val viewModel: WebTopupViewModel,
    ) : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            com.selmenix.sportsbook.LogDispatcher.warnException(error)
            viewModel.errors.postValue(error)
        }
    }

    companion object
}
