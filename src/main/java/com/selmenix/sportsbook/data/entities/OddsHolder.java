/*
 * Lets a type expose and replace the BetOdds it carries.
 */
package com.selmenix.sportsbook.data.entities;

public interface OddsHolder {
    BetOdds getBetOdds();
    void setBetOdds(BetOdds betOdds);
}
