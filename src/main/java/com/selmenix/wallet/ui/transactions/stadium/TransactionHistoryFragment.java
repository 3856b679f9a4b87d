/*
 * Shows one account transaction history list for the category the host activity selects (sports,
 * race or fantasy), over a 7, 30 or 90 day period picked in a segmented radio group. The host
 * AllTransactions activity pushes category changes into this fragment, and once the view exists
 * loadData sends each change to one of three loaders. Sports history is fetched here, parsed from
 * JSON into DetailedTransaction records and grouped into weekly AccountHistoryWeek summaries for
 * sportsAdapter. Race history arrives through the RaceWagers callback onChanged(boolean), and
 * fantasy history through the data source callback onChanged(). Those callbacks call updateAdapter
 * to attach the matching adapter, then stop the spinner and choose between the list and the empty
 * view.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.ToastHelper;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.ui.adapter.HistoryAdapter;
import com.selmenix.fantasy.ui.fragment.DataFragment;
import com.selmenix.race.net.entities.RaceWagers;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.net.ParamProcessor;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.net.SportsbookRequestHandler;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.adapters.RacingHistoryAdapter;
import com.selmenix.wallet.ui.transactions.stadium.model.AccountHistoryWeek;
import com.selmenix.wallet.ui.transactions.stadium.model.BetDetails;
import com.selmenix.wallet.ui.transactions.stadium.model.DetailedTransaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers with three sources: the host activity as a selection listener (from onAttach to
 * onDestroy), RaceWagers as a history listener (from onResume to onPause), and the inherited
 * dataSource as a list listener. The three adapters are created once and swapped on the single
 * RecyclerView by selectAdapter, according to category.
 */
public class TransactionHistoryFragment extends DataFragment implements ListDataView.ListDataListener, RaceWagers.WagersListener, com.selmenix.wallet.data.settings.SettingsCallback {
    private RecyclerView recyclerView;
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RadioGroup periodSelector;
    /**
     * Weekly groups built from the last sports response. They are cleared when a sports load
     * starts, then sorted newest week first and copied into sportsAdapter.items.
     */
    private ArrayList<AccountHistoryWeek> transactions;
    /**
     * Created in onViewCreated only when null, so it outlives view recreation. onResume and
     * onPause rely on it being set by then.
     */
    private RaceWagers accountHistoryLoader;
    private RacingHistoryAdapter raceAdapter;
    private HistoryAdapter fantasyAdapter;
    /**
     * Matched in loadData and updateAdapter against "Sports Transactions", "Race Transactions" and
     * "Fantasy Transactions"; any other value loads nothing. While it is null, the switch in
     * loadData throws a NullPointerException, which that method's catch logs.
     */
    private String category;
    private WeekHistoryAdapter sportsAdapter;
    /**
     * Set at the end of onViewCreated. Before that, the selection callbacks only store category,
     * and the first load happens in onViewCreated once all views are found.
     */
    private boolean viewCreated = false;
    /**
     * True while a sports request is in flight. Each completion path of that request resets it,
     * and onResume skips its onChanged(false) refresh while it is true, so the spinner is not
     * stopped mid-request.
     */
    private boolean loading = false;

    /**
     * Both attach overloads go through attachListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachListener(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    /**
     * Race callback from RaceWagers. It copies historyRaces into raceAdapter, refreshes that
     * adapter and re-selects the adapter for the current category. The spinner stays on when
     * refresh is true or the loader reports historyLoaded; otherwise updateViewState stops it and
     * shows the list or the empty view by item count.
     */
    @Override
    public final void onChanged(boolean refresh) {
        this.raceAdapter.items = this.accountHistoryLoader.historyRaces;
        this.raceAdapter.notifyDataSetChanged();
        updateAdapter();
        if (refresh || accountHistoryLoader.historyLoaded) {
            showLoading();
        } else {
            updateViewState();
        }
    }

    /**
     * Stores the section and reloads at once if the view exists. An earlier call only stores the
     * value; loadData in onViewCreated then picks it up, and the default account scan is skipped
     * because category is no longer null.
     */
    @Override
    public final void onSectionSelected(String section) {
        LogDispatcher.verbose("Current Selection: " + section);
        category = section;
        if (this.viewCreated) {
            loadData();
        }
    }

    /**
     * Records the value without loading; the next loadData call uses it.
     */
    @Override
    public final void onValueChanged(String newValue) {
        LogDispatcher.verbose("Pre Selection: " + newValue);
        category = newValue;
    }

    /**
     * Ignores the toggle value and reloads whatever category is current.
     */
    @Override
    public final void onToggleChanged(boolean val) {
        if (this.viewCreated) {
            loadData();
        }
    }

