/*
 * Defines the concrete Room database for three tables, UserAccounts, Banks and Properties, at
 * schema version 4. Room calls createOpenHelper to get a helper whose delegate creates the tables
 * on a fresh file, drops them, checks the on-disk schema, and wires up the invalidation tracker
 * when the database opens. The tracker from createInvalidationTracker watches the same three
 * tables. clearAllTables empties all three in one transaction, and userDao hands out a single
 * shared DAO built on this database.
 */
package com.selmenix.globalPayment.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selmenix.globalPayment.database.dao.GlobalPaymentDaoImpl;
import com.selmenix.globalPayment.database.dao.UserDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GlobalPaymentDatabase_Impl extends GlobalPaymentDatabase {
  /**
   * Volatile so that a DAO published by one thread under the lock in userDao is seen fully built
   * by other threads that read it without the lock.
   */
  private volatile UserDao paymentDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. The first hash string after the delegate must equal the one
    // inserted into room_master_table in createAllTables, because RoomOpenHelper compares the
    // stored hash with it on open to detect a schema that differs from this class.
    RoomOpenHelper callBack = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // LIMIT is an SQL keyword, so every name is backtick-quoted. CARDNO is the primary key, so
        // each card number appears at most once, and all six columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserAccounts` (`USRACC` TEXT NOT NULL, `TRXNAM` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, `LIMIT` REAL NOT NULL, `AVAIL` REAL NOT NULL, `BNKCNT` TEXT NOT NULL, PRIMARY KEY(`CARDNO`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserAccounts_CARDNO` ON `UserAccounts` (`CARDNO`)");
        // Banks rows are keyed by CHKACT. Their CARDNO is indexed but not declared a foreign key,
        // so SQLite does not check that it names a UserAccounts row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Banks` (`CHKBNK` TEXT NOT NULL, `CHKRTG` TEXT NOT NULL, `CHKACT` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, PRIMARY KEY(`CHKACT`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banks_CHKACT` ON `Banks` (`CHKACT`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banks_CARDNO` ON `Banks` (`CARDNO`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Properties` (`KY` TEXT NOT NULL, `VL` TEXT NOT NULL, PRIMARY KEY(`KY`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Properties_KY` ON `Properties` (`KY`)");
        // room_master_table holds a single row with id 42 whose identity hash is read on later
        // opens. INSERT OR REPLACE keeps it at one row if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d1aae73b82c20ec249e0eab34f6466a')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `UserAccounts`");
        db.execSQL("DROP TABLE IF EXISTS `Banks`");
        db.execSQL("DROP TABLE IF EXISTS `Properties`");
        if (GlobalPaymentDatabase_Impl.this.mCallbacks != null) {
          int size = GlobalPaymentDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.mCallbacks.get(i);
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were registered, hence the check. The callbacks run
        // after createAllTables has built the tables.
        if (GlobalPaymentDatabase_Impl.this.mCallbacks != null) {
          int size = GlobalPaymentDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is initialised before any callback runs,
        // so callbacks that query or observe tables find the database ready.
        GlobalPaymentDatabase_Impl.this.mDatabase = db;
        GlobalPaymentDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (GlobalPaymentDatabase_Impl.this.mCallbacks != null) {
          int size = GlobalPaymentDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops the full-text sync triggers Room maintains, so that migrations alter the schema
        // without them in place.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table found on disk with the schema its entity expects.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, type affinity, NOT NULL flag, position in the primary key (0
        // when not part of it, 1 for CARDNO) and no default. The set must match the live table
        // exactly; for example, a missing index_UserAccounts_CARDNO makes equals false and
        // produces an invalid result carrying both descriptions.
        HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(6);
        columns.put("USRACC", new TableInfo.Column("USRACC", "TEXT", true, 0, null, 1));
        columns.put("TRXNAM", new TableInfo.Column("TRXNAM", "TEXT", true, 0, null, 1));
        columns.put("CARDNO", new TableInfo.Column("CARDNO", "TEXT", true, 1, null, 1));
        columns.put("LIMIT", new TableInfo.Column("LIMIT", "REAL", true, 0, null, 1));
        columns.put("AVAIL", new TableInfo.Column("AVAIL", "REAL", true, 0, null, 1));
        columns.put("BNKCNT", new TableInfo.Column("BNKCNT", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet(0);
        HashSet<TableInfo.Index> indices = new HashSet(1);
        indices.add(new TableInfo.Index("index_UserAccounts_CARDNO", false, Arrays.asList(new String[] { "CARDNO" })));
        TableInfo expected = new TableInfo("UserAccounts", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(db, "UserAccounts");
        // Tables are checked in order and the first mismatch returns at once, so a mismatched
        // Banks table is not reported if UserAccounts has already failed.
        if (!expected.equals(found))
          return new RoomOpenHelper.ValidationResult(false, "UserAccounts(com.selmenix.globalPayment.database.entity.UserAccount).\n Expected:\n" + expected + "\n Found:\n" + found);
        columns = new HashMap<String, TableInfo.Column>(4);
        columns.put("CHKBNK", new TableInfo.Column("CHKBNK", "TEXT", true, 0, null, 1));
        columns.put("CHKRTG", new TableInfo.Column("CHKRTG", "TEXT", true, 0, null, 1));
        columns.put("CHKACT", new TableInfo.Column("CHKACT", "TEXT", true, 1, null, 1));
        columns.put("CARDNO", new TableInfo.Column("CARDNO", "TEXT", true, 0, null, 1));
        foreignKeys = new HashSet(0);
        indices = new HashSet(2);
        indices.add(new TableInfo.Index("index_Banks_CHKACT", false, Arrays.asList(new String[] { "CHKACT" })));
        indices.add(new TableInfo.Index("index_Banks_CARDNO", false, Arrays.asList(new String[] { "CARDNO" })));
        expected = new TableInfo("Banks", columns, foreignKeys, indices);
        found = TableInfo.read(db, "Banks");
        if (!expected.equals(found))
          return new RoomOpenHelper.ValidationResult(false, "Banks(com.selmenix.globalPayment.database.entity.BankAccount).\n Expected:\n" + expected + "\n Found:\n" + found);
        columns = new HashMap<String, TableInfo.Column>(2);
        columns.put("KY", new TableInfo.Column("KY", "TEXT", true, 1, null, 1));
        columns.put("VL", new TableInfo.Column("VL", "TEXT", true, 0, null, 1));
        foreignKeys = new HashSet(0);
        indices = new HashSet(1);
        indices.add(new TableInfo.Index("index_Properties_KY", false, Arrays.asList(new String[] { "KY" })));
        expected = new TableInfo("Properties", columns, foreignKeys, indices);
        found = TableInfo.read(db, "Properties");
        if (!expected.equals(found))
          return new RoomOpenHelper.ValidationResult(false, "Properties(com.selmenix.globalPayment.database.entity.Property).\n Expected:\n" + expected + "\n Found:\n" + found);
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },"0d1aae73b82c20ec249e0eab34f6466a", "03d151e754a5ad06e8faf1945d9f85c6");
    // The open helper gets the configured file name and the callback above. It is built by
    // whatever factory the configuration supplies, so the caller of the builder chooses the SQLite
    // implementation.
    SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    builder.name(configuration.name);
    builder.callback(callBack);
    return configuration.sqliteOpenHelperFactory.create(builder.build());
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a full-text shadow table and no views are declared, so the
    // tracker watches just the three named tables.
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "UserAccounts", "Banks", "Properties");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all. If any execSQL throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      super.beginTransaction();
      db.execSQL("DELETE FROM `UserAccounts`");
      db.execSQL("DELETE FROM `Banks`");
      db.execSQL("DELETE FROM `Properties`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction closes. A FULL checkpoint copies write-ahead log pages into the
      // main file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open, and shrinks the file to drop the deleted data.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  // Creates the DAO lazily, at most once.
  @Override
  public final UserDao userDao() {
    // Fast path without locking once the DAO exists.
    if (this.paymentDao != null)
      return this.paymentDao;
    // The null check is repeated under the lock because another thread may have created the DAO
    // between the first check and acquiring the lock.
    synchronized (this) {
      if (this.paymentDao == null)
        this.paymentDao = new GlobalPaymentDaoImpl(this);
      return this.paymentDao;
    }
  }
}
