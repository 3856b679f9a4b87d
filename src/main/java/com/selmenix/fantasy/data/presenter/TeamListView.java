/*
 * Contract for a list of teams given as LeagueView items, with access by position, a count, and a
 * select listener registered with an ID.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.model.LeagueView;

import java.util.ArrayList;

public interface TeamListView {

    public interface TeamSelectListener {
        void onTeamSelected(LeagueView leagueView);
    }

    public void setTeams(ArrayList<LeagueView> leagueViews);

    public LeagueView getTeamAt(int position);

    public int getTeamCount();

    public void setTeamSelectListener(TeamSelectListener listener, int ID);
}
