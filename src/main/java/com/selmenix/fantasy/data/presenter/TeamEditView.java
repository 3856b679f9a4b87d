/*
 * Contract for editing a team under given draft rules, extending the player action view with
 * getting, setting and saving the team.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyTeam;

public interface TeamEditView extends PlayerActionView {

    public void setTeam(FantasyTeam team);

    public void setDraftRules(DraftRules rules);

    public FantasyTeam getTeam();

    public void save();
}
