/*
 * Loads the list of Competition groups from LeagueGroupsFetcher and relays user selections. load()
 * calls the fetcher with this model as the callback; onSuccess replaces the list and runs each
 * change listener, while onError passes the error to each error listener. A selected competition
 * or list of League objects goes to one listener of the matching kind, set by its setter. A later
 * setter call replaces the earlier listener.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.inplay.data.League;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.navigation.LeagueGroupsFetcher;

import java.util.ArrayList;
import java.util.List;

public final class LeagueListModel implements LeagueGroupsFetcher.LeagueGroupsCallback, LeagueListApi {

    private final LeagueGroupsFetcher repository;
    private final ArrayList<Competition> items;
    private final ArrayList<Callback<ErrorResponse>> listeners;
    private final ArrayList<Runnable> changeListeners;
    private Callback<Competition> competitionListener;
    private Callback<List<League>> leagueListener;

    public LeagueListModel(LeagueGroupsFetcher repository) {
        this.repository = repository;
        this.items = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.changeListeners = new ArrayList<>();
    }

    @Override
    public final int getLeagueCount() {
        return items.size();
    }

    @Override
    public final void bindItem(LeagueBinder binder, int position) {
        // position must be within 0..getLeagueCount()-1, else ArrayList.get throws
        // IndexOutOfBoundsException.
        binder.bind(items.get(position));
    }

    @Override
    public final void load() {
        // Passes nothing but the callback, so nothing in this model chooses which groups come
        // back; each result replaces the previous list in onSuccess.
        repository.fetchLeagueGroups(this);
    }

    @Override
    public final void onError(ErrorResponse error) {
        for (Callback<ErrorResponse> listener : listeners) {
            listener.call(error);
        }
    }

    @Override
    public final void onSuccess(ArrayList<Competition> list) {
        items.clear();
        // addAll copies the elements, so the fetcher may reuse its list after this returns.
        items.addAll(list);
        for (Runnable listener : changeListeners) {
            listener.run();
        }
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
    public final void onCompetitionSelected(Competition item) {
        Callback<Competition> listener = competitionListener;
        // With no competition listener set, the selection is dropped silently.
        if (listener != null) {
            listener.call(item);
        }
    }

    @Override
    public final void onLeaguesSelected(List<League> item) {
        Callback<List<League>> listener = leagueListener;
        // The local copy keeps the null check and the call on the same listener value.
        if (listener != null) {
            listener.call(item);
        }
    }

    @Override
    public final void setCompetitionListener(Callback<Competition> listener) {
        // Passing null unregisters the listener, and onCompetitionSelected then does nothing.
        competitionListener = listener;
    }

    @Override
    public final void setLeagueListener(Callback<List<League>> listener) {
        leagueListener = listener;
    }
}
