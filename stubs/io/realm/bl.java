// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Notification, declaring the accessors the model overrides (links as Object).
package io.realm;

import java.util.Date;

public interface bl {
    int a();

    int ak_();

    String c();

    int d();

    boolean e();

    int f();

    RealmList<?> g();

    int h();

    int i();

    Date j();

    String k();
}
