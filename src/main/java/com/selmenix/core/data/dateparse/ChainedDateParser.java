/*
 * Tries a series of parse steps in order and returns the first non-null date, or null if every
 * step fails.
 */
package com.selmenix.core.data.dateparse;

import java.util.ArrayList;
import java.util.Date;

public final class ChainedDateParser implements DateParseStep {

    private final ArrayList<DateParseStep> parsers;

    public ChainedDateParser(DateParseStep... parseSteps) {
        parsers = new ArrayList<>();
        // Needs at least ten steps. Only the first ten are kept, and fewer arguments raise
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < 10; index++) {
            parsers.add(parseSteps[index]);
        }
    }

    @Override
    public final Date parse(String date) {
        Date result = null;
        for (DateParseStep step : parsers) {
            result = step.parse(date);
            if (result != null) {
                break;
            }
        }
        return result;
    }

}
