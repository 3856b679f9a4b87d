package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cr;
import io.realm.internal.RealmObjectProxy;

/**
 * A pair of an identifier and a label.
 */
public class RealmNamePair extends RealmObject implements cr
{
    public String label;
    public String identifier;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmNamePair()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).b();
    }

    @Override
    public String a()
    {
        return this.identifier;
    }
    @Override
    public String az_()
    {
        return this.label;
    }
}
