/*
 * Stores and queries TransactionList entities in a Realm as Profile rows, using one Realm instance
 * opened at construction. Writes go through FantasyAccountToRealmMapper inside a single
 * transaction, and that mapper writes every item under the fixed key 1. Reads map each matched
 * Profile back with FantasyAccountMapper, and deletions run inside a transaction. Change listeners
 * are attached to the whole Realm, so they fire on changes to any stored type.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.model2.Profile;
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

public final class FantasyAccountRepository implements Repository<TransactionList> {

    private final Realm realm;
    private final RealmConfiguration realmConfig;

    final Converter<TransactionList, Profile> toRealmMapper;
    private final Converter<Profile, TransactionList> toAccountMapper;

    public FantasyAccountRepository(RealmConfiguration configuration) {
        this.realmConfig = configuration;
        this.realm = Realm.getInstance(configuration);
        this.toAccountMapper = new FantasyAccountMapper();
        // The mapper shares this Realm, so the objects it creates belong to the same Realm that
        // runs the transaction.
        this.toRealmMapper = new FantasyAccountToRealmMapper(realm);
    }

    @Override
    public void add(TransactionList accountList) {
        this.addAll(Collections.singletonList(accountList));
    }

    @Override
    public void addAll(final Iterable<TransactionList> items) {
        // The mapper deletes and creates Profile rows, which Realm allows only inside a write
        // transaction such as this one, and an exception from any item cancels the whole batch.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm champions) {
                for (TransactionList entity : items) {
                    Profile championEntity = toRealmMapper.convert(entity);
                    champions.copyToRealmOrUpdate(championEntity);
                }
            }
        });
    }

    @Override
    public void removeWhere(final QuerySpec specification) {
        // The spec must also implement QueryFactory, or the cast throws ClassCastException; the
        // results are queried before the transaction and deleted inside it.
        final RealmResults<Profile> results = ((QueryFactory) specification).query(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public List<TransactionList> findAll(QuerySpec specification) {
        List<TransactionList> employees = new ArrayList<>();

        // Rows are mapped eagerly into a new list, so a query with no matches returns an empty
        // list.
        RealmResults<Profile> results = ((QueryFactory) specification).query(realm);
        for (Profile realmList : results) {
            employees.add(toAccountMapper.convert(realmList));
        }

        return employees;
    }

    @Override
    public void clear() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every Profile row, independent of any query.
                realm.delete(Profile.class);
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
