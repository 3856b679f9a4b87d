package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.ax;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** RealmPlayerStats Realm model. */
public class RealmPlayerStats extends RealmObject implements ax {

    /**
     * A persisted column like the fields below. The accessors return them unchanged; A() returns
     * this field even though it is declared first.
     */
    public String carrierName;
    public String orderCode;
    public String status;
    public Date shippedAt;
    public String receiver;
    public String address;
    /**
     * weight, volume and value are single-precision floats. Precision is lost beyond about seven
     * significant digits.
     */
    public float weight;
    public String notes;
    /**
     * shippedAt, deliveredAt and eta are nullable Dates, so unset means null, not an epoch value.
     */
    public Date deliveredAt;
    public int quantity;
    public int boxes;
    public int retries;
    public int priority;
    public int rating;
    public String trackingNumber;
    public boolean insured;
    public String region;
    public String city;
    public float volume;
    public String phone;
    public Date eta;
    /**
     * Three dimensions are stored separately as ints. Any volume derived from them, for example 10
     * × 20 × 30 = 6000, is not kept in sync with the stored volume field.
     */
    public int lengthCm;
    public String label;
    public int widthCm;
    public int heightCm;
    public int zone;
    public float value;

    public RealmPlayerStats() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String A() {
        return this.carrierName;
    }

    @Override
    public String a() {
        return this.orderCode;
    }

    @Override
    public String ad_() {
        return this.status;
    }

    @Override
    public Date c() {
        return this.shippedAt;
    }

    @Override
    public String d() {
        return this.receiver;
    }

    @Override
    public String e() {
        return this.address;
    }

    @Override
    public float f() {
        return this.weight;
    }

    @Override
    public String g() {
        return this.notes;
    }

    @Override
    public Date h() {
        return this.deliveredAt;
    }

    @Override
    public int i() {
        return this.quantity;
    }

    @Override
    public int j() {
        return this.boxes;
    }

    @Override
    public int k() {
        return this.retries;
    }

    @Override
    public int l() {
        return this.priority;
    }

    @Override
    public int m() {
        return this.rating;
    }

    @Override
    public String n() {
        return this.trackingNumber;
    }

    @Override
    public boolean o() {
        return this.insured;
    }

    @Override
    public String p() {
        return this.region;
    }

    @Override
    public String q() {
        return this.city;
    }

    @Override
    public float r() {
        return this.volume;
    }

    @Override
    public String s() {
        return this.phone;
    }

    @Override
    public Date t() {
        return this.eta;
    }

    @Override
    public int u() {
        return this.lengthCm;
    }

    @Override
    public String v() {
        return this.label;
    }

    @Override
    public int w() {
        return this.widthCm;
    }

    @Override
    public int x() {
        return this.heightCm;
    }

    @Override
    public int y() {
        return this.zone;
    }

    @Override
    public float z() {
        return this.value;
    }
}
