/*
 * Persists a record keyed by the int level, holding strings, a ratio, one Supplier link and two
 * Reminder lists. The constructor injects the Realm context and then calls setDefaults, so each
 * new instance starts with level 1. Strings, the ratio and the owner link have setters and are
 * read through both realmGet$ and get methods.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selmenix_fantasy_data_model2_ProfileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Profile Realm model. */
public class Profile extends RealmObject implements com_selmenix_fantasy_data_model2_ProfileRealmProxyInterface {

    /**
     * Every new Profile starts with level 1, so give level a distinct value before storing another
     * Profile, because Realm rejects a duplicate primary key on insert. setDefaults is the only
     * method that writes level; other values need direct assignment to the field.
     */
    @PrimaryKey
    public int level;
    public String name;
    public String code;
    public double ratio;
    public String label;
    public String note;
    public Supplier owner;
    public RealmList<Reminder> bookmarks;
    public RealmList<Reminder> notes;

    public Profile() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
        // Runs after context injection, so level is already 1 before any caller can read it.
        setDefaults();
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    public void setRatio(double v) { this.ratio = v; }

    public void setOwner(Supplier o) { this.owner = o; }

    public void setName(String v) { this.name = v; }

    /**
     * Public, so it can be called again later. It resets only level and leaves name, code, owner
     * and both lists as they are.
     */
    public void setDefaults() {
        this.level = 1;
    }

    public void setCode(String v) { this.code = v; }

    @Override
    public String realmGet$name() { return this.name; }

    public void setLabel(String v) { this.label = v; }

    @Override
    public String realmGet$code() { return this.code; }

    public void setNote(String v) { this.note = v; }

    @Override
    public double realmGet$ratio() {
        return this.ratio;
    }

    @Override
    public String realmGet$label() { return this.label; }

    @Override
    public String realmGet$note() { return this.note; }

    @Override
    public Supplier realmGet$owner() { return this.owner; }

    @Override
    public RealmList<Reminder> realmGet$bookmarks() { return this.bookmarks; }

    @Override
    public RealmList<Reminder> realmGet$notes() { return this.notes; }

    public String getName() { return this.name; }
    public String getCode() { return this.code; }
    public double getRatio() { return this.ratio; }
    public String getLabel() { return this.label; }
    public String getNote() { return this.note; }
    public Supplier getOwner() { return this.owner; }
    /**
     * The deposits are stored in bookmarks and the withdrawals in notes.
     */
    public RealmList<Reminder> getDeposits() { return this.bookmarks; }
    public RealmList<Reminder> getWithdrawals() { return this.notes; }
}
