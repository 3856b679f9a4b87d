/*
 * A Serializable holder of public fields whose only logic is isSimple.
 */
package com.selmenix.wallet.ui.transactions.stadium.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One selection (event line) of a sports transaction.
 */
public final class BetDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public long eventTime;
    public String eventDate;
    public String eventId;
    public String eventType;
    public String eventName;
    public String sportId;
    public String betDescription;
    /**
     * True for sports wagers (wager types below 25).
     */
    public boolean sportsWager;

    public String homeTeam;
    public String visitorTeam;
    public int result;

    /**
     * A selection without teams (a future or a proposition) is shown by its description alone.
     */
    public boolean isSimple() {
        // TextUtils.isEmpty treats null and "" alike: homeTeam null with visitorTeam "" gives
        // true, while either team set gives false.
        return TextUtils.isEmpty(homeTeam) && TextUtils.isEmpty(visitorTeam);
    }
}
