/*
 * Five constants carrying no data; ordinal order follows the declaration.
 */
package com.selmenix.sportsbook.data.entities;

/**
 * State of one selection on the bet slip; NORMAL until a placement or an odds check changes it.
 */
public enum BetStatus {
    NORMAL,
    ACCEPTED,
    REJECTED,
    ODDS_CHANGED,
    INVALID
}
