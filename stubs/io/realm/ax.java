// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmPlayerStats, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface ax {
    String A();

    String a();

    String ad_();

    Date c();

    String d();

    String e();

    float f();

    String g();

    Date h();

    int i();

    int j();

    int k();

    int l();

    int m();

    String n();

    boolean o();

    String p();

    String q();

    float r();

    String s();

    Date t();

    int u();

    String v();

    int w();

    int x();

    int y();

    float z();
}
