/*
 * Shows the account's contests in a two-column grid, backed by a LeagueListPresenter that reads
 * from a Realm-configured repository. The presenter and the adapter are built once, in onCreate.
 * The work tied to the view (grid setup, the update receiver and the selection listener) lives
 * between onViewCreated and onDestroyView. When the presenter reports through onAttached, the
 * league count goes to the host's contestsAdapter and the grid is redrawn. Taps go through
 * leagueClickListener to a details screen for one league.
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
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.ContestsQuery;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.LeagueListView;
import com.selmenix.fantasy.data.presenter2.LeagueListPresenter;
import com.selmenix.fantasy.notification.NotificationScheduler;
import com.selmenix.fantasy.ui.activity.ContestDetailsActivity;
import com.selmenix.fantasy.ui.activity.MyContestsActivity;
import com.selmenix.fantasy.ui.adapter.ContestGridAdapter;

/**
 * Grid of the account's contests; a tap opens the contest details for that league.
 */
public class CurrentContestsGridFragment extends FantasyFragment implements LeagueListView.LeagueSelectListener {

    /**
     * Shared with the adapter, which reads the leagues from it, so the grid always shows what the
     * presenter holds.
     */
    private LeagueListView presenter;
    private ContestGridAdapter adapter;

    /**
     * A local "update_contests" broadcast redraws the grid; it is registered only while the view
     * exists.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    public static CurrentContestsGridFragment newInstance() {
        return new CurrentContestsGridFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leagues begin loading in onCreate, before any view exists; the listener is attached
        // later in onViewCreated.
        presenter = new LeagueListPresenter(new AccountFantasyLeagueRepository(RealmConfigHolder.configuration));
        presenter.setNotificationStore(new NotificationScheduler());
        presenter.loadLeagues(new ContestsQuery(false));
        adapter = new ContestGridAdapter(presenter);
        // leagueClickListener is already set at this point, because field initialisers run when
        // the fragment is constructed, before onCreate.
        adapter.listener = leagueClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_contests_grid, container, false);
    }

    private final ContestGridAdapter.ContestClickListener leagueClickListener = new ContestGridAdapter.ContestClickListener() {
        @Override
        public void onContestClick(final AccountFantasyLeague league) {
            ContestDetailsActivity.ContestDetailsConfig config = new ContestDetailsActivity.ContestDetailsConfig();
            // Details are opened without lineups and for this single league only.
            config.hasLineups = false;
            getActivity();

            // The config holds only this league, and createIntent builds the details intent from
            // it.
            config.addLeague(league);
            final Intent intent = ContestDetailsActivity.createIntent(getActivity(), config);
            startActivity(intent);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        // Two columns.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip resizing itself when items change; content changes
        // still arrive through notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("update_contests"));
        presenter.setSelectionListener(this);
        // Refresh is requested only after the selection listener is in place, so any callback it
        // produces can reach this fragment.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistered here to match the registration in onViewCreated, so the receiver does not
        // outlive the view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        // Cleared so that presenter callbacks stop touching the grid and the host activity once
        // the view is gone.
        presenter.setSelectionListener(null);
        super.onDestroyView();
    }

    /**
     * Reports the league count to the host MyContestsActivity, then redraws the grid. The cast
     * assumes that host; the null check covers a detached fragment.
     */
    @Override
    public final void onAttached(LeagueListView view) {
        final MyContestsActivity activity = (MyContestsActivity) getActivity();
        if (activity != null) {
            // Example: a presenter holding 4 leagues sets currentCount to 4 before the host's
            // adapter redraws.
            activity.contestsAdapter.currentCount = view.getLeagueCount();
            activity.contestsAdapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
