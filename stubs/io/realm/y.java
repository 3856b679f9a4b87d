// Stand-in for Realm (io.realm; its native library can't load on the JVM): the obfuscated
// RealmChangeListener, whose a() is called after each committed transaction.
package io.realm;

public interface y<T> extends RealmChangeListener<T> {
    void a();

    @Override
    default void onChange(T t) {
        a();
    }
}
