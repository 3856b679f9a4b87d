// Stand-in for Realm (io.realm; its native library can't load on the JVM): RealmList, a list field of
// a model (values or linked objects).
package io.realm;

import java.util.ArrayList;

/**
 * Unlike Realm's RealmList, this one is a plain ArrayList.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
