/*
 * Parses text with one SimpleDateFormat pattern and returns null instead of throwing when the text
 * does not match.
 */
package com.selmenix.core.data.dateparse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FormatDateParser implements DateParseStep {

    private final SimpleDateFormat format;

    public FormatDateParser(String formatString) {
        // Locale.US makes names such as "Jan", "Mon" and "PM" match in English. UTC applies when
        // the text carries no zone.
        format = new SimpleDateFormat(formatString, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final Date parse(String date) {
        try {
            final Date result = format.parse(date);
            return result;
        } catch (ParseException e) {
            return null;
        }
    }

}
