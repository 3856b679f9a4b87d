/*
 * Plain mutable holder for one login's data: every field is a public nullable string, seen from
 * Java as a bare field with no getter or setter, and stays null until something sets it.
 */
package com.selmenix.core.network.entity

/**
 * Account details of a login: the session token, the contact data and the billing address. Stored
 * as JSON under "reqValues" in the session preferences.
 */
class AccountDetails {
    @JvmField var token: String? = null
    @JvmField var email: String? = null
    @JvmField var phoneNumber: String? = null
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var fullName: String? = null
    @JvmField var playerId: String? = null
    @JvmField var street1: String? = null
    @JvmField var street2: String? = null
    @JvmField var state: String? = null
    @JvmField var postCode: String? = null
    @JvmField var country: String? = null
}
