/*
 * Exposes a list of league views to a team list by position.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.TeamListView;

import java.util.ArrayList;

/**
 * Presenter for a list of contests.
 */
public final class ItemListPresenter implements TeamListView {
    private ArrayList<LeagueView> items;

    @Override
    public final int getTeamCount() {
        // Counts zero until setTeams is called, while getTeamAt needs the list set first.
        return items == null ? 0 : items.size();
    }

    @Override
    public final LeagueView getTeamAt(int position) {
        return items.get(position);
    }

    @Override
    public final void setTeams(ArrayList<LeagueView> teams) {
        // Keeps the caller's list itself, so later changes to it show through.
        this.items = teams;
    }

    @Override
    public final void setTeamSelectListener(TeamListView.TeamSelectListener l, int position) {
        l.onTeamSelected(getTeamAt(position));
    }

}
