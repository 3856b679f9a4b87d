/*
 * Types the GlobalPay envelope with TransferResponse, shared with TransferQueryRequest.
 */
package com.selmenix.globalPayment.network.request

import com.selmenix.globalPayment.network.data.TransferResponse

class TransferRequest: GlobalPayRequest<TransferResponse>()
