// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Bounds, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface ch {
    String a();

    String au_();

    String c();

    double d();

    double e();

    double f();

    double g();

    double h();

    double i();
}
