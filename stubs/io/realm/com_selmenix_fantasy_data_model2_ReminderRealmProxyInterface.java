// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Reminder, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_ReminderRealmProxyInterface {
    Date realmGet$scheduledAt();

    float realmGet$threshold();

    String realmGet$label();

    int realmGet$priority();

    String realmGet$message();

    String realmGet$description();

    String realmGet$note();

    Date realmGet$dismissedAt();

    String realmGet$sound();

    String realmGet$channel();

    int realmGet$repeatCount();

    String realmGet$category();

    String realmGet$icon();

    int realmGet$requestCode();
}
