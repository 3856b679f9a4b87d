/*
 * Keeps the bet slip: the chosen selections in gameItems and, for each BetType, a status for each
 * selection held in a SparseArray keyed by the selection's getCount() value. add and remove change
 * the list and notify each registered BetSlipListener through onAdded or onRemoved. updateBet,
 * setSelections and reset change the list and then call clear(), which fires onSlipChanged. A
 * status map is created on first write, a missing entry reads as NORMAL, and setStatus and
 * setStatusAll never overwrite an INVALID status.
 */
package com.selmenix.sportsbook.data.entities;

import android.util.SparseArray;

import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.BetItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class BetslipData implements BetSlipStore {
    /**
     * setCount writes this field and getTotal reads it, while getCount instead reports the size of
     * gameItems.
     */
    public int count;
    public int stake;

    private int maxBets;
    private int maxStake;
    private int payout;
    private int size;

    /**
     * Public and returned directly by getSelections, so edits made through it bypass the listener
     * calls.
     */
    public final ArrayList<BetItem> gameItems = new ArrayList<>();

    public int maxSelections;
    /**
     * A status is looked up only by the selection's getCount() value, so two selections with the
     * same value share one status; remove, setSelections and reset delete entries.
     */
    private final HashMap<BetType, SparseArray<BetStatus>> statuses = new HashMap<>();
    private final ArrayList<BetSlipStore.BetSlipListener> listeners = new ArrayList<>();

    @Override
    public final void clear() {
        for (BetSlipStore.BetSlipListener listener : listeners)
            listener.onSlipChanged();
    }

    /**
     * contains checks for duplicates, so the same listener object added twice is still called only
     * once.
     */
    public final void addListener(BetSlipStore.BetSlipListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public final void removeListener(BetSlipStore.BetSlipListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final List<BetItem> getSelections() {
        return gameItems;
    }

    @Override
    public final int getCount() {
        return gameItems.size();
    }

    @Override
    public final void setCount(int value) {
        this.count = value;
    }

    /**
     * No duplicate check: adding an equal selection twice keeps both copies.
     */
    @Override
    public final void add(BetItem selection) {
        gameItems.add(selection);
        for (BetSlipStore.BetSlipListener listener : listeners) {
            listener.onAdded(selection);
        }
    }

    @Override
    public final void remove(BetItem selection) {
        // ArrayList.remove drops only the first equal entry; statuses are still cleared and
        // onRemoved still fires even if nothing matched.
        gameItems.remove(selection);
        for (BetType bt: BetType.values()) {
            removeStatus(selection, bt);
        }
        for (BetSlipStore.BetSlipListener listener : listeners) {
            listener.onRemoved(selection);
        }
    }

    public final void reset() {
        // The list and every status map are cleared before clear() runs, so listeners see an empty
        // slip when onSlipChanged fires.
        gameItems.clear();
        statuses.clear();
        clear();
    }

    @Override
    public final void setSelections(List<BetItem> selections) {
        // removeAll drops every entry equal to any of the given selections; their statuses are
        // then removed for all bet types before listeners get onSlipChanged.
        gameItems.removeAll(selections);
        for (BetItem selection: selections) {
            for (BetType bt: BetType.values()) {
                removeStatus(selection, bt);
            }
        }
        clear();
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void setIndex(int value) {
        this.maxBets = value;
    }

    @Override
    public final int getMaxBets() {
        return maxBets;
    }

    @Override
    public final void setMaxBets(int value) {
        this.maxStake = value;
    }

    @Override
    public final int getMinStake() {
        return maxSelections;
    }

    @Override
    public final void setMinStake(int value) {
        this.payout = value;
    }

    @Override
    public final int getMaxStake() {
        return maxStake;
    }

    @Override
    public final void setMaxStake(int value) {
        this.stake = value;
    }

    @Override
    public final int getPayout() {
        return payout;
    }

    @Override
    public final void setPayout(int value) {
        this.size = value;
    }

    @Override
    public final int getTotal() {
        return count;
    }

    @Override
    public final int getStake() {
        return stake;
    }

    @Override
    public final void setStake(int value) {
        this.maxSelections = value;
    }

    @Override
    public final BetStatus getStatus(BetItem selection, BetType bt) {
        BetStatus re;
        SparseArray<BetStatus> map = statuses.get(bt);
        // For example, a bet type with no map yet, or a key with no entry, both give NORMAL, so
        // this method never returns null.
        if (map == null) {
            re = BetStatus.NORMAL;
        } else {
            re = map.get(selection.getCount());
        }
        return re == null ? BetStatus.NORMAL : re;
    }

    @Override
    public final void setStatus(BetItem selection, BetType bt, BetStatus status) {
        // An INVALID entry stays in place: a later NORMAL is ignored here, and only remove,
        // setSelections or reset clears it.
        if (getStatus(selection, bt) == BetStatus.INVALID)
            return;
        SparseArray<BetStatus> map = statuses.get(bt);
        if (map == null) {
            map = new SparseArray<>();
            statuses.put(bt, map);
        }
        map.put(selection.getCount(), status);
    }

    @Override
    public final void setStatusAll(Collection<BetItem> selections, BetType bt, BetStatus status) {
        // The map is created even when every selection is then skipped as INVALID.
        SparseArray<BetStatus> map = statuses.get(bt);
        if (map == null) {
            map = new SparseArray<>();
            statuses.put(bt, map);
        }
        for (BetItem s : selections) {
            if (getStatus(s, bt) == BetStatus.INVALID)
                continue;
            map.put(s.getCount(), status);
        }
    }

    /**
     * Returns true only when a GameBetItem in the slip already has this exact game and pick; other
     * selection types are ignored.
     */
    @Override
    public final boolean canAdd(GameItem item, com.selmenix.sportsbook.data.entities.BetItem pick) {
        BetItem add = null;

        for (BetItem selection : gameItems) {
            if (!(selection instanceof GameBetItem))
                continue;
            GameBetItem bi = (GameBetItem) selection;
            // Objects.equals treats two nulls as equal, so a slip entry with no game matches a
            // null item.
            if (Objects.equals(bi.game, item) && Objects.equals(bi.bet, pick)) {
                add = bi;
                break;
            }
        }
        return add != null;
    }

    @Override
    public final boolean contains(BetItem selection) {
        return gameItems.contains(selection);
    }

    /**
     * Replaces the equal selection with the given one and notifies listeners of the change.
     */
    @Override
    public final void updateBet(BetItem selection) {
        int index = gameItems.indexOf(selection);
        // When no equal selection exists, the slip stays as it is, but listeners are still told it
        // changed.
        if (index >= 0) {
            gameItems.set(index, selection);
        }
        clear();
    }

    @Override
    public final BetItem getSelection(int index) {
        return gameItems.get(index);
    }

    private void removeStatus(BetItem selection, BetType bt) {
        SparseArray<BetStatus> map = statuses.get(bt);
        // A bet type with no status map yet is skipped.
        if (map != null)
            map.delete(selection.getCount());
    }
}
