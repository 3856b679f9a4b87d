// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model TeamMateRealmObject, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_TeamMateRealmObjectRealmProxyInterface {
    String realmGet$signature();

    int realmGet$level();

    String realmGet$city();

    int realmGet$gender();

    String realmGet$hometown();

    int realmGet$followers();

    int realmGet$following();

    int realmGet$posts();

    String realmGet$bio();

    String realmGet$website();

    String realmGet$userName();

    String realmGet$avatar();

    String realmGet$email();

    Object realmGet$membership();

    float realmGet$balance();

    String realmGet$phone();

    int realmGet$age();

    String realmGet$sessionToken();

    int realmGet$loginCount();

    String realmGet$note();

    int realmGet$coins();

    Date realmGet$joinedAt();

    boolean realmGet$verified();

    boolean realmGet$banned();

    String realmGet$role();

    float realmGet$rating();

    int realmGet$likes();

    int realmGet$views();

    Date realmGet$lastSeenAt();

    int realmGet$rank();

    float realmGet$credit();

    String realmGet$location();

    int realmGet$stars();

    String realmGet$language();

    String realmGet$timezone();

    boolean realmGet$premium();
}
