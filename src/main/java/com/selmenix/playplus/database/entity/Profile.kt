/*
 * Mutable holder for one user's profile, in which only username and active have non-null defaults.
 * Address and phone data are kept as strings that the extensions in ProfileFields decode through
 * Converters.
 */
package com.selmenix.playplus.database.entity

import com.selmenix.empty
import java.util.Date

class Profile {
    var username: String = String.empty()
    var userId: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var birthPlace: String? = null
    var birthDate: Date? = null
    var addressId: String? = null
    var country: String? = null
    var phoneNumbersJson: String? = null
    var gender: String? = null
    var createdDate: Date? = null
    var tags: List<String>? = null
    var active: Boolean = false
}
