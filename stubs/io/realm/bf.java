// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Artist, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface bf {
    String a();

    int ah_();

    RealmList<?> c();

    RealmList<?> d();

    RealmList<?> e();

    RealmList<?> f();
}
