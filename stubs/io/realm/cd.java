// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Session, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface cd {
    int a();

    String at_();

    int c();

    int d();

    int e();

    String f();

    String g();

    String h();

    String i();

    String j();

    String k();

    boolean l();

    boolean m();

    int n();

    float o();

    float p();

    float q();

    float r();

    int s();

    Object t();

    int u();

    String v();

    String w();
}
