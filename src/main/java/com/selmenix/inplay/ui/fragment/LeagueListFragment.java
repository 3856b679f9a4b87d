/*
 * Lists in-play leagues from the app-wide SportsbookApp league list, grouped under sticky sport
 * headers, and opens the games list of a tapped league. While started, it listens to that list and
 * copies it into the adapter whenever it changes; a swipe asks SportsbookApp to reload it. After
 * each update adapterDataObserver numbers the sports and invalidates the header decoration, so the
 * headers follow the new data. The observer is registered with each created view and unregistered
 * when that view is destroyed.
 */
package com.selmenix.inplay.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.e.a.StickyRecyclerHeadersDecoration;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.ObservableListCallback;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.ui.adapter.LeaguesAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.FirebaseTracker;

import java.util.Collections;
import java.util.Map;

public class LeagueListFragment extends BetFragment {

	private SwipeRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private TextView emptyView;
	/**
	 * Created once in onCreate and added to each new RecyclerView, so it outlives individual
	 * views.
	 */
	private StickyRecyclerHeadersDecoration headerDecoration;

	private LeaguesAdapter adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new LeaguesAdapter();
		adapter.setOnClickListener((view) -> this.onLeagueClicked(view));
		// This wrapper is also added as an item decoration in onViewCreated. Its invalidateHeaders()
		// is called after every recount of sport indexes.
		headerDecoration = new StickyRecyclerHeadersDecoration(adapter);
	}

	/**
	 * Registered in onStart and removed in onStop, so list changes are only applied while the
	 * fragment is started.
	 */
	private final ObservableListCallback sportsbookListener = new ObservableListCallback() {

		@Override
		public void onChanged(ObservableList list) {
			refreshLayout.setRefreshing(false);

			adapter.setItems(SportsbookApp.getInstance().getLeagues());
			// Invoked directly, so the recount runs right after the items are replaced.
			adapterDataObserver.onChanged();
		}

	};

	private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {

		@Override
		public void onChanged() {
			// Collect sport names
			adapter.getGameCounts().clear();
			// Each distinct sportName gets the next number from 1, in order of first appearance;
			// for example Soccer, Soccer, Tennis, Soccer gives Soccer=1 and Tennis=2. The map is
			// rebuilt from scratch on every call.
			int index = 1;
			int count = adapter.getItemCount();
			int i = 0;
			do {
				League league = (League) adapter.getItem(i);
				if (league != null) {
					if (!adapter.getGameCounts().containsKey(league.sportName)) {
						adapter.getGameCounts().put(league.sportName, index++);
					}
				}
			} while (++i < count);

			// Also ends a swipe refresh, since this runs after every data change.
			refreshLayout.setRefreshing(false);

			emptyView.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
			// Makes the sticky headers rebuild from the new numbering.
			headerDecoration.invalidateHeaders();
		}

	};

	private void onLeagueClicked(View view) {
		// Taps are ignored while the league list is reloading.
		if (refreshLayout.isRefreshing()) {
			return;
		}

		League league = (League) view.getTag(R.id.tag_data);

		final Map<String, String> args = Collections.singletonMap("leagueName", league.name);
		FirebaseTracker.logScreen("InPlay_League");

		FragmentManager manager = getActivity().getSupportFragmentManager();
		// Added to the back stack so Back returns to this list, with the same slide animations
		// GamesListFragment uses for match details.
		manager.beginTransaction()
				.addToBackStack(null)
				.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
				.replace(R.id.content, GamesListFragment.newInstance(league))
				.commit();
	}

	public static LeagueListFragment newInstance() {
		return new LeagueListFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.in_play_fragment_league_list, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Paired with unregisterAdapterDataObserver in onDestroyView; registering on each new view
		// without that would run the recount once per registration.
		adapter.registerAdapterDataObserver((RecyclerView.AdapterDataObserver) this.adapterDataObserver);

		view.setBackground(ContentManager.getInplayBackgroundGradient());

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this::onRefresh);

		DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		itemDecoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
		itemDecoration.dividerSize = CoreUtils.dpToPx(getContext(), 1);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.addItemDecoration(this.headerDecoration);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		emptyView = (TextView) view.findViewById(R.id.empty_view);
		emptyView.setTextColor(ContentManager.getTextHeadingInplay());
	}

	@Override
	public void onStart() {
		super.onStart();
		SportsbookApp.getInstance().addLeagueListener(sportsbookListener);
		// Shows the current leagues at once, before any change callback; the recount is posted 500
		// ms later on the RecyclerView.
		adapter.setItems(SportsbookApp.getInstance().getLeagues());
		recyclerView.postDelayed(this.adapterDataObserver::onChanged, 500L);
	}

	@Override
	public void onStop() {
		SportsbookApp.getInstance().removeLeagueListener(sportsbookListener);
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		adapter.unregisterAdapterDataObserver((RecyclerView.AdapterDataObserver) this.adapterDataObserver);
	}

	/**
	 * The spinner started by the swipe is stopped by sportsbookListener when the league list
	 * changes.
	 */
	public void onRefresh() {
		// Reload data
		SportsbookApp.getInstance().refreshLeagues();
	}

}
