// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Book, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface ar {
    double A();

    String B();

    String a();

    RealmList<?> aa_();

    boolean c();

    Date d();

    String e();

    boolean f();

    String g();

    int h();

    int i();

    int j();

    int k();

    double l();

    String m();

    boolean n();

    String o();

    boolean p();

    boolean q();

    String r();

    double s();

    String t();

    Object u();

    String v();

    int w();

    String x();

    double y();

    String z();
}
