/*
 * Realm model object for one roster slot, with scalar fields for name, role, team, number, scores
 * and an active flag, plus a RealmList of RealmIdLink entries. RealmRosterGroup holds slots in its
 * members list, and each entry points on to a RealmDetailRecord. Scalars have realmGet$ methods,
 * setters and getters that all read or write the field directly, while the entries list has no
 * setter and is reached through getEntries or realmGet$entries.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmRosterSlotRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A roster slot, holding the {@link RealmIdLink} entries that belong to it.
 */
public class RealmRosterSlot extends RealmObject implements com_selmenix_fantasy_data_model2_RealmRosterSlotRealmProxyInterface
{
    public String name;
    /**
     * Its getter is getActive, not isActive, and its setter is setActive.
     */
    public boolean active;
    public int rank;
    public int number;
    /**
     * Held apart from rating; setScore and setRating each change only their own field.
     */
    public float score;
    public float rating;
    public String team;
    public String role;
    public String note;
    /**
     * Reached only through getEntries or realmGet$entries, both of which return this same list
     * reference.
     */
    public RealmList<RealmIdLink> entries;

    /**
     * The cast assumes the runtime object is a Realm-generated proxy subclass; the proxy then sets
     * up its realm context.
     */
    public RealmRosterSlot()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public float realmGet$score()
    {
        return this.score;
    }
    @Override
    public int realmGet$rank()
    {
        return this.rank;
    }
    @Override
    public String realmGet$name()
    {
        return this.name;
    }
    @Override
    public boolean realmGet$active()
    {
        return this.active;
    }
    @Override
    public String realmGet$role()
    {
        return this.role;
    }
    @Override
    public int realmGet$number()
    {
        return this.number;
    }
    @Override
    public String realmGet$team()
    {
        return this.team;
    }
    @Override
    public float realmGet$rating()
    {
        return this.rating;
    }
    @Override
    public String realmGet$note()
    {
        return this.note;
    }
    @Override
    public RealmList realmGet$entries()
    {
        return this.entries;
    }

    public void setScore(float s)
    {
        this.score = s;
    }
    public void setRank(int r)
    {
        this.rank = r;
    }
    public void setName(String n)
    {
        this.name = n;
    }
    public void setActive(boolean a)
    {
        this.active = a;
    }
    public void setRating(float r)
    {
        this.rating = r;
    }
    public void setNumber(int n)
    {
        this.number = n;
    }
    public void setRole(String r)
    {
        this.role = r;
    }
    public void setTeam(String t)
    {
        this.team = t;
    }
    public void setNote(String n)
    {
        this.note = n;
    }

    public boolean getActive()
    {
        return this.active;
    }
    public RealmList<RealmIdLink> getEntries()
    {
        return this.entries;
    }
    public String getName()
    {
        return this.name;
    }
    public String getNote()
    {
        return this.note;
    }
    public int getNumber()
    {
        return this.number;
    }
    public int getRank()
    {
        return this.rank;
    }
    public float getRating()
    {
        return this.rating;
    }
    public String getRole()
    {
        return this.role;
    }
    public float getScore()
    {
        return this.score;
    }
    public String getTeam()
    {
        return this.team;
    }
}
