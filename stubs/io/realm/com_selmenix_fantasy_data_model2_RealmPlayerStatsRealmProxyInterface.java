// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmPlayerStats, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_RealmPlayerStatsRealmProxyInterface {
    String realmGet$carrierName();

    String realmGet$orderCode();

    String realmGet$status();

    Date realmGet$shippedAt();

    String realmGet$receiver();

    String realmGet$address();

    float realmGet$weight();

    String realmGet$notes();

    Date realmGet$deliveredAt();

    int realmGet$quantity();

    int realmGet$boxes();

    int realmGet$retries();

    int realmGet$priority();

    int realmGet$rating();

    String realmGet$trackingNumber();

    boolean realmGet$insured();

    String realmGet$region();

    String realmGet$city();

    float realmGet$volume();

    String realmGet$phone();

    Date realmGet$eta();

    int realmGet$lengthCm();

    String realmGet$label();

    int realmGet$widthCm();

    int realmGet$heightCm();

    int realmGet$zone();

    float realmGet$value();
}
