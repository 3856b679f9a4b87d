/*
 * One way of turning text into a Date, giving null when the text does not parse.
 */
package com.selmenix.core.data.dateparse;

import java.util.Date;

public interface DateParseStep {

    Date parse(String date);

}
