/*
 * Stores and queries FantasyTeam entities in a Realm as Novel rows, using one Realm instance
 * opened at construction. add and addAll convert each team with TeamToRealm inside a single
 * transaction and store it with copyToRealmOrUpdate. findAll runs the spec and maps each Novel
 * back with TeamFromRealm, while removeWhere and clear delete inside a transaction. Listeners are
 * attached to the whole Realm.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.model2.Novel;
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

public final class FantasyTeamRepository implements Repository<FantasyTeam> {

    private final Realm realm;
    private final RealmConfiguration realmConfig;

    final Converter<FantasyTeam, Novel> toRealmMapper;
    private final Converter<Novel, FantasyTeam> toTeamMapper;

    public FantasyTeamRepository(RealmConfiguration configuration) {
        this.realmConfig = configuration;
        this.realm = Realm.getInstance(configuration);
        this.toTeamMapper = new TeamFromRealm();
        // TeamToRealm is given this Realm, so conversions happen in the same Realm that runs the
        // write.
        this.toRealmMapper = new TeamToRealm(realm);
    }

    @Override
    public void add(FantasyTeam team) {
        this.addAll(Collections.singletonList(team));
    }

    @Override
    public void addAll(final Iterable<FantasyTeam> items) {
        // All teams commit together, and an exception from any conversion cancels the transaction
        // so that none of them is written.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm champions) {
                for (FantasyTeam entity : items) {
                    Novel champion = toRealmMapper.convert(entity);
                    champions.copyToRealmOrUpdate(champion);
                }
            }
        });
    }

    @Override
    public void removeWhere(final QuerySpec specification) {
        // The spec must implement QueryFactory, or the cast throws ClassCastException; the results
        // are fetched outside the transaction and deleted inside it.
        final RealmResults<Novel> results = ((QueryFactory) specification).query(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public List<FantasyTeam> findAll(QuerySpec specification) {
        List<FantasyTeam> employees = new ArrayList<>();

        // Rows are mapped in result order, and a query with no matches returns an empty list.
        RealmResults<Novel> results = ((QueryFactory) specification).query(realm);
        for (Novel fl : results) {
            employees.add(toTeamMapper.convert(fl));
        }

        return employees;
    }

    @Override
    public void clear() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every Novel row, independent of any spec.
                realm.delete(Novel.class);
            }
        });
    }

    @Override
    public void addChangeListener(RealmChangeListener object) {
        realm.addChangeListener(object);
    }

    @Override
    public void removeChangeListener(RealmChangeListener object) {
        realm.removeChangeListener(object);
    }

}
