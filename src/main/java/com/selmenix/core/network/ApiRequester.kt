/*
 * Exposes preregistration, taking form fields in and returning the server's AnyResponse as a
 * Single.
 */
package com.selmenix.core.network

import com.selmenix.core.network.response.AnyResponse
import io.reactivex.Single

interface ApiRequester {
    fun preregister(data: Map<String, String>): Single<AnyResponse>
}
