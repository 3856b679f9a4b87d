/*
 * Types a stat as a date when its raw key ends in "Date" or its normalized key is one of the
 * configured keys. The description is parsed into the value and hidden is set.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.util.ArrayList;

public final class DateRule implements Rule {
    private final ArrayList<String> keys = new ArrayList<String>();

    public DateRule(final String... keys) {
        // Configured keys are lower-cased so they can match normalizedKey.
        for(int i = 0; i < keys.length; i++) this.keys.add(CoreUtils.toLowerSafe(keys[i]));
    }

    @Override
    public final boolean apply(final Stat stat) {
        // This check is case-sensitive on the raw key, so "matchupdate" would miss it and fall to
        // the listed keys.
        if(stat.key.endsWith("Date")) {
            stat.type = StatType.DATE;
            stat.unit = CoreUtils.splitCamelCase(stat.key);
            stat.value = CoreUtils.parseDate(stat.description);
            stat.hidden = true;
            return true;
        }
        else if(this.keys.contains(stat.normalizedKey)) {
            stat.type = StatType.DATE;
            stat.unit = CoreUtils.splitCamelCase(stat.key);
            stat.value = CoreUtils.parseDate(stat.description);
            stat.hidden = true;
            return true;
        }
        return false;
    }
}
