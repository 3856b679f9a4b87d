/*
 * Keeps the list of LeagueItem entries for one Competition and tells observers when that list
 * changes. A caller sets the competition and then calls load(), which passes the competition and
 * this model to LeagueListFetcher. The fetcher reports back through onSuccess, which swaps the
 * list and runs every change listener, or through onError, which hands the error to every error
 * listener. Views read the list through getItemCount and bindItem, and a chosen market goes to the
 * single market listener.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.navigation.LeagueListFetcher;

import java.util.ArrayList;

public final class BetItemsModel implements LeagueListFetcher.LeagueListCallback, BetItemsModelApi {

    private final LeagueListFetcher repository;
    /**
     * Filled only by onSuccess and read by getItemCount and bindItem.
     */
    private final ArrayList<LeagueItem> items;
    private final ArrayList<Callback<ErrorResponse>> listeners;
    private final ArrayList<Runnable> changeListeners;

    private Competition selectedCompetition;
    private Callback<LeagueItem> marketListener;

    public BetItemsModel(LeagueListFetcher repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.changeListeners = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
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
    public final void bindItem(ItemBinder binder, int position) {
        // position must lie in 0..getItemCount()-1, or ArrayList.get throws
        // IndexOutOfBoundsException; on an empty list every position throws.
        binder.bind(items.get(position));
    }

    @Override
    public final void load() {
        // The current selectedCompetition is passed, so set it before calling; reassigning the
        // field afterwards does not change the argument already passed.
        repository.fetchLeagues(selectedCompetition, this);
    }

    @Override
    public final void onError(ErrorResponse error) {
        for (Callback<ErrorResponse> listener : listeners) {
            listener.call(error);
        }
    }

    @Override
    public final void onSuccess(ArrayList<LeagueItem> list) {
        // Clearing first makes the new result replace the old list rather than extend it; addAll
        // copies the elements, so later changes to the caller's list are not seen here.
        items.clear();
        items.addAll(list);
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    @Override
    public final void addListener(Callback<ErrorResponse> listener) {
        // Duplicates are kept, so a listener added twice is called twice, and one removeListener
        // call drops only one occurrence.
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
    public final void onMarketSelected(LeagueItem item) {
        // Read once into a local so the null check and the call use the same value; with no
        // listener set, the selection is dropped.
        Callback<LeagueItem> listener = marketListener;
        if (listener != null) {
            listener.call(item);
        }
    }

    @Override
    public final void setMarketListener(Callback<LeagueItem> listener) {
        marketListener = listener;
    }
}
