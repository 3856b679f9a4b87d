/*
 * Orders gateways by ascending `position`; equal positions compare as 0.
 */
package com.selmenix.paymentgateway.deposit

import com.selmenix.paymentgateway.data.entity.PaymentGateway

class DepositPositionComparator : Comparator<PaymentGateway> {
    override fun compare(o1: PaymentGateway, o2: PaymentGateway) = compareValues(o1.position, o2.position)

}
