package com.selmenix.core.data.entity;

import com.selmenix.sportsbook.data.entities.BetItem;
import com.selmenix.sportsbook.data.entities.BetStatus;
import com.selmenix.sportsbook.data.entities.BetType;
import com.selmenix.sportsbook.data.entities.GameItem;

import java.util.Collection;
import java.util.List;

/**
 * Holds the current bet slip selections together with the stake, payout and limit settings.
 */
public interface BetSlipStore {

    boolean canAdd(GameItem gameItem, BetItem betItem);
    void add(Settings2 selection);
    void remove(Settings2 selection);
    void clear();
    int getCount();
    void setCount(int count);
    int getSize();
    boolean contains(Settings2 selection);
    /**
     * Puts the selection in place of the equal one already held.
     */
    void updateBet(Settings2 selection);
    Settings2 getSelection(int index);
    List<Settings2> getSelections();
    void setSelections(List<Settings2> selections);
    /**
     * Status is tracked for each pair of selection and bet type.
     */
    BetStatus getStatus(Settings2 selection, BetType betType);
    void setStatus(Settings2 selection, BetType betType, BetStatus status);
    void setStatusAll(Collection<Settings2> selections, BetType betType, BetStatus status);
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
     * Receives additions, removals and general changes to the slip.
     */
    interface BetSlipListener {
        void onAdded(Settings2 selection);
        void onRemoved(Settings2 selection);
        void onChanged2();
    }

}
