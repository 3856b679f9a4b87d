// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Setting, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_SettingRealmProxyInterface {
    String realmGet$key();

    String realmGet$value();

    int realmGet$minValue();

    int realmGet$maxValue();

    String realmGet$displayName();

    String realmGet$description();

    String realmGet$category();

    int realmGet$sortIndex();

    int realmGet$step();

    boolean realmGet$enabled();

    Date realmGet$updatedAt();

    String realmGet$unit();

    int realmGet$count();
}
