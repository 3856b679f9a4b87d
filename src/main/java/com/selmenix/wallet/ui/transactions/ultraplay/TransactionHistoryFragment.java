/*
 * Lists the user's sports ticket history inside an AllTransactions host, loading pages on demand
 * and reacting to the host's filter selections. The host must be an AllTransactions, since the
 * fragment casts it to register itself in onViewCreated and to unregister in onDestroyView.
 * Tickets are kept in TransactionCache through static calls. loadHistory fetches a page, adds it
 * to the cache and calls showSportsAdapter, which fills the list only while the filter is "Sports
 * Transactions". The isLoading flag lets only one loadHistory request run at a time.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.fantasy.ui.fragment.DataFragment;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.data.settings.SettingsCallback;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionPage;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryFragment extends DataFragment implements SettingsCallback {


    /**
     * Only the value "Sports Transactions" makes showSportsAdapter fill the list; null or any
     * other value leaves it unchanged.
     */
    private String selectedFilter;

    private View contentView, emptyView;
    private RecyclerView historyList;
    private TicketListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private ArrayList<Ticket> transactions;
    /**
     * Set when a request starts and cleared in both callbacks. While it is set, loadHistory,
     * onViewCreated and onSectionSelected start no new load.
     */
    private boolean isLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TicketListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (transactions == null)
            transactions = TransactionCache.getHistoryItems();
        contentView = view.findViewById(R.id.all_account_history);

        historyList = view.findViewById(R.id.all_account_history_betList);
        historyList.setLayoutManager(new WrapLayoutManager());
        historyList.setHasFixedSize(true);
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page whenever a scroll state change finds the list unable to
                // scroll further down and the cache reports more history pages. The isLoading
                // check inside loadHistory drops repeat calls.
                if (!recyclerView.canScrollVertically(1) &&
                                TransactionCache.hasHistoryMorePages()) {
                    loadHistory();
                }
            }
        });

        emptyView = view.findViewById(R.id.empty_history_list);
        emptyView.setVisibility(View.INVISIBLE);

        // Picks a default filter only once: the first active account whose name contains Sports,
        // Race or Fantasy selects "Sports Transactions". With no such account the filter stays
        // null, and nothing is listed until a section is selected.
        if (selectedFilter == null) {
            final List<String> acctnames = AccountLoginRegistry.loadAccounts();
            for (int i = 0; i < acctnames.size(); ++i) {
                final String acctName = acctnames.get(i);
                if (AccountUtils.isAccountActive(acctName)) {
                    if (acctName.contains("Sports") ||
                            acctName.contains("Sports") ||
                            acctName.contains("Sports")) {
                        selectedFilter = "Sports Transactions";
                        break;
                    }
                    if (acctName.contains("Race") ||
                            acctName.contains("Race") ||
                            acctName.contains("Race")) {
                        selectedFilter = "Sports Transactions";
                        break;
                    }
                    if (acctName.contains("Fantasy") ||
                            acctName.contains("Fantasy") ||
                            acctName.contains("Fantasy")) {
                        selectedFilter = "Sports Transactions";
                        break;
                    }
                }
            }
        }

        refreshLayout = view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        ((AllTransactions) getActivity()).addSelection(this);
        // Loads when the cache is empty; otherwise the cached tickets are shown without a request.
        if (!isLoading) {
                int size = TransactionCache.getHistoryItems().size();
                if (size == 0) {
                    loadHistory();
                } else {
                    showSportsAdapter();
                }
            }

    }

    private void onRefreshRequested() {
        // Empties both the adapter's ticket list and the cache before loading, so the list is
        // rebuilt from what the reload returns.
        adapter.tickets.clear();
        adapter.notifyDataSetChanged();

        TransactionCache.resetHistoryItems();
        loadHistory();
    }


    @Override
    public void onDestroyView() {
        ((AllTransactions) getActivity()).removeSelection(this);

        super.onDestroyView();
    }

    /**
     * Stores the new filter, then either loads when the cache is empty or rebinds the cached
     * tickets. While a load is running it only stores the filter, and that load's callback applies
     * it.
     */
    @Override
    public final void onSectionSelected(String currentSelection) {

            LogDispatcher.verbose("Current Selection: " + currentSelection);
            this.selectedFilter = currentSelection;

        if (!isLoading) {
                int size = TransactionCache.getHistoryItems().size();
                if (size == 0) {
                    loadHistory();
                } else {
                    this.transactions = TransactionCache.getHistoryItems();
                    showSportsAdapter();
                }
        }
    }

    @Override
    public final void onValueChanged(String currentSelection) {
        LogDispatcher.verbose("Pre Selection: " + currentSelection);
        this.selectedFilter = currentSelection;
    }

    @Override
    public final void onToggleChanged(boolean checked) {
        // Clearing the cache starts no load. The next onViewCreated or onSectionSelected finds the
        // cache empty and fetches.
        if (checked) {
            TransactionCache.resetHistoryItems();
        }
    }

    private void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    private void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void updateEmptyState() {
        // Returns when the fragment has no view, for example when a load finishes after
        // onDestroyView.
        if (getView() == null)
            return;

        boolean empty = adapter.getItemCount() == 0;
        if (empty) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // The right-slide animation replays only when the primary network is logged in; the
        // visibility switch above happens either way.
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            final RecyclerView recyclerView = historyList;
            final Context context = recyclerView.getContext();
            final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_right);

            recyclerView.setLayoutAnimation(controller);
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
        }
    }

    public final void showSportsAdapter() {
        // With any other filter the list is left as it was and updateAdapter is not called, so
        // loadHistory's callback hides the spinner itself.
        if ("Sports Transactions".equals(this.selectedFilter)) {
            LogDispatcher.verbose("Updating History Sports Adapter");
            this.adapter.addTickets(TransactionCache.getHistoryItems());
            this.updateAdapter();
        }
    }

    private void updateAdapter() {

        // A failure while binding is logged rather than thrown, and the spinner is still hidden.
        try {
            this.historyList.setAdapter(this.adapter);
            this.updateEmptyState();
            this.hideRefreshing();

        } catch (Exception e) {
            this.hideRefreshing();
            LogDispatcher.error("UpdateAdapter " + e);
        }

    }

    private void loadHistory() {
        // All three conditions gate the request; a refused call leaves isLoading and the cache
        // untouched.
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() && !isUnavailable() && !isLoading) {
            isLoading = true;

            final int size = TransactionCache.getHistoryItems().size();
            // The spinner is shown only when the cache is empty, as on a first load or after a
            // refresh. Pages fetched by scrolling load without it.
            if (size == 0) {
                showRefreshing();
            }

            TransactionApi.loadTicketPage(false, new TransactionHistoryCallback() {
                public final void onLoaded(final TransactionPage page) {

                    // On success the refresh spinner is cleared whatever filter is active.
                    TransactionCache.addHistoryItems(page.tickets);
                    showSportsAdapter();
                    hideRefreshing();
                    isLoading = false;
                }

                @Override
                public final void onError(final String s) {
                    // The error dialog is skipped when the fragment is unavailable, but isLoading
                    // is cleared in every case so later loads can start.
                    if (!isUnavailable()) {
                        hideRefreshing();
                        final MessageDialog alert = new MessageDialog(getActivity());
                        alert.setTitle(R.string.dialog_error_title);
                        alert.setMessage(s);
                        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> onErrorDismissed(alert, view));
                        alert.show();
                    }
                    isLoading = false;
                }
            });

        }
    }

    /**
     * Only cancels the dialog; the fragment and its list stay as they were.
     */
    private static void onErrorDismissed(final MessageDialog dialog, final View view) {
        dialog.cancel();
    }


}
