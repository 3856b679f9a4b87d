/*
 * Persists Player entities as Session rows in one Realm opened at construction, using
 * PlayerFromRealm and PlayerToRealm for the two directions. Each write runs in a synchronous
 * executeTransaction, and findAll returns converted copies in a plain list. QuerySpec arguments
 * must also be QueryFactory instances, since they are cast to build the query.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.model2.Session;
import com.selmenix.fantasy.data.repository.Converter;
import com.selmenix.fantasy.data.repository.QueryFactory;
import com.selmenix.fantasy.data.repository.QuerySpec;
import com.selmenix.fantasy.data.repository.Repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public final class PlayerRepository implements Repository {
    private final RealmConfiguration configuration;
    private final Realm realm;
    private final Converter<Session, Player> fromRealmConverter;

    public PlayerRepository(RealmConfiguration realmConfiguration) {
        this.configuration = realmConfiguration;
        this.realm = Realm.getInstance(this.configuration);
        this.fromRealmConverter = new PlayerFromRealm();
        // The to-Realm converter shares this Realm and creates objects in it, so it may only be
        // called inside a write transaction, as addAll does.
        this.toRealmConverter = new PlayerToRealm(realm);
    }

    final Converter<Player, Session> toRealmConverter;

    @Override
    public final void add(final Object entityObject) {
        // Routes a single player through addAll, so it gets the same transaction and the same
        // replacement handling.
        addAll(Collections.singletonList((Player) entityObject));
    }

    @Override
    public final void addAll(final Iterable entities) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                for (Player player : (Iterable<Player>) entities) {
                    // convert has already created the Session inside this transaction and removed
                    // the stored row it replaces; the upsert then stores the result. One failing
                    // player cancels the whole batch.
                    realm.copyToRealmOrUpdate(toRealmConverter.convert(player));
                }
            }
        });
    }

    @Override
    public final void removeWhere(QuerySpec spec) {
        final RealmResults<Session> results = ((QueryFactory) spec).query(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public final List<Player> findAll(QuerySpec spec) {
        List _list = new ArrayList();
        // Each Session is converted into a detached Player; an empty result gives an empty list.
        for (Session savedEntity : (RealmResults<Session>) ((QueryFactory) spec).query(realm)) {
            _list.add(fromRealmConverter.convert(savedEntity));
        }
        return _list;
    }

    @Override
    public final void clear() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                // Deletes every Session row, which is the table behind all stored players.
                realm.delete(Session.class);
            }
        });
    }

    @Override
    public final void addChangeListener(RealmChangeListener listener) {
        realm.addChangeListener(listener);
    }

    @Override
    public final void removeChangeListener(RealmChangeListener listener) {
        realm.removeChangeListener(listener);
    }
}
