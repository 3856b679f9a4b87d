/*
 * Persists one login Date with a list of LeagueRealmObject links, read through two realmGet$
 * methods, with no setters.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_LoginHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** LoginHistory Realm model. */
public class LoginHistory extends RealmObject implements com_selmenix_fantasy_data_model2_LoginHistoryRealmProxyInterface {

    public Date loginAt;
    /**
     * Links to LeagueRealmObject objects, which are keyed by fileName. The list is null on a new
     * instance until assigned.
     */
    public RealmList<LeagueRealmObject> activities;

    public LoginHistory() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public Date realmGet$loginAt() {
        return this.loginAt;
    }

    @Override
    public RealmList<LeagueRealmObject> realmGet$activities() {
        return this.activities;
    }

}
