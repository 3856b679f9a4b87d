// Stand-in for Realm (io.realm; its native library can't load on the JVM): the sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
