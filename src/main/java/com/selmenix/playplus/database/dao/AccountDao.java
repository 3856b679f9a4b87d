/*
 * Saves, deletes and lists Favorite records in the Accounts table through Room. The label is
 * stored in the account column and the rating in the balance column. The constructor prepares one
 * upsert adapter and one parameterised delete statement, and the methods reuse them against the
 * same RoomDatabase. Each write runs inside a transaction that endTransaction commits only when
 * setTransactionSuccessful was reached, so an exception rolls it back. Reads turn every row into a
 * new Favorite in a fresh list.
 */
package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.selmenix.playplus.database.entity.Favorite;

import java.util.ArrayList;
import java.util.List;

public final class AccountDao implements FavoriteDao {
    private RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a unique or primary key is replaced
     * instead of making the insert fail.
     */
    private EntityInsertionAdapter<Favorite> insertionAdapter;

    /**
     * Shared compiled delete; each acquire must be paired with release so later calls can reuse
     * the statement.
     */
    private SharedSQLiteStatement deleteAdapter;

    public AccountDao(RoomDatabase database) {
            this.database = database;
            this.insertionAdapter = new EntityInsertionAdapter<Favorite>(database) {
                @Override // androidx.room.EntityInsertionAdapter
                public String createQuery() {
                    return "INSERT OR REPLACE INTO `Accounts` (`account`,`balance`) VALUES (?,?)";
                }

                @Override // androidx.room.EntityInsertionAdapter
                public void bind(SupportSQLiteStatement statement, Favorite entity) {
                    // Null properties are bound as SQL NULL because bindString and bindDouble need
                    // a non-null value; a null rating would otherwise fail when it is unboxed.
                    if (entity.getLabel() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getLabel());
                    }
                    if (entity.getRating() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindDouble(2, entity.getRating().doubleValue());
                    }

                }
            };
            this.deleteAdapter = new SharedSQLiteStatement(database) {
                @Override // androidx.room.SharedSQLiteStatement
                public String createQuery() {
                    return "DELETE FROM Accounts WHERE account = ?";
                }
            };
        }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public void saveFavorite(Favorite user) {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                // insert binds the entity through the bind method above and executes the cached
                // statement.
                this.insertionAdapter.insert(user);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public void deleteFavorite(String username) {
            this.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
            // With a null username the statement becomes account = NULL, which matches no row in
            // SQL, so nothing is deleted.
            if (username == null) {
                acquire.bindNull(1);
            } else {
            acquire.bindString(1, username);
        }
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
            this.database.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is returned
            // even when the delete throws.
            this.deleteAdapter.release(acquire);
        }
    }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public List<Favorite> getFavorites() {
            List<Favorite> list;
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Accounts", 0);
            this.database.assertNotSuspendingTransaction();
            Cursor query = this.database.query(acquire);
            try {
                int accountIndex = CursorUtil.getColumnIndexOrThrow(query, "account");
                int balanceIndex = CursorUtil.getColumnIndexOrThrow(query, "balance");
                // Presized to the cursor's row count; the list stays empty when the table has no
                // rows.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Favorite favorite = new Favorite();
                    favorite.setLabel(query.getString(accountIndex));
                    // The isNull check keeps a missing balance as null rather than the 0.0 that
                    // getDouble reports for NULL.
                    favorite.setRating(query.isNull(balanceIndex) ? null : Double.valueOf(query.getDouble(balanceIndex)));
                    arrayList.add(favorite);
                }
                list = arrayList;
            } finally {
                // The cursor is closed and the pooled query released even if a column lookup
                // throws.
                query.close();
                acquire.release();
            }
            return list;
        }

        public AccountDao() {}
    }
