/*
 * Holds one transaction row and derives its display status, result text, colour and icon from the
 * type code, odds, category and betType. Nearly every decision starts from isScoredBet, which is
 * true for SCORE or InPlay types with non-NaN odds. The private win and loss checks and the
 * display methods all build on it, so a subclass that overrides it changes all of them.
 * getDisplayStatus picks the sports label for ticket types and the result text for everything
 * else. Equality and hashing use only ticketId.
 */
package com.selmenix.wallet.ui.transactions.stadium.model;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class TransactionItem implements Serializable {
    private static final long serialVersionUID = -4923895486143472021L;

    public long timestamp;
    public String reference;

    public String type;
    public String status;
    public String description;
    public String currency;

    public int category;
    public String ticketId;
    public int betType;
    /**
     * NaN means no odds, and isScoredBet treats such an item as not scored even when its type is
     * SCORE or InPlay.
     */
    public float odds = Float.NaN;

    public ArrayList<BetDetails> selections;

    public String displayOdds;
    public String oddsLabel;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionItem that = (TransactionItem) o;
        // Compares ticketId only. Because of the class check, a subclass instance never equals a
        // plain TransactionItem, and two null ids count as equal.
        return ticketId == that.ticketId || (ticketId != null && ticketId.equals(that.ticketId));
    }

    @Override
    public int hashCode() {
        return Objects.hash(ticketId);
    }

    public boolean isScoredBet() {
        return (TextUtils.equals(type, "SCORE") || TextUtils.equals(type, "InPlay")) && !Float.isNaN(odds);
    }

    private boolean isWinning() {
        // Float.compare returns 1 only when odds is above 0.0f, so zero and -0.0f are not winning.
        return isScoredBet() && Float.compare(odds, 0.0f) == 1;
    }

    private boolean isLosing() {
        // Anything below 0.0001f counts as losing, so a value such as 0.00005f is both winning and
        // losing; callers test winning first.
        return isScoredBet() && Float.compare(odds, 0.0001f) == -1;
    }

    /**
     * True when the transaction carries event lines, which its details screen lists.
     */
    public final boolean hasDetails() {
        return selections != null && !selections.isEmpty();
    }

    public final boolean isWithdrawal() {
        return TextUtils.equals(type, "WD");
    }

    public final boolean isDeposit() {
        return  TextUtils.equals(type, "DEP") ||  TextUtils.equals(type, "DP");
    }

    public final boolean isAdjustment() {
        return  TextUtils.equals(type, "ADJ");
    }

    public final boolean isTaxes() {
        return  TextUtils.equals(type, "TXCOL");
    }
    /**
     * Scored bets show the odds formatted by CoreUtils.formatDollarsWithCents. Otherwise the
     * preformatted displayOdds is used when five-cent rounding is on, and the description when it
     * is off.
     */
    public final String getOddsDisplay() {
        if (isScoredBet())
            return CoreUtils.formatDollarsWithCents(odds);
        else if (ContentManager.getFiveCentRounding())
            return displayOdds;
        else
            return description;
    }

    public final boolean isSportsTicket() {
                return  TextUtils.equals(type, "TKSEL") ||  TextUtils.equals(type, "SCORE") ||
                TextUtils.equals(type, "UNSCR") || TextUtils.equals(type, "Sports") ||
                TextUtils.equals(type, "InPlay");
    }

    /**
     * Switching on a null String throws NullPointerException, so type must be set.
     * getDisplayStatus only reaches this for the five ticket types of isSportsTicket. Unlisted
     * types get the literal "Sports".
     */
    public String getSportsLabel() {
        switch (type) {
            case "TKSEL":
                return SportsbookApp.getAppString(R.string.account_history_tickets_sold);
            case "SCORE":
                return SportsbookApp.getAppString(R.string.tickettype_bet_scored);
            case "UNSCR":
                return SportsbookApp.getAppString(R.string.transactions_unscored);
            case "Sports":
                return SportsbookApp.getAppString(R.string.pre_game);
            case "InPlay":
                return SportsbookApp.getAppString(R.string.sports_inplay);
            default:
                return "Sports";
        }
    }

    /**
     * Order matters: a scored bet is judged won or lost before the money types are checked. A type
     * matched by no branch, such as TKSEL or a SCORE with NaN odds, reads as unscored.
     */
    public final String getResultText() {
        if (isScoredBet()) {
            if (isWinning())
                return SportsbookApp.getAppString(R.string.account_betitem_bet_won);
            else
                return SportsbookApp.getAppString(R.string.account_betitem_bet_lost);

        } else if (isDeposit()) {
            return SportsbookApp.getAppString(R.string.tickettype_complete);
        } else if (isWithdrawal()) {
            return SportsbookApp.getAppString(R.string.tickettype_complete);
        } else if (isAdjustment()) {
            return SportsbookApp.getAppString(R.string.tickettype_adjustment);
        } else if (isTaxes()) {
            return SportsbookApp.getAppString(R.string.tickettype_taxes);
        } else {
            return SportsbookApp.getAppString(R.string.transactions_unscored);
        }
    }

    public final String getDisplayStatus() {
        if (isSportsTicket())
            return getSportsLabel();
        else
            return getResultText();
    }

    /**
     * Derived from the localized result text, so it is true when getResultText reached its final
     * branch, or when another branch yields the same string.
     */
    public boolean isUnscored() {
        return getResultText().equalsIgnoreCase(SportsbookApp.getAppString(R.string.transactions_unscored));
    }

    public int getResultColor() {
        if (isScoredBet()) {
            if (isWinning())
                return ContentManager.getTextStatusCompleteColor();
            else
                return ContentManager.getTextStatusCancelledColor();
        } else
            return ContentManager.getTextColorTransactions();
    }

    /**
     * Example: type SCORE, odds 3.0, category 0 and betType 25 give suffix "win" and, through the
     * betType 25 branch, "icon_inplay_win.png". With category 1 the same item gives
     * "icon_sports_win.png".
     */
    public final String getIconName() {
        String suffix = null;
        if (isScoredBet()) {
            if (isWinning())
                suffix = "win";
            else if (isLosing())
                suffix = "lose";
            // bet types from 16 up take their icon from the category, unless the category is sports
            if (category != 1 && betType >= 16) {
                if (category == 2 || betType == 25) {
                    if (TextUtils.isEmpty(suffix))
                        return "icon_account_inplay.png";
                    else
                        return "icon_inplay_" + suffix + ".png";
                }
                if (category == 3) {
                    if (TextUtils.isEmpty(suffix))
                        return "icon_account_parlay.png";
                    else
                        return "icon_parlay_" + suffix + ".png";
                }
                // A category other than 2 or 3 with a betType other than 25 gets the plain sports
                // icon, with no win or lose suffix.
                return "icon_account_sports.png";
            }
            if (TextUtils.isEmpty(suffix))
                return "icon_account_sports.png";
            else
                return "icon_sports_" + suffix + ".png";
        } else if (TextUtils.equals(type, "TKSEL")) {
            if (category == 3)
                return "icon_account_parlay.png";
            if (category == 2)
                return "icon_account_inplay.png";
            return "icon_account_sports.png";
        } else if (TextUtils.equals(type, "SCORE")) {
            if (category == 3)
                return "icon_account_parlay.png";
            if (category == 2)
                return "icon_account_inplay.png";
            return "icon_account_sports.png";
        } else if (TextUtils.equals(type, "UNSCR")) {
            if (category == 3)
                return "icon_account_parlay.png";
            if (category == 2)
                return "icon_account_inplay.png";
            return "icon_account_sports.png";
        } else if( TextUtils.equals(type, "DEP")) {
            return "icon_deposit.png";
        } else if(  TextUtils.equals(type, "DP")) {
            return "icon_deposit.png";
        } else if( TextUtils.equals(type, "TXCOL")) {
            return "icon_account_adjustment.png";
        } else if( TextUtils.equals(type, "ADJ")) {
            return "icon_account_adjustment.png";
        } else if(  TextUtils.equals(type, "WD")) {
            return "icon_withdrawal.png";
        } else {
            // Types not matched above, including InPlay with NaN odds, are mapped by name, and the
            // sports icon is the default.
            if (TextUtils.equals(type, "Sports"))
                return "icon_account_sports.png";
            else if (TextUtils.equals(type, "InPlay"))
                return "icon_account_inplay.png";
            else if (TextUtils.equals(type, "Parlay"))
                return "icon_account_parlay.png";

            return "icon_account_sports.png";
        }
    }

    /**
     * Codes outside the six listed return "UnKnown", which DetailedTransaction checks so it can
     * fall back to its status text.
     */
    public final String getBetTypeName() {
        switch (betType) {
            case 0:
                return "Straight Bet";
            case 1:
                return "Parlay Bet";
            case 2:
                return "Teaser Bet";
            case 14:
                return "Parlay Cards";
            case 15:
                return "Round Robin Bet";
            case 25:
                return "Inplay Wager";
            default:
                return "UnKnown";
        }
    }
}
