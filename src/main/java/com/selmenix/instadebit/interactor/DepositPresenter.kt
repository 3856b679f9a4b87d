/*
 * Turns screen actions into calls on the DepositView and runs the network work behind them as
 * RxJava requests. setAmount must come first, because deposit and fetchInstadebitData read
 * totalAmount and do nothing while it is null. Each request does its I/O on the io scheduler,
 * delivers on the main thread, and keeps loading true until it ends. Any failure goes to the
 * view's showError. A successful deposit navigates onward with the server message, a confirmation
 * closes the activity, and the withdraw call in fetchInstadebitData only logs the returned data.
 */
package com.selmenix.instadebit.interactor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavDirections
import com.selmenix.core.data.AnalyticsEvent
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.network.AuthClient
import com.selmenix.core.util.CoreUtils
import com.selmenix.instadebit.view.DepositView
import com.selmenix.instadebit.network.InstadebitRepository
import com.selmenix.instadebit.network.data.InstadebitData
import com.selmenix.instadebit.ui.deposit.DepositFragmentDirections
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.settings.InstadebitSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.nio.charset.Charset
import org.apache.commons.io.IOUtils

/**
 * Keeps the amount and loading flags as observable fields for data binding, and tracks every
 * request in one CompositeDisposable, disposed when the activity is destroyed.
 */
class DepositPresenter(
    private val activity: DepositView,
    private val service: InstadebitRepository,
    private val jsonParser: AuthClient
) : InstadebitViewModel {

    /**
     * After dispose has run, CompositeDisposable disposes anything added later straight away, so a
     * request started then never delivers.
     */
    private val disposables = CompositeDisposable()

    override fun setAmount(amount: Int) {
        // A BigDecimal built from an Int already has scale 0, so setScale leaves the value
        // unchanged: setAmount(25) stores 25.
        BigDecimal(amount).setScale(0, RoundingMode.HALF_UP).let {
            totalAmount.set(it)
        }
    }

    override fun openFaq() {
        activity.openUrl("https://www.instadebit.com/faqs.jsp#general")
    }

    override fun callSupport() {
        activity.launchUri("tel:18005001973")
    }

    override fun emailSupport() {
        activity.launchUri("mailto:support@instadebit.com")
    }

    override fun goBack() {
        activity.goBack()
    }

    override fun navigate(navDirections: NavDirections) {
        activity.navigate(navDirections)
    }

    override fun confirmTransaction(merchantTransactionNumber: String) {
        // Reads the JSON for this transaction number as a string. An exception from IOUtils inside
        // create reaches the error consumer, so a failed read shows an error instead of finishing.
        disposables.add(
            Single.create<String> { emitter ->
                emitter.onSuccess(
                    IOUtils.toString(
                        URI.create("https://api-dev.example/InstDb/$merchantTransactionNumber.json"),
                        Charset.defaultCharset()
                    )
                )
            }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { loading.set(true) }
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.set(false) }
                .subscribe(
                    ConsumerAdapter {
                        activity.finish()
                    },
                    ConsumerAdapter {
                        processError(it)
                    }
                )
        )
    }

    override fun deposit() {
        // Without a prior setAmount, totalAmount is null and no request is made.
        totalAmount.get()?.let { amount ->

            disposables.add(
                service.deposit(amount.toDouble())
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Turns a failed API result into an error so it reaches processError
                        // instead of the success branch; a missing message becomes empty, as
                        // RxJava 2's map takes no null.
                        if (it.isFailure())
                            throw ApiErrorException(it.toError())
                        else
                            it.message.orEmpty()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribe(
                        ConsumerAdapter { response ->
                            if (response.isNullOrEmpty())
                                // An empty message is only logged. The user stays on this screen,
                                // and doFinally still clears loading.
                                LogDispatcher.error("Shit can happen")
                            else {
                                // The !! requires clientDisplayName to be non-null whenever a
                                // deposit succeeds with a message.
                                AnalyticsEvent<String>()
                                    .put(
                                        "option",
                                        InstadebitSettings.clientDisplayName!!
                                    )
                                    .put("module", "account")
                                    .put("amount", CoreUtils.formatAmount(amount.toDouble()))

                                FirebaseTracker.logScreen("deposit_success")
                                // The server message becomes the argument of the action to the
                                // login destination.
                                navigate(
                                    DepositFragmentDirections.actionDepositFragmentToLoginFragment(response)
                                )
                            }
                        },
                        ConsumerAdapter {
                            processError(it)
                        }
                    )
            )
        }
    }

    override fun fetchInstadebitData() {
        // As in deposit, a null amount means no request. If responseBody is not an InstadebitData,
        // the cast in map throws and the view shows that error.
        totalAmount.get()?.let { amount ->

            disposables.add(
                service.withdraw(amount.toDouble())
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Failures become ApiErrorException; a missing body yields an empty list
                        // (RxJava 2's map takes no null), whose null processResponse only logs.
                        if (it.isFailure())
                            throw ApiErrorException(it.toError())
                        else
                            listOfNotNull(it.data?.responseBody as InstadebitData?)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loading.set(true) }
                    .doFinally { loading.set(false) }
                    .subscribe(
                        ConsumerAdapter {
                            // firstOrNull turns the empty-list case into null for processResponse.
                            processResponse(it.firstOrNull())
                        },
                        ConsumerAdapter {
                            processError(it)
                        }
                    )
            )
        }
    }

    override fun dispose() {
        // Cancels every tracked request and leaves the composite disposed, so later requests from
        // this presenter are cancelled at once.
        disposables.dispose()
    }

    private fun processError(throwable: Throwable) {
        activity.showError(throwable)
    }

    private fun processResponse(response: InstadebitData?) {
        // Serializes the data with jsonParser, null included, and logs it at warn level; nothing
        // is shown to the user.
        LogDispatcher.warn("Response: " + jsonParser.toJson(response))
    }

    /**
     * Starts empty; setAmount is the only writer in this class.
     */
    override val totalAmount: ObservableField<BigDecimal> = ObservableField()
    /**
     * Set true on subscribe and false in doFinally, so it also drops after an error or a dispose.
     */
    override val loading: ObservableBoolean = ObservableBoolean(false)
}
