/*
 * Binds the GlobalPay envelope payload to InquireAccountData for account inquiry.
 */
package com.selmenix.globalPayment.network.request

import com.selmenix.globalPayment.network.data.InquireAccountData

class InquireAccountRequest: GlobalPayRequest<InquireAccountData>()
