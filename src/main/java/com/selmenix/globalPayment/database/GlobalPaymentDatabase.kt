/*
 * Declares the Room database over the user account, bank account and property tables at schema
 * version 4. userDao is its single access point, and the database uses a fixed file name for the
 * builder.
 */
package com.selmenix.globalPayment.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selmenix.globalPayment.database.dao.UserDao
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.database.entity.Property
import com.selmenix.globalPayment.database.entity.UserAccount

@Database(entities = [UserAccount::class, BankAccount::class, Property::class], version = 4)
abstract class GlobalPaymentDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {
        @JvmStatic
        val databaseName = "GPUserDatabase.db"
    }
}
