/*
 * Stores and queries AccountFantasyLeague entities in a Realm as RealmPlayerData rows, using one
 * Realm instance that is opened at construction and shared by every call. Writes convert each
 * entity with AccountFantasyLeagueToRealmMapper inside a single transaction. Reads run the
 * QuerySpec against the Realm and turn each row back into an entity with
 * AccountFantasyLeagueConverter. Removals and clear delete inside a transaction, and change
 * listeners are attached to the whole Realm rather than to this one type.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.model2.RealmPlayerData;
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

public final class AccountFantasyLeagueRepository implements Repository<AccountFantasyLeague> {

    private final Realm realm;
    private final RealmConfiguration realmConfig;

    final Converter<AccountFantasyLeague, RealmPlayerData> toRealmMapper;
    private final Converter<RealmPlayerData, AccountFantasyLeague> toLeagueMapper;

    public AccountFantasyLeagueRepository(RealmConfiguration configuration) {
        this.realmConfig = configuration;
        // Realm.getInstance opens the instance that the mapper below and every method share; a
        // Realm instance is tied to the thread that opened it, so the repository must be used on
        // that thread.
        this.realm = Realm.getInstance(configuration);
        this.toLeagueMapper = new AccountFantasyLeagueConverter();
        this.toRealmMapper = new AccountFantasyLeagueToRealmMapper(realm);
    }

    @Override
    public void add(AccountFantasyLeague league) {
        // A single entity goes through addAll, so it gets the same one-transaction write.
        this.addAll(Collections.singletonList(league));
    }

    @Override
    public void addAll(final Iterable<AccountFantasyLeague> items) {
        // The whole batch commits or is cancelled together, and the mapper calls createObject,
        // which Realm allows only inside a write transaction such as this one.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm champions) {
                for (AccountFantasyLeague entity : items) {
                    RealmPlayerData fl = toRealmMapper.convert(entity);
                    champions.copyToRealmOrUpdate(fl);
                }
            }
        });
    }

    @Override
    public void removeWhere(final QuerySpec specification) {
        // The spec must also implement QueryFactory, or the cast throws ClassCastException; the
        // results are fetched before the transaction and deleted inside it.
        final RealmResults<RealmPlayerData> results = ((QueryFactory) specification).query(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm db) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public List<AccountFantasyLeague> findAll(QuerySpec specification) {
        List<AccountFantasyLeague> accounts = new ArrayList<>();

        // Rows are converted eagerly into a new list in result order, so a query with no matches
        // returns an empty list.
        RealmResults<RealmPlayerData> results = ((QueryFactory) specification).query(realm);
        for (RealmPlayerData fl : results) {
            accounts.add(toLeagueMapper.convert(fl));
        }

        return accounts;
    }

    @Override
    public void clear() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes every RealmPlayerData row, whatever spec was used to store them.
                realm.delete(RealmPlayerData.class);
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
