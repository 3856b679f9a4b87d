// Stand-in for Realm (io.realm; its native library can't load on the JVM): the in-memory store behind
// the Realms of one configuration name: the objects of each model class, in insertion order, a count
// of the additions and deletions (so results know when to look again), and the open Realms to tell of
// commits.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {
    /**
     * A store stays in this map after its last Realm closes, so its objects last as long as the
     * process, while a real in-memory Realm loses its data when its last instance is closed.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    final List<Realm> openRealms = new ArrayList<>();
    final Object writeLock = new Object();
    long mutations;

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore();
                STORES.put(configuration.name, store);
            }
            return store;
        }
    }

    synchronized List<RealmModel> table(Class<?> type) {
        List<RealmModel> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(type, table);
        }
        return table;
    }

    synchronized List<RealmModel> snapshot(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    synchronized boolean contains(RealmModel object) {
        for (RealmModel stored : table(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    synchronized void add(RealmModel object) {
        mutations++;
        table(object.getClass()).add(object);
    }

    synchronized void remove(RealmModel object) {
        mutations++;
        List<RealmModel> table = table(object.getClass());
        for (int index = 0; index < table.size(); index++) {
            if (table.get(index) == object) {
                table.remove(index);
                return;
            }
        }
    }

    synchronized RealmModel findByPrimaryKey(Class<?> type, Object key) {
        Field field = primaryKey(type);
        if (field == null) {
            return null;
        }
        for (RealmModel stored : table(type)) {
            if (RealmQuery.same(read(field, stored), key)) {
                return stored;
            }
        }
        return null;
    }

    synchronized void replace(RealmModel old, RealmModel object) {
        mutations++;
        List<RealmModel> table = table(object.getClass());
        for (int index = 0; index < table.size(); index++) {
            if (table.get(index) == old) {
                table.set(index, object);
                return;
            }
        }
        table.add(object);
    }

    synchronized void clear(Class<?> type) {
        mutations++;
        table(type).clear();
    }

    synchronized void restore(Map<Class<?>, List<RealmModel>> saved) {
        mutations++;
        tables.clear();
        tables.putAll(saved);
    }

    static Field primaryKey(Class<?> type) {
        for (Class<?> level = type; level != null && level != Object.class; level = level.getSuperclass()) {
            for (Field field : level.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
