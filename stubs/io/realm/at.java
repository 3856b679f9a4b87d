// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Profile, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface at {
    int a();

    String c();

    String d();

    double e();

    String f();

    String g();

    Object h();

    RealmList<?> i();

    RealmList<?> j();
}
