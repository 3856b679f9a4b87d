/*
 * Contract for a view of fantasy team mates with adding, counting and a selection listener.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.FantasyTeamMate;

public interface TeamMateView {

    public interface TeamMateListener {
        void onMateSelected(FantasyTeamMate fantasyTeamMate);
    }

    /**
     * Registers a TeamMateListener even though the method is named for lobby dates;
     * FantasyTeamView overloads it with its own listener type.
     */
    public void setLobbyDateListener(TeamMateListener fantasyTeamListener, int ID);

    public void addMate(FantasyTeamMate fantasyTeamMate);

    public int getMateCount();
}
