package com.selmenix.paymentgateway.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.Wynn.R
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.core.ui.widget.AlertDialog2
import com.selmenix.globalPayment.ui.GlobalPaymentActivity
import com.selmenix.instadebit.ui.InstadebitActivity
import com.selmenix.paymentgateway.PaymentGatewayAdapter
import com.selmenix.paymentgateway.PaymentGatewayView
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.ui.enroll.EnrollActivity
import com.selmenix.playplus.ui.payment.withdraw.WithdrawActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.RecyclerLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Lists the enabled withdraw gateways and opens the chosen one, as ManageFundsActivity does when
 * only one gateway is enabled.
 */
class WithdrawFundsActivity : BaseLoginRestrictedActivity(), PaymentGatewayView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, WithdrawFundsActivity::class.java)
    }

    @Inject
    lateinit var accountRepository: PlayerRepository

    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerPlayPlusComponent.builder()
            .withCoreComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)

        val binding: RecyclerLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateway_list)
        binding.rootLayout.background = ContentManager.getAccountBgGradient()
        binding.titleBar.titleText.setText(R.string.tickettype_withdrawal)
        binding.titleBar.backButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = PaymentGatewayAdapter(WithdrawPaymentGatewayPresenter(this))
    }

    override fun onGatewaySelected(gateway: PaymentGateway) {
        when (gateway.id) {
            // 2 is the withdraw mode of the Global Payments screen.
            "globalpayments" -> startActivity(GlobalPaymentActivity.createIntent(this, 2))
            "instadebit" -> startActivity(InstadebitActivity.createWithdrawIntent(this))
            "sightline" -> subscriptions.add(accountRepository.getPlayerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAccountLoaded, this::onAccountError))
        }
    }

    /**
     * A Play+ account flagged as suspected fraud (the flag is stored in active) gets an alert;
     * any other opens the withdraw screen.
     */
    private fun onAccountLoaded(profile: Profile) {
        if (profile.active) {
            val alertDialog = AlertDialog2(this)
            alertDialog.setTitle("Sorry!")
            alertDialog.setMessage("Your Play+ account is currently blocked. Please contact Customer Support for more information at support@wallet-help.example")
            alertDialog.setPositiveButton(R.string.ok, null)
            alertDialog.show()
        } else {
            startActivity(WithdrawActivity.createIntent(this))
        }
    }

    /**
     * Without a Play+ account the enrollment for a withdrawal opens.
     */
    private fun onAccountError(throwable: Throwable) {
        LogDispatcher.warnException(throwable)
        startActivity(EnrollActivity.createIntent(this, PaymentType.WITHDRAW))
    }
}
