// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Shelf, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface bx {
    Object a();

    Object aq_();

    Object c();
}
