// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Book, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_BookRealmProxyInterface {
    double realmGet$score();

    String realmGet$coverUrl();

    String realmGet$title();

    RealmList<?> realmGet$chapters();

    boolean realmGet$finished();

    Date realmGet$updatedAt();

    String realmGet$author();

    boolean realmGet$favorite();

    String realmGet$summary();

    int realmGet$wordCount();

    int realmGet$chapterCount();

    int realmGet$readCount();

    int realmGet$pageCount();

    double realmGet$price();

    String realmGet$publisher();

    boolean realmGet$free();

    String realmGet$category();

    boolean realmGet$locked();

    boolean realmGet$downloaded();

    String realmGet$language();

    double realmGet$progress();

    String realmGet$isbn();

    Object realmGet$source();

    String realmGet$genre();

    int realmGet$version();

    String realmGet$path();

    double realmGet$size();

    String realmGet$tagline();
}
