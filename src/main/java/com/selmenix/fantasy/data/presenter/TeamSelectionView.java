/*
 * Contract for choosing a team for one contest, given as a LeagueView, and then confirming; it
 * redeclares setCallback from PlayerActionView unchanged.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.model.LeagueView;

public interface TeamSelectionView extends PlayerActionView {

    public void setContest(LeagueView leagueView);

    public void confirm();

    @Override
    public void setCallback(PlayerActionCallback callback);
}
