// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Preferences, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface bz {
    int a();

    String ar_();

    String c();

    boolean d();

    String e();

    String f();

    int g();

    boolean h();

    String i();

    int j();

    String k();

    String l();

    int m();

    String n();

    String o();

    int p();

    float q();

    float r();

    int s();

    int t();
}
