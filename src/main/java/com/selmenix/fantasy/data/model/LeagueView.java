/*
 * Defines the serializable read interface for a league, implemented here by AccountLeagueView and
 * FantasyLeagueView. The plain getters answer from data already in memory. refresh, loadPrizes and
 * loadMatchups may send a network request and report the outcome through LoadCallback.
 */
package com.selmenix.fantasy.data.model;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.GameMatchup;
import com.selmenix.fantasy.data.entity.PrizeDisplay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public interface LeagueView extends Serializable {
    Object getSource();
    String getId();
    String getTitle();
    boolean isEntryAllowed();
    boolean isRunning();
    boolean isFinished();
    float  getDiscount();
    int    getSize();
    int    getCapacity();
    int    getMinTeams();
    int    getTeamCount();
    int    getMaxEntries();
    boolean isPrivate();
    boolean isInvitationOnly();
    boolean isLocked();
    int    getReserveSlots();
    int    getBonusRounds();
    float  getFillRate();
    float  getBestScore();
    float  getPointsPerWeek();
    float  getAverageScore();
    ArrayList<PrizeDisplay> getPrizes();
    ArrayList<GameMatchup>  getMatchups();
    int    getRoundCount();
    int    getWeekCount();
    int    getPlayerCount();
    int    getGameCount();
    int    getLineupLimit();
    Date    getStartDate();
    String  getCode();
    /**
     * In the shown implementations, every path of these three methods ends in onLoaded or
     * onFailed. When nothing has to be fetched, onLoaded runs before the method returns.
     */
    void    refresh(LoadCallback callback);
    void    loadPrizes(LoadCallback callback);
    void    loadMatchups(LoadCallback callback);
    boolean isAccountBacked();

    interface LoadCallback {
        void onLoaded();
        void onFailed(ErrorResponse error);
    }
}
