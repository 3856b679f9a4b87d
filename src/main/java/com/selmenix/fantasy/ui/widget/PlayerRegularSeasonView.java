/*
 * Shows a player's regular-season stats in a RecyclerView. The list is backed by a StatAdapter
 * that wraps a PlayerStatsAdapter, which is also held as the StatsView loader. initView builds
 * this pair once, and each setPlayer feeds the player's stats to the loader and refreshes the
 * list.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.StatsView;
import com.selmenix.fantasy.data.presenter2.PlayerStatsAdapter;
import com.selmenix.fantasy.ui.adapter.StatAdapter;

public class PlayerRegularSeasonView extends BasePlayerDetailView {

	private StatsView statsLoader;
	private StatAdapter statsAdapter;

	public PlayerRegularSeasonView(Context context) {
		super(context);
	}

	public PlayerRegularSeasonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerRegularSeasonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.fantasy_widget_player_stats, this);

		statsLoader = new PlayerStatsAdapter();
		// The cast is valid because statsLoader was constructed as a PlayerStatsAdapter on the
		// line above.
		statsAdapter = new StatAdapter((PlayerStatsAdapter) statsLoader);

		RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_view);
		recycler.setHasFixedSize(true);
		recycler.setAdapter(statsAdapter);
	}

	/**
	 * load() runs on every call. Stats are pushed only when the player has them, but the adapter
	 * is notified in both cases.
	 */
	@Override
	public void setPlayer(PlayerView player, int selectedDetailType) {
		super.setPlayer(player, selectedDetailType);
		statsLoader.load();

		PlayerStats currentStats = player.getStats();
		if (currentStats != null) {
			// update view
			statsLoader.setPlayerStats(currentStats);
			statsLoader.clearStats();
		}

		statsAdapter.notifyDataSetChanged();
	}

}
