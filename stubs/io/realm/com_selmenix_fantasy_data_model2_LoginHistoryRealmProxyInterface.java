// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model LoginHistory, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_LoginHistoryRealmProxyInterface {
    Date realmGet$loginAt();

    RealmList<?> realmGet$activities();
}
