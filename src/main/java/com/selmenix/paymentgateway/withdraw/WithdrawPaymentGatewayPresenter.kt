/*
 * Builds the withdrawal options for a `PaymentGatewayView`. It works like the deposit presenter
 * but covers three gateways, with no paynearme entry. The subtitles are specific to withdrawal.
 * Each read of `gateways` rebuilds the list from the current settings, and a selection goes
 * straight to the view.
 */
package com.selmenix.paymentgateway.withdraw

import com.selmenix.Wynn.R
import com.selmenix.paymentgateway.PaymentGatewayPresenter
import com.selmenix.paymentgateway.PaymentGatewayView
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.sportsbook.settings.GlobalPaymentSettings
import com.selmenix.sportsbook.settings.InstadebitSettings
import com.selmenix.sportsbook.settings.SightlineSettings

class WithdrawPaymentGatewayPresenter(private val view: PaymentGatewayView) : PaymentGatewayPresenter {

    /**
     * `run` on a fresh `ArrayList` makes the list the receiver. Its last expression, `toList()`,
     * becomes the property's value.
     */
    override val gateways: List<PaymentGateway> get() =
        ArrayList<PaymentGateway>().run {
            if (GlobalPaymentSettings.isAnyAllowed) {
                add(PaymentGateway(
                    "globalpayments",
                    GlobalPaymentSettings.position,
                    GlobalPaymentSettings.clientDisplayName,
                    view.context.getString(R.string.global_payment_withdraw_subtitle)
                ))
            }
            if (InstadebitSettings.isAnyAllowed) {
                add(PaymentGateway(
                    "instadebit",
                    InstadebitSettings.position,
                    InstadebitSettings.clientDisplayName,
                    view.context.getString(R.string.instadebit_withdraw_subtitle)
                ))
            }
            if (SightlineSettings.isAnyAllowed) {
                add(PaymentGateway(
                    "sightline",
                    SightlineSettings.position,
                    SightlineSettings.clientDisplayName,
                    view.context.getString(R.string.play_plus_withdraw_subtitle)
                ))
            }
            // Stable ascending sort by position, skipped for zero or one entry. Ties keep the
            // order global, instadebit, sightline.
            if (size > 1) sortWith(WithdrawPositionComparator())
            toList()
        }

    override fun onGatewaySelected(gateway: PaymentGateway) {
        view.onGatewaySelected(gateway)
    }
}
