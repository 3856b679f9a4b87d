/*
 * Room data access for the account tables: it reads the stored user account and all bank rows, and
 * it upserts accounts, banks and key-value properties. Because the conflict strategy is REPLACE,
 * an insert overwrites any row with the same primary key.
 */
package com.selmenix.globalPayment.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.database.entity.Property
import com.selmenix.globalPayment.database.entity.UserAccount

@Dao
interface UserDao {
    /**
     * Without an ORDER BY, LIMIT 1 returns whichever row comes first when several cards are
     * stored, and null when the table is empty.
     */
    @get:Query("SELECT * FROM UserAccounts LIMIT 1")
    val userAccount: UserAccount?

    @get:Query("SELECT * FROM Banks")
    val bankAccounts: List<BankAccount>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAccount(userAccount: UserAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankAccount(bankAccount: BankAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProperty(property: Property)

    @Query("SELECT VL FROM Properties WHERE KY = :key")
    fun getProperty(key: String): String
}
