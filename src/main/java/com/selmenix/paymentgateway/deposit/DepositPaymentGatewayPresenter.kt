/*
 * Builds the list of deposit options shown by a `PaymentGatewayView`. A gateway is included only
 * if its settings object reports `isAnyAllowed`. Titles come from settings and subtitles from the
 * view's string resources. The list is ordered by configured position, and a selection is handed
 * straight back to the view.
 */
package com.selmenix.paymentgateway.deposit

import com.selmenix.Wynn.R
import com.selmenix.paymentgateway.PaymentGatewayPresenter
import com.selmenix.paymentgateway.PaymentGatewayView
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.sportsbook.settings.GlobalPaymentSettings
import com.selmenix.sportsbook.settings.InstadebitSettings
import com.selmenix.sportsbook.settings.PayNearMeSettings
import com.selmenix.sportsbook.settings.SightlineSettings

class DepositPaymentGatewayPresenter(private val view: PaymentGatewayView) : PaymentGatewayPresenter {

    /**
     * A custom getter, so every read rebuilds the list from the current settings and the view's
     * context. Nothing is cached between reads.
     */
    override val gateways: List<PaymentGateway> get() {
        val gateways = mutableListOf<PaymentGateway>()

        if (GlobalPaymentSettings.isAnyAllowed) {
            gateways.add(PaymentGateway(
                "globalpayments",
                GlobalPaymentSettings.position,
                GlobalPaymentSettings.clientDisplayName,
                view.context.getString(R.string.global_payment_deposit_subtitle)
            ))
        }

        if (InstadebitSettings.isAnyAllowed) {
            gateways.add(PaymentGateway(
                "instadebit",
                InstadebitSettings.position,
                InstadebitSettings.clientDisplayName,
                view.context.getString(R.string.instadebit_deposit_subtitle)
            ))
        }

        if (SightlineSettings.isAnyAllowed) {
            gateways.add(PaymentGateway(
                "sightline",
                SightlineSettings.position,
                SightlineSettings.clientDisplayName,
                view.context.getString(R.string.deposit_funds_with_play_plus)
            ))
        }

        if (PayNearMeSettings.isAnyAllowed) {
            gateways.add(PaymentGateway(
                "paynearme",
                PayNearMeSettings.position,
                PayNearMeSettings.clientDisplayName,
                view.context.getString(R.string.deposit_funds_with_pay_near_me)
            ))
        }

        // Sorts by ascending position. The sort is stable, so equal positions keep insertion
        // order: global, instadebit, sightline, paynearme. For example, global at 2 and paynearme
        // at 1 gives paynearme first. Lists of size 0 or 1 skip the sort.
        if (gateways.size > 1) gateways.sortWith(DepositPositionComparator())
        // `toList` copies into a read-only list, so callers cannot change the working list.
        return gateways.toList()
    }

    /**
     * The presenter adds no logic here; it passes the chosen gateway back to the view.
     */
    override fun onGatewaySelected(gateway: PaymentGateway) {
        view.onGatewaySelected(gateway)
    }
}
