/*
 * Shows pending transactions from the inherited dataSource in a RecyclerView with pull-to-refresh.
 * The adapter is made once, in onCreate. Each new view re-attaches the adapter, registers this
 * fragment as the data listener, and either starts the spinner or shows the already loaded state.
 * onChanged acts only once a load has finished and data has arrived: it stops the spinner, toggles
 * the empty message and redraws the list. Spinner changes are posted to refreshLayout, so they run
 * in the order they were queued.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.ui.adapter.PendingAdapter;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * Shows the pending list from the inherited dataSource, with pull-to-refresh and a message when
 * the loaded list has no rows.
 */
public class PendingTransactionFragment extends DataFragment implements ListDataView.ListDataListener {

    private TextView emptyView;

    SwipeRefreshLayout refreshLayout;

    private PendingAdapter adapter;

    public static PendingTransactionFragment newInstance() {
        return new PendingTransactionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, so it outlives view recreation and is
        // reattached in onViewCreated.
        adapter = new PendingAdapter(dataSource);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_account_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = view.findViewById(R.id.empty_list);
        emptyView.setTextColor(Color.parseColor("#FFFFFF"));
        emptyView.setTypeface(TypefaceManager.tertiaryTypeface);
        // Starts hidden; it is shown only once a finished load holds zero rows.
        emptyView.setVisibility(View.INVISIBLE);

        refreshLayout = view.findViewById(R.id.refresh_view);
        // Hides the empty message while a reload runs, so a stale "no rows" text is not shown over
        // fresh data.
        refreshLayout.setOnRefreshListener(() -> {
            emptyView.setVisibility(View.INVISIBLE);
            dataSource.reload();
        });

        RecyclerView listView = view.findViewById(R.id.recycler_view);
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);

        // Registered only once the views exist, because onChanged touches emptyView and
        // refreshLayout; removed again in onDestroyView.
        dataSource.setListener(this);
        if (dataSource.isEmpty()) {
            // Posted rather than called directly so the spinner is set after the layout has been
            // attached and measured.
            refreshLayout.post(new StartRefreshRunnable(this));
        } else {
            // Data is already present, so the spinner is stopped and the empty message is set at
            // once, without waiting for onChanged.
            stopRefreshing();
            // isEmpty and getCount are checked separately: the empty message shows only when data
            // has loaded and holds zero rows.
            emptyView.setVisibility(dataSource.getCount() == 0 ?
                    View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        dataSource.addListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onChanged() {
        // Ignores change events while a load is still running or nothing has arrived yet, so the
        // spinner keeps turning.
        if (!dataSource.isLoading() && !dataSource.isEmpty()) {
            stopRefreshing();

            // Example: a load that finishes with 0 rows shows the empty message; one that finishes
            // with 5 rows hides it.
            emptyView.setVisibility(dataSource.getCount() == 0 ?
                    View.VISIBLE : View.INVISIBLE);

            adapter.notifyDataSetChanged();
        }
    }

    private void stopRefreshing() {
        // Posted so it runs after any StartRefreshRunnable already queued, leaving the spinner
        // off.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
