// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Profile, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_ProfileRealmProxyInterface {
    int realmGet$level();

    String realmGet$name();

    String realmGet$code();

    double realmGet$ratio();

    String realmGet$label();

    String realmGet$note();

    Object realmGet$owner();

    RealmList<?> realmGet$bookmarks();

    RealmList<?> realmGet$notes();
}
