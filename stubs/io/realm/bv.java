// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Setting, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface bv {
    String a();

    String ap_();

    int c();

    int d();

    String e();

    String f();

    String g();

    int h();

    int i();

    boolean j();

    Date k();

    String l();

    int m();
}
