// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmIdLink, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface ct {
    int a();

    Object aA_();
}
