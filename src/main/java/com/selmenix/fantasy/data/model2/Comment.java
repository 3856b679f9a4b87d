/*
 * Persists three int counters and five strings as a Realm object, with one realmGet$ method per
 * field that returns it, and no setters.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_CommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Comment Realm model. */
public class Comment extends RealmObject implements com_selmenix_fantasy_data_model2_CommentRealmProxyInterface {

    /**
     * likeCount, replyCount and voteCount start at 0 and have no bound or overflow check here.
     */
    public int likeCount;
    public String nickname;
    public String body;
    public String topic;
    public int replyCount;
    public String avatarUrl;
    public int voteCount;
    /**
     * source here is a plain String column, unlike Book.source, which links a Tag object.
     */
    public String source;

    /**
     * Construction completes only when the instance implements RealmObjectProxy, because the cast
     * below throws otherwise.
     */
    public Comment() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int realmGet$likeCount() {
        return this.likeCount;
    }

    @Override
    public String realmGet$nickname() {
        return this.nickname;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    @Override
    public String realmGet$topic() {
        return this.topic;
    }

    @Override
    public int realmGet$replyCount() {
        return this.replyCount;
    }

    @Override
    public String realmGet$avatarUrl() {
        return this.avatarUrl;
    }

    @Override
    public int realmGet$voteCount() {
        return this.voteCount;
    }

    @Override
    public String realmGet$source() {
        return this.source;
    }
}
