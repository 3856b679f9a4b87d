/*
 * Derives the contest types available from the stored leagues rather than storing contest types
 * itself, so every write method throws CoreException. findAll probes five fixed queries, adds the
 * type of each league that the caller's spec returns, orders the list with contestTypeOrder and
 * then prepends type0. League rows are turned into FantasyLeague entities with FantasyLeagueMapper
 * only to read their betting style id. Change listeners are attached to the whole Realm.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.core.error.CoreException;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.Converter;
import com.selmenix.fantasy.data.repository.QueryFactory;
import com.selmenix.fantasy.data.repository.QuerySpec;
import com.selmenix.fantasy.data.repository.Repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public final class ContestTypeRepository implements Repository<ContestType> {

    private final Realm realm;
    private final RealmConfiguration realmConfig;

    /**
     * Used only to read fantasyLeagueBettingStyleId from each league row.
     */
    private final Converter<LeagueRealmObject, FantasyLeague> toLeagueMapper;

    // type1 sorts first, then ids of 6 and above, then the lower ids; ties are ordered by id
    private final Comparator<? super ContestType> contestTypeOrder = new Comparator<ContestType>() {
        @Override
        public int compare(ContestType lhs, ContestType rhs) {
            // Example without type1: ids 3, 7, 2 and 8 sort as the group {7, 8} ahead of the group
            // {2, 3}, and each group is ordered by compareInts.
            if (ContestType.type1.equals(lhs)) {
                return ContestType.type1.equals(rhs) ? 0 : -1;
            } else if (ContestType.type1.equals(rhs)) {
                return 1;
            } else if (lhs.id < 6) {
                if (rhs.id >= 6) {
                    return 1;
                }
            } else if (rhs.id < 6) {
                return -1;
            }
            return CoreUtils.compareInts(lhs.id, rhs.id);
        }
    };

    public ContestTypeRepository(RealmConfiguration configuration) {
        this.realmConfig = configuration;
        this.realm = Realm.getInstance(configuration);
        this.toLeagueMapper = new FantasyLeagueMapper();
    }

    @Override
    public void add(ContestType type) {
        throw new CoreException("ContestType repository only readable/queryable");
    }

    @Override
    public void addAll(Iterable<ContestType> items) {
        throw new CoreException("ContestType repository only readable/queryable");
    }

    @Override
    public void removeWhere(QuerySpec specification) {
        throw new CoreException("ContestType repository only readable/queryable");
    }

    @Override
    public List<ContestType> findAll(QuerySpec specification) {
        ArrayList<com.selmenix.fantasy.data.entity.ContestType> entities = new ArrayList<com.selmenix.fantasy.data.entity.ContestType>();

        // The fixed types are added first and in this order, each one only if its query finds at
        // least one league.
        addIfNotEmpty(entities, com.selmenix.fantasy.data.entity.ContestType.type1, new TwoPlayerContestsQuery());
        addIfNotEmpty(entities, com.selmenix.fantasy.data.entity.ContestType.type2, new GuaranteedContestsQuery());
        addIfNotEmpty(entities, com.selmenix.fantasy.data.entity.ContestType.type3, new MaxEntriesContestsQuery());
        addIfNotEmpty(entities, com.selmenix.fantasy.data.entity.ContestType.type4, new QualifierContestsQuery());
        addIfNotEmpty(entities, com.selmenix.fantasy.data.entity.ContestType.type5, new SatelliteContestsQuery());

        RealmResults<LeagueRealmObject> results = ((QueryFactory) specification).query(realm);
        for (LeagueRealmObject rmFl : results) {
            com.selmenix.fantasy.data.entity.ContestType type =
                    ContestType.fromCustomId(toLeagueMapper.convert(rmFl).fantasyLeagueBettingStyleId);
            // contains relies on ContestType.equals, so a type that was already added by a fixed
            // query or by an earlier row is not added a second time.
            if (!entities.contains(type)) {
                entities.add(type);
            }
        }

        // Sorting happens before type0 is inserted, so type0 heads the list whatever the
        // comparator says, and a store with no leagues still returns a list holding only type0.
        Collections.sort(entities, contestTypeOrder);
        entities.add(0, com.selmenix.fantasy.data.entity.ContestType.type0);
        return entities;
    }

    private void addIfNotEmpty(ArrayList<com.selmenix.fantasy.data.entity.ContestType> entities, ContestType ct, QuerySpec specification) {
        // This uses the same QueryFactory cast as findAll; it checks only whether the results are
        // empty and reads no rows.
        RealmResults<LeagueRealmObject> results = ((QueryFactory) specification).query(realm);
        if (!results.isEmpty()) {
            entities.add(ct);
        }
    }

    @Override
    public void clear() {
        throw new CoreException("ContestType repository only readable/queryable");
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
