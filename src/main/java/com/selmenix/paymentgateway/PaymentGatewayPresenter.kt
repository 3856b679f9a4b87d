/*
 * Supplies the gateways an adapter lists and receives the one picked.
 */
package com.selmenix.paymentgateway

import com.selmenix.paymentgateway.data.entity.PaymentGateway

interface PaymentGatewayPresenter {

    val gateways: List<PaymentGateway>

    fun onGatewaySelected(gateway: PaymentGateway)
}
