/*
 * Formats a stat whose description parses as an int into text, with or without digit grouping, and
 * takes the unit from the key, optionally stripping a configured suffix. A description equal to
 * Integer.MIN_VALUE is refused, the same as one that fails to parse.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public final class IntegerRule implements Rule {
    /**
     * Index 0 gives plain digits; index 1 groups digits by thousands.
     */
    private static final String[] PATTERNS = new String[] { "#", "###,###" };

    private final DecimalFormat format;
    private final ArrayList<SuffixOption> suffixes;

    public IntegerRule(final boolean grouping, final SuffixOption... suffixes) {
        this.format = new DecimalFormat(PATTERNS[grouping ? 1 : 0]);
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // The grouping separator is a space, so with grouping 1234567 becomes "1 234 567"; without
        // it, the text is "1234567".
        symbols.setGroupingSeparator(' ');
        this.format.setDecimalFormatSymbols(symbols);
        this.suffixes = new ArrayList<SuffixOption>();
        for(final SuffixOption suffix : suffixes) this.suffixes.add(suffix);
    }

    @Override
    public final boolean apply(final Stat stat) {
        final int value = CoreUtils.parseIntOrDefault(stat.description, Integer.MIN_VALUE);
        if(value == Integer.MIN_VALUE) return false;
        // The type is TEXT because the stored value is the formatted string, not the int.
        stat.type = StatType.TEXT;
        stat.value = this.format.format(value);
        stat.hidden = true;
        SuffixOption option = null;
        for(final SuffixOption suffix : this.suffixes) {
            // There is no break, so when several suffixes match the normalized key, the last one
            // in the list wins.
            if(stat.normalizedKey.endsWith(suffix.suffix)) option = suffix;
        }
        if(option != null && option.strip) {
            // The suffix length is cut from the raw key. For example, key "jerseyNumber" with
            // suffix "number" and strip set gives a unit built from "jersey".
            stat.unit = CoreUtils.splitCamelCase(stat.key.substring(0, stat.key.length() - option.suffix.length()));
        }
        else stat.unit = CoreUtils.splitCamelCase(stat.key);
        return true;
    }

    public static final class SuffixOption {
        String suffix;
        boolean strip;

        public SuffixOption(final String suffix, final boolean strip) {
            this.suffix = CoreUtils.toLowerSafe(suffix);
            this.strip = strip;
        }
    }
}
