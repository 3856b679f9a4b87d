package com.selmenix.globalPayment.database;

import androidx.room.b.e;
import androidx.room.b_2;
import androidx.room.h;
import androidx.room.m;

import com.selmenix.globalPayment.database.dao.GlobalPaymentDaoImpl;
import com.selmenix.globalPayment.database.dao.UserDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of the database holding three tables: UserAccounts, Banks and Properties.
 */
public final class GlobalPaymentDatabase_Impl extends GlobalPaymentDatabase {
  private volatile UserDao paymentDao;

  @Override
  public final androidx.j.a.c b(b_2 configuration) {
    // Schema version is 4, matching the last migration that the factory registers, 3 to 4.
    m callBack = new m(configuration, new m.a_2(4) {
      @Override
      public final void b(androidx.j.a.b db) {
        // Each table has a single text primary key, and every column is declared NOT NULL.
        db.c("CREATE TABLE IF NOT EXISTS `UserAccounts` (`USRACC` TEXT NOT NULL, `TRXNAM` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, `LIMIT` REAL NOT NULL, `AVAIL` REAL NOT NULL, `BNKCNT` TEXT NOT NULL, PRIMARY KEY(`CARDNO`))");
        db.c("CREATE INDEX IF NOT EXISTS `index_UserAccounts_CARDNO` ON `UserAccounts` (`CARDNO`)");
        db.c("CREATE TABLE IF NOT EXISTS `Banks` (`CHKBNK` TEXT NOT NULL, `CHKRTG` TEXT NOT NULL, `CHKACT` TEXT NOT NULL, `CARDNO` TEXT NOT NULL, PRIMARY KEY(`CHKACT`))");
        db.c("CREATE INDEX IF NOT EXISTS `index_Banks_CHKACT` ON `Banks` (`CHKACT`)");
        db.c("CREATE INDEX IF NOT EXISTS `index_Banks_CARDNO` ON `Banks` (`CARDNO`)");
        db.c("CREATE TABLE IF NOT EXISTS `Properties` (`KY` TEXT NOT NULL, `VL` TEXT NOT NULL, PRIMARY KEY(`KY`))");
        db.c("CREATE INDEX IF NOT EXISTS `index_Properties_KY` ON `Properties` (`KY`)");
        // Room stores the schema identity hash here so it can detect a mismatch when the database
        // is opened again.
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d1aae73b82c20ec249e0eab34f6466a')");
      }

      @Override
      public final void a(androidx.j.a.b db) {
        // Dropping all tables lets a destructive migration rebuild the schema from scratch.
        db.c("DROP TABLE IF EXISTS `UserAccounts`");
        db.c("DROP TABLE IF EXISTS `Banks`");
        db.c("DROP TABLE IF EXISTS `Properties`");
        if (GlobalPaymentDatabase_Impl.this.g != null) {
          int size = GlobalPaymentDatabase_Impl.this.g.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.g.get(i);
        }
      }

      @Override
      public final void a() {
        if (GlobalPaymentDatabase_Impl.this.g != null) {
          int size = GlobalPaymentDatabase_Impl.this.g.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.g.get(i);
        }
      }

      @Override
      public final void c(androidx.j.a.b db) {
        // The open database is stored before the base class is initialized with it, so later
        // queries use this handle.
        GlobalPaymentDatabase_Impl.this.a = db;
        GlobalPaymentDatabase_Impl.this.a(db);
        if (GlobalPaymentDatabase_Impl.this.g != null) {
          int size = GlobalPaymentDatabase_Impl.this.g.size();
          for (int i = 0; i < size; i++)
            GlobalPaymentDatabase_Impl.this.g.get(i);
        }
      }

      @Override
      public final void e(androidx.j.a.b db) {
        androidx.room.b.c.a(db);
      }

      // Compares each table found on disk with the schema its entity expects.
      @Override
      public final m.b d(androidx.j.a.b db) {
        HashMap<String, e.a_2> hashMap1 = new HashMap<String, e.a_2>(6);
        hashMap1.put("USRACC", new e.a_2("USRACC", "TEXT", true, 0, null, 1));
        hashMap1.put("TRXNAM", new e.a_2("TRXNAM", "TEXT", true, 0, null, 1));
        // The fourth argument is the primary-key position, 1 for the key column and 0 for the
        // others.
        hashMap1.put("CARDNO", new e.a_2("CARDNO", "TEXT", true, 1, null, 1));
        hashMap1.put("LIMIT", new e.a_2("LIMIT", "REAL", true, 0, null, 1));
        hashMap1.put("AVAIL", new e.a_2("AVAIL", "REAL", true, 0, null, 1));
        hashMap1.put("BNKCNT", new e.a_2("BNKCNT", "TEXT", true, 0, null, 1));
        // No foreign keys are expected on this table, and the other tables declare none either.
        HashSet<e.b> hashSet1 = new HashSet(0);
        HashSet<e.d> hashSet2 = new HashSet(1);
        hashSet2.add(new e.d("index_UserAccounts_CARDNO", false, Arrays.asList(new String[] { "CARDNO" })));
        e eOne = new e("UserAccounts", hashMap1, hashSet1, hashSet2);
        e eTwo = e.a(db, "UserAccounts");
        if (!eOne.equals(eTwo))
          return new m.b(false, "UserAccounts(com.selmenix.globalPayment.database.data.UserAccountEntity).\n Expected:\n" + eOne + "\n Found:\n" + eTwo);
        hashMap1 = new HashMap<String, e.a_2>(4);
        hashMap1.put("CHKBNK", new e.a_2("CHKBNK", "TEXT", true, 0, null, 1));
        hashMap1.put("CHKRTG", new e.a_2("CHKRTG", "TEXT", true, 0, null, 1));
        // In Banks the key is CHKACT; CARDNO is only indexed, so several rows may share a card
        // number.
        hashMap1.put("CHKACT", new e.a_2("CHKACT", "TEXT", true, 1, null, 1));
        hashMap1.put("CARDNO", new e.a_2("CARDNO", "TEXT", true, 0, null, 1));
        hashSet1 = new HashSet(0);
        hashSet2 = new HashSet(2);
        hashSet2.add(new e.d("index_Banks_CHKACT", false, Arrays.asList(new String[] { "CHKACT" })));
        hashSet2.add(new e.d("index_Banks_CARDNO", false, Arrays.asList(new String[] { "CARDNO" })));
        eOne = new e("Banks", hashMap1, hashSet1, hashSet2);
        eTwo = e.a(db, "Banks");
        if (!eOne.equals(eTwo))
          return new m.b(false, "Banks(com.selmenix.globalPayment.database.data.BankEntity).\n Expected:\n" + eOne + "\n Found:\n" + eTwo);
        hashMap1 = new HashMap<String, e.a_2>(2);
        hashMap1.put("KY", new e.a_2("KY", "TEXT", true, 1, null, 1));
        hashMap1.put("VL", new e.a_2("VL", "TEXT", true, 0, null, 1));
        hashSet1 = new HashSet(0);
        hashSet2 = new HashSet(1);
        hashSet2.add(new e.d("index_Properties_KY", false, Arrays.asList(new String[] { "KY" })));
        eOne = new e("Properties", hashMap1, hashSet1, hashSet2);
        eTwo = e.a(db, "Properties");
        if (!eOne.equals(eTwo))
          return new m.b(false, "Properties(com.selmenix.globalPayment.database.data.PropertyEntity).\n Expected:\n" + eOne + "\n Found:\n" + eTwo);
        return new m.b(true, null);
      }
    },"0d1aae73b82c20ec249e0eab34f6466a", "03d151e754a5ad06e8faf1945d9f85c6");
    androidx.j.a.c.b.a_2 builder = androidx.j.a.c.b.a(configuration.b);
    builder.b = configuration.c;
    builder.c = callBack;
    return configuration.a.a(builder.a());
  }

  @Override
  public final h a() {
    // No view-to-table mappings and no shadow tables; the invalidation tracker watches only the
    // three tables named here.
    HashMap<String, String> hashMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> hashMap1 = new HashMap<String, Set<String>>(0);
    return new h(this, hashMap, hashMap1, "UserAccounts", "Banks", "Properties");
  }

  // Creates the DAO lazily, at most once.
  @Override
  public final UserDao userDao() {
    // Double-checked locking: because the field is volatile, a reader outside the lock sees a
    // fully built DAO.
    if (this.paymentDao != null)
      return this.paymentDao;
    synchronized (this) {
      if (this.paymentDao == null)
        this.paymentDao = new GlobalPaymentDaoImpl(this);
      return this.paymentDao;
    }
  }
}
