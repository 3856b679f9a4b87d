/*
 * Types the GlobalPay envelope with TransferResponse, shared with TransferRequest.
 */
package com.selmenix.globalPayment.network.request

import com.selmenix.globalPayment.network.data.TransferResponse

class TransferQueryRequest: GlobalPayRequest<TransferResponse>()
