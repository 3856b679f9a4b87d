/*
 * Holds the home and away selections of one pair; either field is null until assigned.
 */
package com.selmenix.exchange.odds.model;

public final class SelectionPair {
    public Selection home;
    public Selection away;
}
