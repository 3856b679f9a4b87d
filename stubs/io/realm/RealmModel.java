// Stand-in for Realm (io.realm; its native library can't load on the JVM): RealmModel,
// the type of every object the in-memory store holds.
package io.realm;

public interface RealmModel {
}
