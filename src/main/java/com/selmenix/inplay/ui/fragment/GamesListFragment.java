/*
 * Shows the games of one league, passed in the arguments bundle, in a swipe-to-refresh list, and
 * opens a match detail screen when an active or blocked game is tapped. Games come from the
 * injected InPlayRepository on an IO thread and are delivered on the main thread to showGames or
 * onGamesError, which update the adapter and stop the spinner. Loads start on resume, on a swipe,
 * and on each tick of an interval timer created with the view. These subscriptions share one
 * CompositeDisposable that is cleared when the view is destroyed. A change to any shared
 * preference reapplies the odds type to the adapter.
 */
package com.selmenix.inplay.ui.fragment;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.inplay.data.Game;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.di.DaggerInplayComponent;
import com.selmenix.inplay.net.InPlayRepository;
import com.selmenix.inplay.ui.adapter.GamesAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GamesListFragment extends BetFragment implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private TextView emptyView;
	/**
	 * Holds the timer and every load subscription; it is cleared, not disposed, in onDestroyView,
	 * so it can accept new subscriptions when the view is created again.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables;

	private SwipeRefreshLayout refreshLayout;
	private GamesAdapter adapter;
	private League league;

	@Inject
	public InPlayRepository gamesRepository;

	public static GamesListFragment newInstance(League league) {
		Bundle args = new Bundle();
		args.putParcelable("GamesListFragment://Extra/League", league);
		GamesListFragment fragment = new GamesListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If onCreate runs again on the same instance, the existing composite is reused and
		// emptied rather than replaced.
		if (disposables == null) {
			disposables = new io.reactivex.disposables.CompositeDisposable();
		} else {
			disposables.clear();
		}
		// Injection must happen before any load, since loadGames uses gamesRepository.
		DaggerInplayComponent.builder()
				.setCoreComponent(AppComponentHolder.component)
				.build()
				.inject(this);
		league = getArguments().getParcelable("GamesListFragment://Extra/League");

		adapter = new GamesAdapter(league);
		adapter.setOnClickListener(this::onGameClicked);
	}

	private void onGameClicked(View view) {
		// Taps are ignored while the spinner shows, so the list being replaced is not used to
		// navigate.
		if (refreshLayout.isRefreshing()) {
			return;
		}

		Object data = view.getTag(R.id.tag_data);
		if (data instanceof Game) {

			Game game = (Game) data;
			// Games in any other status stay in the list but cannot be opened.
			if (game.getStatus() == EventStatus.ACTIVE || game.getStatus() == EventStatus.BLOCKED) {
				FragmentManager manager = getActivity().getSupportFragmentManager();

				manager.beginTransaction()
						.addToBackStack(null)
						.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
						.replace(R.id.content, MatchDetailFragment.newInstance(this.league, game))
						.commit();
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.in_play_fragment_games_list, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.setBackground(ContentManager.getInplayBackgroundGradient());

		TitleLayout toolbar = (TitleLayout) view.findViewById(R.id.header_layout);
		toolbar.setHeaderText(league.name);
		toolbar.setHeaderTextGravity(Gravity.NO_GRAVITY | Gravity.START | Gravity.CENTER_VERTICAL);
		toolbar.setDefaultBackAction();

		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this::onRefresh);

		DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		itemDecoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
		itemDecoration.dividerSize = CoreUtils.dpToPx(getContext(), 1);

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.addItemDecoration(itemDecoration);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		recyclerView.setAdapter(adapter);

		emptyView = (TextView) view.findViewById(R.id.empty_view);
		emptyView.setTextColor(ContentManager.getTextHeadingInplay());

		// Paired with the unregister call in onDestroyView; the listener touches refreshLayout and
		// adapter, so it must not outlive the view.
		SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);

		// Periodically reload the games without showing the spinner.
		disposables.add(Observable.interval(ContentManager.getInplaySummaryRefreshSeconds(), ContentManager.getInplaySummaryRefreshSeconds(), TimeUnit.SECONDS)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext(this::onTick)
				.subscribe()
		);
	}

	private void onRefresh() {
		loadGames(true);
	}

	/**
	 * Runs on the main thread for each interval tick; the tick value is unused, and each tick
	 * loads without forcing the spinner.
	 */
	private void onTick(Long tick) throws Exception {
		loadGames(false);
	}

	@Override
	public void onDestroyView() {
		SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
		// Stops the interval timer and any pending load, so no callback reaches the destroyed
		// views.
		disposables.clear();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The spinner is forced only while the list is empty, e.g. on first display; coming back
		// with games already shown reloads quietly.
		loadGames(adapter.getItemCount() == 0);
	}

	private void loadGames(boolean showProgress) {
		// Without a league there is nothing to fetch, so the list is redrawn and the spinner
		// stopped.
		if (league == null) {
			adapter.notifyDataSetChanged();
			refreshLayout.setRefreshing(false);
			return;
		}
		refreshLayout.setRefreshing(!CoreUtils.equalsIgnoreCaseNullSafe("live", "live") || showProgress);

		disposables.add(gamesRepository
				.getGames(league)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::showGames, this::onGamesError));
	}

	private void showGames(List games) throws Exception {
		// The adapter's own list is emptied and refilled rather than swapped, then redrawn in
		// full.
		adapter.getGames().clear(); adapter.getGames().addAll(games);
		adapter.notifyDataSetChanged();

		// The adapter is updated in any case, but the spinner and empty view are only touched when
		// isUnavailable() returns false.
		if (!this.isUnavailable()) {
			refreshLayout.setRefreshing(false);
			emptyView.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}

	private void onGamesError(Throwable throwable)throws Exception {
		if (!this.isUnavailable()) {
			refreshLayout.setRefreshing(false);
			this.showError(throwable);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes that arrive during a load are not applied here.
		if (!refreshLayout.isRefreshing()) {
			adapter.loadOddsType();
			adapter.notifyDataSetChanged();
		}
	}


}
