/*
 * Open BaseApiClient subclass that only hands a SelmenixRequestInterceptor to its parent.
 */
package com.selmenix.inplay.net

import com.selmenix.core.network.BaseApiClient

open class InPlayClient : BaseApiClient(SelmenixRequestInterceptor())
