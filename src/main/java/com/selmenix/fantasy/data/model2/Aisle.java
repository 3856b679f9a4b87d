/*
 * Persists a name, a depth, a sort order and a list of Product objects as one Realm object. Each
 * realmGet$ method returns its field, and the class has no setters, so fields are written by
 * direct assignment.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_AisleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Aisle Realm model. */
public class Aisle extends RealmObject implements com_selmenix_fantasy_data_model2_AisleRealmProxyInterface {

    public String name;
    public int depth;
    public int sortOrder;
    /**
     * Null on a new instance until a list is assigned, while depth and sortOrder start at 0.
     */
    public RealmList<Product> products;

    public Aisle() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$depth() {
        return this.depth;
    }

    @Override
    public int realmGet$sortOrder() {
        return this.sortOrder;
    }

    @Override
    public RealmList<Product> realmGet$products() {
        return this.products;
    }

}
