/*
 * Contract for editing a fantasy team that combines lobby date selection and team mate handling
 * with getting, setting and saving the team, plus a listener for load completion and date choice.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;

public interface FantasyTeamEditView extends LobbyDateView, TeamMateView {

    public interface FantasyTeamEditListener {
        void onLoaded();
        void onLobbyDateSelected(FantasyLobbyDate fantasyLobbyDate);
    }

    public void setTeam(FantasyTeam team);

    public void setListener(FantasyTeamEditListener listener);

    public FantasyTeam getTeam();

    public void save();
}
