// Stand-in for Realm (io.realm; its native library can't load on the JVM): case sensitivity of a
// string condition.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
