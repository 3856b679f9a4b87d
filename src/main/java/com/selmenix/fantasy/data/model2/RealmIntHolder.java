package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cx;
import io.realm.internal.RealmObjectProxy;

/**
 * A custom object that holds a single integer value per object
 */
public class RealmIntHolder extends RealmObject implements cx
{
    public int value;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmIntHolder()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).b();
    }

    @Override
    public int a()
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
