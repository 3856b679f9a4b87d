/*
 * Contract for a draft screen that extends the player action view with draft rules, a budget, a
 * team, a reset, a round listener and swapping one player for another.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.model.PlayerView;

public interface DraftView extends PlayerActionView {

    public interface DraftRoundListener {
        /**
         * Receives the new round number.
         */
        void onRoundChanged(int round);
    }

    public DraftRules getDraftRules();

    public float getBudget();

    public void reset();

    public void setCallback(DraftRoundListener listener);

    public FantasyTeam getTeam();

    public void setTeam(FantasyTeam team);

    public void swapPlayers(PlayerView newPlayer, PlayerView oldPlayer);
}
