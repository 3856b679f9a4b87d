package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.j.a.f;
import androidx.room.b.b;
import androidx.room.d;
import androidx.room.k;
import androidx.room.n;
import androidx.room.r;

import com.selmenix.playplus.database.entity.Favorite;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the Accounts table, storing Favorite rows keyed by account with a nullable double
 * balance.
 */
public final class AccountDao implements FavoriteDao {
    private k database;

    private d<Favorite> insertionAdapter;

    private r deleteAdapter;

    public AccountDao(k database) {
            this.database = database;
            // The insert uses INSERT OR REPLACE, so saving an account that already exists
            // overwrites its balance instead of failing.
            this.insertionAdapter = new d(database) {
                @Override // androidx.room.d
                public String a() {
                    return "INSERT OR REPLACE INTO `Accounts` (`account`,`balance`) VALUES (?,?)";
                }

                @Override // androidx.room.d
                public void a(f statement, Object value) {
                    Favorite entity = (Favorite) value;
                    // Bind slots are 1-based and follow the column order in the SQL above; a null
                    // field binds SQL NULL instead of a value.
                    if (entity.label == null) {
                        statement.a(1);
                    } else {
                        statement.a(1, entity.label);
                    }
                    if (entity.rating == null) {
                        statement.a(2);
                    } else {
                        statement.a(2, entity.rating.doubleValue());
                    }

                }
            };
            this.deleteAdapter = new r(database) {
                @Override // androidx.room.r
                public String a() {
                    return "DELETE FROM Accounts WHERE account = ?";
                }
            };
        }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public void a(Favorite user) {
            // The write runs inside a transaction that is committed only if the insert returns; on
            // an exception the finally block ends it without commit, so nothing is written.
            this.database.d();
            this.database.e();
            try {
                this.insertionAdapter.a(user);
                this.database.g();
            } finally {
                this.database.f();
            }
        }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public void a(String username) {
            this.database.d();
            // The delete statement is borrowed from the adapter and handed back in the finally
            // block, so it is released even when execution throws.
            f acquire = this.deleteAdapter.b();
            // A null username binds NULL, and "account = NULL" matches no row, so nothing is
            // deleted.
            if (username == null) {
                acquire.a(1);
            } else {
            acquire.a(1, username);
        }
            this.database.e();
            try {
                acquire.a();
                this.database.g();
            } finally {
            this.database.f();
            this.deleteAdapter.a(acquire);
        }
    }

        @Override // com.selmenix.playplus.database.dao.FavoriteDao
        public List<Favorite> a() {
            List<Favorite> list;
            // Reads every row with no filter; an empty table yields an empty list, never null.
            n acquire = n.a("SELECT * FROM Accounts", 0);
            this.database.d();
            Cursor query = this.database.a(acquire);
            try {
                int accountIndex = b.a(query, "account");
                int balanceIndex = b.a(query, "balance");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Favorite favorite2 = new Favorite();
                    favorite2.setLabel(query.getString(accountIndex));
                    // A NULL balance stays null instead of becoming 0.0, which is what getDouble
                    // would return.
                    favorite2.rating = query.isNull(balanceIndex) ? null : Double.valueOf(query.getDouble(balanceIndex));
                    arrayList.add(favorite2);
                }
                list = arrayList;
            } finally {
                // Cursor and query are released even if reading a row throws.
                query.close();
                acquire.a();
            }
            return list;
        }

        public AccountDao() {}
    }
