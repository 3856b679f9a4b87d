/*
 * Shows a pull-to-refresh list of account history rows backed by the dataSource inherited from
 * DataFragment. The adapter is built from that source in onCreate. Each new view registers this
 * fragment as the source's listener and decides from the source's current state whether to show
 * the spinner or the result. Later loads, whether triggered by a swipe or elsewhere, report back
 * through onChanged. onChanged stops the spinner, sets the empty label and rebinds the list.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.ui.adapter.HistoryAdapter;
import com.selmenix.sportsbook.TypefaceManager;

public class AccountTransactionFragment extends DataFragment implements ListDataView.ListDataListener {

    private HistoryAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    private TextView emptyListView;

    public static AccountTransactionFragment newInstance() {
        return new AccountTransactionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads straight from the inherited dataSource, so it is built once per
        // fragment instance and reused by every view this fragment inflates.
        adapter = new HistoryAdapter(dataSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_account_transaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyListView = (TextView) view.findViewById(R.id.empty_list);
        emptyListView.setTextColor(Color.parseColor("#FFFFFF"));
        emptyListView.setTypeface(TypefaceManager.tertiaryTypeface);
        // Kept hidden until a finished load has no rows; the else branch below and onChanged
        // decide when it appears.
        emptyListView.setVisibility(View.INVISIBLE);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe hides the empty label and asks the source to reload; the outcome arrives
                // through onChanged.
                emptyListView.setVisibility(View.INVISIBLE);
                dataSource.reload();
            }
        });
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        dataSource.setListener(this);
        // isEmpty and a zero count are tested separately: if isEmpty holds, the spinner is shown
        // and the outcome waits for onChanged; otherwise data is already there, so the spinner is
        // cleared and the label shows only when getCount is 0.
        if (dataSource.isEmpty()) {
            // Posted to the view's message queue, so it runs after the current view setup instead
            // of during it.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(true);
                }
            });
        } else {
            stopRefreshing();
            emptyListView.setVisibility(dataSource.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        dataSource.addListener(this);
        super.onDestroyView();
    }

    private void stopRefreshing() {
        // Also posted, so it queues behind any setRefreshing(true) posted earlier on the same view
        // and cannot be overtaken by it.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public final void onChanged() {
        // Updates are ignored while a load runs or while isEmpty holds, so the spinner stays up
        // until data arrives; the label is visible only when getSize is 0.
        if (!dataSource.isLoading() && !dataSource.isEmpty()) {
            stopRefreshing();
            emptyListView.setVisibility(dataSource.getSize() == 0 ? View.VISIBLE : View.INVISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

}
