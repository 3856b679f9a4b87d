/*
 * Shows a player's statistics and receives updates as an observer of the shared PlayerDataCache,
 * keyed by a PlayerDetailEnum. The view registers when it is attached to a window and unregisters
 * when it is detached, but only if a detail type was given to the two-argument constructor. Each
 * notification passes its PlayerStats through updateStats, which reloads the stats loader and
 * redraws the RecyclerView built in initView.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.presenter.StatsView;
import com.selmenix.fantasy.data.presenter2.PlayerStatsAdapter;
import com.selmenix.fantasy.ui.adapter.StatAdapter;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;

import java.util.Observable;
import java.util.Observer;

public class PlayerStatsView extends BasePlayerDetailView implements Observer {

	private final PlayerDataCache statsRegistry;

	private StatsView statsLoader;
	private StatAdapter statsAdapter;
	/**
	 * Stays null with the single-argument constructor; in that case the view never registers with
	 * the cache and gets stats only through direct updateStats calls.
	 */
	private PlayerDetailEnum detailType;

	public PlayerStatsView(Context context) {
		super(context);
		statsRegistry = PlayerDataCache.getInstance();
	}


	public PlayerStatsView(Context context, PlayerDetailEnum type) {
		super(context);
		detailType=type;
		statsRegistry = PlayerDataCache.getInstance();
	}

	/**
	 * Registration follows attachment, so a detached view does not receive cache notifications.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(detailType!=null)
			statsRegistry.addObserver(detailType, this);
	}

	/**
	 * Unregisters before the base detach, mirroring the registration done in onAttachedToWindow.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if(detailType!=null)
			statsRegistry.removeObserver(detailType, this);
		super.onDetachedFromWindow();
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
	public void update(Observable o, Object arg) {
		updateStats((PlayerStats) arg);
	}

	/**
	 * Runs the same load, set, clear and notify sequence that the other stat views use.
	 */
	public final void updateStats(PlayerStats playerStats) {
		// update view
		statsLoader.load();
		statsLoader.setPlayerStats(playerStats);
		statsLoader.clearStats();
		statsAdapter.notifyDataSetChanged();
	}

}
