package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;

import java.util.ArrayList;

public final class TableRule implements Rule {
    private final ArrayList<TableEntry> entries = new ArrayList<TableEntry>();

    public TableRule(final TableEntry... entries) {
        // Copies all given entries.
        for(int i = 0; i < entries.length; i++) this.entries.add(entries[i]);
    }

    @Override
    public final boolean apply(final Stat stat) {
        for(final TableEntry entry : this.entries) {
            // The first matching entry wins. Key matches compare the lowercased key with
            // normalizedKey, while prefix and suffix matches are case-sensitive on the raw key.
            if((entry.key != null && CoreUtils.equalsNullSafe(CoreUtils.toLowerSafe(entry.key), stat.normalizedKey))
                    || (entry.prefix != null && stat.key.startsWith(entry.prefix))
                    || (entry.suffix != null && stat.key.endsWith(entry.suffix))
                    ) {
                stat.type = entry.type;
                stat.unit = CoreUtils.splitCamelCase(stat.key);
                // A text entry keeps its text; unparsable numbers become 0. The entry's valid flag
                // decides whether the stat is hidden.
                stat.value = entry.type == StatType.TEXT ? stat.description : CoreUtils.parseIntOrDefault(stat.description, 0);
                stat.hidden = entry.valid;
                return true;
            }
        }
        return false;
    }

    public static final class TableEntry {
        public String key, prefix, suffix;
        public StatType type;
        public boolean valid;

        public TableEntry(final String key, final String prefix, final String suffix, final StatType type, final boolean valid) {
            this.key = key;
            this.prefix = prefix;
            this.suffix = suffix;
            this.type = type;
            this.valid = valid;
        }
    }
}
