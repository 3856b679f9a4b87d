// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Novel, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface br {
    float A();

    String B();

    int C();

    int D();

    int E();

    int F();

    float G();

    String H();

    RealmList<?> I();

    int J();

    int K();

    Date L();

    int M();

    Date N();

    float O();

    String P();

    float Q();

    String R();

    int S();

    RealmList<?> T();

    String a();

    int an_();

    int c();

    int d();

    String e();

    String f();

    int g();

    float h();

    String i();

    int j();

    float k();

    String l();

    String m();

    String n();

    RealmList<?> o();

    int p();

    String q();

    int r();

    String s();

    boolean t();

    boolean u();

    boolean v();

    boolean w();

    boolean x();

    Date y();

    int z();
}
