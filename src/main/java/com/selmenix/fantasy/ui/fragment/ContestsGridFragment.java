/*
 * Shows the account's contests in a two-column grid, backed by a LeagueListPresenter over a
 * repository built from RealmConfigHolder.configuration. The presenter is built and starts loading
 * in onCreate, before any view exists. The view phase attaches the adapter, listens for the local
 * "update_contests" broadcast and makes this fragment the presenter's selection listener, then
 * refreshes. When the presenter calls onAttached, the host activity's contest count and this grid
 * are redrawn, and tapping a contest opens its details screen.
 */
package com.selmenix.fantasy.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.LeagueListView;
import com.selmenix.fantasy.data.presenter2.LeagueListPresenter;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.ContestsQuery;
import com.selmenix.fantasy.notification.NotificationScheduler;
import com.selmenix.fantasy.ui.activity.ContestDetailsActivity;
import com.selmenix.fantasy.ui.activity.MyContestsActivity;
import com.selmenix.fantasy.ui.adapter.ContestGridAdapter;

public class ContestsGridFragment extends FantasyFragment implements LeagueListView.LeagueSelectListener {

	public static ContestsGridFragment newInstance() {
		return new ContestsGridFragment();
	}

	private ContestGridAdapter adapter;
	private LeagueListView contestsRepo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter and adapter live for the fragment's whole life, so they survive view
		// recreation and keep the leagues already loaded.
		final AccountFantasyLeagueRepository dbTarget = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
		contestsRepo = new LeagueListPresenter(dbTarget);
		contestsRepo.setNotificationStore(new NotificationScheduler());
		contestsRepo.loadLeagues(new ContestsQuery(true));
		adapter = new ContestGridAdapter(contestsRepo);
		adapter.listener = contestClickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fantasy_fragment_contests_grid, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		// Registered here and unregistered in onDestroyView, so each view instance holds exactly
		// one registration; any broadcast just redraws the grid from data the presenter already
		// has.
		IntentFilter intentFilter = new IntentFilter("update_contests");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);

		// The listener is set before refresh so a result delivered by refresh can reach
		// onAttached.
		contestsRepo.setSelectionListener(this);
		contestsRepo.refresh();
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
		// Clearing the listener keeps the presenter from calling onAttached while no view exists.
		contestsRepo.setSelectionListener(null);
		super.onDestroyView();
	}

	@Override
	public final void onAttached(LeagueListView leagueList) {
		// Assumes the host is MyContestsActivity, and any other host throws ClassCastException
		// here; with a null activity the count update is skipped, but the grid adapter is still
		// told to redraw.
		final MyContestsActivity activity = (MyContestsActivity) getActivity();

		if (activity != null) {
			final int count = leagueList.getLeagueCount();
			activity.contestsAdapter.completedCount = count;
			activity.contestsAdapter.notifyDataSetChanged();
		}

		adapter.notifyDataSetChanged();
	}

	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			adapter.notifyDataSetChanged();
		}
	};

	private final ContestGridAdapter.ContestClickListener contestClickListener = new ContestGridAdapter
			.ContestClickListener() {
		@Override
		public final void onContestClick(AccountFantasyLeague contest) {
			final ContestDetailsActivity.ContestDetailsConfig config = new ContestDetailsActivity.ContestDetailsConfig();
			config.hasLineups = false;
			getActivity();
			// The details screen gets this single contest, with hasLineups false.
			config.addLeague(contest);
			final Intent intent = ContestDetailsActivity.createIntent(getActivity(), config);
			startActivity(intent);
		}
	};

}
