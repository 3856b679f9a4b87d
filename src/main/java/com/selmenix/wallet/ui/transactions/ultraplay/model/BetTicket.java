/*
 * Holds one bet ticket as public, mutable fields, with several values such as dates, message and
 * flags kept as strings. It is Serializable with a fixed serialVersionUID, so Java serialisation
 * stays compatible as long as that number is unchanged.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import com.selmenix.wallet.data.entities.TicketSelection;
import com.selmenix.wallet.data.enums.Classification;
import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.data.enums.TraderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class BetTicket implements Serializable {
    private static final long serialVersionUID = 7361867250295842715L;

    public int id;
    public double actualAccumulatorBonusAmount;
    public String adminId;
    public int balanceMode;
    public String betType;
    public double cashoutAmount;
    public Classification classification;
    public String commitDate;
    public String isApiResponseSuccessful;
    public boolean isLay;
    public String isSplitStake;
    public int jackpotId;
    public String message;
    public String offerOddValue;
    public String placedDate;
    public double possibleAccumulatorBonusAmount;
    public double possibleReturn;
    public double returnedAmount;
    public ArrayList<TicketSelection> selections;
    public double stake;
    public TicketStatus status;
    public double totalOddValue;
    public double takenAmount;
    public TraderStatus traderStatus;
    public String timestamp;
    public int userId;
    public int ticketId;

    @Override
    public final boolean equals(Object o) {
        // Equality and hash depend only on id; ticketId and every other field are ignored. Two
        // tickets with the same id therefore count as equal in lists and hash sets.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BetTicket betTicket = (BetTicket) o;
        return id == betTicket.id;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id);
    }
}
