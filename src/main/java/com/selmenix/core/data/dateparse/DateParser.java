/*
 * Parses date strings through one shared chain of ten patterns: ISO-like timestamps with or
 * without zone and fraction, plus two English text forms. The first pattern that parses wins, so
 * their order matters.
 */
package com.selmenix.core.data.dateparse;

import android.text.TextUtils;

import java.util.Date;

public class DateParser {

    private static final DateParser instance;

    static {
        instance = new DateParser();
    }

    private final ChainedDateParser parser;

    private DateParser() {
        parser = new ChainedDateParser(
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ssZZZ"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZ"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.S"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.SS"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.SSS"),
                new FormatDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"),
                new FormatDateParser("MMM d yyyy h:mma"),
                new FormatDateParser("EEE, dd MMM yyyy HH:mm:ss Z")
        );
    }

    public static Date parse(String date) {
        // Locks on the class because all callers share the same SimpleDateFormat objects, which
        // hold parse state and are not safe for concurrent use. Null or empty input returns null
        // before any pattern runs.
        synchronized (DateParser.class) {
            return TextUtils.isEmpty(date) ? null : instance.parser.parse(date);
        }
    }

}
