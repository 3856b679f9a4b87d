/*
 * Serializable record of one configured link, holding its display text, address, placement and
 * order.
 */
package com.selmenix.sportsbook.settings

import java.io.Serializable

class AppLink : Serializable {
    var location: String? = null
    var tag: String? = null
    var index: Int = 0
    var displayName: String? = null
    var url: String? = null
    var inApp: Boolean = false
}
