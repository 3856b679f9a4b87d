/*
 * Loads fantasy leagues for one sport from a Realm-backed repository, optionally limited to a
 * lobby date, and hands them to the Android Loader framework. On each start, onStartLoading first
 * redelivers any cached list. On the first start it creates the repository and registers a Realm
 * change listener that marks the content as changed. A load runs when the content has changed or
 * nothing is cached. onForceLoad then builds the query, copies the results into a new list,
 * optionally drops full leagues, sorts them and delivers them synchronously on the thread that
 * called forceLoad. onReset unregisters the listener and drops the repository.
 */
package com.selmenix.fantasy.data.loader;

import android.content.Context;
import android.content.Loader;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.entity.comparators.LeagueOrderComparator;
import com.selmenix.fantasy.data.mapper.ContestFilterQuery;
import com.selmenix.fantasy.data.mapper.ContestsByDateAndSportQuery;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.repository.QuerySpec;
import com.selmenix.sportsbook.SportsbookApp;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class LeagueLoader extends Loader<ArrayList<FantasyLeague>> {
    private final FantasyLobbyDate lobbyDate;
    private final Sports sports;
    private final Comparator<FantasyLeague> comparator;
    /**
     * Last delivered list; it stays null until the first delivery, and while it is null
     * onStartLoading forces a load.
     */
    private ArrayList<FantasyLeague> leagues;
    private LeagueRepository repository;
    private RealmChangeListener<Realm> changeListener;
    private final boolean hideFinished;

    public LeagueLoader(Context context, FantasyLobbyDate lobbyDate, Sports sports, boolean hideFinished) {
        super(context);

        this.lobbyDate = lobbyDate;
        this.sports = sports;
        this.comparator = new LeagueOrderComparator();
        this.hideFinished = hideFinished;
    }

    @Override
    protected void onStartLoading() {
        // Redelivers the cached list at once, so an observer that restarts sees data before any
        // reload finishes.
        if (leagues != null) {
            setLeagues(leagues);
        }

        // The listener and the repository are created together, once per reset cycle; a null
        // changeListener is the marker that neither exists yet.
        if (changeListener == null) {
            changeListener = new RealmChangeListener<Realm>() {

                @Override
                public void onChange(Realm realm) {
                    // onContentChanged forces a reload while the loader is started; otherwise it
                    // flags the change so that takeContentChanged reports it at the next start.
                    onContentChanged();
                }
            };

            repository = new LeagueRepository(RealmConfigHolder.configuration);
            repository.addChangeListener(changeListener);
        }

        // takeContentChanged also clears the flag, so a change seen while stopped causes exactly
        // one reload here.
        if (takeContentChanged() || leagues == null) {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        super.onForceLoad();

        QuerySpec query;

        // Without a lobby date the query filters by sport only; with one it is limited to that
        // date and sport.
        if (lobbyDate == null) {
            query = new ContestFilterQuery(sports.getIndex());
        } else {
            query = new ContestsByDateAndSportQuery(lobbyDate.date, sports.getIndex());
        }

        // Copied into a new ArrayList so that removal and sorting act on this list and not on what
        // findAll returned.
        ArrayList<FantasyLeague> items = new ArrayList<>(repository.findAll(query));

        if (hideFinished) {
            removeHiddenLeagues(items);
        }

        Collections.sort(items, comparator);

        setLeagues(items);
    }


    @Override
    public void deliverResult(ArrayList<FantasyLeague> leagues) {
        setLeagues(leagues);
    }

    private void setLeagues(ArrayList<FantasyLeague> leagues) {
        this.leagues = leagues;

        // The list is cached before delivery, so the next onStartLoading can redeliver the same
        // instance.
        super.deliverResult(leagues);
    }

    @Override
    protected void onReset() {
        // Skipped if the loader never started; a later start recreates both the listener and the
        // repository.
        if (changeListener != null) {
            repository.removeChangeListener(changeListener);
            changeListener = null;
            repository = null;
        }
    }

    // Drops leagues in which the user's entry count has reached the per-user maximum.
    private static void removeHiddenLeagues(ArrayList<FantasyLeague> leagues) {
        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            // Does nothing unless the user is logged in; the
            // hideFinished constructor flag alone is not enough.
            int size = leagues.size();

            // Removing an item shifts later items left, so both size and i are decremented and
            // slot i is checked again. For example, if the leagues at indexes 0 and 1 are both
            // full, index 0 is removed, the second league moves into slot 0 and is removed on the
            // next pass.
            for (int i = 0; i < size; i++) {
                FantasyLeague league = leagues.get(i);

                // Exact equality: a league counts as full only when its entry count equals the
                // maximum, not when it exceeds it.
                if (league.currentNumberUserEntries == league.maxNumberEntriesPerUser) {
                    leagues.remove(i);
                    size--;
                    i--;
                }
            }
        }
    }
}
