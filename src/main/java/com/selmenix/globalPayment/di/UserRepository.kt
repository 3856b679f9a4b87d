/*
 * Contract for reading and writing the user's personal fields, plus loading and saving the card
 * account together with its linked banks.
 */
package com.selmenix.globalPayment.di

import com.selmenix.globalPayment.database.entity.UserAccount
import java.util.Date

interface UserRepository {
    var cardNumber: String
    var firstName: String
    var middleName: String
    var lastName: String
    var ssn: String
    var phoneNumber: String
    var birthDate: Date?
    val userAccount: UserAccount?
    fun saveUserAccount(userAccount: UserAccount)
}
