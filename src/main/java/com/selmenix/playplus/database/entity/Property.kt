/*
 * A mutable key and value pair with no behaviour of its own.
 */
package com.selmenix.playplus.database.entity

import com.selmenix.empty

/**
 * Key defaults to empty while the value may remain null.
 */
class Property {
    var value: String? = null
    var key: String = String.empty()
}
