// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmRosterSlot, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_RealmRosterSlotRealmProxyInterface {
    float realmGet$score();

    int realmGet$rank();

    String realmGet$name();

    boolean realmGet$active();

    String realmGet$role();

    int realmGet$number();

    String realmGet$team();

    float realmGet$rating();

    String realmGet$note();

    RealmList<?> realmGet$entries();
}
