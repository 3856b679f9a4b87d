/*
 * Contract for showing player statistics. It takes a PlayerStats and stats supplied through a
 * ListProcessor, plus a StatListener registered with an ID that hears when a stat is selected;
 * load, clear and a count round it out.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.parse.filter.ListProcessor;

public interface StatsView {

    public interface StatListener {

        void onStatSelected(Stat stat);
    }

    public void setPlayerStats(PlayerStats playerStats);

    public void setStatListener(StatListener listener, int ID);

    public void setStats(ListProcessor<Stat> category);

    public void load();

    public void clearStats();

    public int getStatCount();
}
