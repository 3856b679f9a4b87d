// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model RealmRosterSlot, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface cn {
    float ax_();

    int c();

    String a();

    boolean d();

    String e();

    int f();

    String g();

    float h();

    String i();

    RealmList<?> j();
}
