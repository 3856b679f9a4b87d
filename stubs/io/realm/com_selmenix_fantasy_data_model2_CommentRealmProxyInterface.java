// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Comment, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_CommentRealmProxyInterface {
    int realmGet$likeCount();

    String realmGet$nickname();

    String realmGet$body();

    String realmGet$topic();

    int realmGet$replyCount();

    String realmGet$avatarUrl();

    int realmGet$voteCount();

    String realmGet$source();
}
