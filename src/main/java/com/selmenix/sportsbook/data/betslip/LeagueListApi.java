/*
 * Defines the contract for the league-group list. Observers register for errors and changes,
 * load() fetches the groups, and the view reads each Competition by position through a
 * LeagueBinder. A selected competition, or a selected set of leagues, goes to one listener of each
 * kind.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.inplay.data.League;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;

import java.util.List;

public interface LeagueListApi {
    void addListener(Callback<ErrorResponse> listener);

    void removeListener(Callback<ErrorResponse> listener);

    void addChangeListener(Runnable listener);

    void removeChangeListener(Runnable listener);

    int getLeagueCount();

    void bindItem(LeagueBinder binder, int position);

    void onCompetitionSelected(Competition item);

    void onLeaguesSelected(List<League> item);

    void load();

    void setCompetitionListener(Callback<Competition> listener);

    void setLeagueListener(Callback<List<League>> listener);

    interface LeagueBinder {
        void bind(Competition item);
    }
}
