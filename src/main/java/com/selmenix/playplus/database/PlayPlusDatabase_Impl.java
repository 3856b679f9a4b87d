/*
 * Implements the Room database behind PlayPlusDatabase: it defines and checks a three-table schema
 * (PlayerInfoEntites, Accounts, Properties) and gives Room its open helper, invalidation tracker
 * and DAO accessors. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables,
 * checks the on-disk layout against expected TableInfo objects and passes open and create events
 * on to registered callbacks. clearAllTables empties all three tables in one transaction, then
 * checkpoints and vacuums the file. Each DAO getter builds its instance once, lazily, under
 * double-checked locking on this.
 */
package com.selmenix.playplus.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PlayPlusDatabase_Impl extends PlayPlusDatabase {

    /**
     * The DAO caches are volatile so that the unlocked null check in each getter sees a fully
     * built instance published by another thread, not a half-initialised reference.
     */
    private volatile com.selmenix.playplus.database.dao.ProfileDao playerDaoInstance;
    private volatile com.selmenix.playplus.database.dao.FavoriteDao accountDaoInstance;
    private volatile com.selmenix.playplus.database.dao.AddressDao propertyDaoInstance;

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Schema version 3; the two hash strings after the delegate are the identity hash and the
        // legacy hash that Room compares against room_master_table.
        final androidx.room.RoomOpenHelper openHelper = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(3) {
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database field is assigned before internalInitInvalidationTracker(_db) runs, so that step and later
                // callbacks see the open connection.
                PlayPlusDatabase_Impl.this.mDatabase = _db;
                PlayPlusDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // every registered callback is notified of the open
                if (PlayPlusDatabase_Impl.this.mCallbacks != null) {
                    int size = PlayPlusDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PlayPlusDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
	            // Room drops any FTS sync triggers before migrations run; this schema registers no
	            // shadow tables, so the call is only Room's standard pre-migration step.
	            androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The explicit ID index must match the index that onValidateSchema expects, and
                // the NOT NULL columns must match its notNull flags; changing the SQL here without
                // changing the validation makes every open fail validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerInfoEntites` (`ID` TEXT NOT NULL, `IdentityToken` TEXT, `FirstName` TEXT, `LastName` TEXT, `MiddleName` TEXT, `EmailAddress` TEXT, `DateOfBirth` INTEGER, `BillingAddress` TEXT, `GovernmentIds` TEXT, `PhoneNumbers` TEXT, `ResidentialAddress` TEXT, `Timestamp` INTEGER, `Errors` TEXT, `IsSuspectedFraud` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayerInfoEntites_ID` ON `PlayerInfoEntites` (`ID`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Accounts` (`account` TEXT NOT NULL, `balance` REAL, PRIMARY KEY(`account`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Properties` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                // room_master_table holds one row, id 42, whose identity_hash must equal the first
                // hash passed to RoomOpenHelper; a mismatch makes Room treat the file as another
                // schema on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one master row even if table creation runs again
                // on a file that already has it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58454e79b983765163ccb38521481e22')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PlayerInfoEntites`");
                _db.execSQL("DROP TABLE IF EXISTS `Accounts`");
                _db.execSQL("DROP TABLE IF EXISTS `Properties`");
                if (PlayPlusDatabase_Impl.this.mCallbacks != null) {
                    int size = PlayPlusDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PlayPlusDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            // Runs only after createAllTables has built a fresh database, so callbacks see
            // onCreate once per new file and onOpen on every open.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                if (PlayPlusDatabase_Impl.this.mCallbacks != null) {
                    int size = PlayPlusDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        PlayPlusDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // Checks the tables in a fixed order, PlayerInfoEntites, then Accounts, then
            // Properties: for each it builds the expected TableInfo, reads the live one from the
            // database and returns at the first mismatch, so a fault in a later table is only
            // reported once the earlier tables match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPlayerInfoEntity = new HashMap<String, TableInfo.Column>(14);
                // Column arguments are name, type, notNull, primary-key position and default
                // value; for ID that is TEXT, not null, position 1 of the key, no default,
                // matching "ID TEXT NOT NULL" and PRIMARY KEY(ID) in createAllTables.
                _columnsPlayerInfoEntity.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, 1));
                _columnsPlayerInfoEntity.put("IdentityToken", new TableInfo.Column("IdentityToken", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("MiddleName", new TableInfo.Column("MiddleName", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("DateOfBirth", new TableInfo.Column("DateOfBirth", "INTEGER", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("BillingAddress", new TableInfo.Column("BillingAddress", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("GovernmentIds", new TableInfo.Column("GovernmentIds", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("PhoneNumbers", new TableInfo.Column("PhoneNumbers", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("ResidentialAddress", new TableInfo.Column("ResidentialAddress", "TEXT", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", false, 0, null, 1));
                _columnsPlayerInfoEntity.put("Errors", new TableInfo.Column("Errors", "TEXT", false, 0, null, 1));
                // IsSuspectedFraud is the only non-key column marked notNull, matching its INTEGER
                // NOT NULL declaration.
                _columnsPlayerInfoEntity.put("IsSuspectedFraud", new TableInfo.Column("IsSuspectedFraud", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlayerInfoEntity = new HashSet<TableInfo.Index>(1);
                _indicesPlayerInfoEntity.add(new TableInfo.Index("index_PlayerInfoEntites_ID", false, Arrays.asList("ID")));
                final TableInfo _infoPlayerInfoEntity = new TableInfo("PlayerInfoEntites", _columnsPlayerInfoEntity, _foreignKeysPlayerInfoEntity, _indicesPlayerInfoEntity);
                final TableInfo _existingPlayerInfoEntity = TableInfo.read(_db, "PlayerInfoEntites");
                // TableInfo equality compares columns, foreign keys and indices, and the failure
                // message prints both versions so a developer can see which part differs.
                if (!_infoPlayerInfoEntity.equals(_existingPlayerInfoEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlayerInfoEntites(com.selmenix.playplus.database.entity.Profile).\n"
                            + " Expected:\n" + _infoPlayerInfoEntity + "\n"
                            + " Found:\n" + _existingPlayerInfoEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<String, TableInfo.Column>(2);
                // account is the single-column primary key (position 1) and must be non-null;
                // balance is a nullable REAL.
                _columnsAccountEntity.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, 1));
                _columnsAccountEntity.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountEntity = new TableInfo("Accounts", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
                final TableInfo _existingAccountEntity = TableInfo.read(_db, "Accounts");
                if (!_infoAccountEntity.equals(_existingAccountEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "Accounts(com.selmenix.playplus.database.entity.Favorite).\n"
                            + " Expected:\n" + _infoAccountEntity + "\n"
                            + " Found:\n" + _existingAccountEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsPropertyEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsPropertyEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsPropertyEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPropertyEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPropertyEntity = new TableInfo("Properties", _columnsPropertyEntity, _foreignKeysPropertyEntity, _indicesPropertyEntity);
                final TableInfo _existingPropertyEntity = TableInfo.read(_db, "Properties");
                if (!_infoPropertyEntity.equals(_existingPropertyEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "Properties(com.selmenix.playplus.database.entity.Property).\n"
                            + " Expected:\n" + _infoPropertyEntity + "\n"
                            + " Found:\n" + _existingPropertyEntity);
                }
                // Reached only when all three tables matched exactly; the null message means there
                // is nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "58454e79b983765163ccb38521481e22", "7d1e61f0ea91a7d2bc413ba47fe29fa5");
        // The SQLite configuration carries the context, the database name and openHelper as its
        // callback, so create, open and migrate events reach the delegate above; which concrete
        // helper is built is left to the factory in the Room configuration.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since deleting and vacuuming block for disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Doing all three deletes in one transaction means either every table is emptied or,
            // if one fails, endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PlayerInfoEntites`");
            _db.execSQL("DELETE FROM `Accounts`");
            _db.execSQL("DELETE FROM `Properties`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint writes WAL pages into the main file before VACUUM; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an enclosing
            // transaction is still open, for example when this was called from within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Empty maps: no FTS shadow tables and no views depend on these tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracked names must match the created table names exactly, or observers of that table
        // are never told about writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlayerInfoEntites","Accounts","Properties");
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking; on null, the
     * lock on this plus the second check means two threads racing here still end up with one
     * shared instance.
     */
    @Override
    public com.selmenix.playplus.database.dao.ProfileDao playerInfoDao() {
        if (playerDaoInstance != null) {
            return playerDaoInstance;
        } else {
            synchronized(this) {
                if(playerDaoInstance == null) {
                    playerDaoInstance = new com.selmenix.playplus.database.dao.PlayerInfoDao(this);
                }
                return playerDaoInstance;
            }
        }
    }

    @Override
    public com.selmenix.playplus.database.dao.FavoriteDao accountDao() {
        if (accountDaoInstance != null) {
            return accountDaoInstance;
        } else {
            synchronized(this) {
                if(accountDaoInstance == null) {
                    accountDaoInstance = new com.selmenix.playplus.database.dao.AccountDao(this);
                }
                return accountDaoInstance;
            }
        }
    }

    @Override
    public com.selmenix.playplus.database.dao.AddressDao propertyDao() {
        if (propertyDaoInstance != null) {
            return propertyDaoInstance;
        } else {
            synchronized(this) {
                if(propertyDaoInstance == null) {
                    propertyDaoInstance = new com.selmenix.playplus.database.dao.PropertyDao(this);
                }
                return propertyDaoInstance;
            }
        }
    }
}
