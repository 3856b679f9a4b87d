/*
 * Shows player statistics filtered by the detail type chosen in setPlayer, using the same
 * loader/adapter pair as the other stat views. New stats arrive either through the Observer
 * callback or through a direct updateStats call. Only the Context constructor is provided.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.parse.filter.ListProcessor;
import com.selmenix.fantasy.data.parse.filter.PlayerStatFilter;
import com.selmenix.fantasy.data.parse.filter.RosterStatFilter;
import com.selmenix.fantasy.data.parse.filter.TeamStatFilter;
import com.selmenix.fantasy.data.presenter.StatsView;
import com.selmenix.fantasy.data.presenter2.PlayerStatsAdapter;
import com.selmenix.fantasy.ui.adapter.StatAdapter;

import java.util.Observable;
import java.util.Observer;

public class PlayerSpecialsView extends BasePlayerDetailView implements Observer {

	private StatsView statsLoader;
	private StatAdapter statsAdapter;

	public PlayerSpecialsView(Context context) {
		super(context);
	}


	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.fantasy_widget_player_stats, this);

		statsLoader = new PlayerStatsAdapter();
		statsAdapter = new StatAdapter((PlayerStatsAdapter) statsLoader);

		RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_view);
		recycler.setHasFixedSize(true);
		recycler.setAdapter(statsAdapter);

	}

	@Override
	public void setPlayer(PlayerView player, int selectedDetailType) {
		super.setPlayer(player, selectedDetailType);

		ListProcessor filter = null;
		// 2 selects the player filter, 3 the team filter and 4 the roster filter; any other value
		// passes null to setStats.
		switch (selectedDetailType) {
			case 2:
				filter = new PlayerStatFilter();
				break;
			case 3:
				filter = new TeamStatFilter();
				break;
			case 4:
				filter = new RosterStatFilter();
				break;
			default:
				break;
		}
		statsLoader.setStats(filter);
	}

	/**
	 * Casts the notification argument to PlayerStats, so an observable that sends any other type
	 * causes a ClassCastException here.
	 */
	@Override
	public void update(Observable o, Object arg) {
		updateStats((PlayerStats) arg);
	}

	/**
	 * Runs load, setPlayerStats and clearStats in that order, then notifies the adapter so the
	 * list redraws.
	 */
	public final void updateStats(PlayerStats playerStats) {
		// update view
		statsLoader.load();
		statsLoader.setPlayerStats(playerStats);
		statsLoader.clearStats();
		statsAdapter.notifyDataSetChanged();
	}

}
