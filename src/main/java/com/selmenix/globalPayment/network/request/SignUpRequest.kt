/*
 * Binds the GlobalPay envelope payload to SignUpResponse for sign-up.
 */
package com.selmenix.globalPayment.network.request

import com.selmenix.globalPayment.network.data.SignUpResponse

class SignUpRequest: GlobalPayRequest<SignUpResponse>()
