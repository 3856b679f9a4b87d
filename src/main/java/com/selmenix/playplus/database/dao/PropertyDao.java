/*
 * Backs the address DAO contract with key/value rows. saveAddress upserts a Property,
 * deleteAddress removes the row for one key, and getAddress returns the first row for a key or
 * null. The constructor prepares an upsert adapter, a keyed delete and a statement that empties
 * the table, and the methods reuse them against the one RoomDatabase. Writes run inside a
 * transaction that commits only once setTransactionSuccessful is reached.
 */
package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.selmenix.playplus.database.entity.Property;

/**
 * Room DAO for a key/value Properties table mapped onto Property.
 */
public final class PropertyDao implements AddressDao {

    private RoomDatabase database;

    private EntityInsertionAdapter<Property> insertionAdapter;

    private SharedSQLiteStatement deleteAdapter;

    /**
     * Deletes every row of Properties; like deleteAdapter, each acquire needs a matching release.
     */
    private SharedSQLiteStatement deleteAllAdapter;

    public PropertyDao(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<Property>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // A row that conflicts on a unique or primary key is replaced rather than aborting
                // the insert.
                return "INSERT OR REPLACE INTO `Properties` (`key`,`value`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Property entity) {
                // A null key or value is bound as SQL NULL, since bindString needs a non-null
                // string.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getValue());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Properties WHERE key = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Properties";
            }
        };
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public void saveAddress(Property property) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(property);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public void deleteAddress(String key) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        // The key is bound before the transaction starts; the statement is only executed inside
        // it.
        acquire.bindString(1, key);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement is returned even if the delete throws.
            this.deleteAdapter.release(acquire);
        }
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public Property getAddress(String key) {
        Property property;
        // LIMIT 1 stops the query at the first row whose key matches.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Properties WHERE key = ? LIMIT 1", 1);
        acquire.bindString(1, key);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            // Column lookups throw if the table lacks key or value, before any row is read.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(query, "key");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(query, "value");
            // An unknown key leaves the cursor empty, so the method returns null.
            if (query.moveToFirst()) {
                property = new Property();
                property.setKey(query.getString(keyIndex));
                property.setValue(query.getString(valueIndex));
            } else {
                property = null;
            }
            return property;
        } finally {
            // The cursor is closed and the pooled query released even though the return happens
            // inside try.
            query.close();
            acquire.release();
        }
    }

    public PropertyDao() {}
}
