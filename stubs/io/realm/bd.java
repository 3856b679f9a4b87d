// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Comment, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface bd {
    int a();

    String ag_();

    String c();

    String d();

    int e();

    String f();

    int g();

    String h();
}
