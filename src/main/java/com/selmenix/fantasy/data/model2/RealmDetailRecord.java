/*
 * Realm model object for one detail record, made of string, int and Date fields such as code,
 * label, rank, dates, url and notes, with no links to other objects. RealmIdLink reaches it
 * through its detail field. Each of the 17 fields has a realmGet$ method for the proxy interface,
 * a setter and a getter, and all three read or write the field directly, with no checks, defaults
 * or copying.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmDetailRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A detail record that is referenced from {@link RealmIdLink}.
 */
public class RealmDetailRecord extends RealmObject implements com_selmenix_fantasy_data_model2_RealmDetailRecordRealmProxyInterface
{
    public String code;
    public String label;
    public int count;
    public int rank;
    /**
     * The Date fields hold the very object passed to their setter, so a caller that later changes
     * that Date sees the change through getStartDate, getEndDate or getUpdatedDate.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Nothing in this class sets it automatically; it changes only when setUpdatedDate is called.
     */
    public Date updatedDate;
    public int level;
    public String tag;
    public String notes;
    public String title;
    public int priority;
    public String description;
    public int weight;
    public String url;
    public String kind;
    public String extra;

    /**
     * The cast assumes the runtime object is a Realm-generated proxy subclass that implements
     * RealmObjectProxy; the call then sets up the object's realm context.
     */
    public RealmDetailRecord()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * These realmGet$ methods satisfy the generated proxy interface; each returns its field as
     * stored, and they do not follow the order of the field declarations.
     */
    @Override
    public String realmGet$extra()
    {
        return this.extra;
    }
    @Override
    public int realmGet$weight()
    {
        return this.weight;
    }
    @Override
    public int realmGet$count()
    {
        return this.count;
    }
    @Override
    public int realmGet$rank()
    {
        return this.rank;
    }
    @Override
    public int realmGet$level()
    {
        return this.level;
    }
    @Override
    public int realmGet$priority()
    {
        return this.priority;
    }

    @Override
    public String realmGet$title()
    {
        return this.title;
    }
    @Override
    public String realmGet$kind()
    {
        return this.kind;
    }

    @Override
    public Date realmGet$startDate()
    {
        return this.startDate;
    }
    @Override
    public Date realmGet$endDate()
    {
        return this.endDate;
    }
    @Override
    public Date realmGet$updatedDate()
    {
        return this.updatedDate;
    }
    @Override
    public String realmGet$description()
    {
        return this.description;
    }
    @Override
    public String realmGet$url()
    {
        return this.url;
    }
    @Override
    public String realmGet$tag()
    {
        return this.tag;
    }
    @Override
    public String realmGet$label()
    {
        return this.label;
    }
    @Override
    public String realmGet$code()
    {
        return this.code;
    }
    @Override
    public String realmGet$notes()
    {
        return this.notes;
    }

    /**
     * The int setters accept any value, including zero and negatives, since nothing here bounds
     * count, rank, level, priority or weight.
     */
    public void setCount(int c)
    {
        this.count = c;
    }
    public void setCode(String c)
    {
        this.code = c;
    }
    public void setLabel(String l)
    {
        this.label = l;
    }
    public void setRank(int r)
    {
        this.rank = r;
    }
    public void setLevel(int l)
    {
        this.level = l;
    }
    public void setTitle(String t)
    {
        this.title = t;
    }

    public void setStartDate(Date d)
    {
        this.startDate = d;
    }
    public void setEndDate(Date d)
    {
        this.endDate = d;
    }
    public void setUpdatedDate(Date d)
    {
        this.updatedDate = d;
    }

    public void setTag(String t)
    {
        this.tag = t;
    }
    public void setNotes(String n)
    {
        this.notes = n;
    }
    public void setKind(String k)
    {
        this.kind = k;
    }
    public void setWeight(int w)
    {
        this.weight = w;
    }
    public void setUrl(String u)
    {
        this.url = u;
    }
    public void setExtra(String e)
    {
        this.extra = e;
    }
    public void setPriority(int p)
    {
        this.priority = p;
    }
    public void setDescription(String d)
    {
        this.description = d;
    }

    /**
     * Getters return the stored references, so a returned Date is the same object the record
     * holds, not a copy.
     */
    public String getCode()
    {
        return this.code;
    }
    public int getCount()
    {
        return this.count;
    }
    public String getDescription()
    {
        return this.description;
    }
    public Date getEndDate()
    {
        return this.endDate;
    }
    public String getExtra()
    {
        return this.extra;
    }
    public String getKind()
    {
        return this.kind;
    }
    public String getLabel()
    {
        return this.label;
    }
    public int getLevel()
    {
        return this.level;
    }
    public String getNotes()
    {
        return this.notes;
    }
    public int getPriority()
    {
        return this.priority;
    }
    public int getRank()
    {
        return this.rank;
    }
    public Date getStartDate()
    {
        return this.startDate;
    }
    public String getTag()
    {
        return this.tag;
    }
    public String getTitle()
    {
        return this.title;
    }
    public Date getUpdatedDate()
    {
        return this.updatedDate;
    }
    public String getUrl()
    {
        return this.url;
    }
    public int getWeight()
    {
        return this.weight;
    }
}
