/*
 * Opens the local Room database and hands out its three DAOs. The database instance is passed in
 * explicitly, so callers can share one instance across the DAO getters.
 */
package com.selmenix.playplus.inject.database

import android.content.Context

import androidx.room.Room

import com.selmenix.playplus.database.PlayPlusDatabase
import com.selmenix.playplus.database.dao.AddressDao
import com.selmenix.playplus.database.dao.FavoriteDao
import com.selmenix.playplus.database.dao.ProfileDao

internal object PlayPlusDatabaseProvider {
    /**
     * Each call builds a new database object. `fallbackToDestructiveMigration` drops and recreates
     * the tables when the schema version changes without a migration, which loses stored data.
     */
    fun provideDatabase(context: Context): PlayPlusDatabase {
        return Room.databaseBuilder(
            context,
            PlayPlusDatabase::class.java, PlayPlusDatabase.databaseName
        ).fallbackToDestructiveMigration().build()
    }

    fun providePlayerInfoDao(database: PlayPlusDatabase): ProfileDao {
        return database.playerInfoDao()
    }

    fun provideAccountDao(database: PlayPlusDatabase): FavoriteDao {
        return database.accountDao()
    }

    fun providePropertyDao(database: PlayPlusDatabase): AddressDao {
        return database.propertyDao()
    }
}
