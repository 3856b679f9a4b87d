package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.j.a.f;
import androidx.room.b.b;
import androidx.room.d;
import androidx.room.k;
import androidx.room.n;
import androidx.room.r;

import com.google.gson.reflect.TypeToken;
import com.selmenix.ViewUtils;
import com.selmenix.core.a.StringListTypeToken;
import com.selmenix.core.a.TimestampConverter;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.playplus.database.entity.Profile;

import java.util.List;

import kotlin.f.b.y;

/**
 * Room DAO for PlayerInfoEntites; dates are stored as longs via TimestampConverter and Errors as a
 * JSON string list.
 */
public final class PlayerInfoDao implements ProfileDao {

    private k database;
    private d<Profile> insertionAdapter;
    private r deleteAdapter;
    TimestampConverter converter;

    public PlayerInfoDao(k database) {
        converter = new TimestampConverter();
        this.database = database;
        insertionAdapter = new d(database) {
            @Override // androidx.room.d
            public String a() {
                // INSERT OR REPLACE means saving a profile with an existing ID replaces the whole
                // stored row.
                return "INSERT OR REPLACE INTO `PlayerInfoEntites` (`ID`,`IdentityToken`,`FirstName`,`LastName`,`MiddleName`,`EmailAddress`,`DateOfBirth`,`BillingAddress`,`GovernmentIds`,`PhoneNumbers`,`ResidentialAddress`,`Timestamp`,`Errors`,`IsSuspectedFraud`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.d
            public void a(f statement, Object value) {
                Profile entity = (Profile) value;
                if (entity.id == null) {
                    statement.a(1);
                } else {
                    statement.a(1, entity.id);
                }
                if (entity.identityToken == null) {
                    statement.a(2);
                } else {
                    statement.a(2, entity.identityToken);
                }
                if (entity.firstName == null) {
                    statement.a(3);
                } else {
                    statement.a(3, entity.firstName);
                }
                if (entity.lastName == null) {
                    statement.a(4);
                } else {
                    statement.a(4, entity.lastName);
                }
                if (entity.middleName == null) {
                    statement.a(5);
                } else {
                    statement.a(5, entity.middleName);
                }
                if (entity.emailAddress == null) {
                    statement.a(6);
                } else {
                    statement.a(6, entity.emailAddress);
                }
                // Dates go through TimestampConverter; when it returns null the column is bound to
                // NULL.
                Long dateToTimestamp = TimestampConverter.dateToTimestamp(entity.dateOfBirth);
                if (dateToTimestamp == null) {
                    statement.a(7);
                } else {
                    statement.a(7, dateToTimestamp.longValue());
                }
                if (entity.billingAddress == null) {
                    statement.a(8);
                } else {
                    statement.a(8, entity.billingAddress);
                }
                if (entity.governmentIds == null) {
                    statement.a(9);
                } else {
                    statement.a(9, entity.governmentIds);
                }
                if (entity.phoneNumbers == null) {
                    statement.a(10);
                } else {
                    statement.a(10, entity.phoneNumbers);
                }
                if (entity.residentialAddress == null) {
                    statement.a(11);
                } else {
                    statement.a(11, entity.residentialAddress);
                }
                Long dateToTimestamp2 = TimestampConverter.dateToTimestamp(entity.timestamp);
                if (dateToTimestamp2 == null) {
                    statement.a(12);
                } else {
                    statement.a(12, dateToTimestamp2.longValue());
                }
                // Errors is serialized to JSON with the app-wide Gson, so it must be readable back
                // with StringListTypeToken in the query below.
                List<String> tagList = entity.errors;
                AppComponentHolder holder = AppComponentHolder.INSTANCE;
                String json = AppComponentHolder.getComponent().gson().toJson(tagList);
                if (json == null) {
                    statement.a(13);
                } else {
                    statement.a(13, json);
                }
                // The flag is stored as an integer, 1 for true and 0 for false, and is never NULL.
                statement.a(14, entity.isSuspectedFraud ? 1 : 0);

            }
        };
        this.deleteAdapter = new r(database) {
            @Override // androidx.room.r
            public String a() {
                // This delete has no WHERE clause, so it clears every profile in the table.
                return "DELETE FROM PlayerInfoEntites";
            }
        };
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public void a(Profile profileEntity) {
        this.database.d();
        this.database.e();
        try {
            this.insertionAdapter.a(profileEntity);
            this.database.g();
        } finally {
            this.database.f();
        }
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public void a() {
        this.database.d();
        // The statement is borrowed from the adapter and handed back in the finally block, even
        // when execution throws.
        f acquire = this.deleteAdapter.b();
        this.database.e();
        try {
            acquire.a();
            this.database.g();
        } finally {
            this.database.f();
            this.deleteAdapter.a(acquire);
        }
    }

    @Override // com.selmenix.playplus.database.dao.ProfileDao
    public Profile a(String username) {
        Profile profileEntity;
        // The parameter is bound without a null check, unlike the delete in AccountDao; LIMIT 1
        // means at most one profile is returned.
        n acquire = n.a("SELECT * FROM PlayerInfoEntites WHERE id = ? LIMIT 1", 1);
        acquire.a(1, username);
        this.database.d();
        Cursor query = this.database.a(acquire);
        try {
            // Column indexes are resolved by name, so the column order of SELECT * does not
            // matter.
            int idIndex = b.a(query, "ID");
            int tokenIndex = b.a(query, "IdentityToken");
            int fnameIndex = b.a(query, "FirstName");
            int lnameIndex = b.a(query, "LastName");
            int mnameIndex = b.a(query, "MiddleName");
            int emailIndex = b.a(query, "EmailAddress");
            int dobIndex = b.a(query, "DateOfBirth");
            int billingIndex = b.a(query, "BillingAddress");
            int govittIndex = b.a(query, "GovernmentIds");
            int phoneIndex = b.a(query, "PhoneNumbers");
            int resIndex = b.a(query, "ResidentialAddress");
            int timeIndex = b.a(query, "Timestamp");
            int errorsIndex = b.a(query, "Errors");
            int fraudIndex = b.a(query, "IsSuspectedFraud");
            // No matching row returns null instead of an empty Profile.
            if (query.moveToFirst()) {
                profileEntity = new Profile();
                profileEntity.setUsername(query.getString(idIndex));
                profileEntity.identityToken = query.getString(tokenIndex);
                profileEntity.firstName = query.getString(fnameIndex);
                profileEntity.lastName = query.getString(lnameIndex);
                profileEntity.middleName = query.getString(mnameIndex);
                profileEntity.emailAddress = query.getString(emailIndex);
                profileEntity.dateOfBirth = TimestampConverter.fromTimestamp(query.isNull(dobIndex) ? null : Long.valueOf(query.getLong(dobIndex)));
                profileEntity.billingAddress = query.getString(billingIndex);
                profileEntity.governmentIds = query.getString(govittIndex);
                profileEntity.phoneNumbers = query.getString(phoneIndex);
                profileEntity.residentialAddress = query.getString(resIndex);
                // NULL timestamps stay null instead of reading as 0 from getLong.
                Long valueOf = !query.isNull(timeIndex) ? Long.valueOf(query.getLong(timeIndex)) : null;
                profileEntity.timestamp = TimestampConverter.fromTimestamp(valueOf);
                String errString = query.getString(errorsIndex);
                TypeToken token = new StringListTypeToken();
                AppComponentHolder holder = AppComponentHolder.INSTANCE;
                // a missing Errors column value is parsed from an empty string
                profileEntity.errors = (List) AppComponentHolder.getComponent().gson().fromJson(errString == null ? ViewUtils.empty(y.a) : errString, token);
                // Any nonzero value reads as true, the inverse of the 1/0 written on insert.
                profileEntity.isSuspectedFraud = query.getInt(fraudIndex) != 0;
            } else {
                profileEntity = null;
            }
            return profileEntity;
        } finally {
            // Cursor and query are released on every path, including the early return.
            query.close();
            acquire.a();
        }
    }

    public PlayerInfoDao() {}
}
