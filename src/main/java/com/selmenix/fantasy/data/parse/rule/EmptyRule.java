/*
 * Handles only a null description, giving the stat an empty text value with hidden false; a
 * non-null description, even an empty one, is passed on.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

public final class EmptyRule implements Rule {
    private final boolean defaultFlag;

    public EmptyRule() { this.defaultFlag = false; }

    @Override
    public final boolean apply(final Stat stat) {
        if(stat.description == null) {
            stat.type = StatType.TEXT;
            stat.unit = CoreUtils.splitCamelCase(stat.key);
            stat.value = "";
            stat.hidden = this.defaultFlag;
            return true;
        }
        return false;
    }
}
