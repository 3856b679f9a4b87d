/*
 * Implements UserDao with Room to store key/value properties, a user account row and bank account
 * rows in SQLite. The constructor prepares, against one RoomDatabase, an insertion adapter for
 * each of the three tables and a statement that clears each table. Every public method then goes
 * through that database. Each insert runs in its own transaction. Each read acquires a pooled
 * query, walks a cursor and frees both in a finally block. Column names used when binding must
 * match the names the getters read back, so the two sides have to change together.
 */
package com.selmenix.globalPayment.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmenix.globalPayment.database.entity.BankAccount;
import com.selmenix.globalPayment.database.entity.Property;
import com.selmenix.globalPayment.database.entity.UserAccount;

import java.util.ArrayList;
import java.util.List;

 public final class GlobalPaymentDaoImpl implements UserDao {

public GlobalPaymentDaoImpl() { }

/**
 * Every adapter, statement, query and transaction in this class runs against this one database.
 */
private RoomDatabase database;
private EntityInsertionAdapter<Property> propertyInsertionAdapter;
private EntityInsertionAdapter<UserAccount> userAccountInsertionAdapter;
private EntityInsertionAdapter<BankAccount> bankAccountInsertionAdapter;
/**
 * Each of these three clears a whole table; a SharedSQLiteStatement compiles its SQL once and
 * reuses the compiled statement on later acquisitions.
 */
private SharedSQLiteStatement deleteAllPropertiesStatement;
private SharedSQLiteStatement deleteAllUserAccountsStatement;
private SharedSQLiteStatement deleteAllBanksStatement;

    public GlobalPaymentDaoImpl(RoomDatabase roomDatabase) {
        super();

        this.database = roomDatabase;

        // Fills the two placeholders in column order, key into slot 1 and value into slot 2; a
        // null field must go through bindNull, so a Property with key "k" and a null value stores
        // the row (k, NULL).
        this.propertyInsertionAdapter = new EntityInsertionAdapter<Property>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Property property) {
              String data=property.key;
                if (data == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, data);
                }

                data=property.value;
                if (data == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, data);
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means a row that conflicts with an existing one on a unique or
                // primary key overwrites it instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `Properties` (`KY`,`VL`) VALUES (?,?)";
            }
        };

        // Binds six slots in the order of the column list in createQuery; the string fields fall
        // back to NULL, while limit and available in slots 4 and 5 are primitives bound
        // unconditionally.
        this.userAccountInsertionAdapter = new EntityInsertionAdapter<UserAccount>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserAccount userAccount) {
             String data = userAccount.accountId;
                if (data == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, data);
                }

                data = userAccount.transactionName;
                if (data == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, data);
                }

                data = userAccount.cardNumber;
                if (data == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, data);
                }

                supportSQLiteStatement.bindDouble(4, userAccount.limit);
                supportSQLiteStatement.bindDouble(5, userAccount.available);

                data=userAccount.bankCount;

                if (data == null) {
                    supportSQLiteStatement.bindNull(6);
                    return;
                } else {
                    supportSQLiteStatement.bindString(6, data);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `UserAccounts` (`USRACC`,`TRXNAM`,`CARDNO`,`LIMIT`,`AVAIL`,`BNKCNT`) VALUES (?,?,?,?,?,?)";
            }
        };

        // Four string slots bound in column order, each NULL when its field is null; this CARDNO
        // column belongs to Banks and is separate from the one in UserAccounts.
        this.bankAccountInsertionAdapter = new EntityInsertionAdapter<BankAccount>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, BankAccount bankAccount) {
          String data = bankAccount.bankName;
                if (data == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, data);
                }

                data = bankAccount.routingNumber;
                if (data == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, data);
                }

                data = bankAccount.accountNumber;
                if (data == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, data);
                }
                data = bankAccount.cardNumber;
                if (data == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, data);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `Banks` (`CHKBNK`,`CHKRTG`,`CHKACT`,`CARDNO`) VALUES (?,?,?,?)";
            }
        };

        this.deleteAllPropertiesStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Properties";
            }
        };

        this.deleteAllUserAccountsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM UserAccounts";
            }
        };

        this.deleteAllBanksStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Banks";
            }
        };
    }

    @Override
    public final void insertProperty(Property property) {
        // Room throws here rather than run this blocking write while a suspending transaction is
        // open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back; otherwise endTransaction commits it.
        try {
            this.propertyInsertionAdapter.insert(property);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same assert, begin and commit-on-success pattern as insertProperty, so a failed bind leaves
     * UserAccounts unchanged.
     */
    @Override
    public final void insertUserAccount(UserAccount userAccount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
             this.userAccountInsertionAdapter.insert(userAccount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern again, covering one Banks row per call.
     */
    @Override
    public final void insertBankAccount(BankAccount bankAccount) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
              this.bankAccountInsertionAdapter.insert(bankAccount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final String getProperty(String property) {
        // The pooled query has one argument slot; release in finally hands it back to Room's pool
        // even if the read throws.
        RoomSQLiteQuery query= RoomSQLiteQuery.acquire("SELECT VL FROM Properties WHERE KY = ?", 1);

         query.bindString(1, property);

    this.database.assertNotSuspendingTransaction();
    Cursor cursor = this.database.query(query);
        try {
    String s = null;

    // Only the first matching row is read. No row gives null, and so does a row whose VL is NULL,
    // so a caller cannot tell a missing key from a stored null.
    if (cursor.moveToFirst()) {
            s = cursor.getString(0);
    }
            return s;
} finally {
        cursor.close();
        query.release();
    }
}

    @Override
    public final UserAccount getUserAccount() {
        // Selects every row but maps only the first, so with an empty table the result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserAccounts", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        int[] valueArray = new int[6];

        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter;
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
            valueArray[0] = CursorUtil.getColumnIndexOrThrow(cursor, "USRACC");
            valueArray[1] = CursorUtil.getColumnIndexOrThrow(cursor, "TRXNAM");
            valueArray[2] = CursorUtil.getColumnIndexOrThrow(cursor, "CARDNO");
            valueArray[3] = CursorUtil.getColumnIndexOrThrow(cursor, "LIMIT");
            valueArray[4] = CursorUtil.getColumnIndexOrThrow(cursor, "AVAIL");
            valueArray[5] = CursorUtil.getColumnIndexOrThrow(cursor, "BNKCNT");
            UserAccount userAccount = cursor.moveToFirst() ? new UserAccount() : null;

            if (userAccount != null) {
                userAccount.accountId = cursor.getString(valueArray[0]);
                userAccount.transactionName = cursor.getString(valueArray[1]);
                userAccount.cardNumber = cursor.getString(valueArray[2]);
                userAccount.limit = cursor.getFloat(valueArray[3]);
                userAccount.available = cursor.getFloat(valueArray[4]);
                userAccount.bankCount = cursor.getString(valueArray[5]);
            }

            return userAccount;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<BankAccount> getBankAccounts() {
        // Returns all Banks rows in cursor order as a new list; an empty table gives an empty
        // list, never null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Banks",0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        int[] valueArray = new int[4];

        try {
            valueArray[0]= CursorUtil.getColumnIndexOrThrow(cursor, "CHKBNK");
            valueArray[1] = CursorUtil.getColumnIndexOrThrow(cursor, "CHKRTG");
            valueArray[2] = CursorUtil.getColumnIndexOrThrow(cursor, "CHKACT");
            valueArray[3] = CursorUtil.getColumnIndexOrThrow(cursor, "CARDNO");
            // Sized from getCount, so filling it never forces the list to grow.
            List arrayList = new ArrayList(cursor.getCount());

            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row, with a fresh BankAccount for each row.
            while (cursor.moveToNext()) {
                BankAccount bankAccount = new BankAccount();
                bankAccount.bankName = cursor.getString(valueArray[0]);
                bankAccount.routingNumber = cursor.getString(valueArray[1]);
                bankAccount.accountNumber = cursor.getString(valueArray[2]);
                bankAccount.cardNumber = cursor.getString(valueArray[3]);
                arrayList.add(bankAccount);
            }

            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

}
