/*
 * Persists a name, a rate, a code, a contact, a nullable Float weight and a list of
 * RealmStringPair items. Each scalar field has a setter, plus a realmGet$ accessor and a get
 * method that return the same value. items has only the two readers.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_SupplierRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Supplier Realm model. */
public class Supplier extends RealmObject implements com_selmenix_fantasy_data_model2_SupplierRealmProxyInterface {

    public String name;
    /**
     * rate is a primitive double, so unlike weight it cannot be null and reads 0.0 on a new
     * instance.
     */
    public double rate;
    public String code;
    public String contact;
    /**
     * Float rather than float, so null means no value and realmGet$weight() can return null. Callers that unbox
     * it must check for null first.
     */
    public Float weight;
    /**
     * items has no setter. getItems and realmGet$items return the list object itself, so a change
     * made through one shows through the other.
     */
    public RealmList<RealmStringPair> items;

    public Supplier() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$name() { return this.name; }

    public void setRate(double v) { this.rate = v; }

    public void setWeight(Float v) { this.weight = v; }

    public void setName(String v) { this.name = v; }

    @Override
    public double realmGet$rate() {
        return this.rate;
    }

    public void setCode(String v) { this.code = v; }

    @Override
    public String realmGet$code() { return this.code; }

    public void setContact(String v) { this.contact = v; }

    @Override
    public String realmGet$contact() { return this.contact; }

    @Override
    public Float realmGet$weight() { return this.weight; }

    @Override
    public RealmList<RealmStringPair> realmGet$items() { return this.items; }

    public String getName() { return this.name; }
    public double getRate() { return this.rate; }
    public String getCode() { return this.code; }
    public String getContact() { return this.contact; }
    public Float getWeight() { return this.weight; }
    public RealmList<RealmStringPair> getItems() { return this.items; }
}
