/*
 * Room entity for a linked bank account row in Banks. It is keyed by account number and indexed by
 * card number so it can be tied back to a UserAccount, and every field defaults to an empty
 * string.
 */
package com.selmenix.globalPayment.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "Banks", indices = [Index(value = ["CHKACT"]), Index(value = ["CARDNO"])])
class BankAccount {
    @JvmField
    @ColumnInfo(name = "CHKBNK")
    var bankName = ""

    @JvmField
    @ColumnInfo(name = "CHKRTG")
    var routingNumber = ""

    @JvmField
    @ColumnInfo(name = "CHKACT")
    @PrimaryKey
    var accountNumber = ""

    @JvmField
    @ColumnInfo(name = "CARDNO")
    var cardNumber = ""
}
