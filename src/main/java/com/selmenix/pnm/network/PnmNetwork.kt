package com.selmenix.pnm.network

import com.selmenix.pnm.network.requests.PayNearMeOrderRequest
import com.selmenix.pnm.network.requests.PayNearMeSimulateRequest
import com.selmenix.pnm.network.requests.PayNearMeTopupDataRequest
import io.reactivex.Single

/**
 * Network calls for PnM orders, payment simulation and top-up data.
 */
interface PnmNetwork {

    /**
     * Method to create a new order
     */
    fun createOrder(account: String, birthYear: String): Single<PayNearMeOrderRequest>

    /**
     * Method to simulate payment using "PNMOrderIdentifier"
     */
    fun simulatePayment(
            account: String,
            orderIdentifier: String,
            paymentAmount: String,
            birthYear: String
        ): Single<PayNearMeSimulateRequest>

    /**
     * Method to get top-up data from "PNMOrderIdentifier"
     */
    fun fetchTopupData(account: String, orderIdentifier: String): Single<PayNearMeTopupDataRequest>
}
