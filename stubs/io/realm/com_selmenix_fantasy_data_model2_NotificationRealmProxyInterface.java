// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Notification, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_NotificationRealmProxyInterface {
    int realmGet$type();

    int realmGet$channel();

    String realmGet$title();

    int realmGet$status();

    boolean realmGet$read();

    int realmGet$retryCount();

    RealmList<?> realmGet$recipients();

    int realmGet$sentCount();

    int realmGet$failCount();

    Date realmGet$sentAt();

    String realmGet$message();
}
