// Stand-in for Realm (io.realm; its native library can't load on the JVM): told after each committed
// transaction, with the Realm it was added to.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
