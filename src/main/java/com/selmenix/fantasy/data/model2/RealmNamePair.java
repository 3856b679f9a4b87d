package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmNamePairRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A pair of an identifier and a label.
 */
public class RealmNamePair extends RealmObject implements com_selmenix_fantasy_data_model2_RealmNamePairRealmProxyInterface
{
    public String label;
    public String identifier;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmNamePair()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$identifier()
    {
        return this.identifier;
    }
    @Override
    public String realmGet$label()
    {
        return this.label;
    }
}
