package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmStringPairRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A string key value pair that is stored as a model.
 */
public class RealmStringPair extends RealmObject implements com_selmenix_fantasy_data_model2_RealmStringPairRealmProxyInterface
{
    public String key;
    public String value;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmStringPair()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$key()
    {
        return this.key;
    }
    @Override
    public String realmGet$value()
    {
        return this.value;
    }

    public void setKey(String k)
    {
        this.key = k;
    }
    public void setValue(String v)
    {
        this.value = v;
    }
}
