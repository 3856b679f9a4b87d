/*
 * A Serializable holder with only public, mutable fields and no methods, so no rule ties the
 * fields together. eventId and marketTypeId are plain ints, not references to other objects. Flags
 * such as isActive, isSuspended and isLive are kept exactly as set.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;

/**
 * The market of a bet selection, as the ultraplay ticket list sends it.
 */
public final class Market implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String subType;
    public int typeId;
    public int viewType;
    public int rank;
    public int type;
    public boolean isActive;
    public boolean isOutcome;
    public boolean isSuspended;
    public boolean isLive;
    public String titleSource;
    public String specialOddsValue;
    public boolean isSplitBySpecialBetValue;
    public int eventId;
    public int marketTypeId;
    public String score;
    public boolean isCashoutEnabled;
    public int feedSource;
    public int sportOddTypeId;
    public boolean hasAlternativeLines;
    public boolean isVirtual;
    public boolean isPreview;
    public int specialViewType;
    public int asianViewSportMarketGroup;
}
