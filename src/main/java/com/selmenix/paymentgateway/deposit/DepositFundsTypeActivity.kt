/*
 * Fills in the deposit side of the shared gateway list: the title, payment type, presenter,
 * account screen to open, and the injector overload that sets accountRepository. onGatewaySelected
 * maps a row's id to a screen, and an id not listed opens nothing.
 */
package com.selmenix.paymentgateway.deposit

import android.content.Context
import android.content.Intent
import com.selmenix.Wynn.R
import com.selmenix.globalPayment.ui.GlobalPaymentActivity
import com.selmenix.instadebit.ui.InstadebitActivity
import com.selmenix.paymentgateway.PaymentGatewayListActivity
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.di.PlayPlusInjector
import com.selmenix.playplus.ui.payment.deposit.DepositActivity
import com.selmenix.pnm.ui.accounts.AccountSelectionActivity

/**
 * Lists the enabled deposit gateways and opens the chosen one, as ManageFundsActivity does when
 * only one gateway is enabled.
 */
class DepositFundsTypeActivity : PaymentGatewayListActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, DepositFundsTypeActivity::class.java)
    }

    override val titleId get() = R.string.depositefundstitle

    override val paymentType get() = PaymentType.DEPOSIT

    override fun createPresenter() = DepositPaymentGatewayPresenter(this)

    override fun createPlayPlusIntent() = DepositActivity.createIntent(this)

    /**
     * Dispatches to the injector overload for this class, which sets accountRepository from the
     * component's player repository provider.
     */
    override fun inject(injector: PlayPlusInjector) = injector.inject(this)

    override fun onGatewaySelected(gateway: PaymentGateway) {
        when (gateway.id) {
            // 1 is the deposit mode of the Global Payments screen.
            "globalpayments" -> startActivity(GlobalPaymentActivity.createIntent(this, 1))
            "instadebit" -> startActivity(InstadebitActivity.createDepositIntent(this))
            "paynearme" -> startActivity(AccountSelectionActivity.createIntent(this))
            "sightline" -> openPlayPlus()
        }
    }
}
