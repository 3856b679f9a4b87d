/*
 * Holds a destination address and a raw request body as one navigation action. Equality, hashing
 * and toString read the byte array by content, not by reference.
 */
package com.selmenix.playplus.ui.fund.navigation

import com.selmenix.core.ui.navigation.NavigationAction

class NavigateToUrlWithPayload(val url: String, val payload: ByteArray) : NavigationAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavigateToUrlWithPayload

        if (url != other.url) return false
        // contentEquals makes two separately built payloads with the same bytes compare equal.
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToUrlWithPayload(url=$url, payload=${payload.contentToString()})"
    }
}
