// Stand-in for Realm (io.realm; its native library can't load on the JVM): the obfuscated name of
// Realm, a(configuration) = getInstance; Realm extends it, so a Realm is a w.
package io.realm;

public abstract class w {
    public static Realm a(RealmConfiguration configuration) {
        return Realm.getInstance(configuration);
    }

    public abstract void close();
}
