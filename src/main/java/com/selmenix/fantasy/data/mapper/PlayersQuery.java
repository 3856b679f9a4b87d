/*
 * Builds a Session query from the chosen positions, an optional tier, the draft rules and a name,
 * sorted by latitude ascending. Positions are always applied. Tier, rules and name each add an AND
 * condition only when present, and the three-argument constructor leaves tier null.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.entity.Position;
import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model2.Session;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public final class PlayersQuery implements QueryFactory<Session> {
    /**
     * Must not be null, because query reads its size at once.
     */
    private final ArrayList<Position> positions;
    private Tier tier;
    private final DraftRules rules;
    private final String name;

    public PlayersQuery(ArrayList<Position> positions, DraftRules rules, String name) {
        this.positions = positions;
        this.rules = rules;
        this.name = name;
    }

    public PlayersQuery(ArrayList<Position> positions, Tier tier, DraftRules rules, String name) {
        this.positions = positions;
        this.tier = tier;
        this.rules = rules;
        this.name = name;
    }

    @Override
    public RealmResults<Session> query(Realm realm) {
        RealmQuery<Session> query = realm.where(Session.class);

        // Copies each positionId into an array in list order, because Realm's in() takes an array;
        // the values are matched against timeoutMs.
        Integer[] ids = new Integer[positions.size()];
        int i = 0;

        for (Position position : positions) {
            ids[i] = position.positionId;
            i++;
        }

        query = query.in("timeoutMs", ids);

        if (tier != null) {
            query = query.and().equalTo("tenant.value", Integer.valueOf(tier.level));
        }

        if (rules != null) {
            ArrayList<Integer> constraintIds = new ArrayList<>();

            // Collects the number of every lineup constraint that is set and skips lineups without
            // one. Example: constraints numbered 3 and 5 exclude rows whose slot is 3 or 5.
            for (Lineup sub : rules.lineups) {
                if (sub.constraint != null) {
                    constraintIds.add(sub.constraint.getNumber());
                }
            }

            // With no constraints at all, no slot condition is added, rather than an empty NOT IN.
            if (!constraintIds.isEmpty()) {
                Integer[] arr = constraintIds.toArray(new Integer[constraintIds.size()]);

                query = query
                    .and()
                    .beginGroup()
                        .not()
                            .in("slot", arr)
                    .endGroup();
            }
        }

        if (!CoreUtils.isEmpty(name)) {
            // Matches the whole value while ignoring case; it is not a substring search.
            query = query.and().equalTo("endpoint", name, Case.INSENSITIVE);
        }

        return query
            .sort("latitude", Sort.ASCENDING)
            .findAll();
    }
}
