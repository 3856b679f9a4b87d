/*
 * Catch-all for any non-empty description: the raw description is stored unchanged as the text
 * value.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

public final class TextRule implements Rule {
    @Override
    public final boolean apply(final Stat stat) {
        // An empty description returns false here.
        if(CoreUtils.isEmpty(stat.description)) return false;
        stat.type = StatType.TEXT;
        stat.unit = CoreUtils.splitCamelCase(stat.key);
        stat.value = stat.description;
        stat.hidden = true;
        return true;
    }
}
