/*
 * Cuts a leading match of the pattern from both key and normalizedKey. It always returns false, so
 * the chain goes on with the shortened key.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PrefixStripRule implements Rule {
    private final Pattern pattern;

    public PrefixStripRule(final String pattern) {
        // The pattern is anchored with ^ when it lacks one, so only a prefix can match.
        this.pattern = Pattern.compile((pattern.charAt(0) != '^') ? String.format("^%s", pattern) : pattern);
    }

    @Override
    public final boolean apply(final Stat stat) {
        final Matcher matcher = this.pattern.matcher(stat.key);
        if(matcher.find()) {
            try {
                // \w also matches '_', so the pattern "\w+_" takes everything up to the last
                // underscore: "ppr_fantasy_points" becomes "points".
                stat.key = stat.key.substring(matcher.group(0).length());
                stat.normalizedKey = CoreUtils.toLowerSafe(stat.key);
            }
            catch(final ArrayIndexOutOfBoundsException ignored) {}
        }
        return false;
    }
}
