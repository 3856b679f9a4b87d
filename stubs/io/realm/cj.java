// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Category, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface cj {
    int a();

    String av_();

    String c();

    int d();

    RealmList<?> e();
}
