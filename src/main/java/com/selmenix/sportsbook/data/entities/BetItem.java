/*
 * Represents one betting outcome within a market, with its odds kept as text in both decimal and
 * fractional form. Two outcomes are equal when id and marketId both match. getOdds picks which
 * stored form to show for a requested format and converts it through OddsConverter when needed.
 */
package com.selmenix.sportsbook.data.entities;

import com.selmenix.sportsbook.OddsConverter;

import java.io.Serializable;
import java.util.HashMap;

public final class BetItem implements Serializable {
    private static final long serialVersionUID = -4461453183113019388L;

    public int id;

    public String label;

    public String description;

    public String type;

    public String fractionalOdds;

    public String decimalOdds;

    public HashMap<String, String> extras = new HashMap<>();

    public HashMap<String, String> params = new HashMap<>();

    public boolean selected;

    public int marketId;

    public int index;

    public boolean suspended;

    public int status;

    /**
     * False when the feed marks the outcome inactive.
     */
    public boolean available;

    /**
     * The special bet value (points or total) the feed gives with the odds.
     */
    public String specialValue;

    @Override
    public final boolean equals(Object o) {
        return o instanceof BetItem && id == ((BetItem) o).id && marketId == ((BetItem) o).marketId;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike. For example, id 5 and
        // marketId 3 give (5 + 121) * 11 + 3 = 1389, and large ids simply wrap on int overflow.
        return (id + 121) * 11 + marketId;
    }

    /**
     * Format 0 returns decimalOdds unchanged if set, else fractionalOdds converted with format 0.
     * Format 2 returns fractionalOdds unchanged if set, else decimalOdds converted with format 2.
     * Any other format runs whichever string it uses through OddsConverter, preferring
     * fractionalOdds. If both fields are null, the result is an empty string.
     */
    public final String getOdds(int oddsFormat) {
        String odds;
        if (oddsFormat == 0) {
            odds = decimalOdds;
            if (odds == null) {
                odds = fractionalOdds;
                if (odds == null) {
                    return "";
                }
                odds = OddsConverter.formatOdds(odds, 0);
            }
        } else if (oddsFormat == 2) {
            odds = fractionalOdds;
            if (odds == null) {
                odds = decimalOdds;
                if (odds == null) {
                    return "";
                }
                odds = OddsConverter.formatOdds(odds, 2);
            }
        } else {
            odds = fractionalOdds;
            if (odds == null) {
                odds = decimalOdds;
                if (odds == null) {
                    return "";
                }
                odds = OddsConverter.formatOdds(odds, oddsFormat);
            } else {
                odds = OddsConverter.formatOdds(odds, oddsFormat);
            }
        }
        return odds;
    }
}
