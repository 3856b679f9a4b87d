/*
 * Shows the top-level sports list. Its data comes from a LeagueListModel that the fragment and the
 * SportHeaderAdapter share. A sport tap opens a LeaguesListFragment for that sport. A league-group
 * tap opens the games of a single league, or switches the home tab or opens the league list when
 * there are several. The lifecycle pairing matches the leagues screen: hooks added in
 * onViewCreated are removed in onDestroyView, and the app-wide league listener lives from onStart
 * to onStop. The first load runs when a view is created and the model is empty, and each app-wide
 * league change triggers a full reload from the model.
 */
package com.selmenix.sportsbook.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.Callback;
import com.selmenix.core.data.ObservableListCallback;
import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.BetItem;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.ui.fragment.GamesListFragment;
import com.selmenix.inplay.ui.fragment.LeagueListFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.betslip.LeagueListApi;
import com.selmenix.sportsbook.data.betslip.LeagueListModel;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.navigation.LeagueGroupsLoader;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.BetSlipOpenListener;
import com.selmenix.sportsbook.ui.adapter.SportHeaderAdapter;

import java.util.Collections;
import java.util.List;

public class SportsListFragment extends BetFragment {

    /**
     * The same LeagueListModel that the adapter receives, seen here only through its API.
     */
    private LeagueListApi sportsRepository;
    private SportHeaderAdapter sportsAdapter;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CounterFloatingActionButton bettingSlipButton;
    // Kept so that onDestroyView removes the same listener objects that onViewCreated added.
    private final Callback<ErrorResponse> loadErrorListener = this::onLoadError;
    private final Runnable stopRefreshListener = this::stopRefresh;

    /**
     * While attached, which is from onStart to onStop, each change to the app's league list
     * reloads the sports from the model instead of rebuilding locally.
     */
    private final ObservableListCallback dataListener = new ObservableListCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            reloadSports();
        }
    };

    public static SportsListFragment newInstance() {
        return new SportsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so the loaded sports survive the view being destroyed while this
        // screen sits on the back stack.
        LeagueListModel model = new LeagueListModel(new LeagueGroupsLoader(SportsbookApp.getInstance().getApiService().getPrimaryRepository()));
        sportsRepository = model;
        sportsAdapter = new SportHeaderAdapter(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sports_fragment_sports_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.content).setBackground(ContentManager.getSportBackground());

        sportsRepository.addListener(loadErrorListener);
        sportsRepository.addChangeListener(stopRefreshListener);
        // A sport tap opens that sport's leagues, and a league tap opens games or a league list.
        // Both run fragment transactions, so onDestroyView clears them.
        sportsRepository.setCompetitionListener(this::openSportLeagues);
        sportsRepository.setLeagueListener(this::openLeaguesOrGames);

        // Paired with stopUpdates in onDestroyView.
        sportsAdapter.startUpdates();

        refreshLayout = view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this::reloadSports);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL);
        itemDecoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        // One density-independent pixel as pixels, for example 2 px on a screen with density 2.0.
        itemDecoration.dividerSize = CoreUtils.dpToPx(requireActivity(), 1);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(sportsAdapter);

        bettingSlipButton = view.findViewById(R.id.betting_slip_action_button);
        bettingSlipButton.setBackground(ContentManager.getBetslipTabDrawable());
        bettingSlipButton.setImageDrawable(null);
        bettingSlipButton.setCounterBackgroundColor(Color.RED);
        bettingSlipButton.setCounterTextColor(Color.WHITE);
        bettingSlipButton.setCounterTextSize(CoreUtils.spToPxFloat(requireActivity(), 12.0f));
        bettingSlipButton.setCounterTypeface(TypefaceManager.quaternaryTypeface);
        bettingSlipButton.setOnClickListener(new BetSlipOpenListener(requireActivity()));

        // The check runs once per view creation, so the first display loads with the spinner,
        // while a model that still holds leagues after back navigation shows them without a
        // reload.
        if (sportsRepository.getLeagueCount() == 0) {
            startRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateBetSlipBadge();

        // Only the listener is attached here and nothing is reloaded on start, so app-wide changes
        // made while stopped show up at the next change or load.
        SportsbookApp.getInstance().addLeagueListener(dataListener);
    }

    @Override
    public void onStop() {
        SportsbookApp.getInstance().removeLeagueListener(dataListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The model and adapter outlive the view, so every hook added in onViewCreated is removed
        // before the view goes.
        sportsAdapter.stopUpdates();
        sportsRepository.setLeagueListener(null);
        sportsRepository.setCompetitionListener(null);

        sportsRepository.removeListener(loadErrorListener);
        sportsRepository.removeChangeListener(stopRefreshListener);

        recyclerView.setAdapter(null);
        refreshLayout.setOnRefreshListener(null);

        super.onDestroyView();
    }

    @Override
    public final void onSlipChanged() {
        super.onSlipChanged();
        updateBetSlipBadge();
        startRefresh();
    }

    @Override
    public final void onAdded(BetItem settings) {
        super.onAdded(settings);
        this.onSlipChanged();
    }

    @Override
    public final void onRemoved(BetItem settings) {
        super.onRemoved(settings);
        this.onSlipChanged();
    }

    public void reloadSports() {
        // The outcome comes back through the model's change listener and error listener, which
        // stop the spinner.
        sportsRepository.load();
    }

    private void updateBetSlipBadge() {
        BetSlipStore store = SportsbookApp.getInstance().getBetSlip();

        bettingSlipButton.setCount(store.getCount());
        // A count of 0 hides the button but keeps its space, and any other count shows it with
        // that number.
        bettingSlipButton.setVisibility(store.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void startRefresh() {
        refreshLayout.setRefreshing(true);
        reloadSports();
    }

    private void onLoadError(ErrorResponse error) {
        stopRefresh();
        showErrorDialog(error);
    }

    private void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    private void openSportLeagues(Competition sport) {
        Collections.singletonMap("sportName", sport.name);

        FirebaseTracker.logScreen("Sports_sport");

        // requireActivity throws IllegalStateException when the fragment is not attached, rather
        // than returning null.
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack((String) null)
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
                .replace(R.id.fragment_container, LeaguesListFragment.newInstance(sport))
                .commit();
    }

    /**
     * A single league opens its games straight away. With any other size, including an empty list,
     * the league list is shown instead. When the parent is SportsHomeFragment, that is its tab 1
     * with no transaction, and otherwise a new LeagueListFragment is pushed.
     */
    private void openLeaguesOrGames(List<League> leagues) {
        BetFragment fragment;

        if (leagues.size() == 1) {
            fragment = GamesListFragment.newInstance(leagues.get(0));
        } else {
            // The parent must be a BaseFragment or absent, and a null parent passes the cast and
            // fails the instanceof check, so it leads to a pushed LeagueListFragment.
            BaseFragment parent = (BaseFragment) getParentFragment();
            if (parent instanceof SportsHomeFragment) {
                ((SportsHomeFragment) parent).selectTab(1);
                fragment = null;
            } else {
                fragment = LeagueListFragment.newInstance();
            }
        }

        // The fragment is null only in the tab-switch case, which needs no transaction.
        if (fragment != null) {
            requireActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack((String) null)
                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

}
