/*
 * Holds the GameItem list for the selected market and links the screen to a shared bet slip store
 * and a pitcher picker. refresh() hands selectedMarket and this model to EventListFetcher. The
 * result returns through onSuccess, which replaces the list and runs every change listener, or
 * through onError, which passes the error to every error listener. The BetSlipStore and
 * PitcherSelectionDispatcher are supplied at construction and never reassigned, so every caller of
 * getBetslipState gets the same store.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.GameItem;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.navigation.EventListFetcher;
import com.selmenix.sportsbook.data.view.PitcherSelectionDispatcher;
import com.selmenix.sportsbook.data.view.PitcherSelectionListener;

import java.util.ArrayList;

public final class BetslipModel implements EventListFetcher.EventListCallback, BetslipModelApi {

    private final EventListFetcher repository;
    /**
     * Returned as-is by getBetslipState; this class only stores it and makes no changes to it.
     */
    private final BetSlipStore betslipState;
    private final PitcherSelectionDispatcher view;
    private final ArrayList<Callback<ErrorResponse>> listeners;
    private final ArrayList<Runnable> changeListeners;
    private final ArrayList<GameItem> items;

    private Competition selectedCompetition;
    private LeagueItem selectedMarket;

    public BetslipModel(PitcherSelectionDispatcher view, EventListFetcher repository,
                        BetSlipStore betslipState) {
        this.view = view;
        this.repository = repository;
        this.betslipState = betslipState;
        this.listeners = new ArrayList<>();
        this.changeListeners = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    @Override
    public final void onError(ErrorResponse error) {
        for (Callback<ErrorResponse> listener : listeners) {
            listener.call(error);
        }
    }

    @Override
    public final void onSuccess(ArrayList<GameItem> list) {
        // Replaces the old list rather than appending to it; addAll copies the elements, so the
        // caller may reuse its own list afterwards.
        items.clear();
        items.addAll(list);
        // Listeners run synchronously inside this call and must not add or remove change listeners
        // while running, because the for-each iterator over ArrayList would throw
        // ConcurrentModificationException.
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    @Override
    public final BetSlipStore getBetslipState() {
        return betslipState;
    }

    @Override
    public final Competition getSelectedCompetition() {
        return selectedCompetition;
    }

    @Override
    public final void setSelectedCompetition(Competition value) {
        selectedCompetition = value;
    }

    @Override
    public final LeagueItem getSelectedMarket() {
        return selectedMarket;
    }

    @Override
    public final void setSelectedMarket(LeagueItem value) {
        selectedMarket = value;
    }

    @Override
    public final void addListener(Callback<ErrorResponse> listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(Callback<ErrorResponse> listener) {
        listeners.remove(listener);
    }

    @Override
    public final void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    @Override
    public final void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final GameItem getItem(int position) {
        // position must be within 0..getItemCount()-1; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public final void refresh() {
        // Uses selectedMarket as it stands at this moment, so setSelectedMarket must be called
        // before refresh.
        repository.fetchEvents(selectedMarket, this);
    }

    @Override
    public final void showDialog(String gameId, String participantId, PitcherSelectionListener listener) {
        // Forwards all three arguments unchanged to the dispatcher; this model keeps no reference
        // to the listener.
        view.pickPitcher(gameId, participantId, listener);
    }
}
