// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Bounds, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_BoundsRealmProxyInterface {
    String realmGet$label();

    String realmGet$address();

    String realmGet$city();

    double realmGet$north();

    double realmGet$south();

    double realmGet$east();

    double realmGet$west();

    double realmGet$centerLatitude();

    double realmGet$centerLongitude();
}
