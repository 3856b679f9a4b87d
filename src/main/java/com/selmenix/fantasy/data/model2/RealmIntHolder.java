package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmIntHolderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A custom object that holds a single integer value per object
 */
public class RealmIntHolder extends RealmObject implements com_selmenix_fantasy_data_model2_RealmIntHolderRealmProxyInterface
{
    public int value;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmIntHolder()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int realmGet$value()
    {
        return this.value;
    }

    public void setValue(int v)
    {
        this.value = v;
    }

    public int getValue()
    {
        return this.value;
    }
}
