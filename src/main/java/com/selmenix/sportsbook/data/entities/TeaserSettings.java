/*
 * Holds one teaser option read from a JSON object: per-league side and total values, a bet odds
 * multiplier, the wager type id, a button index and a description, plus an equality test over a
 * subset of them.
 */
package com.selmenix.sportsbook.data.entities;

final public class TeaserSettings {
    public double betOddsMult;
    public double cbbSide;
    public double cbbTotal;
    public double cfbSide;
    public double cfbTotal;
    public int idWagerType;
    public double nbaSide;
    public double nbaTotal;
    public double nflSide;
    public double nflTotal;
    public int teaserBtnIndex;
    public String teaserDesc;

    /**
     * A missing or non-numeric double becomes NaN through optDouble, a missing int becomes 0, and
     * a missing description becomes an empty string.
     */
    public TeaserSettings(org.json.JSONObject json) {
        betOddsMult = json.optDouble("BetOddsMult");
        cbbSide = json.optDouble("CBBSide");
        cbbTotal = json.optDouble("CBBTotal");
        cfbSide = json.optDouble("CFBSide");
        cfbTotal = json.optDouble("CFBTotal");
        idWagerType = json.optInt("IdWagerType", 0);
        nbaSide = json.optDouble("NBASide");
        nbaTotal = json.optDouble("NBATotal");
        nflSide = json.optDouble("NFLSide");
        nflTotal = json.optDouble("NFLTotal");
        teaserBtnIndex = json.optInt("TeaserBtnIndex", 0);
        teaserDesc = json.optString("TeaserDesc");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TeaserSettings) {
            TeaserSettings other = (TeaserSettings) obj;
            // Equality depends only on the description (compared ignoring case), the button index,
            // the multiplier and the wager type; the league values are ignored.
            return (other.teaserDesc == null ? teaserDesc == null : other.teaserDesc.equalsIgnoreCase(teaserDesc))
                    && other.teaserBtnIndex == teaserBtnIndex
                    && other.betOddsMult == betOddsMult
                    && other.idWagerType == idWagerType;
        }
        return super.equals(obj);
    }
}
