// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model ReaderSettings, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface bh {
    int a();

    boolean ai_();

    String c();

    int d();

    int e();

    double f();

    String g();
}
