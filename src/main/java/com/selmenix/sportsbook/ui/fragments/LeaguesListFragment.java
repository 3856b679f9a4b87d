/*
 * Shows the leagues of one sport, which newInstance passes in as an argument. The app-wide in-play
 * leagues whose sport name or own name matches that sport are copied into the adapter. The
 * presenter is built once in onCreate and runs the loads. Its error listener and change listener
 * stop the pull-to-refresh spinner. Listeners that touch views are added in onViewCreated and
 * removed in onDestroyView. The app-wide league listener is attached only from onStart to onStop.
 * Tapping a league opens its games list, and a market callback from the presenter opens a games
 * list for the sport filtered by that item.
 */
package com.selmenix.sportsbook.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.e.a.StickyRecyclerHeadersDecoration;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.Callback;
import com.selmenix.core.data.ObservableListCallback;
import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.BetItem;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.ui.fragment.GamesListFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.betslip.BetItemsModel;
import com.selmenix.sportsbook.data.betslip.BetItemsModelApi;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.navigation.LeagueListLoader;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.BetSlipOpenListener;
import com.selmenix.sportsbook.ui.adapter.LeaguesAdapter;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaguesListFragment extends BetFragment {

    /**
     * Bundle key that newInstance writes the Competition under and onCreate reads it back from, so
     * both must use this same key.
     */
    private static final String ARGS_SPORT = "LeaguesListFragment://Arguments/Sport";

    /**
     * Holds the selected competition, runs the loads and notifies the listeners registered below,
     * and the adapter reads its items from it.
     */
    private BetItemsModelApi presenter;
    private LeaguesAdapter leaguesAdapter;
    /**
     * Draws the adapter's section headers, and the observer in onCreate tells it to drop its
     * cached headers whenever the adapter data changes.
     */
    private StickyRecyclerHeadersDecoration headerDecoration;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CounterFloatingActionButton bettingSlipButton;
    // Kept so that onDestroyView removes the same listener objects that onViewCreated added.
    private final Callback<ErrorResponse> loadErrorListener = this::onLoadError;
    private final Runnable stopRefreshListener = this::stopRefresh;

    /**
     * Attached to the app's league list only between onStart and onStop, so changes to that list
     * while the screen is stopped never reach the adapter, and onStart rebuilds the list once to
     * catch up.
     */
    private final ObservableListCallback dataListener = new ObservableListCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            refreshLeagueList();
        }
    };

    /**
     * The sport travels in the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static LeaguesListFragment newInstance(Competition sport) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SPORT, sport);

        LeaguesListFragment fragment = new LeaguesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Only a missing bundle is caught here, and a bundle without the key yields a null sport
        // that is passed on unchecked.
        if (arguments == null) {
            throw new IllegalStateException("Argument must have ARGS_SPORT");
        }

        Competition sport = (Competition) arguments.getSerializable(ARGS_SPORT);
        // Created in onCreate, not per view, so on back-stack navigation the presenter and adapter
        // keep the loaded data while the view is destroyed and rebuilt.
        presenter = new BetItemsModel(new LeagueListLoader(SportsbookApp.getInstance().getApiService().getSecondaryRepository()));
        presenter.setSelectedCompetition(sport);
        // The adapter calls openGamesList with the League the user tapped.
        leaguesAdapter = new LeaguesAdapter(presenter, this::openGamesList);
        headerDecoration = new StickyRecyclerHeadersDecoration(leaguesAdapter);
        // Keep the sticky headers in sync with the adapter data
        leaguesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only the whole-data onChanged is overridden, so range notifications such as item
            // inserts do not invalidate the headers.
            @Override
            public final void onChanged() {
                headerDecoration.invalidateHeaders();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sports_fragment_leagues_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleLayout headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setAccountButtonClickFirebaseTrackingCode("Sports_League_Account");
        headerLayout.setHeaderText(presenter.getSelectedCompetition().name);
        headerLayout.setHeaderTextGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        headerLayout.setDefaultBackAction();

        view.findViewById(R.id.content).setBackground(ContentManager.getSportBackground());

        // These three registrations are undone in onDestroyView, and they use the stored listener
        // fields so that the same objects are removed.
        presenter.addListener(loadErrorListener);
        presenter.addChangeListener(stopRefreshListener);
        // The market listener runs a fragment transaction, so it is set only while a view exists
        // and is cleared in onDestroyView.
        presenter.setMarketListener(this::openLeagueFilter);

        // Paired with unsubscribe in onDestroyView.
        leaguesAdapter.subscribe();

        refreshLayout = view.findViewById(R.id.refresh_view);
        // A pull calls reloadLeagues directly rather than startRefresh, because the layout already
        // shows its spinner.
        refreshLayout.setOnRefreshListener(this::reloadLeagues);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        // One density-independent pixel converted to pixels, for example 3 px on a screen with
        // density 3.0.
        itemDecoration.dividerSize = CoreUtils.dpToPx(getContext(), 1);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(itemDecoration);
        // Decorations draw in the order they are added, so the sticky headers draw after the
        // dividers and sit on top of them.
        recyclerView.addItemDecoration(headerDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(leaguesAdapter);

        bettingSlipButton = view.findViewById(R.id.betting_slip_action_button);
        bettingSlipButton.setBackground(ContentManager.getBetslipTabDrawable());
        // The image is cleared so that only the background drawable and the count badge show.
        bettingSlipButton.setImageDrawable(null);
        bettingSlipButton.setCounterBackgroundColor(Color.RED);
        bettingSlipButton.setCounterTextColor(Color.WHITE);
        bettingSlipButton.setCounterTextSize(CoreUtils.spToPxFloat(requireActivity(), 12.0f));
        bettingSlipButton.setCounterTypeface(TypefaceManager.quaternaryTypeface);
        bettingSlipButton.setOnClickListener(new BetSlipOpenListener(requireActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start, so the badge matches the slip as it is when the screen comes
        // back.
        updateBetSlipBadge();

        // The listener is attached first and the list is then rebuilt once, so the adapter catches
        // up with changes made while stopped and then follows later ones.
        SportsbookApp.getInstance().addLeagueListener(dataListener);
        refreshLeagueList();

        // A load and its spinner start only when the presenter holds no items, as on first
        // display, and returning with items already loaded shows them without a reload.
        if (presenter.getItemCount() == 0) {
            startRefresh();
        }
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, mirroring onStart.
        SportsbookApp.getInstance().removeLeagueListener(dataListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The adapter and presenter outlive the view, so each hook added in onViewCreated is
        // removed here, or it would keep calling into views that no longer exist.
        leaguesAdapter.unsubscribe();
        presenter.setMarketListener(null);

        presenter.removeListener(loadErrorListener);
        presenter.removeChangeListener(stopRefreshListener);

        // Detaching the adapter unregisters the old RecyclerView from it, since the fragment keeps
        // the adapter for the next view.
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

    private void updateBetSlipBadge() {
        BetSlipStore store = SportsbookApp.getInstance().getBetSlip();

        bettingSlipButton.setCount(store.getCount());
        // INVISIBLE keeps the button's place in the layout, so a count of 0 hides it without
        // moving other views, while a count of 2 shows it with 2 on the badge.
        bettingSlipButton.setVisibility(store.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void startRefresh() {
        refreshLayout.setRefreshing(true);
        // The spinner shown here is hidden only by the presenter's change listener or error
        // listener.
        reloadLeagues();
    }

    public void reloadLeagues() {
        // The result of the load is reported through the listeners registered in onViewCreated,
        // not returned here.
        presenter.load();
    }

    private void onLoadError(ErrorResponse error) {
        // The spinner is stopped before the dialog, so a failed load never leaves it spinning
        // behind the dialog.
        stopRefresh();
        showErrorDialog(error);
    }

    private void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    private void refreshLeagueList() {
        // The in-play leagues of this sport head the list, matched to it by name as the sports
        // list's live badge matches them.
        Competition sport = presenter.getSelectedCompetition();
        // A league is kept when the sport's name equals either its sportName or its own name,
        // compared exactly and with case. For example, sport "Tennis" keeps a league whose
        // sportName is "Tennis" and also one named "Tennis", and if no league matches, the list is
        // empty.
        List<League> sportLeagues = new ArrayList<>();
        for (League league : SportsbookApp.getInstance().getLeagues()) {
            if (sport.name.equals(league.sportName) || sport.name.equals(league.name)) {
                sportLeagues.add(league);
            }
        }
        // Clearing before adding replaces the whole set on each call, so repeated change callbacks
        // do not stack duplicates.
        leaguesAdapter.clearLeagues();
        leaguesAdapter.addLeagues(sportLeagues);
    }

    private void openGamesList(League league) {
        Collections.singletonMap("leagueName", league.name);

        FirebaseTracker.logScreen("Sports_League");

        // The games list replaces this screen and is put on the back stack so that Back returns
        // here, and the four animations are enter, exit, pop-enter and pop-exit.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack((String) null)
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
                .replace(R.id.fragment_container, GamesListFragment.newInstance(league))
                .commit();
    }

    private void openLeagueFilter(LeagueItem market) {
        // Reached through the presenter's market listener, and it opens the games of the current
        // sport narrowed to the chosen LeagueItem.
        Competition sport = presenter.getSelectedCompetition();
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack((String) null)
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
                .replace(R.id.fragment_container, SportsGamesListFragment.newInstance(sport, market))
                .commit();
    }
}
