/*
 * A Serializable holder of public fields with no logic. Its sport is a nested SportType, itself
 * Serializable, so serializing a BetDetails carries the sport along with it. startDate stays an
 * unparsed string.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;

/**
 * The event of a bet selection: teams, tournament, start date and sport.
 */
public final class BetDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String homeTeamName;
    public String homeTeamLogoUrl;
    public String awayTeamName;
    public String awayTeamLogoUrl;
    public String homePlayerName;
    public String awayPlayerName;
    public String tournamentName;
    public String categoryName;
    public String categoryHeaderId;
    public String outrightName;
    public boolean isOutright;
    public boolean isActive;
    public boolean isSuspended;
    public boolean isFinished;
    public String startDate;
    public SportType sportType;
    public int type;
}
