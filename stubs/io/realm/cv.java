// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmDetailRecord, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface cv {
    String q();

    int p();

    int d();

    int l();

    int g();

    int o();

    String n();

    String m();

    Date aB_();

    Date f();

    Date i();

    String h();

    String j();

    String k();

    String c();

    String a();

    String e();
}
