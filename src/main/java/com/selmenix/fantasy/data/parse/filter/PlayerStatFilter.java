/*
 * Drops stats whose normalized key is on a fixed list and renames stats whose normalized key has a
 * replacement, in one pass over the list. Stats to drop are gathered first and removed after the
 * loop, because removing them inside the for-each would break the iteration. A rename rewrites
 * key, normalizedKey and unit together, so the three fields stay consistent.
 */
package com.selmenix.fantasy.data.parse.filter;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlayerStatFilter implements StatListProcessor {
    private final ArrayList<String> keys = new ArrayList<String>();
    private final HashMap<String, String> renames;

    public PlayerStatFilter() {
        this.keys.add("height");
        this.keys.add("weight");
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
            // Matching uses normalizedKey, so every entry in keys and renames must be lower case.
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
