/*
 * Handles a year stat as an int without grouping, so 2023 stays "2023" rather than "2 023".
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;

import java.util.ArrayList;

public final class YearRule implements Rule {
    private final ArrayList<String> keys = new ArrayList<String>();

    public YearRule(final String... keys) {
        for(int i = 0; i < keys.length; i++) this.keys.add(CoreUtils.toLowerSafe(keys[i]));
    }

    @Override
    public final boolean apply(final Stat stat) {
        // The suffix test is case-sensitive on the raw key, and the unit drops the four characters
        // of "Year".
        if(stat.key.matches(".*Year$")) {
            new IntegerRule(false).apply(stat);
            stat.unit = CoreUtils.splitCamelCase(stat.key.substring(0, Math.max(0, stat.key.length() - 4)));
            stat.hidden = true;
            return true;
        }
        else if(this.keys.contains(stat.normalizedKey)) {
            new IntegerRule(false).apply(stat);
            // A listed key such as "season" keeps its full key as the unit.
            stat.unit = CoreUtils.splitCamelCase(stat.key);
            stat.hidden = true;
            return true;
        }
        return false;
    }
}
