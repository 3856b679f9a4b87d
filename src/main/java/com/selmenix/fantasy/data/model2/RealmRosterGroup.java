/*
 * Realm model object naming a group of RealmRosterSlot members; RealmPlayerData links to one
 * through its roster field. groupName and size have setters and getters, while members has no
 * setter and is reached through getMembers or realmGet$members.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmRosterGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A named group of roster slots.
 */
public class RealmRosterGroup extends RealmObject implements com_selmenix_fantasy_data_model2_RealmRosterGroupRealmProxyInterface
{
    public String groupName;
    public RealmList<RealmRosterSlot> members;
    /**
     * Not computed from members: a group with three members keeps size 0 until setSize(3) is
     * called.
     */
    public int size;

    public RealmRosterGroup()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$groupName()
    {
        return this.groupName;
    }
    @Override
    public int realmGet$size()
    {
        return this.size;
    }
    @Override
    public RealmList realmGet$members()
    {
        return this.members;
    }

    public void setGroupName(String n)
    {
        this.groupName = n;
    }
    public void setSize(int s)
    {
        this.size = s;
    }

    public String getGroupName()
    {
        return this.groupName;
    }
    public RealmList<RealmRosterSlot> getMembers()
    {
        return this.members;
    }
    public int getSize()
    {
        return this.size;
    }
}
