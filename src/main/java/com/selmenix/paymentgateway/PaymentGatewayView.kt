/*
 * Exposes a Context and a callback for a chosen payment gateway.
 */
package com.selmenix.paymentgateway

import android.content.Context
import com.selmenix.paymentgateway.data.entity.PaymentGateway

interface PaymentGatewayView {

    val context: Context

    fun onGatewaySelected(gateway: PaymentGateway)
}
