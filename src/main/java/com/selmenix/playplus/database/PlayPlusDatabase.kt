/*
 * Declares the Room database holding profile, favorite and property tables at schema version 3,
 * with one DAO accessor for each. LocalDataSourceImpl receives these DAOs to do all local player
 * storage.
 */
package com.selmenix.playplus.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selmenix.playplus.database.dao.AddressDao
import com.selmenix.playplus.database.dao.FavoriteDao
import com.selmenix.playplus.database.dao.ProfileDao
import com.selmenix.playplus.database.entity.Property
import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.database.entity.Profile

@Database(
    entities = [ Profile::class, Favorite::class, Property::class ],
    version = 3,
    exportSchema = false
)
internal abstract class PlayPlusDatabase : RoomDatabase() {
    companion object {
        @Suppress("ObjectPropertyName")
        val databaseName = "PPUserDatabase.db"
    }
    abstract fun playerInfoDao(): ProfileDao
    abstract fun accountDao(): FavoriteDao
    /**
     * Returns the AddressDao that LocalDataSourceImpl uses for the balance property row.
     */
    abstract fun propertyDao(): AddressDao
}
