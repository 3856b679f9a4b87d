// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model ReaderSettings, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_ReaderSettingsRealmProxyInterface {
    int realmGet$volume();

    boolean realmGet$enabled();

    String realmGet$theme();

    int realmGet$fontSize();

    int realmGet$lineSpacing();

    double realmGet$brightness();

    String realmGet$language();
}
