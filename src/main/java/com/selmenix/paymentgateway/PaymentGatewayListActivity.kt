/*
 * Sets up the gateway list screen shared by deposit and withdraw. In onCreate the subclass first
 * injects itself from a newly built component, then the list is bound to an adapter over the
 * presenter the subclass creates. Choosing the sightline row calls openPlayPlus. That loads the
 * player record off the main thread and then, on the main thread, either shows a blocked-account
 * alert or opens the subclass's account screen. If loading fails, it opens enrollment instead.
 * accountRepository is usable only after the inject call in onCreate.
 */
package com.selmenix.paymentgateway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.Wynn.R
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.di.PlayPlusInjector
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.ui.enroll.EnrollActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.RecyclerLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Lists the enabled gateways of one direction (deposit or withdraw) and opens the chosen one, as
 * ManageFundsActivity does when only one gateway is enabled. The subclasses name the direction's
 * title, presenter, payment type and Play+ screen, and open the other gateways themselves.
 */
abstract class PaymentGatewayListActivity : BaseLoginRestrictedActivity(), PaymentGatewayView {

    /**
     * Set by the subclass's inject call during onCreate. Because the property is lateinit, reading
     * it before then throws.
     */
    @Inject
    lateinit var accountRepository: PlayerRepository

    override val context: Context
        get() = this

    protected abstract val titleId: Int

    protected abstract val paymentType: PaymentType

    protected abstract fun createPresenter(): PaymentGatewayPresenter

    protected abstract fun createPlayPlusIntent(): Intent

    protected abstract fun inject(injector: PlayPlusInjector)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new component is built on every onCreate, so each screen instance gets its own
        // database provider and repositories.
        inject(DaggerPlayPlusComponent.builder()
            .withCoreComponent(AppComponentHolder.getComponent())
            .build())

        val binding: RecyclerLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateway_list)
        binding.rootLayout.background = ContentManager.getAccountBgGradient()
        binding.titleBar.titleText.setText(titleId)
        binding.titleBar.backButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The presenter is created once per onCreate and is held only by the adapter.
        binding.recyclerView.adapter = PaymentGatewayAdapter(createPresenter())
    }

    /**
     * The Play+ ("sightline") row loads the player record first.
     */
    protected fun openPlayPlus() {
        // The lookup runs on the io scheduler. Both callbacks run on the main thread because they
        // show a dialog or start an activity.
        subscriptions.add(accountRepository.getPlayerInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAccountLoaded, this::onAccountError))
    }

    /**
     * A Play+ account flagged as suspected fraud (the flag is stored in active) gets an alert;
     * any other opens the direction's Play+ screen.
     */
    private fun onAccountLoaded(profile: Profile) {
        if (profile.active) {
            val alertDialog = MessageDialog(this)
            alertDialog.setTitle("Sorry!")
            alertDialog.setMessage("Your Play+ account is currently blocked. Please contact Customer Support for more information at support@wallet-help.example")
            alertDialog.setPositiveButton(R.string.ok, null)
            alertDialog.show()
        } else {
            startActivity(createPlayPlusIntent())
        }
    }

    /**
     * Without a Play+ account the enrollment for the direction's payment type opens.
     */
    private fun onAccountError(throwable: Throwable) {
        // Any failure, not only a missing account, leads to enrollment; the error is logged first.
        LogDispatcher.warnException(throwable)
        startActivity(EnrollActivity.createIntent(this, paymentType))
    }
}
