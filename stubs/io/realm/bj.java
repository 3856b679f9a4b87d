// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model LeagueRealmObject, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface bj {
    boolean A();

    int B();

    String C();

    RealmList<?> D();

    int E();

    int F();

    String G();

    String H();

    String I();

    int J();

    boolean K();

    String L();

    float M();

    Date N();

    float O();

    float P();

    int Q();

    int R();

    Date S();

    String T();

    int U();

    int a();

    String aj_();

    boolean c();

    int d();

    int e();

    int f();

    Date g();

    float h();

    float i();

    int j();

    int k();

    int l();

    String m();

    int n();

    String o();

    int p();

    boolean q();

    RealmList<?> r();

    float s();

    int t();

    String u();

    String v();

    boolean w();

    boolean x();

    boolean y();

    boolean z();
}
