/*
 * Holds a favorite's label, which starts empty, and an optional rating.
 */
package com.selmenix.playplus.database.entity

import com.selmenix.empty

class Favorite {
    var label: String = String.empty()
    var rating: Double? = null
}
