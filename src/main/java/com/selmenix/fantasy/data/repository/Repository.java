/*
 * Generic store contract in which queries and deletions are described by QuerySpec objects and
 * change listeners use Realm's RealmChangeListener.
 */
package com.selmenix.fantasy.data.repository;

import io.realm.RealmChangeListener;

import java.util.List;

public interface Repository<T> {
    List<T> findAll(QuerySpec spec);

    void add(T object);

    void addAll(Iterable<T> iterable);

    void removeWhere(QuerySpec spec);

    void clear();

    void addChangeListener(RealmChangeListener listener);

    void removeChangeListener(RealmChangeListener listener);
}
