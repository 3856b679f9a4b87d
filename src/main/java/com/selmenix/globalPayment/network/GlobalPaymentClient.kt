/*
 * Shared Retrofit client for the gateway, built once with the configured base URL (or an empty
 * string if none is set) and the app's request interceptor.
 */
package com.selmenix.globalPayment.network

import com.selmenix.core.network.BaseRetrofitClient
import com.selmenix.sportsbook.net.SelmenixRequestInterceptor
import com.selmenix.sportsbook.settings.HelpConfig

object GlobalPaymentClient : BaseRetrofitClient(HelpConfig.getGatewayBaseUrl() ?: "", SelmenixRequestInterceptor())
