// Stand-in for Realm (io.realm; its native library can't load on the JVM): an in-memory Realm.
// Transactions are serialised; after each commit the change listeners of every open Realm of the
// store are called: at once on the committing thread, else on the looper thread that opened it.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm {
    final RealmStore store;
    private final Handler handler;
    private final List<RealmChangeListener<? super Realm>> listeners = new ArrayList<>();
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Opens a new Realm on every call, where Realm reuses the calling thread's cached instance and
     * counts its references.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = new Realm(RealmStore.of(configuration));
        synchronized (realm.store) {
            realm.store.openRealms.add(realm);
        }
        return realm;
    }

    public void close() {
        synchronized (store) {
            closed = true;
            store.openRealms.remove(this);
        }
    }

    /** Runs the transaction alone; on an exception the tables go back to what they held before. */
    public void executeTransaction(Transaction transaction) {
        // This monitor is reentrant, so nested calls run where Realm throws; a failure restores
        // only which objects are stored, not their changed field values, which Realm also rolls
        // back.
        synchronized (store.writeLock) {
            Map<Class<?>, List<RealmModel>> before = copyTables();
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error failure) {
                store.restore(before);
                throw failure;
            }
        }
        notifyRealms();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /**
     * Neither createObject requires an open write transaction, and this one takes classes with a
     * primary key, which Realm refuses.
     */
    public <E extends RealmModel> E createObject(Class<E> type) {
        E object = instantiate(type);
        store.add(object);
        return object;
    }

    /** Creates an object with the given primary key; a key already stored is refused, as Realm does. */
    public <E extends RealmModel> E createObject(Class<E> type, Object primaryKeyValue) {
        Field key = RealmStore.primaryKey(type);
        if (key == null) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no primary key");
        }
        synchronized (store) {
            if (store.findByPrimaryKey(type, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            E object = instantiate(type);
            RealmStore.write(key, object, primaryKeyValue);
            store.add(object);
            return object;
        }
    }

    /** Stores the object, in place of the stored one with the same primary key if there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Stores the object itself, not a managed copy, and takes classes without a primary key,
        // which Realm refuses.
        synchronized (store) {
            if (store.contains(object)) {
                return object;
            }
            Field key = RealmStore.primaryKey(object.getClass());
            RealmModel old = key == null ? null : store.findByPrimaryKey(object.getClass(), RealmStore.read(key, object));
            if (old == null) {
                store.add(object);
            } else {
                store.replace(old, object);
            }
            return object;
        }
    }

    public void delete(Class<? extends RealmModel> type) {
        store.clear(type);
    }

    public void addChangeListener(RealmChangeListener<? super Realm> listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeChangeListener(RealmChangeListener<? super Realm> listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    void delete(RealmModel object) {
        store.remove(object);
    }

    private Map<Class<?>, List<RealmModel>> copyTables() {
        synchronized (store) {
            Map<Class<?>, List<RealmModel>> copy = new java.util.HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                copy.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            return copy;
        }
    }

    private void notifyRealms() {
        List<Realm> realms;
        synchronized (store) {
            realms = new ArrayList<>(store.openRealms);
        }
        for (final Realm realm : realms) {
            // As Realm does, listeners of the committing thread are called at once, the others on
            // their own looper.
            if (realm.handler == null || realm.handler.getLooper() == Looper.myLooper()) {
                realm.notifyListeners();
            } else {
                realm.handler.post(realm::notifyListeners);
            }
        }
    }

    private void notifyListeners() {
        List<RealmChangeListener<? super Realm>> copy;
        synchronized (listeners) {
            if (closed) {
                return;
            }
            copy = new ArrayList<>(listeners);
        }
        for (RealmChangeListener<? super Realm> listener : copy) {
            listener.onChange(this);
        }
    }

    private static <E> E instantiate(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException failure) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), failure);
        }
    }
}
