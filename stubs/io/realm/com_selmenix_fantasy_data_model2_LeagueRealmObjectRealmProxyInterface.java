// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model LeagueRealmObject, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * Declares only realmGet$ getters, lists as RealmList<?>; the interface Realm generates also
 * declares realmSet$ setters and gives lists their element type.
 */
public interface com_selmenix_fantasy_data_model2_LeagueRealmObjectRealmProxyInterface {
    boolean realmGet$looped();

    int realmGet$rows();

    String realmGet$fileName();

    RealmList<?> realmGet$ranks();

    int realmGet$width();

    int realmGet$height();

    String realmGet$pathName();

    String realmGet$codeName();

    String realmGet$ownerRef();

    int realmGet$score();

    boolean realmGet$locked();

    String realmGet$headline();

    float realmGet$opacity();

    Date realmGet$closedAt();

    double realmGet$mass();

    float realmGet$density();

    int realmGet$rank();

    int realmGet$bonus();

    Date realmGet$expiresAt();

    String realmGet$tagLine();

    int realmGet$coinCount();

    int realmGet$minLevel();

    String realmGet$subject();

    boolean realmGet$selected();

    int realmGet$maxLevel();

    int realmGet$startIndex();

    int realmGet$order();

    Date realmGet$publishedAt();

    float realmGet$speed();

    double realmGet$ratio();

    int realmGet$level();

    int realmGet$duration();

    int realmGet$offsetX();

    String realmGet$ownerName();

    int realmGet$offsetY();

    String realmGet$description();

    int realmGet$columns();

    boolean realmGet$archived();

    RealmList<?> realmGet$keywords();

    float realmGet$scale();

    int realmGet$pageNo();

    String realmGet$remark();

    String realmGet$reason();

    boolean realmGet$visible();

    boolean realmGet$started();

    boolean realmGet$paused();

    boolean realmGet$muted();
}
