/*
 * Defines the three Room schema migrations for the payment database, each run inside its own
 * transaction and exposed through static getters. Version 1 to 2 rebuilds the account and bank
 * tables from scratch, 2 to 3 adds the key-value Properties table, and 3 to 4 keeps the schema but
 * empties it. The getters must be registered with the database builder so that a device on any
 * older version can reach version 4. The DDL strings must match the entity classes exactly, or
 * Room's schema validation fails when the database opens.
 */
package com.selmenix.globalPayment.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Dropping before creating means every row stored under version 1 is lost. The CREATE
     * statements mirror UserAccount and BankAccount, with CARDNO and CHKACT as the primary keys.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            /** Drops the old database tables and their contents */
            try {
                database.beginTransaction()
                database.execSQL("DROP TABLE IF EXISTS `UserAccounts`")
                database.execSQL("DROP TABLE IF EXISTS `Banks`")

                database.execSQL("CREATE TABLE IF NOT EXISTS `UserAccounts` (`USRACC` TEXT NOT NULL, `TRXNAM` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, `LIMIT` REAL NOT NULL, `AVAIL` REAL NOT NULL, `BNKCNT` TEXT NOT NULL, PRIMARY KEY(`CARDNO`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_UserAccounts_CARDNO` ON `UserAccounts` (`CARDNO`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `Banks` (`CHKBNK` TEXT NOT NULL, `CHKRTG` TEXT NOT NULL, `CHKACT` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, PRIMARY KEY(`CHKACT`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Banks_CHKACT` ON `Banks` (`CHKACT`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Banks_CARDNO` ON `Banks` (`CARDNO`)")

                database.setTransactionSuccessful()
            } finally {
                // Because endTransaction runs in finally, it commits only if
                // setTransactionSuccessful was reached, so a failing statement rolls back the
                // whole step.
                database.endTransaction()
            }
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            /** Creates the properties table */
            try {
                database.beginTransaction()
                // Must match the Property entity, including the KY primary key and its index.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Properties` (`KY` TEXT NOT NULL, `VL` TEXT NOT NULL, PRIMARY KEY(`KY`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Properties_KY` ON `Properties` (`KY`)")

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Keeps the tables but clears them, so after the upgrade the user account, the linked banks
     * and the stored properties all start empty.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            /** Deletes the contents of all tables */
            try {
                database.beginTransaction()
                database.execSQL("DELETE FROM `UserAccounts`")
                database.execSQL("DELETE FROM `Banks`")
                database.execSQL("DELETE FROM `Properties`")
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    @JvmStatic
    val migration1To2: Migration
        get() = MIGRATION_1_2

    @JvmStatic
    val migration2To3: Migration
        get() = MIGRATION_2_3

    @JvmStatic
    val migration3To4: Migration
        get() = MIGRATION_3_4
}