    /**
     * Casts the context, so the fragment must be hosted by an AllTransactions activity or a
     * ClassCastException is thrown during attach.
     */
    private void attachListener(Context context) {
        AllTransactions component = (AllTransactions) context;
        component.addSelection(this);
    }

    /**
     * Adapters are built here, before any view exists, so callbacks such as onChanged that arrive
     * before onViewCreated find them non-null. fantasyAdapter wraps the dataSource inherited from
     * DataFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sportsAdapter = new WeekHistoryAdapter(getActivity());
        this.raceAdapter = new RacingHistoryAdapter();
        fantasyAdapter = new HistoryAdapter(this.dataSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_history, container, false);
    }

    /**
     * Styles the period control, sets up the list, picks a default category when none was
     * delivered, wires pull-to-refresh, and only then marks the view created and loads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContentManager.getBgTransactionColor());
        // Each of the three segments gets its own left, middle or right background tinted by
        // ContentManager, plus shared text colors and typeface.
        final RadioButton periodWeek = (RadioButton) view.findViewById(R.id.periodWeek);
        periodWeek.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_left));
        periodWeek.setTextColor(ContentManager.getPropositionColorStates());
        periodWeek.setTypeface(TypefaceManager.quaternaryTypeface);
        final RadioButton periodMonth = (RadioButton) view.findViewById(R.id.periodMonth);
        periodMonth.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_middle));
        periodMonth.setTextColor(ContentManager.getPropositionColorStates());
        periodMonth.setTypeface(TypefaceManager.quaternaryTypeface);
        final RadioButton period3Months = (RadioButton) view.findViewById(R.id.period3Months);
        period3Months.setBackground(ContentManager.getTintedSelector(R.drawable.background_segment_right));
        period3Months.setTextColor(ContentManager.getPropositionColorStates());
        period3Months.setTypeface(TypefaceManager.quaternaryTypeface);
        this.periodSelector = (RadioGroup) view.findViewById(R.id.periodSelector);
        // The week period is checked before the listener is attached, so this initial selection
        // does not fire onPeriodChanged and start a second load.
        this.periodSelector.check(R.id.periodWeek);
        this.periodSelector.setOnCheckedChangeListener((group, checkedId) -> onPeriodChanged(group, checkedId));
        final Context context = getActivity();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        itemDecoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        // Divider thickness is 2dp, converted to pixels for the current screen density.
        itemDecoration.dividerSize = CoreUtils.dpToPx(getActivity(), 2);
        recyclerView = (RecyclerView) view.findViewById(R.id.all_account_history_betList);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new WrapLayoutManager());
        recyclerView.setHasFixedSize(true);
        emptyView = view.findViewById(R.id.empty_history_list);
        // Hidden until the first updateViewState decides between the list and the empty message.
        emptyView.setVisibility(View.INVISIBLE);
        // Created only when null, because fields survive when only the view is destroyed and
        // rebuilt.
        if (this.transactions == null) {
            this.transactions = new ArrayList<>();
        }
        if (accountHistoryLoader == null) {
            accountHistoryLoader = new RaceWagers();
        }
        // Lets fantasy reloads through dataSource.reload() report back through onChanged().
        dataSource.setListener(this);
        // With no category delivered yet, walks the saved accounts in order and stops at the first
        // active one whose name contains "Sports", "Race" or "Fantasy", setting category to
        // "Sports Transactions". If no account matches, category stays null.
        if (category == null) {
            List<String> accs = AccountLoginRegistry.loadAccounts();
            for (int i = 0; i < accs.size(); i++) {
                String acc = accs.get(i);
                if (AccountUtils.isAccountActive(acc)) {
                    if (acc.contains("Sports") || acc.contains("Sports") || acc.contains("Sports")) {
                        category = "Sports Transactions";
                        break;
                    } else if (acc.contains("Race") || acc.contains("Race") || acc.contains("Race")) {
                        category = "Sports Transactions";
                        break;
                    } else if (acc.contains("Fantasy") || acc.contains("Fantasy") || acc.contains("Fantasy")) {
                        category = "Sports Transactions";
                        break;
                    }
                }
            }
        }
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        // Pull-to-refresh reloads the current category. The lock here is the anonymous listener
        // object, because this inside the anonymous class refers to it.
        this.refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        synchronized (this) {
                            loadData();
                        }
                    }
                });
        // Set before loadData so that later selection callbacks load directly instead of waiting
        // for the view.
        this.viewCreated = true;
        loadData();

        FirebaseTracker.logEvent("sport_transactions_history");
    }

    /**
     * Logs a period analytics event only while the sports category is shown, then reloads for
     * every category. Each loader reads the checked radio id itself.
     */
    private void onPeriodChanged(RadioGroup group, int checkedId) {
        if ("Sports Transactions".equals(category)) {
            if (checkedId == R.id.periodWeek) {
                FirebaseTracker.logEvent("sport_transactions_history_week");
            } else if (checkedId == R.id.periodMonth) {
                FirebaseTracker.logEvent("sport_transactions_history_month");
            } else if (checkedId == R.id.period3Months) {
                FirebaseTracker.logEvent("sport_transactions_history_three_months");
            }
        }
        loadData();
    }

