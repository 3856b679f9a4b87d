package com.selmenix.playplus.database.entity

import com.selmenix.empty

/**
 * Street defaults to empty while the id may remain null.
 */
class Address2 {
    var addressId: String? = null
    var street: String = String.empty()
}
