package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bl;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** Notification Realm model. */
public class Notification extends RealmObject implements bl {

    /**
     * type, channel and status are stored as raw ints. No mapping to named values is enforced
     * here.
     */
    public int type;
    public int channel;
    public String title;
    public int status;
    public boolean read;
    /**
     * retryCount, sentCount and failCount are kept independently. Nothing here requires sentCount
     * + failCount to equal the number of recipients.
     */
    public int retryCount;
    /**
     * Holds Preferences objects. Like the other fields, it has no setter and is written directly.
     */
    public RealmList<Preferences> recipients;
    public int sentCount;
    public int failCount;
    public Date sentAt;
    public String message;

    public Notification() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int a() {
        return this.type;
    }

    @Override
    public int ak_() {
        return this.channel;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public int d() {
        return this.status;
    }

    @Override
    public boolean e() {
        return this.read;
    }

    @Override
    public int f() {
        return this.retryCount;
    }

    @Override
    public RealmList<Preferences> g() {
        return this.recipients;
    }

    @Override
    public int h() {
        return this.sentCount;
    }

    @Override
    public int i() {
        return this.failCount;
    }

    @Override
    public Date j() {
        return this.sentAt;
    }

    @Override
    public String k() {
        return this.message;
    }
}
