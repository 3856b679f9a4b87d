/*
 * Contract for showing a fantasy team with its league entries, extending the team mate view.
 * Callers set the team, its leagues and a notification store, and read entries by position along
 * with the title, total, score, captain and team size. Selection changes arrive through
 * FantasyTeamListener, while readiness, mate selection, enabled and visible state, and errors
 * arrive through FantasyTeamMateListener.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.league.LeagueEntry;

import java.util.ArrayList;

public interface FantasyTeamView extends TeamMateView {

    public interface FantasyTeamListener {
        /**
         * Reports an entry's new selected state together with whether it is the captain.
         */
        void onSelectionChanged(LeagueEntry leagueEntry, boolean selected, boolean captain);
    }

    public interface FantasyTeamMateListener {
        void onReady();
        void onMateSelected(FantasyTeamMate fantasyTeamMate);
        /**
         * Carries both flags in one call, so the enabled and visible states are updated together.
         */
        void onStateChanged(boolean enabled, boolean visible);
        void onError(ErrorResponse errorResponse);
    }

    public void setTeam(FantasyTeam fantasyTeam);

    public void setLeagues(ArrayList<FantasyLeague> fantasyLeagueArrayList);

    public void removeEntry(LeagueEntry leagueEntry);

    public void setEnabled(boolean enabled);

    public void setMateStore(NotificationStore notificationStore);

    public LeagueEntry getMemberAt(int position);

    public String getTitle();

    public double getTotal();

    public double getScore();

    public FantasyTeam getCaptain();

    public int getTeamSize();

    /**
     * Takes a FantasyTeamListener and overloads the setLobbyDateListener(TeamMateListener, int)
     * inherited from TeamMateView, so the argument type decides which method runs.
     */
    public void setLobbyDateListener(FantasyTeamListener fantasyTeamListener, int ID);

    public void setTeamMateListener(FantasyTeamMateListener mateListener);

    public NotificationStore getNotificationStore();

    public void refresh();
}
