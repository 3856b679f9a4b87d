/*
 * Types a stat as boolean in two ways. If the description is exactly "true" or "false", the stat
 * is parsed and hidden is set. Otherwise the rule looks for an option whose key equals the
 * normalized key. A matching option sets the unit from its label, and the option's flags decide
 * hidden. When neither case matches, the rule returns false.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.util.ArrayList;

public final class BooleanRule implements Rule {
    private final ArrayList<String> literals = new ArrayList<String>();
    private final ArrayList<BooleanOption> options;

    public BooleanRule(final BooleanOption... options) {
        this.literals.add("true");
        this.literals.add("false");
        this.options = new ArrayList<BooleanOption>();
        // Every given option is copied.
        for(int i = 0; i < options.length; i++) this.options.add(options[i]);
    }

    @Override
    public final boolean apply(final Stat stat) {
        // try to parse as literals first
        if(this.literals.contains(stat.description)) {
            stat.type = StatType.BOOLEAN;
            // A leading "is" is cut before the split, so a key isInjured gets its unit from
            // "Injured".
            stat.unit = CoreUtils.splitCamelCase(stat.key.startsWith("is") ? stat.key.substring(2) : stat.key);
            stat.value = CoreUtils.parseBooleanSafe(stat.description);
            stat.hidden = true;
            return true;
        }
        // otherwise search the available options
        else {
            for(final BooleanOption option : this.options) {
                // option.key was lower-cased at construction, so it compares cleanly against
                // normalizedKey.
                if(!CoreUtils.equalsNullSafe(option.key, stat.normalizedKey)) continue;
                stat.type = StatType.BOOLEAN;
                stat.unit = CoreUtils.splitCamelCase(option.label);
                stat.value = CoreUtils.parseBooleanSafe(stat.description);
                // With the default flags (matchesTrue true, matchesFalse false), hidden is true
                // only when the parsed value is the Boolean.TRUE constant.
                stat.hidden = (option.matchesTrue && stat.value == Boolean.TRUE) || (option.matchesFalse && stat.value == Boolean.FALSE);
                return true;
            }
        }
        return false;
    }

    public static final class BooleanOption {
        String key, label;
        boolean matchesTrue, matchesFalse;
        /**
         * The key is lower-cased so it can match normalizedKey. Options default to matching only a
         * true value.
         */
        public BooleanOption(final String key, final String label) {
            this.key = CoreUtils.toLowerSafe(key);
            this.label = label;
            this.matchesTrue = true;
            this.matchesFalse = false;
        }
    }
}
