/*
 * Shows the signed-in user's pending wager tickets in a paged list, filtered to today, this week
 * or this month, above a total of their stakes. Tickets live in TransactionCache: loadPending asks
 * TransactionApi for a page and appends it to the cache, then filterByPeriod refills pendingItems
 * from the cache, puts the tickets dated in the checked period into the adapter and refreshes the
 * total. The hosting AllTransactions activity holds this fragment as a selection while its view
 * exists and passes section choices to onSectionSelected. Period filtering runs only while
 * selectedFilter equals "Sports Transactions", and the loading flag allows one page request from
 * this fragment at a time.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.ui.fragment.DataFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.settings.SettingsCallback;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionPage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives section changes from the host through SettingsCallback and redraws its list from the
 * shared pending cache.
 */
public class PendingTransactionsFragment
    extends DataFragment
    implements SettingsCallback
{
    private WagerListAdapter adapter;
    /**
     * Holds every cached pending ticket, not only the filtered ones, so getTotalAmount sums stakes
     * across all periods.
     */
    private ArrayList<Ticket> pendingItems;
    /**
     * True from the start of a page request until its onLoaded or onError runs; loadPending,
     * onViewCreated and onSectionSelected check it so requests don't overlap and the list is not
     * refiltered mid-load.
     */
    private boolean loading;
    private TextView emptyView;
    private RecyclerView pendingList;
    private SwipeRefreshLayout refreshLayout;;
    private RadioGroup periodSelector;
    private TextView fundAmount;
    /**
     * Compared against "Sports Transactions" by filterByPeriod; set from the active accounts on
     * first view creation, then replaced by onSectionSelected or onValueChanged.
     */
    private String selectedFilter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so the same adapter and its wagers are reused when the
        // view is destroyed and recreated.
        adapter = new WagerListAdapter(this.getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_all_pending, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field outlives the view, so only the first view creation takes the list from the
        // cache.
        if (pendingItems == null) {
            pendingItems = TransactionCache.getPendingItems();
        }
        RadioButton todayButton = (RadioButton)view.findViewById(R.id.periodToday);
        todayButton.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_left));
        todayButton.setTextColor(ContentManager.getTextSectionAccountColor());
        todayButton.setTypeface(TypefaceManager.quaternaryTypeface);
        RadioButton weekButton = (RadioButton)view.findViewById(R.id.periodWeek);
        weekButton.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_middle));
        weekButton.setTextColor(ContentManager.getTextSectionAccountColor());
        weekButton.setTypeface(TypefaceManager.quaternaryTypeface);
        RadioButton monthButton = (RadioButton)view.findViewById(R.id.periodMonth);
        monthButton.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_right));
        monthButton.setTextColor(ContentManager.getTextSectionAccountColor());
        monthButton.setTypeface(TypefaceManager.quaternaryTypeface);
        periodSelector = (view.findViewById(R.id.periodSelector));
        // Checked before the listener is attached, so this initial selection does not trigger
        // filterByPeriod.
        periodSelector.check(R.id.periodToday);
        periodSelector.setOnCheckedChangeListener(this::onPeriodChanged);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), 1, false);
        pendingList = (view.findViewById(R.id.all_account_pending_betList));
        pendingList.setLayoutManager(layoutManager);
        pendingList.setHasFixedSize(true);
        // Loads the next page once the list cannot scroll further down
        pendingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
                super.onScrollStateChanged(recyclerView, n);
                // canScrollVertically(1) is false once the list is at its bottom; this fires on
                // each scroll-state change there, and loadPending's loading check drops repeats
                // while a page is in flight.
                if (!recyclerView.canScrollVertically(1)) {
                    LogDispatcher.error("CAN'T SCROLL VERTICALLY");
                    if (TransactionCache.hasPendingMorePages()) {
                        PendingTransactionsFragment.this.loadPending();
                    }
                }
            }
        });
        refreshLayout = (view.findViewById(R.id.refresh_view));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        emptyView = (view.findViewById(R.id.empty_pending_list));
        emptyView.setTypeface(TypefaceManager.quaternaryTypeface);
        emptyView.setVisibility(View.INVISIBLE);
        // Picks the default section from the first active account whose name contains any of the
        // checked words; every matching branch sets "Sports Transactions". For active accounts
        // "Casino" and "Race Main", the first matches nothing and the loop moves on, the second
        // sets the filter and breaks. With no match, selectedFilter keeps its value.
        if (selectedFilter == null) {
            List<String> compatibleAccount  = AccountLoginRegistry.loadAccounts();

            for (int i = 0; i < compatibleAccount.size(); i++) {
                String account = compatibleAccount.get(i);
                if (AccountUtils.isAccountActive(account)) {
                    if (account.contains("Sports")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Sports")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Sports")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Race")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Race")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    }else if (account.contains("Race")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    }else if (account.contains("Fantasy")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    }else if (account.contains("Fantasy")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    }else if (account.contains("Fantasy")) {

                        selectedFilter = "Sports Transactions";
                        break;
                    }
                }
            }
        }
        TextView fundText =  (view.findViewById(R.id.funds));
        fundText.setTextColor(ContentManager.getTextAccountColor());
        fundText.setTypeface(TypefaceManager.quaternaryTypeface);
        fundAmount =  (view.findViewById(R.id.fundamount));
        fundAmount.setTextColor(ContentManager.getTextAccountTotalFundsColor());
        fundAmount.setTypeface(TypefaceManager.primaryTypeface);
        // Shows the total of whatever pendingItems holds before any new page arrives.
        fundAmount.setText(getTotalAmount());

        ((AllTransactions) getActivity()).addSelection(this);

        // A request already in flight will filter on its own in onLoaded; otherwise an empty list
        // triggers a fetch and a filled one is just refiltered.
        if (!loading) {
            if (pendingItems.size() == 0) loadPending();
            else {
                filterByPeriod();
            }
        }

    }

    /**
     * Switching period only refilters tickets already cached; no network request is made.
     */
    private void onPeriodChanged(final RadioGroup radioGroup, final int n) {
        filterByPeriod();
    }

    /**
     * Resets the pending cache before asking for a page, so the next onLoaded refilters from what
     * the cache then holds.
     */
    private void onRefresh() {
        TransactionCache.resetPendingItems();
        loadPending();
    }

    @Override
    public void onDestroyView() {
        ((AllTransactions) getActivity()).removeSelection(this);
        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The layout manager exists here because onViewCreated runs first; the key must match the
        // one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            final Parcelable parcelable = savedInstanceState.getParcelable("PendingTransactionsFragment.allList.layout");
            pendingList.getLayoutManager().onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the scroll position under the key read back in onViewStateRestored.
        outState.putParcelable("PendingTransactionsFragment.allList.layout", pendingList.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public final void onSectionSelected(final String currentSelection) {
        LogDispatcher.verbose("Current Selection: " + currentSelection);
        selectedFilter = currentSelection;
        // Same rule as the end of onViewCreated: skip while loading, fetch when empty, else
        // refilter.
        if (!loading) {
            if (pendingItems.size() == 0) loadPending();
            else {
                filterByPeriod();
            }
        }

    }

    @Override
    public final void onValueChanged(final String selectedFilter) {
        LogDispatcher.verbose("Pre Selection: " + selectedFilter);
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final void onToggleChanged(final boolean b) {
        // Only a true toggle resets the cache; no reload starts here, so the next load, period
        // change or section change redraws.
        if (b) {
            TransactionCache.resetPendingItems();
        }
    }

    private void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    private void updateListState() {
        // Load callbacks can arrive after the view is destroyed, when these views must not be
        // touched.
        if (getView() == null) {
            return;
        }
        boolean empty = false;
        if (pendingItems.size() == 0) empty = true;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        // Only a logged-in user gets the insert notice, layout animation and scroll; the position
        // used is the adapter count minus the unfiltered pendingItems size.
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {

            this.adapter.notifyItemRangeInserted(this.adapter.getItemCount() - pendingItems.size(), 1);
            this.pendingList.scheduleLayoutAnimation();
            LogDispatcher.verbose("Pending items available to load per page: " + TransactionCache.getPendingResultsPerPage());
            this.pendingList.scrollToPosition(this.adapter.getItemCount() - this.pendingItems.size());
        }

    }


    /**
     * Matches each ticket to the checked period by calendar fields: today needs the same YEAR and
     * DAY_OF_YEAR as now, week the same YEAR and WEEK_OF_YEAR, month the same YEAR and MONTH.
     * Because YEAR is compared too, a ticket from the last days of the previous year never counts
     * as this week, even when Calendar numbers its week as week 1.
     */
    public final void filterByPeriod() {
        if(selectedFilter.equals("Sports Transactions")) {
            LogDispatcher.verbose("Updating Pending Sports Adapter");
            // "Now" is read once so every ticket is compared with the same instant; ticketCalender
            // is reused for each ticket.
            Calendar currentCalender = Calendar.getInstance();
            Calendar ticketCalender = Calendar.getInstance();
            // Refilled from the cache on each call so pages appended by onLoaded are included.
            pendingItems.clear();
            pendingItems.addAll(TransactionCache.getPendingItems());
            ArrayList<Ticket> tickets = new ArrayList<>();

            // If no period button is checked the id is -1, no branch runs, and the adapter is
            // emptied.
            int id = periodSelector.getCheckedRadioButtonId();
            if (id == R.id.periodToday) {
                for (Ticket ticket : pendingItems) {
                    // Tickets whose reference DateParser cannot turn into a date give null and are
                    // left out of every period.
                    Date ticketDate = DateParser.parse(ticket.reference);

                    if (ticketDate != null) {
                        ticketCalender.setTime(ticketDate);
                        if (currentCalender.get(Calendar.YEAR) == ticketCalender.get(Calendar.YEAR) && currentCalender.get(Calendar.DAY_OF_YEAR) == ticketCalender.get(Calendar.DAY_OF_YEAR))
                            tickets.add(ticket);
                    }
                }
            } else if (id == R.id.periodWeek) {
                for (Ticket ticket : pendingItems) {
                    Date ticketDate = DateParser.parse(ticket.reference);
                    if (ticketDate != null) {
                        ticketCalender.setTime(ticketDate);
                        if (currentCalender.get(Calendar.YEAR) == ticketCalender.get(Calendar.YEAR) && currentCalender.get(Calendar.WEEK_OF_YEAR) == ticketCalender.get(Calendar.WEEK_OF_YEAR))
                            tickets.add(ticket);
                    }
                }
            } else if (id == R.id.periodMonth) {
                for (Ticket ticket : pendingItems) {
                    Date ticketDate = DateParser.parse(ticket.reference);
                    if (ticketDate != null) {
                        ticketCalender.setTime(ticketDate);
                        if (currentCalender.get(Calendar.YEAR) == ticketCalender.get(Calendar.YEAR) && currentCalender.get(Calendar.MONTH) == ticketCalender.get(Calendar.MONTH))
                            tickets.add(ticket);
                    }
                }
            }

            // Replaces the adapter's wagers with the filtered set rather than appending to them.
            adapter.wagers.clear();
            adapter.addWagers(tickets);
            updateAdapter();
        }
        // The total is refreshed even when the section is not "Sports Transactions".
        fundAmount.setText(getTotalAmount());
    }

    private void updateAdapter() {
        try {
            // An exception while attaching the adapter or updating the list is logged, and the
            // spinner is still stopped so it does not spin on.
            this.pendingList.setAdapter(this.adapter);
            this.updateListState();
            this.hideLoading();
        } catch (Exception ex) {
            this.hideLoading();
            LogDispatcher.error("UpdateAdapter " + ex);
        }
    }


    private void loadPending() {
        // Returns without a request when logged out or when isUnavailable() reports true, leaving
        // loading unchanged.
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() || isUnavailable()) return;
        if (loading) {
            return;
        }

        loading = true;
        // The spinner appears only for an empty list; later pages fetched at the bottom load
        // without it.
        if (pendingItems.size() == 0) showLoading();
        TransactionApi.loadTicketPage(true, new TransactionHistoryCallback() {
            @Override
            public final void onLoaded(TransactionPage page) {
                // New tickets go into the shared cache first, and filterByPeriod then rebuilds
                // pendingItems and the adapter from it.
                TransactionCache.addPendingItems(page.tickets);
                filterByPeriod();
                hideLoading();
                // Cleared only after filtering, so lifecycle or section callbacks in between skip
                // their own refilter.
                loading = false;
            }

            @Override
            public final void onError(String message) {
                // The error dialog needs a live activity, so it is shown only while the fragment
                // is available; loading is cleared either way so a later scroll or refresh can
                // retry.
                if (!isUnavailable()) {
                    hideLoading();
                    MessageDialog builder = new MessageDialog(PendingTransactionsFragment.this.getActivity());
                    builder.setMessage(message);
                    builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissDialog(builder, view));
                    builder.show();
                }

                loading = false;
            }
        });
    }

    private static void dismissDialog(final MessageDialog dialog, final View view) {
        dialog.dismiss();
    }

    /**
     * Adds up the stake of every ticket in pendingItems and formats the sum; stakes 2.5 and 10
     * give 12.5 before formatting, and an empty list formats 0.
     */
    private String getTotalAmount() {
        double dollars = 0;
        if (pendingItems.size() > 0) {
            for (int i = 0; i < pendingItems.size(); i++) {
                dollars = dollars + pendingItems.get(i).stake;
            }

            String formatedAmount = CoreUtils.formatDollarsWithCents(dollars);
            LogDispatcher.verbose("Pending amount: " + formatedAmount );
            return formatedAmount;
        } else {
            dollars = 0;
            return CoreUtils.formatDollarsWithCents(dollars);
        }
    }


}
