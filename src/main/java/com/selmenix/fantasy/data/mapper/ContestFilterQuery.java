/*
 * Builds a Realm query over LeagueRealmObject from filter settings held in this object. The sport
 * ID is always applied. Each other condition is added with AND only when its setting is present,
 * and the chosen contest types form one OR group. Callers set the public fields and call the
 * setters before query, and results come back with the newest closedAt first.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;

public final class ContestFilterQuery implements QueryFactory<LeagueRealmObject> {
    private final int sportId;
    /**
     * Zero means no draft style filter; any other value is matched against the rows field.
     */
    public int draftStyleId;
    /**
     * Null means no date filter; otherwise closedAt must equal this exact Date.
     */
    public Date startDate;
    private int minPlayers;
    private int maxPlayers;
    private float minFee;
    private float maxFee;
    /**
     * Filled only through setTypes; an empty list means no type filter.
     */
    private final ArrayList<ContestType> types;

    public ContestFilterQuery(int sportId) {
        this.sportId = sportId;
        types = new ArrayList<>();
    }

    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        RealmQuery<LeagueRealmObject> query = realm.where(LeagueRealmObject.class)
            .equalTo("sportID", Integer.valueOf(sportId));

        if (draftStyleId != 0) {
            query = query.and().equalTo("rows", Integer.valueOf(draftStyleId));
        }

        if (startDate != null) {
            query = query.and().equalTo("closedAt", startDate);
        }

        // Both bounds must be non-zero for the range to apply, and both ends are inclusive. For
        // example, 2 and 10 keep maxLevel values from 2 to 10, while 0 and 10 add no player
        // condition.
        if (minPlayers != 0 && maxPlayers != 0) {
            query = query.and()
                .greaterThanOrEqualTo("maxLevel", minPlayers)
                .and().lessThanOrEqualTo("maxLevel", maxPlayers);
        }

        // Fees follow the same rule, checked with CoreUtils.compareFloats against 0 rather than
        // ==, so a range with either bound at zero is ignored.
        if (CoreUtils.compareFloats(minFee, 0) != 0 && CoreUtils.compareFloats(maxFee, 0) != 0) {
            query = query.and()
                .greaterThanOrEqualTo("scale", minFee)
                .and().lessThanOrEqualTo("scale", maxFee);
        }

        if (!types.isEmpty()) {
            query = query.and()
                .beginGroup();

            // Records whether a group has already been written, so or() goes only between groups
            // and never before the first one.
            boolean or = false;

            for (ContestType type : types) {
                if (ContestType.type1.equals(type)) {
                    if (or) query = query.or();
                    query = query
                        .beginGroup()
                            .equalTo("maxLevel", Integer.valueOf(2))
                        .endGroup();
                    or = true;
                } else if (ContestType.type2.equals(type)) {
                    if (or) query = query.or();
                    query = query
                        .beginGroup()
                            .equalTo("archived", Boolean.TRUE)
                        .endGroup();
                    or = true;
                } else if (ContestType.type3.equals(type)) {
                    if (or) query = query.or();
                    query = query
                        .beginGroup()
                            .greaterThanOrEqualTo("minLevel", 2)
                        .endGroup();
                    or = true;
                } else if (ContestType.type4.equals(type)) {
                    if (or) query = query.or();
                    query = query
                        .beginGroup()
                            .equalTo("started", Boolean.TRUE)
                        .endGroup();
                    or = true;
                } else if (ContestType.type5.equals(type)) {
                    if (or) query = query.or();
                    query = query
                        .beginGroup()
                            .equalTo("paused", Boolean.TRUE)
                        .endGroup();
                    or = true;
                } else if (type.id - 100 > 0) {
                    // type IDs above 100 carry a betting style ID offset by 100
                    if (or) query = query.or();
                    // For example, type ID 103 adds the condition offsetX == 3.
                    query = query
                        .beginGroup()
                            .equalTo("offsetX", Integer.valueOf(type.id - 100))
                        .endGroup();
                    or = true;
                }
            }

            // Closes the group opened above, so the OR choices stay bound together under the outer
            // AND.
            query = query.endGroup();
        }

        return query
            .sort("closedAt", Sort.DESCENDING)
        .findAll();
    }

    public void setPlayerRange(int minPlayers, int maxPlayers) {
        this.minPlayers = minPlayers;
        this.maxPlayers = maxPlayers;
    }

    public void setFeeRange(float minFee, float maxFee) {
        this.minFee = minFee;
        this.maxFee = maxFee;
    }

    /**
     * Replaces any earlier selection; the entries are copied into the field, so later changes to
     * the caller's list do not reach this query. A null list throws.
     */
    public void setTypes(ArrayList<ContestType> types) {
        this.types.clear();

        // a lone ALL entry means no type filter
        if (types.size() > 1 || (types.size() == 1 && !ContestType.type0.equals(types.get(0)))) {
            // Example: a list holding only type0 stores nothing, while [type0, type1] stores both
            // entries.
            this.types.addAll(types);
        }
    }
}
