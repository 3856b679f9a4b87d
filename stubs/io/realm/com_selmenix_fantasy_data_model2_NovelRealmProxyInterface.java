// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Novel, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_NovelRealmProxyInterface {
    float realmGet$chapterCount();

    String realmGet$state();

    int realmGet$icon();

    int realmGet$retries();

    int realmGet$weight();

    int realmGet$revision();

    float realmGet$wordCount();

    String realmGet$type();

    RealmList<?> realmGet$chapters();

    int realmGet$attempts();

    int realmGet$wordLimit();

    Date realmGet$createdAt();

    int realmGet$pageCount();

    Date realmGet$updatedAt();

    float realmGet$progress();

    String realmGet$category();

    float realmGet$discount();

    String realmGet$slug();

    int realmGet$readCount();

    RealmList<?> realmGet$related();

    String realmGet$title();

    int realmGet$status();

    int realmGet$downloads();

    int realmGet$offset();

    String realmGet$summary();

    String realmGet$coverUrl();

    int realmGet$totalChapters();

    float realmGet$rating();

    String realmGet$author();

    int realmGet$level();

    float realmGet$price();

    String realmGet$publisher();

    String realmGet$description();

    String realmGet$imageUrl();

    RealmList<?> realmGet$tagIds();

    int realmGet$score();

    String realmGet$isbn();

    int realmGet$sortOrder();

    String realmGet$language();

    boolean realmGet$favorite();

    boolean realmGet$downloaded();

    boolean realmGet$premium();

    boolean realmGet$published();

    boolean realmGet$hidden();

    Date realmGet$publishedAt();

    int realmGet$color();
}
