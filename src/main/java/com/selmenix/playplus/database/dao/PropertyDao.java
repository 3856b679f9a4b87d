package com.selmenix.playplus.database.dao;

import android.database.Cursor;

import androidx.j.a.f;
import androidx.room.b.b;
import androidx.room.d;
import androidx.room.k;
import androidx.room.n;
import androidx.room.r;

import com.selmenix.playplus.database.entity.Address2;

/**
 * Room DAO for a key/value Properties table mapped onto Address2, with street as the key.
 */
public final class PropertyDao implements AddressDao {

    private k database;

    private d<Address2> insertionAdapter;

    private r deleteAdapter;

    private r deleteAdapter1;

    public PropertyDao(k database) {
        this.database = database;

        this.insertionAdapter = new d(database) {
            @Override // androidx.room.d
            public String a() {
                // INSERT OR REPLACE makes saving an existing key overwrite its value.
                return "INSERT OR REPLACE INTO `Properties` (`key`,`value`) VALUES (?,?)";
            }

            @Override // androidx.room.d
            public void a(f statement, Object obj) {
                Address2 entity = (Address2) obj;
                // The key is bound to slot 1 and the value to slot 2, matching the column order in
                // the SQL above; nulls bind SQL NULL.
                if (entity.street == null) {
                    statement.a(1);
                } else {
                    statement.a(1, entity.street);
                }
                if (entity.value == null) {
                    statement.a(2);
                } else {
                    statement.a(2, entity.value);
                }
            }
        };
        this.deleteAdapter = new r(database) {
            @Override // androidx.room.r
            public String a() {
                return "DELETE FROM Properties WHERE key = ?";
            }
        };
        // This second adapter has no WHERE clause and clears the whole table; it is not used by
        // any method in this class.
        this.deleteAdapter1 = new r(database) {
            @Override // androidx.room.r
            public String a() {
                return "DELETE FROM Properties";
            }
        };
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public void a(Address2 property) {
        // The insert is committed only if it returns normally; otherwise the finally block ends
        // the transaction without committing.
        this.database.d();
        this.database.e();
        try {
            this.insertionAdapter.a(property);
            this.database.g();
        } finally {
            this.database.f();
        }
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public void b(String key) {
        this.database.d();
        f acquire = this.deleteAdapter.b();
        // The key is bound without a null check, unlike the delete in AccountDao.
        acquire.a(1, key);
        this.database.e();
        try {
            acquire.a();
            this.database.g();
        } finally {
            this.database.f();
            // The borrowed statement goes back to the adapter even when the delete throws.
            this.deleteAdapter.a(acquire);
        }
    }

    @Override // com.selmenix.playplus.database.dao.AddressDao
    public Address2 a(String key) {
        Address2 address2;
        // LIMIT 1 returns at most one property; a missing key gives null.
        n acquire = n.a("SELECT * FROM Properties WHERE key = ? LIMIT 1", 1);
        acquire.a(1, key);
        this.database.d();
        Cursor query = this.database.a(acquire);
        try {
            int keyIndex = b.a(query, "key");
            int valueIndex = b.a(query, "value");
            if (query.moveToFirst()) {
                address2 = new Address2();
                address2.setStreet(query.getString(keyIndex));
                address2.value = query.getString(valueIndex);
            } else {
                address2 = null;
            }
            return address2;
        } finally {
            query.close();
            acquire.a();
        }
    }

    public PropertyDao() {}
}
