package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;

public final class IdRule implements Rule {
    @Override
    public final boolean apply(final Stat stat) {
        if(stat.key.matches(".*ID$")) {
            // Reuses integer parsing without grouping, so an id stays 1234567. The unit is then
            // overwritten here.
            new IntegerRule(false).apply(stat);
            stat.unit = CoreUtils.splitCamelCase(stat.key.substring(0, Math.max(0, stat.key.length() - 2)));
            stat.hidden = true;
            return true;
        }
        return false;
    }
}
