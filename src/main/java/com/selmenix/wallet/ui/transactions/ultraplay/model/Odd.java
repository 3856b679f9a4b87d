/*
 * A Serializable holder with public fields and no methods. It links to its market and match only
 * through the int ids marketId and matchId. active and isActive are two separate fields, and
 * nothing here keeps them equal. value is held as a double, while timestamp stays a string.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;

/**
 * The odd of a bet selection, as the ultraplay ticket list sends it.
 */
public final class Odd implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String timestamp;
    public boolean active;
    public String outcome;
    public int typeId;
    public double value;
    public String voidFactor;
    public int delta;
    public boolean isActive;
    public int rank;
    public boolean isSuspended;
    public int status;
    public String teamName;
    public String sportPlayerId;
    public String titleSource;
    public String titleSuffix;
    public boolean isLive;
    public boolean isAuto;
    public String betradarLastChanged;
    public int marketId;
    public int matchId;
    public String name;
    public String specialBetValue;
    public String altId;
    public boolean isFeedSuspended;
    public String originalTitle;
    public int bettingType;
}
