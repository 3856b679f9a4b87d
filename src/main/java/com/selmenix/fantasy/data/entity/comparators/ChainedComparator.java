/*
 * Combines comparators in sequence: each one is asked in turn and the first nonzero result
 * decides, so later comparators only break ties left by earlier ones.
 */
package com.selmenix.fantasy.data.entity.comparators;

import java.util.Arrays;
import java.util.List;

public class ChainedComparator<T> implements TypedComparator<T> {
    private final List<TypedComparator<T>> comparators;

    @Override
    public int compare(T left, T right) {
        for (TypedComparator<T> comparator : this.comparators) {
            int result = comparator.compare(left, right);
            if (result != 0) {
                return result;
            }
        }
        // Reached when every comparator ties or the list is empty, so the two values count as
        // equal.
        return 0;
    }

    public ChainedComparator(final TypedComparator<T>... comparators) {
        this.comparators = Arrays.asList(comparators);
    }
}
