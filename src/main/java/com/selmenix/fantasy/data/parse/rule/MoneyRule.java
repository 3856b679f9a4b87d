/*
 * Formats a money stat as dollar text, with cents, when the raw key ends in "$" or the normalized
 * key is one of the configured keys.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.util.ArrayList;

public final class MoneyRule implements Rule {
    private final ArrayList<String> keys = new ArrayList<String>();

    public MoneyRule(final String... keys) {
        // Every given key is kept, lower-cased.
        for(int i = 0; i < keys.length; i++) this.keys.add(CoreUtils.toLowerSafe(keys[i]));
    }

    @Override
    public final boolean apply(final Stat stat) {
        if(stat.key.endsWith("$")) {
            stat.type = StatType.TEXT;
            // Only the trailing "$" is dropped, so "salary$" gives a unit from "salary". The
            // endsWith check guarantees a length of at least one.
            stat.unit = CoreUtils.splitCamelCase(stat.key.substring(0, Math.max(0, stat.key.length() - 1)));
            stat.value = CoreUtils.formatDollarsWithCents(CoreUtils.parseDoubleValue(stat.description));
            stat.hidden = true;
            return true;
        }
        else if(this.keys.contains(stat.normalizedKey)) {
            stat.type = StatType.TEXT;
            // A listed key has no marker, so the whole key is used for the unit.
            stat.unit = CoreUtils.splitCamelCase(stat.key);
            stat.value = CoreUtils.formatDollarsWithCents(CoreUtils.parseDoubleValue(stat.description));
            stat.hidden = true;
            return true;
        }
        return false;
    }
}
