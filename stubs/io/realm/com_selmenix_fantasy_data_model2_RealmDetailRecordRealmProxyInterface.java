// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmDetailRecord, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_RealmDetailRecordRealmProxyInterface {
    String realmGet$extra();

    int realmGet$weight();

    int realmGet$count();

    int realmGet$rank();

    int realmGet$level();

    int realmGet$priority();

    String realmGet$title();

    String realmGet$kind();

    Date realmGet$startDate();

    Date realmGet$endDate();

    Date realmGet$updatedDate();

    String realmGet$description();

    String realmGet$url();

    String realmGet$tag();

    String realmGet$label();

    String realmGet$code();

    String realmGet$notes();
}
