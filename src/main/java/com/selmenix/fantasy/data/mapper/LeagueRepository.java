/*
 * Persists FantasyLeague entities in one Realm opened at construction, converting each way through
 * two converters. Writes run inside synchronous executeTransaction calls, and findAll converts
 * query results into a plain list. Any QuerySpec passed in must also be a QueryFactory, which
 * builds the query against this Realm.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.model2.LeagueRealmObject;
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

public final class LeagueRepository implements Repository {
    private final RealmConfiguration configuration;
    private final Realm realm;
    private final Converter<LeagueRealmObject, FantasyLeague> fromRealmConverter;

    public LeagueRepository(RealmConfiguration realmConfiguration) {
        this.configuration = realmConfiguration;
        this.realm = Realm.getInstance(this.configuration);
        this.fromRealmConverter = new FantasyLeagueMapper();
        // Built with the same Realm, so conversions write into the Realm whose transactions call
        // them.
        this.toRealmConverter = new FantasyLeagueToRealmMapper(realm);
    }

    final Converter<FantasyLeague, LeagueRealmObject> toRealmConverter;

    @Override
    public final void add(final Object entityObject) {
        // Wraps one league in a single-element list so it takes the addAll path; a
        // non-FantasyLeague argument throws ClassCastException.
        addAll(Collections.singletonList(((FantasyLeague) entityObject)));
    }

    @Override
    public final void addAll(final Iterable entities) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                // All leagues are converted and upserted in one transaction, so an exception on
                // any element cancels the whole batch.
                for (FantasyLeague fantasyLeague : (Iterable<FantasyLeague>) entities)
                    realm.copyToRealmOrUpdate(toRealmConverter.convert(fantasyLeague));
            }
        });
    }

    @Override
    public final void removeWhere(QuerySpec spec) {
        // The query runs before the transaction opens; an empty result makes the delete a no-op.
        final RealmResults<LeagueRealmObject> results = ((QueryFactory) spec).query(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public final List<FantasyLeague> findAll(QuerySpec spec) {
        List _list = new ArrayList();
        // Results are converted eagerly, so the caller gets an ordinary list, empty when nothing
        // matches.
        for (LeagueRealmObject savedEntity : (RealmResults<LeagueRealmObject>) ((QueryFactory) spec).query(realm)) {
            _list.add(fromRealmConverter.convert(savedEntity));
        }
        return _list;
    }

    @Override
    public final void clear() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                realm.delete(LeagueRealmObject.class);
            }
        });
    }

    @Override
    public final void addChangeListener(RealmChangeListener listener) {
        // Registered on the whole Realm, so it fires after any committed write to it, not only
        // after league changes.
        realm.addChangeListener(listener);
    }

    @Override
    public final void removeChangeListener(RealmChangeListener listener) {
        realm.removeChangeListener(listener);
    }
}
