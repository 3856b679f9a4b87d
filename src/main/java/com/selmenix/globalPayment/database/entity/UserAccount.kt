/*
 * Room entity for the user's card account in UserAccounts, keyed by card number. It holds the
 * limit and available amounts as floats stored in REAL columns.
 */
package com.selmenix.globalPayment.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "UserAccounts", indices = [Index(value = ["CARDNO"])])
class UserAccount {
    @JvmField
    @ColumnInfo(name = "USRACC")
    var accountId = ""

    @JvmField
    @ColumnInfo(name = "TRXNAM")
    var transactionName = ""

    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "CARDNO")
    var cardNumber = ""

    @JvmField
    @ColumnInfo(name = "LIMIT")
    var limit = 0f

    @JvmField
    @ColumnInfo(name = "AVAIL")
    var available = 0f

    @JvmField
    @ColumnInfo(name = "BNKCNT")
    var bankCount = ""

    /**
     * Not stored as a column: UserRepositoryImpl fills it from the Banks table on read and writes
     * each entry back on save.
     */
    @Ignore
    var banks = emptyList<BankAccount>()
}
