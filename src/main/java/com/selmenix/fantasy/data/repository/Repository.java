package com.selmenix.fantasy.data.repository;

import io.realm.Realm;
import io.realm.y;

import java.util.List;

/**
 * Storage access keyed by QuerySpec objects.
 */
public interface Repository<T> {
    List<T> findAll(QuerySpec spec);

    void add(T object);

    void addAll(Iterable<T> iterable);

    void removeWhere(QuerySpec spec);

    void clear();

    void deleteAll(y<Realm> realmConsumer);

    void saveAll(y<Realm> realmConsumer);
}
