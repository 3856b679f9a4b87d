// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmPlayerData, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_RealmPlayerDataRealmProxyInterface {
    boolean realmGet$active();

    boolean realmGet$isCaptain();

    boolean realmGet$isViceCaptain();

    boolean realmGet$isTransfer();

    boolean realmGet$isStarter();

    int realmGet$transfers();

    int realmGet$bonus();

    String realmGet$title();

    int realmGet$wins();

    int realmGet$draws();

    float realmGet$salary();

    String realmGet$label();

    int realmGet$losses();

    String realmGet$code();

    String realmGet$tag();

    int realmGet$cleanSheets();

    int realmGet$fixtures();

    float realmGet$expectedPoints();

    Object realmGet$roster();

    float realmGet$averagePoints();

    int realmGet$rank();

    Date realmGet$lastMatch();

    int realmGet$level();

    String realmGet$note();

    float realmGet$form();

    String realmGet$lastName();

    Date realmGet$lastUpdate();

    String realmGet$firstName();

    int realmGet$sortOrder();

    String realmGet$description();

    Object realmGet$stats();

    String realmGet$extra();

    float realmGet$weeklyForm();

    boolean realmGet$isFavorite();

    int realmGet$sequence();

    int realmGet$number();

    int realmGet$points();

    Date realmGet$createdDate();

    int realmGet$teamId();

    String realmGet$nickname();

    String realmGet$avatarUrl();

    int realmGet$captainCount();

    Date realmGet$updatedDate();

    float realmGet$price();

    int realmGet$id();

    int realmGet$ownership();

    int realmGet$pickCount();

    int realmGet$starts();

    int realmGet$subs();

    int realmGet$goals();

    int realmGet$assists();

    int realmGet$teamsGoals();

    String realmGet$status();

    int realmGet$yellowCards();

    float realmGet$ownershipRate();

    String realmGet$name();

    String realmGet$country();

    float realmGet$rating();

    int realmGet$redCards();
}
