package com.selmenix.playplus.database.entity

import com.selmenix.empty

/**
 * Street defaults to empty while the id may remain null.
 */
class Property {
    var addressId: String? = null
    var street: String = String.empty()
}