    /**
     * Registration happens under the RaceWagers class lock. ensureLists runs first so
     * historyListeners exists, and the contains check keeps repeated resumes from adding this
     * fragment twice. When no sports request is pending, onChanged(false) then re-syncs the race
     * adapter and the view state.
     */
    @Override
    public void onResume() {
        super.onResume();
        RaceWagers loader = this.accountHistoryLoader;
        synchronized (RaceWagers.class) {
            loader.ensureLists();
            if (!loader.historyListeners.contains(this)) {
                loader.historyListeners.add(this);
            }
        }
        if (!loading) {
            onChanged(false);
        }
    }

    /**
     * Unregisters under the same lock before super.onPause, so race callbacks no longer reach the
     * paused fragment.
     */
    @Override
    public void onPause() {
        RaceWagers loader = this.accountHistoryLoader;
        synchronized (RaceWagers.class) {
            loader.ensureLists();
            loader.historyListeners.remove(this);
        }
        super.onPause();
    }

    /**
     * Removes this fragment from the host selection list, mirroring attachListener; getActivity is
     * cast to AllTransactions as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity act = getActivity();
        AllTransactions list = (AllTransactions) act;
        list.removeSelection(this);
    }

    @Override
    public void onDestroyView() {
        dataSource.addListener(this);
        super.onDestroyView();
    }

    /**
     * Fantasy data callback. The second updateViewState measures the item count of the adapter
     * that updateAdapter has just attached, which the first call could not see.
     */
    @Override
    public final void onChanged() {
        updateViewState();
        updateAdapter();
        updateViewState();
    }

    /**
     * Shows the server message from ErrorResponse in a one-button dialog that only dismisses.
     */
    @Override
    public final void showErrorDialog(ErrorResponse error) {
        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(error.message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissDialog(dialog, view));
        dialog.show();
    }

