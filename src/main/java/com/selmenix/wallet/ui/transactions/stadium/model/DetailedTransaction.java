/*
 * Extends the base transaction item with bet and wallet detail fields, and changes its labels for
 * refunds and money movements. A refundStatus of 2 marks a refunded bet: it swaps in the refunded
 * label. Because the base class calls isScoredBet internally, it also stops the item being treated
 * as scored in the result text, colour and icon logic.
 */
package com.selmenix.wallet.ui.transactions.stadium.model;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

public final class DetailedTransaction extends TransactionItem {
    private static final long serialVersionUID = -1497153793809716477L;

    public String market;
    public String selectionName;
    public String team;
    public String league;
    public String note;

    public double stake;
    public double payout;

    public boolean cancelled;

    public String currencyCode;
    public int quantity;
    public int period;
    public int refundStatus;

    public long balance;



    /**
     * Checks deposit, withdrawal and adjustment in that order. Any other type falls back to the
     * bet type name, or to the raw status when betType maps to "UnKnown", for example betType 7.
     */
    public final String getTransactionKind() {
        if (isDeposit()) {
            return "Credit";
        } else if (isWithdrawal()) {
            return "Debit";
        } else if (isAdjustment()) {
            return "Adjustment";
        } else {
            if(getBetTypeName().equalsIgnoreCase("UnKnown")) {
                return status;
            } else {
                return getBetTypeName();
            }

        }
    }

    @Override
    public final String getSportsLabel() {    // override TransactionItem
        if (refundStatus == 2)
            return SportsbookApp.getAppString(R.string.tickettype_bet_refunded);

        return super.getSportsLabel();
    }




    @Override
    public final boolean isScoredBet() {      // override TransactionItem
        return refundStatus != 2 && super.isScoredBet();
    }

    @Override
    public final boolean isUnscored() {       // override TransactionItem
        return refundStatus == 2 || super.isUnscored();
    }

    /**
     * Deposits and withdrawals get the complete colour here, where the base class would give them
     * its general transactions colour.
     */
    @Override
    public final int getResultColor() {
        if (isDeposit() || isWithdrawal()) {
            return ContentManager.getTextStatusCompleteColor();

        } else {
            return super.getResultColor();
        }
    }
}
