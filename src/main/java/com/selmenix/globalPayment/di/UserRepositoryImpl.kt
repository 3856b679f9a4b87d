/*
 * Persists user profile fields as rows in the Properties key-value table and reads the card
 * account back with its banks. Every property getter queries the database on each access, and
 * every setter upserts one row, so nothing is cached here. saveUserAccount and the userAccount
 * getter form a pair: the account row and its bank rows are written separately and joined again on
 * read.
 */
package com.selmenix.globalPayment.di

import com.selmenix.core.util.CoreUtils
import com.selmenix.globalPayment.database.dao.UserDao
import com.selmenix.globalPayment.database.entity.Property
import com.selmenix.globalPayment.database.entity.UserAccount
import java.util.Date

class UserRepositoryImpl(private val userDao: UserDao) : UserRepository {
    override var cardNumber: String
        get() = userDao.getProperty("CardNumber")
        set(cardNumber) {
            val property = Property()
            property.key = "CardNumber"
            property.value = cardNumber
            userDao.insertProperty(property)
        }

    override var firstName: String
        get() = userDao.getProperty("FirstName")
        set(firstName) {
            val property = Property()
            property.key = "FirstName"
            property.value = firstName
            userDao.insertProperty(property)
        }

    override var middleName: String
        get() = userDao.getProperty("MiddleName")
        set(middleName) {
            val property = Property()
            property.key = "MiddleName"
            property.value = middleName
            userDao.insertProperty(property)
        }

    override var lastName: String
        get() = userDao.getProperty("LastName")
        set(lastName) {
            val property = Property()
            property.key = "LastName"
            property.value = lastName
            userDao.insertProperty(property)
        }

    override var ssn: String
        get() = userDao.getProperty("SSN")
        set(ssn) {
            val property = Property()
            property.key = "SSN"
            property.value = ssn
            userDao.insertProperty(property)
        }

    override var phoneNumber: String
        get() = userDao.getProperty("PhoneNumber")
        set(phoneNumber) {
            val property = Property()
            property.key = "PhoneNumber"
            property.value = phoneNumber
            userDao.insertProperty(property)
        }

    override var birthDate: Date?
        get() {
            // An empty string is what the setter writes for a null date, so it reads back as null.
            val value = userDao.getProperty("BirthDate")
            if (value.isNullOrEmpty()) return null
            val time = CoreUtils.parseLongOrMin(value)
            // Long.MIN_VALUE marks a value that could not be parsed
            if (time == Long.MIN_VALUE) return null
            return Date(time)
        }
        set(birthDate) {
            val property = Property()
            property.key = "BirthDate"
            // The date is stored as epoch milliseconds in text. For example, a Date with time
            // 86400000 is saved as "86400000", and the getter parses it back.
            val value = if (birthDate == null) "" else birthDate.time.toString()
            property.value = value
            userDao.insertProperty(property)
        }

    override val userAccount: UserAccount?
        get() {
            val account = userDao.userAccount
            // Attaches every row in Banks, not only the rows whose CARDNO matches the loaded
            // account.
            account?.let { it.banks = userDao.bankAccounts }
            return account
        }


    override fun saveUserAccount(userAccount: UserAccount) {
        userDao.insertUserAccount(userAccount)
        // The account is written first, then each bank is upserted by account number. Re-saving
        // replaces matching rows, but banks removed from the list stay in the table.
        for (bank in userAccount.banks) userDao.insertBankAccount(bank)
    }
}