    private static void dismissDialog(final MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Empties the weekly groups and notifies sportsAdapter so stale rows are redrawn at the start
     * of a sports load.
     */
    private void clearTransactions() {
        this.transactions.clear();
        this.sportsAdapter.notifyDataSetChanged();
    }


    /**
     * Turns the spinner on before dispatching. A loader that returns without a request, for
     * example when not logged in, leaves it on until a later updateViewState. An unknown category
     * loads nothing, and any exception thrown during dispatch is only logged.
     */
    private void loadData() {
        try {
            showLoading();
            String section = category;
            switch (section) {
                case "Sports Transactions":
                    loadSportsHistory();
                    break;
                case "Race Transactions":
                    loadRaceHistory();
                    break;
                case "Fantasy Transactions":
                    loadFantasyHistory();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            LogDispatcher.warn("initiateData", ex);
        }
    }

    /**
     * Disables the period selector while loading, so the period cannot change under an in-flight
     * request.
     */
    private void showLoading() {
        refreshLayout.setRefreshing(true);
        periodSelector.setEnabled(false);
    }

    /**
     * Undoes showLoading, then shows the list when the attached adapter has items. A null adapter,
     * before updateAdapter has run, counts as empty and shows emptyView.
     */
    public final void updateViewState() {
        refreshLayout.setRefreshing(false);
        periodSelector.setEnabled(true);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks an adapter by substring: "Sports", then "Race", then "Fantasy", with the first match
     * winning; any other type throws IllegalArgumentException. The adapter is notified even when
     * already attached, so new data is drawn. setAdapter runs only on an actual change, and the
     * item animator is removed so swapping does not animate.
     */
    private void selectAdapter(String type) {
        RecyclerView.Adapter adapter;
        if (type.contains("Sports")) {
            adapter = sportsAdapter;
        } else if (type.contains("Race")) {
            adapter = this.raceAdapter;
        } else if (type.contains("Fantasy")) {
            adapter = this.fantasyAdapter;
        } else {
            throw new IllegalArgumentException(type + " is unknwon");
        }
        adapter.notifyDataSetChanged();
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(null);
        }
    }

    /**
     * Returns while there is no view, since recyclerView keeps pointing at the old list after the
     * view is destroyed. Otherwise it maps the full category name to the keyword that
     * selectAdapter expects; other values leave the adapter unchanged.
     */
    private void updateAdapter() {
        if (getView() == null) {
            return;
        }
        switch (category) {
            case "Race Transactions":
                selectAdapter("Race");
                break;
            case "Fantasy Transactions":
                selectAdapter("Fantasy");
                break;
            case "Sports Transactions":
                selectAdapter("Sports");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the accountHistory URL for the selected period and starts an async request. The
     * response is parsed into DetailedTransaction records, bucketed by year and week of the
     * transaction timestamp, and each bucket is summarised into an AccountHistoryWeek with an
     * opening balance, a closing balance and per-type totals. Returns without a request when the
     * primary network is not logged in.
     */
    private void loadSportsHistory() {
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            return;
        }
        // Set before the request starts; onSuccess and onError reset it on each of their exit
        // paths after the isUnavailable check.
        loading = true;
        showLoading();
        clearTransactions();

        final ParamProcessor paramProcessor = AppSettings.getApiClient();
        String url;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageToken", "0");
        // Week sends days=7, month sends days=30 and three months sends days=90. With no button
        // checked, the days parameter is omitted.
        int checkedId = periodSelector.getCheckedRadioButtonId();
        if (checkedId == R.id.periodWeek) {
            params.put("days", "7");
        } else if (checkedId == R.id.periodMonth) {
            params.put("days", "30");
        } else if (checkedId == R.id.period3Months) {
            params.put("days", "90");
        }
        url = paramProcessor.buildUrl("accountHistory", params);
        ApiRequestFactory.create(url, new RequestListener() {
            @Override
            public final void onRequestStart() {
            }

            @Override
            public final void onSuccess(String jsonStr) {
                // Returns without touching any views when isUnavailable() reports true.
                if (isUnavailable()) return;
                JSONObject jsonObj;
                // The body may be a JSON object or a bare array. An array is wrapped as {"data":
                // [...]} so the code below treats both alike; text that is neither is reported
                // through onError with a warning toast.
                try {
                    jsonObj = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                    JSONArray array = null;
                    try {
                        array = new JSONArray(jsonStr);
                        jsonObj.put("data", array);

                    } catch (JSONException e1) {
                        onError(jsonStr);
                        ToastHelper.showWarning("Error while accessing server");
                        loading = false;
                        return;
                    }
                }
                try {
                    // The processed object replaces the raw one. A null result is reported as no
                    // data.
                    jsonObj = paramProcessor.processResponse("accountHistoryDetails", jsonObj);
                    if (jsonObj == null) {
                        onError(getString(R.string.error_no_data));
                        loading = false;
                        return;
                    }
                    // A missing "status" throws JSONException, which the outer catch reports with
                    // the raw body. A non-SUCCESS status passes the "error" field to onError.
                    String status = jsonObj.getString("status");
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        transactions.clear();
                        sportsAdapter.items.clear();
                        sportsAdapter.notifyDataSetChanged();
                        try {

                            // dateFormat labels week ranges in the device time zone.
                            // weekTimeKeyFormat formats each transaction's dates in the Pacific
                            // zone.
                            SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.account_date_format_normal), Locale.UK);
                            SimpleDateFormat weekTimeKeyFormat = new SimpleDateFormat(getString(R.string.account_date_format_long), Locale.US);
                            weekTimeKeyFormat.setTimeZone(CoreUtils.PACIFIC_ZONE);
                            SimpleDateFormat localTimeKeyFormat = new SimpleDateFormat(getString(R.string.account_date_format_long), Locale.US);
                            // get the transactions
                            JSONObject obj;
                            JSONArray array = jsonObj.getJSONArray("data");
                            // Buckets keyed "year/week". Every bucket is re-sorted below, so
                            // insertion order does not matter.
                            HashMap<String, ArrayList<DetailedTransaction>> weeks = new HashMap<>();
                            for (int k1 = 0; k1 < array.length(); k1++) {
                                obj = array.getJSONObject(k1);
                                // get element
                                String type = obj.optString("ticketTypeRaw");
                                // Entries whose ticketTypeRaw is "BF" are left out of the list and
                                // out of every weekly total.
                                if (TextUtils.equals(type, "BF")) {
                                    continue;
                                }
                                DetailedTransaction at = new DetailedTransaction();

                                at.ticketId = obj.optString("ticketNumber");
                                // optString yields an empty string when the field is absent, so
                                // such rows show "--".
                                if (at.ticketId.length() == 0) {
                                    at.ticketId = "--";
                                }
                                String betType = obj.optString("betType");
                                at.status = CoreUtils.toTitleCase(betType);
                                at.betType = obj.optInt("wagerType", 0);
                                at.type = type;
                                at.category = obj.optInt("type", 0);

                                // Maps the ticketType text to a localized label without regard to
                                // case. Unrecognised types leave reference unset.
                                type = obj.optString("ticketType");
                                if (type.equalsIgnoreCase("ticketSold")) {
                                    at.reference = getString(R.string.tickettype_ticket_sold);
                                } else if (type.equalsIgnoreCase("betScored")) {
                                    at.reference = getString(R.string.tickettype_bet_scored);
                                } else if (type.equalsIgnoreCase("betUnscored")) {
                                    at.reference = getString(R.string.tickettype_bet_unscored);
                                } else if (type.equalsIgnoreCase("deposit")) {
                                    at.reference = getString(R.string.tickettype_deposit);
                                } else if (type.equalsIgnoreCase("withdrawal")) {
                                    at.reference = getString(R.string.tickettype_withdrawal);
                                } else if (type.equalsIgnoreCase("taxes")) {
                                    at.reference = getString(R.string.tickettype_taxes);
                                } else if (type.equalsIgnoreCase("adjustment")) {
                                    at.reference = getString(R.string.tickettype_adjustment);
                                } else if (type.equalsIgnoreCase("broughtForward")) {
                                    at.reference = getString(R.string.tickettype_brought_forward);
                                }

                                // Brought-forward rows get empty text in currency and note and
                                // keep their default timestamp. Every other row needs
                                // transactionDate and accountingDate as millisecond strings; a
                                // missing or non-numeric value throws, and the inner catch
                                // abandons the whole parse with a toast.
                                if (type.equalsIgnoreCase("broughtForward")) {
                                    at.currency = "";
                                    at.note = "";
                                } else {
                                    // currency receives the Pacific-formatted transaction date and
                                    // note receives the accounting date.
                                    at.timestamp = Long.parseLong(obj.getString("transactionDate"));
                                    at.currency = weekTimeKeyFormat.format(at.timestamp);
                                    at.balance = Long.parseLong(obj.getString("accountingDate"));
                                    at.note = weekTimeKeyFormat.format(at.balance);
                                }

                                // betScoreAmount is the signed amount this row moves the balance
                                // by. Replacing "$-" with "-$" puts the minus sign first, so
                                // "$-5.00" becomes "-$5.00"; the same swap is applied to each
                                // formatted amount below.
                                at.stake = Double.parseDouble(obj.getString("betScoreAmount"));
                                at.currencyCode = CoreUtils.formatDollars(at.stake);
                                at.currencyCode = at.currencyCode.replace("$-", "-$");
                                // The balance after this row. The weekly loop derives the opening
                                // balance from it.
                                at.payout = Double.parseDouble(obj.getString("balance"));
                                at.selectionName = CoreUtils.formatDollars(at.payout);
                                at.selectionName = at.selectionName.replace("$-", "-$");
                                at.quantity = obj.optInt("transType", 0);
                                // An absent "pay" field leaves odds as NaN rather than 0.
                                at.odds = (float) obj.optDouble("pay", Float.NaN);

                                String betAmountStr = obj.optString("betAmount");
                                // An absent betAmount counts as 0.0 instead of failing the parse.
                                double betAmount = betAmountStr.length() > 0 ? Double.parseDouble(betAmountStr) : 0.0;
                                at.oddsLabel = CoreUtils.formatDollars(betAmount);
                                at.oddsLabel = at.oddsLabel.replace("$-", "-$");
                                betAmountStr = obj.optString("betWinnings");
                                double betWinnings = betAmountStr.length() > 0 ? Double.parseDouble(betAmountStr) : 0.0;
                                // totalWin is 0 whenever betWinnings is absent, even when
                                // betAmount is present. For betAmount 10 and betWinnings 2.579,
                                // totalWin is 12.579; it becomes 1257 cents after the int cast
                                // truncates, is rounded by roundToFiveCents, and is divided back
                                // into dollars.
                                double totalWin = betAmountStr.length() > 0 ? betAmount + Double.parseDouble(betAmountStr) : 0.0;
                                at.displayOdds = CoreUtils.formatDollars(CoreUtils.roundToFiveCents((int) (totalWin * 100.0d)) / 100.0d);
                                at.displayOdds = at.displayOdds.replace("$-", "-$");
                                // Unlike displayOdds, description is not rounded to five cents.
                                at.description = CoreUtils.formatDollars(betAmount + betWinnings);
                                at.description = at.description.replace("$-", "-$");

                                // result is kept in refundStatus; in the weekly totals a value of
                                // 2 keeps SCORE rows out of ticketsPaid.
                                at.refundStatus = obj.optInt("result", 0);
                                at.market = obj.optString("reason");
                                at.cancelled = false;
                                // Only a JSON object under ThirdPartyTrans sets cancelled to true
                                // and fills league, period and team. Any other value leaves
                                // cancelled false.
                                if (obj.has("ThirdPartyTrans")) {
                                    JSONObject thirdpartyObj = obj.optJSONObject("ThirdPartyTrans");
                                    if (thirdpartyObj != null) {
                                        at.cancelled = true;

                                        at.league = thirdpartyObj.optString("ThirdPartyName");
                                        at.period = thirdpartyObj.optInt("ThirdPartyTransID", 0);
                                        at.team = thirdpartyObj.optString("Reference");
                                    }
                                }

                                // Each detail needs eventType, eventName, sportId and
                                // betDescription, and a missing one aborts the parse through the
                                // inner catch. eventDate and eventID are optional.
                                JSONArray arrayDetails = obj.optJSONArray("details");
                                if (arrayDetails != null) {
                                    at.selections = new ArrayList<>();

                                    for (int k2 = 0; k2 < arrayDetails.length(); k2++) {
                                        BetDetails aux = new BetDetails();
                                        obj = arrayDetails.getJSONObject(k2);
                                        if (obj.has("eventDate")) {
                                            aux.eventTime = Long.parseLong(obj.getString("eventDate"));
                                            aux.eventDate = weekTimeKeyFormat.format(aux.eventTime);
                                        } else {
                                            aux.eventDate = null;
                                        }
                                        aux.eventId = obj.optString("eventID");
                                        aux.eventType = obj.getString("eventType");
                                        aux.eventName = obj.getString("eventName");
                                        aux.sportId = obj.getString("sportId");
                                        // sportsWager is true only when the parent row's wagerType
                                        // is below 25.
                                        aux.sportsWager = at.betType < 25;
                                        if (at.betType != 25 || at.betType != 999) {
                                            aux.homeTeam = obj.optString("HTeam");
                                            aux.visitorTeam = obj.optString("VTeam");
                                            aux.result = obj.optInt("Result", 0);
                                        }
                                        aux.betDescription = obj.getString("betDescription");
                                        at.selections.add(aux);
                                    }
                                }
                                // group the transactions by year and week of the transaction date
                                CoreUtils.PACIFIC_ZONE.useDaylightTime();
                                // The key string mimics a "/Date(<millis>-0000)/" value so the
                                // request handler's week and year helpers can parse it. For
                                // example, a timestamp of 1700000000000 becomes
                                // "/Date(1700000000000-0000)/", and the resulting bucket key looks
                                // like "2023/46".
                                String millisFmt = String.format(Locale.US, "/Date(%d-%s)/", at.timestamp, "0000");
                                // Both helpers read the same key string, so week and year always
                                // describe the same instant.
                                long week = SportsbookRequestHandler.getWeekOfYear(millisFmt);
                                long year = (long) SportsbookRequestHandler.getYear(millisFmt);
                                String week_key = year + "/" + week;

                                if (!weeks.containsKey(week_key)) {
                                    weeks.put(week_key, new ArrayList<>());
                                }
                                // Inserting at index 0 reverses arrival order inside the bucket,
                                // which the per-week sort below overrides.
                                weeks.get(week_key).add(0, at);

                            }

                            transactions.clear();

                            // The Calendar is reused for every week. now is read once, so all week
                            // ends are clamped against the same instant.
                            Calendar cal = Calendar.getInstance(Locale.UK);
                            long now = cal.getTimeInMillis();
                            // The ascending comparator orders a week for the balance walk; the
                            // descending one then orders it for display.
                            Comparator<DetailedTransaction> transactionTimeComparator = (o1, o2) -> compareByDate(o1, o2);

                            Comparator<DetailedTransaction> transactionTimeComparatorDesc = (o1, o2) -> compareByDateDesc(o1, o2);
                            // HashMap key order is arbitrary; the final sort of transactions sets
                            // the on-screen order.
                            for (String k : weeks.keySet()) {
                                AccountHistoryWeek week = new AccountHistoryWeek();
                                week.items = weeks.get(k);
                                // oldest first, the first item gives the opening balance
                                Collections.sort(week.items, transactionTimeComparator);
                                // get the week of year
                                String[] splits = k.split("/");
                                int year = Integer.parseInt(splits[0]);
                                int weekOfYear = Integer.parseInt(splits[1]);
                                // when it starts
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.WEEK_OF_YEAR, weekOfYear);
                                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                cal.set(Calendar.HOUR, cal.getActualMinimum(Calendar.HOUR));
                                cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                                cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                                cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                                long weekStart = cal.getTimeInMillis();
                                // when it ends (six days later)
                                cal.add(Calendar.DAY_OF_YEAR, 6);
                                cal.set(Calendar.HOUR, cal.getActualMaximum(Calendar.HOUR));
                                cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                                cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                                cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                                long millis = cal.getTimeInMillis();
                                // the end is never later than now
                                if (millis > now) {
                                    cal.setTimeInMillis(now);
                                }
                                long weekEnd = cal.getTimeInMillis();
                                double openingBalance = 0.0;
                                double runningBalance = 0.0;
                                double totalStakeBets = 0.0;
                                double totalUnscoredBets = 0.0;
                                double totalDeposits = 0.0;
                                double totalTaxes = 0.0;
                                double totalAdjustments = 0.0;
                                // Walks the week oldest first. The first row gives the opening
                                // balance as balance-after minus amount: a row with payout 100 and
                                // stake -20 opens the week at 120. Each stake then adds to the
                                // running balance, so the closing balance is 120 + (-20) = 100
                                // after that row.
                                final int size = week.items.size();
                                for (int i = 0; i < size; i++) {
                                    DetailedTransaction at = week.items.get(i);
                                    LogDispatcher.warn(at.toString());
                                    double balance = at.stake;
                                    if (openingBalance == 0.0) {
                                        openingBalance = at.payout - balance;
                                        runningBalance = openingBalance;
                                    }
                                    // The running balance is updated before the type checks, so
                                    // SCORE rows with result 2 still move it even though the
                                    // continue keeps them out of the totals.
                                    runningBalance += balance;
                                    String typeCode = at.type;
                                    // Totals by raw type code: TKSEL goes to tickets sold; SCORE
                                    // (except result 2) and UNSCR go to ticketsPaid; DEP and WD
                                    // share deposits; TXCOL goes to taxes; ADJ goes to
                                    // adjustments. Other codes only move the running balance.
                                    if (typeCode.equalsIgnoreCase("TKSEL")) {
                                        totalStakeBets += at.stake;
                                    } else if (typeCode.equalsIgnoreCase("SCORE")) {
                                        if (at.refundStatus == 2) {
                                            continue;
                                        }
                                        totalUnscoredBets += at.stake;
                                    } else if (typeCode.equalsIgnoreCase("UNSCR")) { // UNSCORED
                                        totalUnscoredBets += at.stake;
                                    } else if (typeCode.equalsIgnoreCase("DEP") || typeCode.equalsIgnoreCase("WD")) { // DEPOSIT, WITHDRAWAL
                                        totalDeposits += at.stake;
                                    } else if (typeCode.equalsIgnoreCase("TXCOL")) { // TAXES
                                        totalTaxes += at.stake;
                                    } else if (typeCode.equalsIgnoreCase("ADJ")) { // ADJUSTMENT
                                        totalAdjustments += at.stake;
                                    }
                                }
                                // Fills the display strings of the week card from the computed
                                // range and totals.
                                week.startTimestamp = weekStart;
                                week.startDateText = dateFormat.format(week.startTimestamp);
                                week.endTimestamp = weekEnd;
                                week.endDateText = dateFormat.format(week.endTimestamp);
                                week.startBalance = CoreUtils.formatDollars(openingBalance);
                                week.endBalance = CoreUtils.formatDollars(runningBalance);
                                week.ticketsSold = CoreUtils.formatDollars(totalStakeBets);
                                week.ticketsPaid = CoreUtils.formatDollars(totalUnscoredBets);
                                // casinoAmount is always a formatted 0.0.
                                week.casinoAmount = CoreUtils.formatDollars(0.0);
                                week.deposits = CoreUtils.formatDollars(totalDeposits);
                                week.taxes = CoreUtils.formatDollars(totalTaxes);
                                week.adjustments = CoreUtils.formatDollars(totalAdjustments);
                                transactions.add(week);
                                //sort backwards for returning to the list
                                Collections.sort(week.items, transactionTimeComparatorDesc);
                            }
                            //sort list of weeks , newer first
                            Collections.sort(transactions, (o1, o2) -> compareGroupsByTimeDesc(o1, o2));
                            // The adapter gets its own copy of the week list, filled only after
                            // sorting.
                            sportsAdapter.items.clear();
                            if (transactions != null) {
                                sportsAdapter.items.addAll(transactions);
                            }
                            sportsAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            updateViewState();
                            LogDispatcher.error(getString(R.string.error_parsing_json) + " " + ex.toString());
                            Toast.makeText(getActivity(),getString(R.string.error_parsing_json) + " " + ex.toString(),Toast.LENGTH_SHORT).show();
                        } finally {
                            updateAdapter();
                            updateViewState();
                        }
                    } else {
                        String message = jsonObj.getString("error");
                        onError(message);
                    }
                } catch (JSONException ex) {
                    onError(jsonStr);
                    ToastHelper.showWarning("Error while accessing server");
                }
                // Reached after a success, a non-SUCCESS status and a JSON failure alike; the
                // early returns above reset the flag themselves.
                loading = false;
            }

            // Known server messages open explanatory dialogs. A missing session and an exact
            // "Timeout" (any case) also log the primary network out. Other messages only stop the
            // spinner and clear the loading flag.
            @Override
            public final void onError(String message) {
                if (isUnavailable()) return;
                updateViewState();
                if (message.contains("ERR_SEC_NO_SESSION")) {
                    SportsbookApp.getInstance().getPrimaryNetwork().logout();
                    // Invalid session Alert
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.session_expired));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissSessionExpired(dialog, view));
                    dialog.show();
                } else if (message.contains("Maximum Teams Exceeded")) {
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_max_teams_exceeded));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMaxTeams(dialog, view));
                    dialog.show();
                } else if (message.contains("ERR_AW_ID_EXPIRED") || message.contains("Your Account Wagering ID is expired")) {
                    // Wagering ID expired
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_wagering_id_expired));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissWageringExpired(dialog, view));
                    dialog.show();
                } else if (message.contains("ERR_OBJECT_LOCKED")) {
                    // Account locked
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_account_used));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissAccountLocked(dialog, view));
                    dialog.show();
                } else if (message.equalsIgnoreCase("Timeout")) {
                    SportsbookApp.getInstance().getPrimaryNetwork().logout();
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_timeout_validate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissTimeout(dialog, view));
                    dialog.show();
                }
                loading = false;
            }

            // Each helper cancels its dialog; none of them takes further action.
            private static void dismissSessionExpired(MessageDialog dialog, View view) {
                dialog.cancel();
            }

            private static void dismissMaxTeams(MessageDialog dialog, View view) {
                dialog.cancel();
            }

            private static void dismissWageringExpired(MessageDialog dialog, View view) {
                dialog.cancel();
            }

            private static void dismissAccountLocked(MessageDialog dialog, View view) {
                dialog.cancel();
            }

            private static void dismissTimeout(MessageDialog dialog, View view) {
                dialog.cancel();
            }
        }).start();
    }


    /**
     * Skips the request when the secondary network is not logged in or the loader already has
     * history. Otherwise it clears the loader and asks for the range from midnight N days back up
     * to now, where N is 7, 30 or 90. At 15:30 with the month period checked, the start is 00:00
     * thirty days earlier. Results arrive later through onChanged(boolean).
     */
    private void loadRaceHistory() {
        if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() || this.accountHistoryLoader.historyLoaded) {
            return;
        }
        this.accountHistoryLoader.clearHistory();

        Calendar cal = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int optionSelected = periodSelector.getCheckedRadioButtonId();
        if (optionSelected == R.id.periodWeek) {
            calendar.add(Calendar.DAY_OF_YEAR, -7);
        } else if (optionSelected == R.id.periodMonth) {
            calendar.add(Calendar.DAY_OF_YEAR, -30);
        } else if (optionSelected == R.id.period3Months) {
            calendar.add(Calendar.DAY_OF_YEAR, -90);
        }
        calendar.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
        Date startDate = calendar.getTime();
        Date endDate = cal.getTime();
        this.accountHistoryLoader.fetchHistory(startDate, endDate);
    }

    /**
     * The data source fetches asynchronously and reports back through onChanged(); this method
     * only starts that reload.
     */
    private synchronized void loadFantasyHistory() {
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            return;
        }
        dataSource.reload();
    }

    /**
     * Orders transactions oldest first by timestamp.
     */
    private static int compareByDate(DetailedTransaction o1, DetailedTransaction o2) {
        return CoreUtils.compareLongs(o1.timestamp, o2.timestamp);
    }

    /**
     * Reverses the argument order to put the newest transaction first.
     */
    private static int compareByDateDesc(DetailedTransaction o1, DetailedTransaction o2) {
        return CoreUtils.compareLongs(o2.timestamp, o1.timestamp);
    }

    /**
     * Orders weeks newest first by start time.
     */
    private static int compareGroupsByTimeDesc(AccountHistoryWeek o1, AccountHistoryWeek o2) {
        return Long.compare(o2.startTimestamp, o1.startTimestamp);
    }
}
