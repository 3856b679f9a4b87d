/*
 * Persists a flat record of strings, ints, floats, one boolean and three Dates as a Realm object.
 * Each field has one realmGet$ accessor, and there are no setters, so values are written by direct
 * assignment to the public fields. The constructor only injects the Realm context, so a new
 * instance has null strings and Dates, 0 in every number and insured false.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmPlayerStatsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** RealmPlayerStats Realm model. */
public class RealmPlayerStats extends RealmObject implements com_selmenix_fantasy_data_model2_RealmPlayerStatsRealmProxyInterface {

    /**
     * A persisted column like the fields below. The realmGet$ accessors return them
     * unchanged.
     */
    public String carrierName;
    public String orderCode;
    public String status;
    /**
     * shippedAt, deliveredAt and eta are independent Date references, and no order among them is
     * kept here.
     */
    public Date shippedAt;
    public String receiver;
    public String address;
    public float weight;
    public String notes;
    public Date deliveredAt;
    /**
     * quantity, boxes and retries are plain ints with no bound or overflow check, so adding 1 to
     * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public int quantity;
    public int boxes;
    public int retries;
    public int priority;
    /**
     * rating is an int, so a fractional rating cannot be stored in it.
     */
    public int rating;
    public String trackingNumber;
    public boolean insured;
    public String region;
    public String city;
    public float volume;
    public String phone;
    public Date eta;
    /**
     * lengthCm, widthCm and heightCm are whole numbers. volume is a separate float and is not
     * computed from them, so setting them to 10, 20 and 30 does not make volume 6000.
     */
    public int lengthCm;
    public String label;
    public int widthCm;
    public int heightCm;
    public int zone;
    /**
     * value is a float, so large amounts lose precision; for example, 16777217 is stored as
     * 16777216.
     */
    public float value;

    public RealmPlayerStats() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$carrierName() {
        return this.carrierName;
    }

    @Override
    public String realmGet$orderCode() {
        return this.orderCode;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public Date realmGet$shippedAt() {
        return this.shippedAt;
    }

    @Override
    public String realmGet$receiver() {
        return this.receiver;
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public float realmGet$weight() {
        return this.weight;
    }

    @Override
    public String realmGet$notes() {
        return this.notes;
    }

    @Override
    public Date realmGet$deliveredAt() {
        return this.deliveredAt;
    }

    @Override
    public int realmGet$quantity() {
        return this.quantity;
    }

    @Override
    public int realmGet$boxes() {
        return this.boxes;
    }

    @Override
    public int realmGet$retries() {
        return this.retries;
    }

    @Override
    public int realmGet$priority() {
        return this.priority;
    }

    @Override
    public int realmGet$rating() {
        return this.rating;
    }

    @Override
    public String realmGet$trackingNumber() {
        return this.trackingNumber;
    }

    @Override
    public boolean realmGet$insured() {
        return this.insured;
    }

    @Override
    public String realmGet$region() {
        return this.region;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public float realmGet$volume() {
        return this.volume;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public Date realmGet$eta() {
        return this.eta;
    }

    @Override
    public int realmGet$lengthCm() {
        return this.lengthCm;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public int realmGet$widthCm() {
        return this.widthCm;
    }

    @Override
    public int realmGet$heightCm() {
        return this.heightCm;
    }

    @Override
    public int realmGet$zone() {
        return this.zone;
    }

    @Override
    public float realmGet$value() {
        return this.value;
    }
}
