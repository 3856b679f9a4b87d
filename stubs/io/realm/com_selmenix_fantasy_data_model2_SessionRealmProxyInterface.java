// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Session, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_SessionRealmProxyInterface {
    int realmGet$key();

    String realmGet$token();

    int realmGet$count();

    int realmGet$slot();

    int realmGet$port();

    String realmGet$deviceId();

    String realmGet$platform();

    String realmGet$appVersion();

    String realmGet$userId();

    String realmGet$role();

    String realmGet$scope();

    boolean realmGet$verified();

    boolean realmGet$secure();

    int realmGet$flags();

    float realmGet$latitude();

    float realmGet$longitude();

    float realmGet$accuracy();

    float realmGet$altitude();

    int realmGet$attempts();

    Object realmGet$tenant();

    int realmGet$timeoutMs();

    String realmGet$region();

    String realmGet$locale();
}
