package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cv;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A detail record that is referenced from {@link RealmIdLink}.
 */
public class RealmDetailRecord extends RealmObject implements cv
{
    public String code;
    public String label;
    public int count;
    public int rank;
    public Date startDate;
    public Date endDate;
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
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmDetailRecord()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).b();
    }

    @Override
    public String q()
    {
        return this.extra;
    }
    @Override
    public int p()
    {
        return this.weight;
    }
    @Override
    public int d()
    {
        return this.count;
    }
    @Override
    public int l()
    {
        return this.rank;
    }
    @Override
    public int g()
    {
        return this.level;
    }
    @Override
    public int o()
    {
        return this.priority;
    }

    @Override
    public String n()
    {
        return this.title;
    }
    @Override
    public String m()
    {
        return this.kind;
    }

    @Override
    public Date aB_()
    {
        return this.startDate;
    }
    @Override
    public Date f()
    {
        return this.endDate;
    }
    @Override
    public Date i()
    {
        return this.updatedDate;
    }
    @Override
    public String h()
    {
        return this.description;
    }
    @Override
    public String j()
    {
        return this.url;
    }
    @Override
    public String k()
    {
        return this.tag;
    }
    @Override
    public String c()
    {
        return this.label;
    }
    @Override
    public String a()
    {
        return this.code;
    }
    @Override
    public String e()
    {
        return this.notes;
    }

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
