// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model TeamMateRealmObject, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface bp {
    String A();

    int B();

    String C();

    int D();

    String E();

    int F();

    int G();

    int H();

    String I();

    String J();

    String a();

    String am_();

    String c();

    Object d();

    float e();

    String f();

    int g();

    String h();

    int i();

    String j();

    int k();

    Date l();

    boolean m();

    boolean n();

    String o();

    float p();

    int q();

    int r();

    Date s();

    int t();

    float u();

    String v();

    int w();

    String x();

    String y();

    boolean z();
}
