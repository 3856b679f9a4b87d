// Stand-in for Realm (io.realm; its native library can't load on the JVM): the live results of a
// query. They are worked out again when objects were added or deleted since; iteration runs over the results of the
// moment it starts.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        synchronized (realm.store) {
            if (rows == null || version != realm.store.mutations) {
                rows = query.evaluate();
                version = realm.store.mutations;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** Deletes every object of the results from the store; true when there was one. */
    public boolean deleteAllFromRealm() {
        // Runs outside a write transaction too, where Realm throws IllegalStateException.
        List<E> doomed = new ArrayList<>(query.evaluate());
        for (E object : doomed) {
            realm.delete(object);
        }
        synchronized (realm.store) {
            rows = null;
        }
        return !doomed.isEmpty();
    }
}
