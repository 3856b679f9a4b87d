/*
 * Shows the user's pending bets for one of three categories (sports, race or fantasy) inside the
 * AllTransactions host, switching one RecyclerView between three adapters according to the
 * selected filter string. The host reports filter changes through the ListDataListener callbacks,
 * and loadPendingData then fetches data for that filter. Sports bets come from an HTTP request
 * parsed into TransactionItem objects, race wagers from the shared RaceWagers object that calls
 * onChanged back, and fantasy entries from dataSource. loadPendingData always starts the refresh
 * spinner first, and updateEmptyState is what stops it and chooses between the list and the empty
 * text.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.ToastHelper;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.WrapLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.ui.adapter.PendingAdapter;
import com.selmenix.fantasy.ui.fragment.DataFragment;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.race.net.entities.RaceWagers;
import com.selmenix.race.net.entities.Wager;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.net.ParamProcessor;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.adapters.RacingPendingAdapter;
import com.selmenix.wallet.ui.transactions.stadium.model.BetDetails;
import com.selmenix.wallet.ui.transactions.stadium.model.TransactionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StadiumPendingFragment extends DataFragment implements ListDataView.ListDataListener, RaceWagers.WagersListener, com.selmenix.wallet.data.settings.SettingsCallback 
{
    /**
     * Parsed sports tickets, created lazily in onViewCreated so they survive view recreation; each
     * successful sports response clears and rebuilds them, sorts them newest first and copies them
     * into sportsAdapter.items.
     */
    ArrayList<TransactionItem> transactions;
	private RecyclerView betList;
    private TextView emptyView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds "Sports Transactions", "Race Transactions" or "Fantasy Transactions"; both switches
     * match these exact strings, so any other value loads and shows nothing. It must be non-null
     * before either switch runs, because switching on a null String throws NullPointerException.
     */
    private String selectedFilter;
    /**
     * Set only at the end of onViewCreated; until then, selection callbacks just store the filter,
     * and onViewCreated performs the first load itself.
     */
    private boolean viewReady;
    /**
     * True while a sports request is outstanding; onResume checks it so that its onChanged(false)
     * call, which can stop the spinner, does not run during an in-flight request.
     */
    boolean requestPending;
    PendingBetsAdapter sportsAdapter;
    private RacingPendingAdapter raceAdapter;
    private PendingAdapter fantasyAdapter;
	/**
	 * Holds pendingRaces and pendingLoaded; results of fetchPending reach this fragment through
	 * onChanged only while it sits in pendingListeners, between onResume and onPause.
	 */
	private RaceWagers raceEntities;

    // ---------------- LIFE CYCLE ---------------- //

    public StadiumPendingFragment() 
    {
		this.viewReady = false;
        this.requestPending = false;
        
        // Both listeners are final fields, so they must be assigned here. They read the clicked
        // item from the view's R.id.tag_data tag: the details listener opens a ticket screen, and
        // the race listener sends a wager request that fantasyAdapter also reuses for its cancel
        // buttons.
        detailsClickListener = view -> openTransactionDetails(view);
        raceTicketClickListener = view -> StadiumPendingFragment.this.fetchRaceTicket(view);
    }

    /**
     * The view's R.id.tag_data tag must hold a TransactionItem, or the cast throws
     * ClassCastException; the item is passed to the details screen through its Config.
     */
    private void openTransactionDetails(View view) 
    {
        Object pendingData = view.getTag(R.id.tag_data);
        TransactionItem item = (TransactionItem) pendingData;
        SportsTransactionDetailsActivity.Config config = new SportsTransactionDetailsActivity.Config();
        config.ticket = item;
        startActivity(SportsTransactionDetailsActivity.newIntent(getActivity(), config));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        registerWithHost(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        registerWithHost(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        
		super.onCreate(savedInstanceState);
		
        // Adapters are created once per fragment instance, so they outlive view recreation; only
        // fantasyAdapter is replaced later, by resetFantasyAdapter.
        this.sportsAdapter = new PendingBetsAdapter(detailsClickListener);
        this.raceAdapter = new RacingPendingAdapter(raceTicketClickListener);
        this.fantasyAdapter = new PendingAdapter(dataSource);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View layout = inflater.inflate(R.layout.fragment_all_pending, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
        super.onViewCreated(view, savedInstanceState);

        // This screen hides the amount, funds and period selector views of the layout because it
        // doesn't use them.
        view.setBackgroundColor(ContentManager.getBgTransactionColor());
	    View dateDivider = view.findViewById(R.id.fundamount);
	    dateDivider.setVisibility(View.GONE);

	    dateDivider = view.findViewById(R.id.funds);
	    dateDivider.setVisibility(View.GONE);

	    dateDivider = view.findViewById(R.id.periodSelector);
	    dateDivider.setVisibility(View.GONE);

		FragmentActivity context = getActivity();
	    DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
	    int linesColor = ContentManager.getLinesColor();
	    ColorDrawable colorDrawable = new ColorDrawable(linesColor);
	    decoration.setDivider(colorDrawable);
	    // The dividers are drawn 2 dp thick in the ContentManager lines colour.
	    decoration.dividerSize = CoreUtils.dpToPx(getActivity() , 2);
	    betList = view.findViewById(R.id.all_account_pending_betList);
        betList.addItemDecoration(decoration);
        
		betList.setLayoutManager(new WrapLayoutManager());
		// Fixed size tells RecyclerView that adapter content changes do not resize the list view
		// itself.
		betList.setHasFixedSize(true);

        swipeRefresh = view.findViewById(R.id.refresh_view);
        // A pull gesture reloads whatever filter is currently selected; loadPendingData is itself
        // synchronized on the fragment.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    loadPendingData();
                }
            }
        });

        emptyView = view.findViewById(R.id.empty_pending_list);
        emptyView.setTypeface(TypefaceManager.quaternaryTypeface);
        emptyView.setVisibility(View.INVISIBLE);

        // These null checks keep data already loaded when only the view is recreated.
        if (transactions == null) {
            transactions = new ArrayList<>();
        }

        if (raceEntities == null) {
            raceEntities = new RaceWagers();
        }

        dataSource.setListener(this);

        // Picks a default when the host has not chosen a filter. It walks the saved accounts and
        // stops at the first active one whose name contains Sports, Race or Fantasy. All three
        // branches set the sports filter, so any such account selects the sports list; with no
        // such account selectedFilter stays null.
        if (selectedFilter == null) {
            List<String> accounts = AccountLoginRegistry.loadAccounts();
            for (int i = 0; i < accounts.size(); i++) {
                String account = accounts.get(i);
                if (AccountUtils.isAccountActive(account)) {
                    if (account.contains("Sports") ||
                            account.contains("Sports")|| account.contains("Sports")) {
                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Race") ||
                            account.contains("Race")|| account.contains("Race")) {
                        selectedFilter = "Sports Transactions";
                        break;
                    } else if (account.contains("Fantasy") ||
                            account.contains("Fantasy") || account.contains("Fantasy") ) {
                        selectedFilter = "Sports Transactions";
                        break;
                    }
                }
            }
        }

        // Fantasy cancel clicks go through fetchRaceTicket, which casts the tag to Wager.
        fantasyAdapter.cancelClickListener = raceTicketClickListener;

		// Set before loading so that later selection and toggle callbacks also reload.
		viewReady = true;
		this.loadPendingData();

        FirebaseTracker.logEvent("sport_transactions_pending");
	}

	@Override
	public void onResume() 
    {
        super.onResume();

        // All RaceWagers listener lists are guarded by one class-wide lock. ensureLists runs
        // before pendingListeners is touched, and the contains check stops a repeated resume from
        // registering this fragment twice.
        RaceWagers wagers = this.raceEntities;
        synchronized (RaceWagers.class) {
            wagers.ensureLists();
            if (!wagers.pendingListeners.contains(this)) {
                wagers.pendingListeners.add(this);
            }
        }
        
        // Refreshes the race adapter and the list display from whatever RaceWagers already holds,
        // unless a sports request is still running.
        if (!this.requestPending) 
        {
        	this.onChanged(false);
        }
    }

    @Override
    public void onPause() 
	{
        // Unregistering before super.onPause stops race callbacks from reaching this fragment
        // while it is paused.
        RaceWagers wagers = this.raceEntities;
        synchronized (RaceWagers.class) {
            wagers.ensureLists();
            wagers.pendingListeners.remove(this);
        }
        super.onPause();
	}

	@Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors registerWithHost; the host must still be an AllTransactions here.
        AllTransactions host = (AllTransactions) getActivity();
        host.removeSelection(this);
	}
	
	@Override
	public void onDestroyView() {
        dataSource.addListener(this);
		super.onDestroyView();
	}

	// ---------------- WAGERS ---------------- //

	@Override
	public final void onChanged(boolean success) {
		// Called by RaceWagers when pending races change, and by onResume with false. The race
		// adapter is refreshed whatever the filter, then the filter's adapter is shown. For
		// example, with success false and nothing loaded yet, the empty state is evaluated; in
		// every other case the spinner is shown.
		this.raceAdapter.setItems(this.raceEntities.pendingRaces);

        applySelectionAdapter();

	    if (!success && !raceEntities.pendingLoaded) {
            updateEmptyState();
        } else {
            showLoadingState();
        }
	}

	// ---------------- LIST-DATA-VIEW ---------------- //


    @Override
    public final void onSectionSelected(String selection) 
    {
        // A confirmed selection stores the filter and reloads once the view exists, while
        // onValueChanged below only stores the filter without loading.
        LogDispatcher.verbose("Current Selection: " + selection);
        this.selectedFilter = selection;

        if (viewReady) {
            loadPendingData();
        }
    }

    @Override
    public final void onValueChanged(String selection) {
        LogDispatcher.verbose("Pre Selection: " + selection);

        this.selectedFilter = selection;
    }

    @Override
    public final void onToggleChanged(boolean checked) {
        // A toggle reloads with the filter unchanged.
        if (viewReady) {
            loadPendingData();
        }
    }

    @Override
    public final void onChanged() {
        // Only the fantasy list is notified here; the sports and race lists are refreshed through
        // their own paths.
        this.fantasyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when there is no view. A filter that matches none of the three cases leaves
     * the current adapter on screen.
     */
    final void applySelectionAdapter() {
		if (getView() == null) {
			return;
		}

		switch (this.selectedFilter) {
			case "Sports Transactions": {
				showAdapter("Sports");
				break;
			}
			case "Race Transactions": {
				showAdapter("Race");
				break;
			}
			case "Fantasy Transactions": {
				showAdapter("Fantasy");
				break;
			}
		}
	}

	/**
	 * The chosen adapter is notified every time but attached only when it differs from the current
	 * one, which avoids resetting the list for the same adapter. A fantasy adapter rebuilt by
	 * resetFantasyAdapter counts as different and is attached. The item animator is cleared on
	 * each swap.
	 */
	private void showAdapter(String accountType) {
		RecyclerView.Adapter<? extends RecyclerView.ViewHolder> listAdapter = adapterFor(accountType);
        listAdapter.notifyDataSetChanged();
		if (this.betList.getAdapter() != listAdapter) {
			this.betList.setAdapter(listAdapter);
			this.betList.setItemAnimator(null);
		}
	}

	/**
	 * The host must be an AllTransactions, or the cast throws ClassCastException; it keeps this
	 * fragment as a selection listener until onDestroy.
	 */
	private void registerWithHost(Context context) 
    {
        AllTransactions host = (AllTransactions) context;
        host.addSelection(this);
	}

    @Override
    public final void showErrorDialog(ErrorResponse error) {
        MessageDialog alertDialog = new MessageDialog(getActivity());
        alertDialog.setMessage(error.message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                view -> StadiumPendingFragment.dismissDialog(alertDialog, view));
        alertDialog.show();
    }

    private static void dismissDialog(MessageDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    // ---------------- LIST DATA ---------------- //

    private synchronized void loadPendingData() {

        try 
        {
            showLoadingState();
            
			switch (this.selectedFilter) 
			{
				case "Sports Transactions":
					// The sports request runs only when the primary network has a session; when
					// logged out, no request is made.
					if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) 
					{
						// Stays true until onSuccess finishes, or until onError runs while the
						// activity is alive.
						requestPending = true;
						final ParamProcessor processor = AppSettings.getApiClient();

						final HashMap<String, String> params = new HashMap<String, String>();
						params.put("pageToken", "0");
						params.put("days", "540");

						ApiRequestFactory.create(
								processor.buildUrl("accountPending", params),
								new RequestListener() {
									@Override
									public void onSuccess(String response) {
										// The callback runs after the request completes, so it
										// checks isUnavailable() before touching the fragment.
										if (isUnavailable()) {
											return;
										}

										try {
											JSONObject json;
											// Accepts either a JSON object or a bare array. An
											// array such as [{...}] is wrapped as
											// {"data":[{...}]}. If both parses fail, the first
											// JSONException is rethrown and handled below, which
											// passes the raw body to onError.
											try {
												json = new JSONObject(response);
											} catch (JSONException ex) {
												try {
													json = new JSONObject();
													JSONArray array = new JSONArray(response);
													json.put("data", array);
												} catch (JSONException ex2) {
													throw ex;
												}
											}

											// The processed object must have a "status" field,
											// compared without case to SUCCESS; any other status
											// sends its "error" text to onError. A missing field
											// throws JSONException and lands in the handler below.
											JSONObject newObject = processor.processResponse("accountPending", json);
											if (newObject == null) {
												onError(getString(R.string.error_no_data));
											} else {
												String status = newObject.getString("status");
												if (status.equalsIgnoreCase("SUCCESS")) {
													setSportsPendingData(newObject);
												} else {
													onError(newObject.getString("error"));
													LogDispatcher.verbose("Error at Sports pending data");
												}
											}
										} catch (JSONException ex) {
											onError(response);
											ToastHelper.showWarning("Error while accessing server");
										}

										requestPending = false;
									}
									@Override
									public void onRequestStart() {
									}

									@Override
									public void onError(String error) {
										// Acts only while the activity is alive. It always shows
										// the empty state first, then checks the error text
										// against known markers in order, so the first match wins.
										// Most markers are substring matches, but "Timeout" must
										// equal the whole text, ignoring case. Session expiry and
										// timeout also clear the primary session. Unmatched errors
										// just leave the empty state.
										if (getActivity() != null && !getActivity().isFinishing()) {
											updateEmptyState();

											if (error.contains("ERR_SEC_NO_SESSION")) {

												SportsbookApp.getInstance().getPrimaryNetwork().clearSession();

												MessageDialog alertDialog = new MessageDialog(getActivity());
												alertDialog.setTitle(R.string.dialog_error_title);
												alertDialog.setMessage(getActivity().getResources().getString(R.string.session_expired));
												alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
														view -> navigateToHome(alertDialog, view));
												alertDialog.show();
											} else if (error.contains("Maximum Teams Exceeded")) {
												MessageDialog alertDialog = new MessageDialog(getActivity());
												alertDialog.setTitle(R.string.dialog_error_title);
												alertDialog.setMessage(getActivity().getResources().getString(R.string.error_max_teams_exceeded));
												alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
														view -> dismissMaxTeamsDialog(alertDialog, view));
												alertDialog.show();
											} else if (error.contains("ERR_AW_ID_EXPIRED") || error.contains("Your Account Wagering ID is expired")) {
												MessageDialog alertDialog = new MessageDialog(getActivity());
												alertDialog.setTitle(R.string.dialog_error_title);
												alertDialog.setMessage(getActivity().getResources().getString(R.string.error_wagering_id_expired));
												alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
														view -> dismissWageringIdDialog(alertDialog, view));
												alertDialog.show();
											} else if (error.contains("ERR_OBJECT_LOCKED")) {
												MessageDialog alertDialog = new MessageDialog(getActivity());
												alertDialog.setTitle(R.string.dialog_error_title);
												alertDialog.setMessage(getActivity().getResources().getString(R.string.error_account_used));
												alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
														view -> dismissAccountLockedDialog(alertDialog, view));
												alertDialog.show();
											} else if (error.equalsIgnoreCase("Timeout")) {
												SportsbookApp.getInstance().getPrimaryNetwork().clearSession();

												MessageDialog alertDialog = new MessageDialog(getActivity());
												alertDialog.setTitle(R.string.dialog_error_title);
												alertDialog.setMessage(getActivity().getResources().getString(R.string.error_timeout_validate));
												alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getResources().getString(R.string.ok),
														view -> dismissTimeoutDialog(alertDialog, view));
												alertDialog.show();
											}

											requestPending = false;
										}
									}

									// Closes the dialog and brings up HomeActivity with
									// FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above
									// an existing HomeActivity in the task, then applies the slide
									// animation; the activity must be a BaseActivity.
									private void navigateToHome(MessageDialog alertDialog, View view) {
										alertDialog.cancel();
										BaseActivity activity = (BaseActivity) getActivity();
										Intent intent = new Intent(activity, HomeActivity.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										activity.startActivity(intent);
										activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
									}

									// The max-teams, wagering-ID, locked-account and timeout
									// dialogs only close themselves when OK is pressed.
									private void dismissMaxTeamsDialog(MessageDialog alertDialog, View view) {
										alertDialog.cancel();
									}

									private void dismissWageringIdDialog(MessageDialog alertDialog, View view) {
										alertDialog.cancel();
									}

									private void dismissAccountLockedDialog(MessageDialog alertDialog, View view) {
										alertDialog.cancel();
									}

									private void dismissTimeoutDialog(MessageDialog alertDialog, View view) {
										alertDialog.cancel();
									}
								}).start();
					}
					break;
                // The fantasy path runs synchronously: it rebuilds the adapter, attaches it and
                // evaluates the empty state right away from its current item count.
                case "Fantasy Transactions":
					this.resetFantasyAdapter();
					applySelectionAdapter();
					updateEmptyState();
                    break;
                case "Race Transactions":
                {
                    // Fetches only when the secondary network is logged in and pending races have
                    // not been loaded yet; results arrive later through onChanged(boolean).
                    if (SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() && !raceEntities.pendingLoaded) {
                        raceEntities.clearPending();
                        raceEntities.fetchPending();
                    }

                    break;
                }
			}
		} catch (Exception ex) {
			LogDispatcher.warn("initiateData", ex);
        }
    }

    /**
     * Hides only the empty text; the list keeps whatever visibility it had.
     */
    private void showLoadingState() {
        swipeRefresh.setRefreshing(true);
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * Judges by the adapter actually attached, not by the filter. For example, an attached race
     * adapter with 0 items hides the list and shows the empty text, and the same holds when no
     * adapter is attached yet.
     */
    public final void updateEmptyState() {
	    swipeRefresh.setRefreshing(false);
	    RecyclerView.Adapter<?> displayedAdapter = betList.getAdapter();

	    if (displayedAdapter == null || displayedAdapter.getItemCount() == 0) {
            betList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            betList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
	    }
    }

    /**
     * Matches by substring in the order Sports, Race, Fantasy, and throws IllegalArgumentException
     * for anything else; showAdapter only ever passes the three plain words.
     */
    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapterFor(String accountType) {
        if (accountType.contains("Sports")) {
            return this.sportsAdapter;
        } else if (accountType.contains("Race")) {
            return this.raceAdapter;
        } else if (accountType.contains("Fantasy")) {
            return this.fantasyAdapter;
        } else {
            throw new IllegalArgumentException(accountType + " is unknwon");
        }
    }

    /**
     * When logged out, the existing adapter is kept. Otherwise the data source is refreshed and
     * wrapped in a new adapter, which needs its cancel listener set again because it is a new
     * instance.
     */
    private synchronized void resetFantasyAdapter() {
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            return;
        }

        dataSource.refresh();

        this.fantasyAdapter = new PendingAdapter(dataSource);
        this.fantasyAdapter.cancelClickListener = raceTicketClickListener;
        this.fantasyAdapter.notifyDataSetChanged();
    }

    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener raceTicketClickListener;

    /**
     * Does nothing without a secondary-network session. The tag must hold a Wager; the request
     * runs asynchronously and reports to onRaceTicketResult.
     */
    private void fetchRaceTicket(View view) {
        if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            return;
        }

        Object tag = view.getTag(R.id.tag_data);
        RequestBuilder requestBuilder = WagerApi.fetchWager((Wager) tag);
        requestBuilder.callback = this::onRaceTicketResult;
        requestBuilder.build().fetchAsync();
    }

    /**
     * On success, the race lists are cleared and fetched again so the change reaches the screen
     * through onChanged; an ErrorResponse result is shown in a dialog instead.
     */
    private void onRaceTicketResult(String root, int id, Object result) {
        if (isUnavailable()) {
            return;
        }

        if (result instanceof ErrorResponse) {
            showErrorDialog((ErrorResponse) result);
        } else {
            this.raceEntities.clearPending();
            this.raceEntities.fetchPending();
        }
    }

    /**
     * The arguments are swapped to sort by descending timestamp: for timestamps 200 and 100,
     * Long.compare(100, 200) is -1, so the 200 item comes first.
     */
    private static int compareByDate(TransactionItem lhs, TransactionItem rhs) {
        return Long.compare(rhs.timestamp, lhs.timestamp);
    }

    /**
     * Rebuilds the sports list from a processed response. Ticket dates use the default time zone
     * and event dates use the Pacific zone, both formatted with Locale.US. A missing required
     * field aborts the whole batch.
     */
    private void setSportsPendingData(JSONObject response) {
        try {
            transactions.clear();

            LogDispatcher.verbose("Setting Sports pending data");
            final SimpleDateFormat sdf = new SimpleDateFormat(SportsbookApp.getInstance().getResources().getString(R.string.account_date_format_long), Locale.US);
            final SimpleDateFormat eventSdf = new SimpleDateFormat(SportsbookApp.getInstance().getResources().getString(R.string.account_event_date_format_long), Locale.US);
            eventSdf.setTimeZone(CoreUtils.PACIFIC_ZONE);

            final JSONArray dataArray = response.getJSONArray("data");
            // With an empty data array the loop is skipped and the adapter is emptied, matching
            // the cleared transactions.
            if (dataArray.length() > 0) {
                for (int index = 0; index < dataArray.length(); index++) {
                    final JSONObject jsonData = dataArray.getJSONObject(index);
                    TransactionItem item = new TransactionItem();

                    // A missing ticketNumber throws JSONException; an empty one is shown as "--".
                    item.ticketId = jsonData.getString("ticketNumber");
                    if (item.ticketId.length() == 0) {
                        item.ticketId = "--";
                    }

                    item.type = jsonData.optString("ticketTypeRaw");
                    item.reference = jsonData.getString("ticketType");
                    item.betType = jsonData.optInt("wagerType", 0);
                    item.status =  CoreUtils.toTitleCase(jsonData.optString("betType"));

                    item.category = jsonData.optInt("type", 0);
                    String betAmount = jsonData.optString("betAmount");
                    // An empty betAmount counts as 0. The dollar text is rewritten from "$-" to
                    // "-$", so "$-5.00" becomes "-$5.00".
                    double wager = (betAmount.length() > 0) ? Double.parseDouble(betAmount) : 0;
                    item.oddsLabel = CoreUtils.formatDollars(wager);
                    item.oddsLabel = item.oddsLabel.replace("$-", "-$");

                    String betWinnings = jsonData.optString("betWinnings");
                    double winnings = (betWinnings.length() > 0) ? Double.parseDouble(betWinnings) : 0;
                    // The payout is wager plus winnings only when betWinnings is present,
                    // otherwise 0. For example, 10 + 9.09 gives 19.09, which becomes 1909 whole
                    // cents after int truncation, goes through roundToFiveCents and is divided
                    // back to dollars. The description uses the unrounded sum instead.
                    double payout = (betWinnings.length() > 0) ? (wager + Double.parseDouble(betWinnings)) : 0;
                    payout = CoreUtils.roundToFiveCents((int)(payout * 100))/100.0;

                    item.displayOdds = CoreUtils.formatDollars(payout);
                    item.displayOdds = item.displayOdds.replace("$-", "-$");
                    item.description = CoreUtils.formatDollars(wager + winnings);
                    item.description = item.description.replace("$-", "-$");

                    // Brought-forward rows get an empty date label and keep their default
                    // timestamp; other rows parse transactionDate as epoch milliseconds, with a
                    // missing value read as "0".
                    if (item.reference.equalsIgnoreCase("broughtForward")) {
                        item.currency = "";
                    } else {
                        item.timestamp = Long.parseLong(jsonData.optString("transactionDate", "0"));
                        item.currency = sdf.format(item.timestamp);
                    }

                    item.selections = new ArrayList<>();

                    final JSONArray childData = jsonData.getJSONArray("details");
                    for (int childIndex = 0; childIndex < childData.length(); childIndex++) {
                        BetDetails bet = new BetDetails();
                        final JSONObject detailsData = childData.getJSONObject(childIndex);

                        // When eventDate is missing, category 2 tickets fall back to the ticket
                        // timestamp, and all other categories get a null event date.
                        if (detailsData.has("eventDate")) {
                            bet.eventTime = Long.parseLong(detailsData.getString("eventDate"));
                            bet.eventDate = eventSdf.format(bet.eventTime);
                        } else {
                            if (item.category == 2) {
                                bet.eventDate = eventSdf.format(item.timestamp);
                            } else {
                                bet.eventDate = null;
                            }
                        }
                        bet.eventId = detailsData.optString("eventID");
                        bet.eventType = detailsData.getString("eventType");
                        bet.eventName = detailsData.getString("eventName");
                        bet.sportId = detailsData.getString("sportId");
                        // For example, betType 24 marks the selection as a sports wager, and 25
                        // does not.
                        bet.sportsWager = (item.betType < 25);

                        if (item.betType != 25 || item.betType != 999) {
                            bet.homeTeam = detailsData.optString("HTeam");
                            bet.visitorTeam = detailsData.optString("VTeam");
                            bet.result = detailsData.optInt("Result", 0);
                        }

                        bet.betDescription = detailsData.getString("betDescription");

                        item.selections.add(bet);
                    }

                    // Inserting at the front reverses the server order. Collections.sort is
                    // stable, so tickets with equal timestamps keep that reversed order after the
                    // date sort.
                    transactions.add(0, item);
                }
            }
            Collections.sort(transactions, (lhs, rhs) -> compareByDate(lhs, rhs));
            LogDispatcher.verbose("Setting Sports pending - mData: " + transactions);
            // The adapter's own items list is cleared and refilled, so it holds the same items but
            // not the transactions list itself.
            PendingBetsAdapter adapter = sportsAdapter;
            ArrayList<TransactionItem> items = transactions;
            adapter.items.clear();
            if (items != null) {
                adapter.items.addAll(items);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException ex) {
            // On a parse error the adapter keeps the items from the previous successful load, and
            // a warning toast is shown.
            LogDispatcher.warn(getString(R.string.error_parsing_json), ex);
            ToastHelper.showWarning("Error while processing data");
        } finally {
            // Runs even after a parse error, so the list is attached and the spinner stopped
            // either way.
            applySelectionAdapter();
            updateEmptyState();
        }
    }
}
