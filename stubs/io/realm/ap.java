// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmPlayerData, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface ap {
    boolean A();

    boolean B();

    boolean C();

    boolean D();

    boolean E();

    int F();

    int G();

    String H();

    int I();

    int J();

    float K();

    String L();

    int M();

    String N();

    String O();

    int P();

    int Q();

    float R();

    Object S();

    float T();

    int U();

    Date V();

    int W();

    String X();

    float Y();

    String Y_();

    Date Z();

    String a();

    int aa();

    String ab();

    Object ac();

    String ad();

    float ae();

    boolean af();

    int ag();

    int c();

    int d();

    Date e();

    int f();

    String g();

    String h();

    int i();

    Date j();

    float k();

    int l();

    int m();

    int n();

    int o();

    int p();

    int q();

    int r();

    int s();

    String t();

    int u();

    float v();

    String w();

    String x();

    float y();

    int z();
}
