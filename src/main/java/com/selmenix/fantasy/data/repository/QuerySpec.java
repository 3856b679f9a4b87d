package com.selmenix.fantasy.data.repository;

/** Marker for the query specifications passed to a {@link Repository}. */
public interface QuerySpec {
}
