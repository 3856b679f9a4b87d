/*
 * Plain data holder for a tournament's id, name and code.
 */
package com.selmenix.exchange.odds.model;

public final class Tournament {
    public int tournamentId;
    public String name;
    public String code;
}
