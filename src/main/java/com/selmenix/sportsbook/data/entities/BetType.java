/*
 * Lists the bet slip's bet kinds, each with a numeric code, the least and most selections it
 * takes, and a tracking code. NONE has zeros for its numbers and no tracking code. getBetType(int)
 * maps an index to a constant, and getBetTypeString gives a display name.
 */
package com.selmenix.sportsbook.data.entities;

public enum BetType {
    /**
     * Integer.MAX_VALUE as the maximum means a straight bet has no practical upper limit on
     * selections.
     */
    STRAIGHT_BET(1, 1, Integer.MAX_VALUE, "Sports_Betslip_Straight"),
    PARLAY_BET(2, 2, 8, "Sports_Betslip_Parlay"),
    ROUND_ROBIN(3, 3, 8, "Sports_Betslip_RoundRobin"),
    TEASER(4, 2, 8, "Sports_Betslip_Teaser"),
    NONE(0, 0, 0, null);

    private final int betType;
    private final int minimalBetItemNeed;
    private final int maximalBetItemAllowed;
    private final String firebaseTrackingCode;

    BetType(int bet_type, int minimal_bet_item_need, int maximal_bet_item_allowed, String firebase_tracking_code) {
        betType = bet_type;
        minimalBetItemNeed = minimal_bet_item_need;
        maximalBetItemAllowed = maximal_bet_item_allowed;
        firebaseTrackingCode = firebase_tracking_code;
    }

    public final int getBetType() {
        return betType;
    }

    public final int getMinimalBetItemNeed() {
        return minimalBetItemNeed;
    }

    public final int getMaximalBetItemAllowed() {
        return maximalBetItemAllowed;
    }

    public final String getFirebaseTrackingCode() {
        return firebaseTrackingCode;
    }

    /**
     * The index runs one below each constant's code: getBetType(1) returns PARLAY_BET, whose
     * getBetType() is 2. Any value outside 0..3 gives NONE.
     */
    public static BetType getBetType(int bettingType) {
        switch (bettingType) {
            case 0:
                return STRAIGHT_BET;
            case 1:
                return PARLAY_BET;
            case 2:
                return ROUND_ROBIN;
            case 3:
                return TEASER;
            default:
                return NONE;
        }
    }

    /**
     * Both NONE and a null argument fall through to "NONE".
     */
    public static String getBetTypeString(BetType bettingType) {
        if (bettingType == STRAIGHT_BET)
            return "Straight Bet";
        else if (bettingType == PARLAY_BET)
            return "Parlay Bet";
        else if (bettingType == ROUND_ROBIN)
            return "Round Robin";
        else if (bettingType == TEASER)
            return "Teaser";
        else
            return  "NONE";
    }
}
