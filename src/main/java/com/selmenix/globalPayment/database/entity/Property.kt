/*
 * Room entity mapping one string key/value pair to a row of Properties; key is the primary key,
 * and @JvmField exposes both as plain Java fields.
 */
package com.selmenix.globalPayment.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Key/value store for the user's profile fields; one row per key, replaced on each write.
 */
@Entity(tableName = "Properties", indices = [Index(value = ["KY"])])
class Property {
    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "KY")
    var key = ""

    @JvmField
    @ColumnInfo(name = "VL")
    var value = ""
}
