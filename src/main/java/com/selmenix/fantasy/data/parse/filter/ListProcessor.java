/*
 * Contract for a step that changes a list of items in place.
 */
package com.selmenix.fantasy.data.parse.filter;

import java.util.ArrayList;

public interface ListProcessor<T> {
    void process(final ArrayList<T> list);
}
