/*
 * Accepts any stat whose description parses as a float and types it as decimal. It then checks its
 * options in order, and the first one that matches can raise the type to FLOAT.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.util.ArrayList;

public final class DecimalRule implements Rule {
    private final ArrayList<DecimalOption> options = new ArrayList<DecimalOption>();

    public DecimalRule(final DecimalOption... options) {
        // Copies every option.
        for(int i = 0; i < options.length; i++) this.options.add(options[i]);
    }

    @Override
    public final boolean apply(final Stat stat) {
        final float value = CoreUtils.parseFloatValue(stat.description);
        // NaN marks a description that does not parse; returning false lets later rules try the
        // stat.
        if(Float.isNaN(value)) return false;
        stat.type = StatType.DECIMAL;
        stat.unit = CoreUtils.splitCamelCase(stat.key);
        stat.value = value;
        stat.hidden = true;
        for(final DecimalOption option : this.options) {
            // A match can come from the key, a prefix or a suffix. Through the only constructor,
            // only the suffix is set, and it is compared case-sensitively with the raw key. For
            // example, "avgFPPG" matches the "FPPG" option.
            if((option.key != null && CoreUtils.equalsNullSafe(option.key, stat.normalizedKey))
                    || (option.prefix != null && stat.key.startsWith(option.prefix))
                    || (option.suffix != null && stat.key.endsWith(option.suffix))
                    ) {
                if(option.forceFloat) stat.type = StatType.FLOAT;
                // The first matching option decides the type; later options are not checked.
                break;
            }
        }
        return true;
    }

    public static final class DecimalOption {
        public String key = CoreUtils.toLowerSafe((String) null), prefix = null, suffix;
        public boolean forceFloat;

        public DecimalOption(final String suffix) {
            this.suffix = suffix;
            // Every option built this way forces the FLOAT type.
            this.forceFloat = true;
        }
    }
}
