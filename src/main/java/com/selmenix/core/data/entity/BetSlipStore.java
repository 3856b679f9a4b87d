/*
 * Contract for a bet slip. It holds indexed selections, a status per selection and bet type, and
 * stake, payout and limit values. It also defines a listener type for changes.
 */
package com.selmenix.core.data.entity;

import com.selmenix.sportsbook.data.entities.BetStatus;
import com.selmenix.sportsbook.data.entities.BetType;
import com.selmenix.sportsbook.data.entities.GameItem;

import java.util.Collection;
import java.util.List;

public interface BetSlipStore {

    /**
     * Takes the sportsbook BetItem type, while the other methods use the BetItem of this package.
     * The two are different classes.
     */
    boolean canAdd(GameItem gameItem, com.selmenix.sportsbook.data.entities.BetItem betItem);
    void add(BetItem selection);
    void remove(BetItem selection);
    void clear();
    int getCount();
    void setCount(int count);
    int getSize();
    boolean contains(BetItem selection);
    /**
     * Puts the selection in place of the equal one already held.
     */
    void updateBet(BetItem selection);
    BetItem getSelection(int index);
    List<BetItem> getSelections();
    void setSelections(List<BetItem> selections);
    BetStatus getStatus(BetItem selection, BetType betType);
    void setStatus(BetItem selection, BetType betType, BetStatus status);
    void setStatusAll(Collection<BetItem> selections, BetType betType, BetStatus status);
    void setIndex(int index);
    int getTotal();
    int getStake();
    void setStake(int stake);
    int getPayout();
    void setPayout(int payout);
    int getMaxBets();
    void setMaxBets(int maxBets);
    int getMinStake();
    void setMinStake(int minStake);
    int getMaxStake();
    void setMaxStake(int maxStake);

    /**
     * Callbacks for a single selection added or removed, and for wider changes to the slip.
     */
    interface BetSlipListener {
        void onAdded(BetItem selection);
        void onRemoved(BetItem selection);
        void onSlipChanged();
    }

}
