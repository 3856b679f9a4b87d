package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bb;
import io.realm.internal.RealmObjectProxy;

/** Aisle Realm model. */
public class Aisle extends RealmObject implements bb {

    public String name;
    public int depth;
    public int sortOrder;
    /**
     * Products in this list keep their list order, which is separate from sortOrder.
     */
    public RealmList<Product> products;

    public Aisle() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String a() {
        return this.name;
    }

    @Override
    public int af_() {
        return this.depth;
    }

    @Override
    public int c() {
        return this.sortOrder;
    }

    @Override
    public RealmList<Product> d() {
        return this.products;
    }

}
