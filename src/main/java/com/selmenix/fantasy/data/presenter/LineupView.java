/*
 * Contract for a view of lineups that can be added, removed and counted, with a listener
 * registered with an ID that hears when a lineup is checked or unchecked.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.Lineup;

public interface LineupView {

    public interface LineupListener {
        void onLineupChecked(Lineup lineup, boolean checked);
    }

    public void removeLineup(Lineup lineup);

    public void addLineup(Lineup lineup);

    public void setLineupListener(LineupListener listener, int ID);

    public int getLineupCount();
}
