package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bd;
import io.realm.internal.RealmObjectProxy;

/** Comment Realm model. */
public class Comment extends RealmObject implements bd {

    /**
     * A persisted counter. Like replyCount and voteCount it defaults to 0 and is never derived
     * from other data here.
     */
    public int likeCount;
    public String nickname;
    public String body;
    public String topic;
    public int replyCount;
    public String avatarUrl;
    public int voteCount;
    public String source;

    public Comment() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int a() {
        return this.likeCount;
    }

    @Override
    public String ag_() {
        return this.nickname;
    }

    @Override
    public String c() {
        return this.body;
    }

    @Override
    public String d() {
        return this.topic;
    }

    @Override
    public int e() {
        return this.replyCount;
    }

    @Override
    public String f() {
        return this.avatarUrl;
    }

    @Override
    public int g() {
        return this.voteCount;
    }

    @Override
    public String h() {
        return this.source;
    }
}
