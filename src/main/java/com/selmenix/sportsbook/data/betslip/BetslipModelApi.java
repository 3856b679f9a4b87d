/*
 * Defines the contract for the game-list screen of the bet slip. Observers subscribe to errors and
 * list changes, and the screen sets the competition and market, calls refresh() to load games and
 * reads them by position. The screen can also reach the shared BetSlipStore and ask for a pitcher
 * choice through showDialog, passing the game and participant ids.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.GameItem;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.view.PitcherSelectionListener;

public interface BetslipModelApi {
    void addListener(Callback<ErrorResponse> listener);

    void removeListener(Callback<ErrorResponse> listener);

    void addChangeListener(Runnable listener);

    void removeChangeListener(Runnable listener);

    BetSlipStore getBetslipState();

    Competition getSelectedCompetition();

    void setSelectedCompetition(Competition value);

    LeagueItem getSelectedMarket();

    void setSelectedMarket(LeagueItem value);

    int getItemCount();

    GameItem getItem(int position);

    void refresh();

    void showDialog(String gameId, String participantId, PitcherSelectionListener listener);
}
