/*
 * A two-constant enum carrying no data; INIT precedes VALIDATED in ordinal order.
 */
package com.selmenix.sportsbook.data.entities;

/**
 * The state a bet type's tab starts in on the bet slip: INIT until its selections are validated,
 * or VALIDATED where no validation step comes first (straight bets).
 */
public enum BettingSlipStatus {
    INIT,
    VALIDATED
}
