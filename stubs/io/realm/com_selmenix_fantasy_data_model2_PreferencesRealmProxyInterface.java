// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Preferences, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_PreferencesRealmProxyInterface {
    int realmGet$sortKey();

    String realmGet$pattern();

    String realmGet$caption();

    boolean realmGet$muted();

    String realmGet$mode();

    String realmGet$zone();

    int realmGet$bitrate();

    boolean realmGet$autoplay();

    String realmGet$codec();

    int realmGet$frameRate();

    String realmGet$quality();

    String realmGet$format();

    int realmGet$channels();

    String realmGet$sourceUrl();

    String realmGet$outputPath();

    int realmGet$version();

    float realmGet$fontSize();

    float realmGet$lineHeight();

    int realmGet$tabSize();

    int realmGet$bufferSize();
}
