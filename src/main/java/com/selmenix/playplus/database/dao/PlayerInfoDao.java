/*
 * Persists Profile records in the PlayerInfoEntites table through Room, reads one back by its ID
 * column, and has a second statement that empties the table. The insert adapter binds fourteen
 * columns in a fixed order. It turns the two dates into Long values through TimestampConverter,
 * the tag list into JSON with the application Gson instance, and the active flag into 1 or 0.
 * getProfile reverses each conversion column by column. Profile properties are stored under column
 * names that differ from them, so the SQL column list, the bind order and the cursor lookups must
 * stay in step. Writes run in transactions on the shared RoomDatabase.
 */
package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.selmenix.ViewUtils;
import com.selmenix.core.a.TimestampConverter;
import com.selmenix.core.a.TimestampConverter.StringListTypeToken;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.playplus.database.entity.Profile;

import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;

public final class PlayerInfoDao implements ProfileDao {

    private RoomDatabase database;
    private EntityInsertionAdapter<Profile> insertionAdapter;
    private SharedSQLiteStatement deleteAdapter;
    TimestampConverter converter;

    public PlayerInfoDao(RoomDatabase database) {
        converter = TimestampConverter.INSTANCE;
        this.database = database;
        // Binds a Profile into the fourteen placeholders in the column order of the INSERT, so
        // placeholder n matches the nth listed column. Adding a column means changing the SQL,
        // this binding and getProfile together.
        insertionAdapter = new EntityInsertionAdapter<Profile>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PlayerInfoEntites` (`ID`,`IdentityToken`,`FirstName`,`LastName`,`MiddleName`,`EmailAddress`,`DateOfBirth`,`BillingAddress`,`GovernmentIds`,`PhoneNumbers`,`ResidentialAddress`,`Timestamp`,`Errors`,`IsSuspectedFraud`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Profile entity) {
                // Username goes to ID and userId to IdentityToken; getProfile reads them back from
                // the same columns.
                if (entity.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsername());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLastName());
                }
                if (entity.getMiddleName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMiddleName());
                }
                // The birth place value is stored in the EmailAddress column, placeholder 6.
                if (entity.getBirthPlace() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBirthPlace());
                }
                // Dates pass through TimestampConverter as Long values; a null result is bound as
                // NULL, so the column stays empty rather than holding zero.
                Long birthTimestamp = TimestampConverter.toTimestamp(entity.getBirthDate());
                if (birthTimestamp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, birthTimestamp.longValue());
                }
                // Gender, country, the phone-number JSON and the address id are stored in
                // BillingAddress, GovernmentIds, PhoneNumbers and ResidentialAddress respectively.
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCountry());
                }
                if (entity.getPhoneNumbersJson() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhoneNumbersJson());
                }
                if (entity.getAddressId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAddressId());
                }
                Long createdTimestamp = TimestampConverter.toTimestamp(entity.getCreatedDate());
                if (createdTimestamp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, createdTimestamp.longValue());
                }
                List<String> tagList = entity.getTags();
                                // The tag list is serialised with the application Gson instance.
                                // Gson writes a null list as the text null, so column 13 then
                                // holds that text and the read path parses it back to a null list.
                                String json = AppComponentHolder.getComponent().gson().toJson(tagList);
                if (json == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, json);
                }
                // The active flag is stored as 1 for true and 0 for false; getProfile treats any
                // non-zero value as true.
                statement.bindLong(14, entity.getActive() ? 1 : 0);

            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so clearProfiles removes every stored profile.
                return "DELETE FROM PlayerInfoEntites";
            }
        };
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public void saveProfile(Profile profileEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs inside the transaction, so a failing insert is rolled back when endTransaction
            // runs without setTransactionSuccessful.
            this.insertionAdapter.insert(profileEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public void clearProfiles() {
        this.database.assertNotSuspendingTransaction();
        // The statement has no parameters, so it is executed as acquired; the release in finally
        // returns it for reuse.
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public Profile getProfile(String username) {
        Profile profileEntity;
        // Matches the username against the ID column. SQLite column names are case-insensitive, so
        // id resolves to ID, and LIMIT 1 keeps at most one row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PlayerInfoEntites WHERE id = ? LIMIT 1", 1);
        acquire.bindString(1, username);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire);
        try {
            // Every column index is resolved before the cursor moves, so a missing column throws
            // even when no profile matches.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "ID");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(query, "IdentityToken");
            int fnameIndex = CursorUtil.getColumnIndexOrThrow(query, "FirstName");
            int lnameIndex = CursorUtil.getColumnIndexOrThrow(query, "LastName");
            int mnameIndex = CursorUtil.getColumnIndexOrThrow(query, "MiddleName");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(query, "EmailAddress");
            int dobIndex = CursorUtil.getColumnIndexOrThrow(query, "DateOfBirth");
            int billingIndex = CursorUtil.getColumnIndexOrThrow(query, "BillingAddress");
            int govittIndex = CursorUtil.getColumnIndexOrThrow(query, "GovernmentIds");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(query, "PhoneNumbers");
            int resIndex = CursorUtil.getColumnIndexOrThrow(query, "ResidentialAddress");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "Timestamp");
            int errorsIndex = CursorUtil.getColumnIndexOrThrow(query, "Errors");
            int fraudIndex = CursorUtil.getColumnIndexOrThrow(query, "IsSuspectedFraud");
            // When no row matches, the method returns null rather than an empty Profile.
            if (query.moveToFirst()) {
                profileEntity = new Profile();
                profileEntity.setUsername(query.getString(idIndex));
                profileEntity.setUserId(query.getString(tokenIndex));
                profileEntity.setFirstName(query.getString(fnameIndex));
                profileEntity.setLastName(query.getString(lnameIndex));
                profileEntity.setMiddleName(query.getString(mnameIndex));
                // Each setter reads the column its getter was bound to in the insert adapter; for
                // example, birth place comes from EmailAddress.
                profileEntity.setBirthPlace(query.getString(emailIndex));
                // NULL is checked first so a missing date reaches fromTimestamp as null instead of
                // 0.
                profileEntity.setBirthDate(TimestampConverter.fromTimestamp(query.isNull(dobIndex) ? null : Long.valueOf(query.getLong(dobIndex))));
                profileEntity.setGender(query.getString(billingIndex));
                profileEntity.setCountry(query.getString(govittIndex));
                profileEntity.setPhoneNumbersJson(query.getString(phoneIndex));
                profileEntity.setAddressId(query.getString(resIndex));
                Long valueOf = !query.isNull(timeIndex) ? Long.valueOf(query.getLong(timeIndex)) : null;
                profileEntity.setCreatedDate(TimestampConverter.fromTimestamp(valueOf));
                // Errors holds the tag list as JSON and is parsed back with the same Gson instance
                // into the type given by StringListTypeToken.
                String errString = query.getString(errorsIndex);
                TypeToken token = new StringListTypeToken();
                                // a missing Errors column value is parsed from an empty string
                profileEntity.setTags((List) AppComponentHolder.getComponent().gson().fromJson(errString == null ? ViewUtils.INSTANCE.empty(StringCompanionObject.INSTANCE) : errString, token));
                // Any non-zero IsSuspectedFraud value, not only 1, sets the profile active.
                profileEntity.setActive(query.getInt(fraudIndex) != 0);
            } else {
                profileEntity = null;
            }
            // Returning inside try still runs the finally block, which closes the cursor and
            // releases the pooled query.
            return profileEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public PlayerInfoDao() {}
}
