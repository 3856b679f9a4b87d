/*
 * Does the same drop-and-rename pass as the other stat filters, but its drop list leaves out
 * height and weight, so a team list keeps those two stats. Stats to drop are gathered first and
 * removed after the loop, because removing them inside the for-each would break the iteration.
 */
package com.selmenix.fantasy.data.parse.filter;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;

import java.util.ArrayList;
import java.util.HashMap;

/** Drops unwanted stats from a list and renames some of the remaining keys. */
public final class TeamStatFilter implements StatListProcessor {
    private final ArrayList<String> keys = new ArrayList<String>();
    private final HashMap<String, String> renames;

    public TeamStatFilter() {
        this.keys.add("injuryreport");
        this.keys.add("ishome");
        this.keys.add("teamalias");
        this.keys.add("teamcity");
        this.keys.add("teamname");
        this.renames = new HashMap<String, String>();
        this.renames.put("matchupdate", "nextGame");
    }

    @Override
    public final void process(final ArrayList<Stat> list) {
        final ArrayList<Stat> toRemove = new ArrayList<Stat>();
        for(final Stat stat : list) {
            // The comparison uses the lower-case normalizedKey, so list entries must be written in
            // lower case.
            if(this.keys.contains(stat.normalizedKey)) toRemove.add(stat);
            if(this.renames.containsKey(stat.normalizedKey)) {
                stat.key = this.renames.get(stat.normalizedKey);
                stat.normalizedKey = CoreUtils.toLowerSafe(stat.key);
                stat.unit = CoreUtils.splitCamelCase(stat.key);
            }
        }
        list.removeAll(toRemove);
    }
}
