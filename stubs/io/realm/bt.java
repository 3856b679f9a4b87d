// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Reminder, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface bt {
    Date a();

    float ao_();

    String c();

    int d();

    String e();

    String f();

    String g();

    Date h();

    String i();

    String j();

    int k();

    String l();

    String m();

    int n();
}
