/*
 * Generic Comparator subtype with no added members, the base of every comparator here.
 */
package com.selmenix.fantasy.data.entity.comparators;

import java.util.Comparator;

public interface TypedComparator<T> extends Comparator<T> {

}
