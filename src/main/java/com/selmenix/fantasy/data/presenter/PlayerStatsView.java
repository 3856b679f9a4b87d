/*
 * Declares the contract for a player-stats source that sits at a page index: the caller gives it a
 * player and a query, registers one PlayerStatsListener and calls refresh. No method returns
 * stats. Every result reaches the caller only through the listener, split by kind: basic, season
 * and career stats, the full list, and later updates to that list.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.model.PlayerView;

import java.util.ArrayList;

/**
 * Stats for one player shown across pages, with basic, season and career stats each delivered
 * through its own callback.
 */
public interface PlayerStatsView {

    public interface PlayerStatsListener {
        /**
         * Called when a load starts, before any stats are delivered.
         */
        void onLoading();
        void onBasicStats(PlayerBasicStats playerBasicStats);
        void onStatsLoaded(ArrayList<PlayerStats> playerStatsList);
        /**
         * Follows onStatsLoaded, carrying a changed stats list.
         */
        void onStatsUpdated(ArrayList<PlayerStats> playerStatsList);
        void onSeasonStats(ArrayList<PlayerStats> playerStatsList);
        void onCareerStats(ArrayList<PlayerStats> playerStatsList);
    }

    public int getPageIndex();

    public void setPageIndex(int index);

    public void setPlayer(PlayerView playerView);

    /**
     * The query string selects which stats get loaded.
     */
    public void setQuery(String query);

    public void setStatsListener(PlayerStatsListener statsListener);

    public void refresh();
}
