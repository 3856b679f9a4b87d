// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Tag, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface cb {
    String a();

    int as_();

    boolean c();

    String d();
}
