/*
 * Persists int codes and counters, a title, a message, a send Date and a list of Preferences
 * objects as one Realm object. Each realmGet$ method returns its field, and there are no setters.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_NotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** Notification Realm model. */
public class Notification extends RealmObject implements com_selmenix_fantasy_data_model2_NotificationRealmProxyInterface {

    /**
     * type, channel and status are plain ints. No allowed values are defined in this class, so any
     * int is stored.
     */
    public int type;
    public int channel;
    public String title;
    public int status;
    public boolean read;
    public int retryCount;
    public RealmList<Preferences> recipients;
    /**
     * sentCount, failCount and retryCount are independent, and nothing here updates one when
     * another changes.
     */
    public int sentCount;
    public int failCount;
    /**
     * Null until assigned, and realmGet$sentAt then returns null.
     */
    public Date sentAt;
    public String message;

    public Notification() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$channel() {
        return this.channel;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public boolean realmGet$read() {
        return this.read;
    }

    @Override
    public int realmGet$retryCount() {
        return this.retryCount;
    }

    @Override
    public RealmList<Preferences> realmGet$recipients() {
        return this.recipients;
    }

    @Override
    public int realmGet$sentCount() {
        return this.sentCount;
    }

    @Override
    public int realmGet$failCount() {
        return this.failCount;
    }

    @Override
    public Date realmGet$sentAt() {
        return this.sentAt;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }
}
