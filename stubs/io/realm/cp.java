// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmRosterGroup, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface cp {
    String a();

    int c();

    RealmList<?> ay_();
}
