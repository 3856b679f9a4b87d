/*
 * Fills in the withdraw side of the shared gateway list in the same way as the deposit screen.
 * onGatewaySelected handles three ids, so any other id, including ones the deposit screen opens,
 * does nothing here.
 */
package com.selmenix.paymentgateway.withdraw

import android.content.Context
import android.content.Intent
import com.selmenix.Wynn.R
import com.selmenix.globalPayment.ui.GlobalPaymentActivity
import com.selmenix.instadebit.ui.InstadebitActivity
import com.selmenix.paymentgateway.PaymentGatewayListActivity
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.di.PlayPlusInjector
import com.selmenix.playplus.ui.payment.withdraw.WithdrawActivity

/**
 * Lists the enabled withdraw gateways and opens the chosen one, as ManageFundsActivity does when
 * only one gateway is enabled.
 */
class WithdrawFundsActivity : PaymentGatewayListActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, WithdrawFundsActivity::class.java)
    }

    override val titleId get() = R.string.tickettype_withdrawal

    override val paymentType get() = PaymentType.WITHDRAW

    override fun createPresenter() = WithdrawPaymentGatewayPresenter(this)

    override fun createPlayPlusIntent() = WithdrawActivity.createIntent(this)

    /**
     * Dispatches to the injector overload for this class, which sets accountRepository from the
     * player repository provider.
     */
    override fun inject(injector: PlayPlusInjector) = injector.inject(this)

    override fun onGatewaySelected(gateway: PaymentGateway) {
        when (gateway.id) {
            // 2 is the withdraw mode of the Global Payments screen.
            "globalpayments" -> startActivity(GlobalPaymentActivity.createIntent(this, 2))
            "instadebit" -> startActivity(InstadebitActivity.createWithdrawIntent(this))
            "sightline" -> openPlayPlus()
        }
    }
}
