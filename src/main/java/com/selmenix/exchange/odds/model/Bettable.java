/*
 * Gives read access to a bettable item's name, order, stake and description, plus setters for its
 * rank and odds limits.
 */
package com.selmenix.exchange.odds.model;

public interface Bettable {
    String getName();

    int getOrder();

    float getStake();

    String getDescription();

    boolean hasDescription();

    void setRank(int rank);

    void setMinOdds(float minOdds);

    void setMaxOdds(float maxOdds);
}
