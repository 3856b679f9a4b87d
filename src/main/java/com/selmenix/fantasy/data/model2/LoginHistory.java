package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bn;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** LoginHistory Realm model. */
public class LoginHistory extends RealmObject implements bn {

    /**
     * Null until written. This class has no setters, so the fields are assigned directly.
     */
    public Date loginAt;
    /**
     * Holds LeagueRealmObject links. Removing an element from this list does not by itself delete
     * the linked object.
     */
    public RealmList<LeagueRealmObject> activities;

    public LoginHistory() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public Date a() {
        return this.loginAt;
    }

    @Override
    public RealmList<LeagueRealmObject> al_() {
        return this.activities;
    }

}
