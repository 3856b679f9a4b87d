/*
 * Types a stat as a percentage when its raw key ends in "Percentage". The value is parsed as a
 * float.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

public final class PercentageRule implements Rule {
    @Override
    public final boolean apply(final Stat stat) {
        if(stat.key.endsWith("Percentage")) {
            stat.type = StatType.PERCENTAGE;
            // The 10 characters of "Percentage" are cut, so "completionPercentage" gives a unit
            // built from "completion".
            stat.unit = CoreUtils.splitCamelCase(stat.key.substring(0, Math.max(0, stat.key.length() - 10)));
            stat.value = CoreUtils.parseFloatValue(stat.description);
            stat.hidden = true;
            return true;
        }
        return false;
    }
}
