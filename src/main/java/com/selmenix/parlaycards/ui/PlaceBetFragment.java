/*
 * Shows a parlay card bet slip and submits the parlay to the addParlayCard API. The list has one
 * row per chosen game and then one control row for the stake. The fragment owns a Bet whose betId
 * string holds the stake in cents and whose betType string holds the computed collect amount in
 * dollars, or null. The slider, the amount box and the step buttons all change betId, and the
 * collect amount is recomputed from it. The place button's text and enabled state follow login
 * state, the location status from app storage and the card's selection rules. A tap runs location,
 * login and maximum-payout checks and asks for confirmation before sending; the response handler
 * turns server error text into dialogs, including an odds-change flow that can update odds and
 * resend.
 */
package com.selmenix.parlaycards.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.AmountUtils;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.parlaycards.data.Bet;
import com.selmenix.parlaycards.data.CardEntity;
import com.selmenix.parlaycards.data.Game;
import com.selmenix.parlaycards.data.Odds;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.OddsConverter;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.location.StatusListener;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.net.ParamProcessor;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.ui.views.ObservableProgressBar;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * Three kinds of callback drive this fragment: preference changes rebind the rows, and session
 * callbacks and location status changes refresh the place button. The status and preference
 * listeners are added in onViewCreated and removed in onDestroyView.
 */
public class PlaceBetFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener, RaceSessionListener, StatusListener {

    /**
     * Card from the arguments. It supplies minSelections, maxPayout, odds keyed by selection
     * count, mandatoryGames and the id sent with the bet.
     */
    private CardEntity card;
    /**
     * Bet shared with the adapter and its listeners. betId holds the stake in cents as a decimal
     * string, and betType holds the collect amount in dollars, or null.
     */
    private Bet bet;
    private BetAdapter betAdapter;
    /**
     * placeBet sets this under the fragment's lock and returns early while it is set, so a second
     * confirmation sends no second request.
     */
    private boolean submitting;
    private TextView placeButton;
    private ProgressBar progressBar;
    /**
     * Read from storage in onViewCreated and replaced in onStatusChanged. Status 1 is the value
     * that allows placing; the other codes select a dialog or a button message.
     */
    private int locationStatus;
    /**
     * Filled from an odds changed error and keyed by game number. Each value holds the old odds at
     * index 0 and the new odds at index 1, and each gets a + prefix when it has no sign.
     */
    private final SparseArray<String[]> oddsChanges = new SparseArray<>();

    /**
     * The framework recreates fragments through this no-argument constructor, so every input
     * travels in the arguments Bundle built by newInstance.
     */
    public PlaceBetFragment() {}

    public static PlaceBetFragment newInstance(CardEntity card, ArrayList<Game> selectedGames) {

        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelable("PlaceBetFragment://Extra/Card", card);
        args.putParcelableArrayList("PlaceBetFragment://Extra/SelectedGames", selectedGames);

        PlaceBetFragment fragment = new PlaceBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // Process 'card' argument
        this.card = arguments.getParcelable("PlaceBetFragment://Extra/Card");

        // Process 'selectedGames' argument
        this.bet = new Bet();
        ArrayList<Game> selectedGames = arguments.getParcelableArrayList("PlaceBetFragment://Extra/SelectedGames");
        if(selectedGames != null) {
            // Sorting by game number fixes the order of bet.games. placeBet sends the selections
            // in this order and getSentGame walks the list the same way, so an error that names
            // line N maps back to the Nth selected game.
            Collections.sort(selectedGames, (g1, g2) -> CoreUtils.compareInts(g1.number, g2.number));
            this.bet.games.addAll(selectedGames);
        }

        // Preset bet amount
        int betAmount = Integer.parseInt(SettingsScreenItems.getPreferences().getString("betDefault", "5")) * 100;
        // betDefault is in whole dollars, so the default "5" becomes 500 cents, stored as the
        // string "500".
        this.bet.betId = String.valueOf(betAmount);

        // The adapter holds the same Bet object, so stake changes made in the control row are
        // visible here without copying.
        this.betAdapter = new BetAdapter(this.bet);
        // The adapter needs the card before any control binding, because bindControlHolder reads
        // card.maxPayout.
        this.betAdapter.card = this.card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parlay_cards_fragment_place_bet, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {

        super.onViewCreated(root, savedInstanceState);

        SportsbookApp app = SportsbookApp.getInstance();
        // The status is read once here. Later changes arrive through onStatusChanged once the
        // listener is added at the end of this method.
        this.locationStatus = app.getStorage().refreshStatus();
        root.setBackground(ContentManager.getParlayCardMainBackground());

        View bottomBar = root.findViewById(R.id.bottom_bar);
        bottomBar.setBackground(ContentManager.getActionButtonOnBackground());

        TitleLayout headerLayout = root.findViewById(R.id.header_layout);
        headerLayout.setSkin(TitleLayoutStyler.INSTANCE);
        headerLayout.setHeaderText(R.string.place_bet_title);
        headerLayout.setDefaultBackAction();

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // The control row is created once and reused by the adapter
        if(betAdapter.controlHolder == null) {
            // The holder must exist before setAdapter, because buildViewHolder returns it for the
            // control view type instead of inflating a view. onDestroyView clears it, so each new
            // view gets a holder inflated against its own RecyclerView.
            synchronized(BetAdapter.ControlViewHolder.class) {
                if(betAdapter.controlHolder == null) {
                    View controlView = LayoutInflater.from(recyclerView.getContext())
                            .inflate(R.layout.parlay_cards_list_item_bet_control, recyclerView, false);
                    betAdapter.controlHolder = new BetAdapter.ControlViewHolder(controlView, betAdapter.bet, betAdapter.card);
                    // Binding right away fills the amount box, slider and collect amount from the
                    // preset stake.
                    betAdapter.bindControlHolder(betAdapter.controlHolder);
                }
            }
        }
        recyclerView.setAdapter(betAdapter);

        this.placeButton = root.findViewById(R.id.place_bet_button);
        placeButton.setBackground(ContentManager.getActionButtonSelector());
        placeButton.setTextColor(ContentManager.getActionTextColorStates());
        placeButton.setTypeface(TypefaceManager.tertiaryTypeface);
        placeButton.setOnClickListener(this::onPlaceBetClicked);

        this.progressBar = root.findViewById(R.id.progress);
        DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), ContentManager.getTextActionMain());
        DrawableCompat.setTintMode(progressBar.getIndeterminateDrawable(), PorterDuff.Mode.SRC_IN);

        // Both registrations are undone in onDestroyView.
        app.getStorage().addStatusListener(this);
        SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Runs the checks in a fixed order: location, then login, then maximum payout. Only then does
     * it ask for confirmation; placeBet runs from the confirmation's yes button.
     */
    private void onPlaceBetClicked(View v) {

        // Location status 4: betting is restricted at the current location
        if(locationStatus == 4) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
            dialog.setMessage(ContentManager.getLoginLocationRestrictionText());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissSorryDialog(dialog, view));
            dialog.show();
            return;
        }

        // Other statuses return without a dialog. For the codes it lists, updatePlaceButton
        // already shows the reason on the disabled button.
        if(locationStatus != 1) {
            return;
        }

        SportsbookApp app = SportsbookApp.getInstance();
        // When logged out, updatePlaceButton leaves the button enabled with a not-logged-in text,
        // so a tap reaches this branch and opens the wallet login.
        boolean connected = app.getPrimaryNetwork().isLoggedIn();
        if(!connected) {
            ((ParlayCardsActivity)getActivity()).openWalletLogin();
            return;
        }

        // Rebinding runs refreshCollectAmount, which writes the current collect amount into
        // bet.betType, or null when the card has no numeric odds for the selection count. That
        // keeps the winAmount read below in step with the shown amount.
        betAdapter.bindControlHolder(betAdapter.controlHolder);
        // betId is in cents, so "500" becomes 5.0 dollars.
        double betAmount = Double.parseDouble(bet.betId) / 100.0;
        // bet.betType holds the collect amount in dollars, with commas stripped so parseDouble
        // accepts it. For example, "175.00" gives 175.0. An unknown collect amount counts as 0.
        double winAmount = bet.betType == null ? 0 : Double.parseDouble(bet.betType);
        // If the collect amount is above card.maxPayout, the bet is refused here before any
        // confirmation or request.
        if(Double.compare(card.maxPayout, winAmount) < 0) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(String.format(getString(R.string.rule_maximum_win_text), CoreUtils.formatDollars(card.maxPayout)));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMaxWinDialog(dialog, view));
            dialog.show();
            return;
        }

        // The query text receives the selected count, the stake in dollars and the collect amount
        // or the SP text, in that order.
        int selected = bet.countSelectedGames();
        String betAmountStr = CoreUtils.formatDollars(betAmount);
        // An unknown collect amount is shown as the SP text, as the collect line shows SP odds.
        String winAmountStr = bet.betType == null ? getString(R.string.bet_special_sp) : CoreUtils.formatDollars(winAmount);

        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_success_title);
        dialog.setMessage(String.format(getString(R.string.bettingslip_query_place_parlay), selected, betAmountStr, winAmountStr));
        // Yes dismisses the dialog and runs placeBet; no only dismisses it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), view -> confirmPlaceBet(dialog, view));
        dialog.setNegativeButton(getString(R.string.no), view -> dismissConfirmDialog(dialog, view));
        dialog.show();
    }

    private static void dismissSorryDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissMaxWinDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed first. placeBet then repeats the login and submitting checks under
     * the lock.
     */
    private void confirmPlaceBet(MessageDialog dialog, View v) {
        dialog.dismiss();
        placeBet();
    }

    private static void dismissConfirmDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the button at each start, so it reflects the current login state and location
        // status.
        updatePlaceButton();
    }

    @Override
    public void onDestroyView() {
        SportsbookApp app = SportsbookApp.getInstance();
        app.getStorage().removeStatusListener(this);
        SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Dropping the holder makes onViewCreated inflate a new control row for the next view,
        // because this one belongs to the view hierarchy being destroyed.
        betAdapter.controlHolder = null;
        super.onDestroyView();
    }

    @Override
    public final boolean hasPendingData() {
        // Reports pending work while a bet request is in flight, in addition to whatever the base
        // class reports.
        synchronized(this) {
            return submitting || super.hasPendingData();
        }
    }

    @Override
    public final void onRetry() {
        super.onRetry();
        // After a retry the button is rebuilt from the current login and location state.
        updatePlaceButton();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change rebinds every row. The control row then rereads betMinimum, betMaximum
        // and betIncrement through bindControlHolder.
        betAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the parlay. The lock covers only the login check, the submitting check and setting the
     * flag; the UI and request work run outside it. The flag stays set until the response handler,
     * the minimum-selection check or onError clears it.
     */
    private void placeBet() {

        synchronized(this) {
            if(!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                return;
            }
            if(submitting) {
                return;
            }
            submitting = true;
        }

        // Hides the button and shows the spinner until a response, or the minimum check, restores
        // them.
        placeButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        /*
         * selections = comma separated selections (1,24,65,131,141,178)
         * amount = in pennies with no decimals, no dollar sign
         * selections count = the total number of selections
         */
        oddsChanges.clear();
        // Selections and odds are built in one pass over the sorted games. With games 1, 24 and 65
        // selected, selections is "1,24,65" and the odds string holds those three games' odds in
        // the same order.
        StringBuilder selections = new StringBuilder();
        StringBuilder oddsChoices = new StringBuilder();
        // first keeps a comma from being written before the first selected game in either string.
        boolean first = true;
        for(int i=0; i < bet.games.size(); ++i) {
            Game game = bet.games.get(i);
            if(game.selected) {
                if(!first) {
                    selections.append(",");
                }
                selections.append(game.number);
                if(!first) {
                    oddsChoices.append(",");
                }
                oddsChoices.append(game.odds);
                first = false;
            }
        }

        // The minimum is checked after the strings are built. On failure no request is sent, so
        // the flag, the button and the spinner are restored before the dialog.
        int selectedCount = bet.countSelectedGames();
        if(selectedCount < card.minSelections) {
            synchronized(this) {
                submitting = false;
            }
            placeButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);

            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(String.format(getString(R.string.rule_minimum_selection_text), Integer.toString(card.minSelections)));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMinSelectionDialog(dialog, view));
            dialog.show();
            return;
        }

        ParamProcessor apiClient = AppSettings.getApiClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", SportsPrefs.getSessionId());
        params.put("selections", selections.toString());
        params.put("count", Integer.toString(selectedCount));
        params.put("card_id_header", Integer.toString(card.id));
        // The cent stake goes out as an integer, so "500" is sent as 500; intValue drops any
        // fraction.
        params.put("amount", Integer.toString(new BigDecimal(bet.betId).intValue()));
        params.put("odds", oddsChoices.toString());
        // Success needs Status 0 and an ETSN entry in Data.ResponseBody. Every other outcome,
        // including a body that does not parse as JSON, is handed to onError with the raw text.
        RequestListener listener = new RequestListener() {
            @Override
            public final void onRequestStart() {
                // Do nothing
            }

            @Override
            public final void onSuccess(String result) {
                if(isUnavailable()) {
                    return;
                }
                synchronized(this) {
                    try {
                        JSONObject rootElement = new JSONObject(result);
                        JSONObject dataElement = rootElement.optJSONObject("Data");
                        JSONObject responseBody = dataElement.optJSONObject("ResponseBody");
                        int statusCode = rootElement.optInt("Status", -1);
                        // Status 0 without ETSN is still treated as a failure and passed to
                        // onError.
                        if(statusCode == 0) {
                            if((responseBody != null) && responseBody.has("ETSN")) {
                                MessageDialog dialog = new MessageDialog(getActivity());
                                dialog.setTitle(R.string.dialog_success_title);
                                dialog.setMessage(getString(R.string.bettingslip_parlay_placed));
                                // OK logs the success event and pops the back stack.
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissAndPopBack(dialog, view));
                                dialog.show();
                            }
                            else {
                                onError(result);
                            }
                        }
                        else {
                            onError(result);
                        }
                    }
                    catch(JSONException jsonEx) {
                        onError(result);
                    }
                    // Reached after each outcome of the try. On the paths through onError the flag
                    // has already been cleared there.
                    synchronized(this) {
                        submitting = false;
                    }
                    placeButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Maps error text to a dialog through substring tests in a fixed order, and the first
            // match wins. For example, a message containing both odds changed and ErrorCode goes
            // to the odds change branch. The analytics calls run before the availability check, so
            // a failure is recorded even when no dialog is shown.
            @Override
            public final void onError(String error) {

                new AnalyticsEvent<>().put("errorMessage", error);
                FirebaseTracker.logScreen("ParlayCard_PlaceBetFail");

                if(isUnavailable()) {
                    return;
                }

                if(error.contains("odds changed")) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    // buildOddsChangeMessage fills oddsChanges and deselects games whose new odds
                    // are empty or zero. It returns null when no changed game is left to list.
                    String oddsChangedList = buildOddsChangeMessage(error);
                    if(TextUtils.isEmpty(oddsChangedList)) {
                        oddsChanges.clear();
                        // Every change here was a removed line, so the entries are dropped and the
                        // button is refreshed; the deselected games may now leave fewer selections
                        // than the card's minimum.
                        SettingsScreenItems.enableParlayUpdate();
                        updatePlaceButton();

                        oddsChangedList = getString(R.string.error_line_removed);
                        dialog.setTitle(R.string.dialog_error_title);
                        dialog.setMessage(oddsChangedList);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissOddsRemoved(dialog, view));
                    }
                    else {
                        // The user chooses: yes applies the new odds and resends, and no applies
                        // them without resending.
                        dialog.setTitle(R.string.dialog_warning_title);
                        dialog.setMessage(String.format(getString(R.string.bettingslip_prevalidate_oddsChanged), oddsChangedList));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), view -> acceptOddsChange(dialog, view));
                        dialog.setNegativeButton(getString(R.string.no), view -> declineOddsChange(dialog, view));
                    }
                    dialog.show();
                }
                else if(error.contains("ERR_SEC_NO_SESSION")) {
                    SportsbookApp app = SportsbookApp.getInstance();
                    // The session is cleared before the dialog. Login then opens the wallet login,
                    // and cancel only refreshes the button.
                    app.getPrimaryNetwork().clearSession();

                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.session_expired));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.login), view -> relogin(dialog, view));
                    dialog.setNegativeButton(getString(R.string.cancel), view -> cancelRelogin(dialog, view));
                    dialog.show();
                }
                else if(error.contains("ErrorCode")) {
                    try {
                        // The body is parsed as JSON. A Status of 0 or more shows ErrorMessage, a
                        // negative Status shows no dialog, no Status shows Unknown Error, and a
                        // parse failure shows the exception text.
                        JSONObject rootElement = new JSONObject(error);
                        if(rootElement.has("Status")) {
                            int statusCode = rootElement.optInt("Status", -1);
                            if(statusCode >= 0) {
                                String errorMsg = rootElement.optString("ErrorMessage");

                                MessageDialog dialog = new MessageDialog(getActivity());
                                dialog.setTitle(R.string.dialog_error_title);
                                dialog.setMessage(errorMsg);
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissErrorMessage(dialog, view));
                                dialog.show();
                            }
                        }
                        else {
                            MessageDialog dialog = new MessageDialog(getActivity());
                            dialog.setTitle(R.string.dialog_error_title);
                            dialog.setMessage("Unknown Error");
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissUnknownError(dialog, view));
                            dialog.show();
                        }
                    }
                    catch(Exception ex) {
                        MessageDialog dialog = new MessageDialog(getActivity());
                        dialog.setTitle(R.string.dialog_error_title);
                        dialog.setMessage(ex.getMessage());
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissExceptionError(dialog, view));
                        dialog.show();
                    }
                }
                else if (error.contains("Maximum Teams Exceeded")) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_max_teams_exceeded));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMaxTeams(dialog, view));
                    dialog.show();
                }
                else if(error.contains("ERR_AW_ID_EXPIRED") || error.contains("Your Account Wagering ID is expired")) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_wagering_id_expired));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissWageringIdExpired(dialog, view));
                    dialog.show();
                }
                else if(error.contains("ERR_OBJECT_LOCKED")) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_account_used));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissAccountUsed(dialog, view));
                    dialog.show();
                }
                else if(error.contains("ERR_WAGER_LIMIT_ZERO")) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_wager_limit_zero));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissWagerLimitZero(dialog, view));
                    dialog.show();
                }
                else if(error.contains("maxBetAllowed")) {
                    String startTag = "maxBetAllowed";
                    String msg = error;
                    int startIndex = error.indexOf(startTag);
                    if(startIndex >= 0) {
                        // The amount starts four characters after the tag and ends at the next
                        // double quote. For example, in maxBetAllowed": "50" the skipped
                        // characters are a quote, a colon, a space and a quote, which leaves 50.
                        // If that start is past the end, the raw error is shown.
                        startIndex += startTag.length() + 4;
                        if(startIndex < error.length()) {
                            int endIndex = error.indexOf('"', startIndex);
                            // If no double quote follows, the amount runs to the end of the message.
                            if(endIndex < 0) {
                                endIndex = error.length();
                            }
                            String amount = error.substring(startIndex, endIndex);
                            msg = String.format(getString(R.string.error_max_allowed_bet_amount), amount);
                        }
                    }

                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(msg);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissMaxBet(dialog, view));
                    dialog.show();
                }
                else if(error.equalsIgnoreCase("Timeout")) {

                    // Only an error that equals Timeout, ignoring case, reaches here. The session
                    // is cleared, and OK refreshes the button.
                    SportsbookApp app = SportsbookApp.getInstance();
                    app.getPrimaryNetwork().clearSession();

                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(getString(R.string.error_timeout_validate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> retryAfterTimeout(dialog, view));
                    dialog.show();
                }
                else if(error.contains("-35056")) {
                    String startTag = "ERR_EXCEPTION";
                    // ERR_EXCEPTION is 13 characters long, so when it is absent lastIndexOf gives
                    // -1 and the text is taken from index 12.
                    int startIndex = error.lastIndexOf(startTag) + startTag.length();
                    String msg = error;
                    // The message shown is the text after the last ERR_EXCEPTION, up to the next
                    // double quote or the end of the message, trimmed.
                    if(startIndex < error.length()) {
                        int endIndex = error.indexOf('"', startIndex);
                        if(endIndex < 0) {
                            endIndex = error.length();
                        }
                        msg = error.substring(startIndex, endIndex).trim();
                    }

                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(msg);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissCodeError(dialog, view));
                    dialog.show();
                }
                else {
                    // A null or empty result from extractErrorMessage falls back to the
                    // unspecified-error text; any other result is trimmed.
                    String errorMessage = extractErrorMessage(error);
                    String str = TextUtils.isEmpty(errorMessage) ? getString(R.string.bettingslip_parlay_unspecified) : errorMessage.trim();

                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.dialog_error_title);
                    dialog.setMessage(str);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissDefaultError(dialog, view));
                    dialog.show();
                }

                // The button and the submitting flag are restored after every error dialog.
                synchronized(PlaceBetFragment.this) {
                    submitting = false;
                }
                placeButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }

            // Copies each non-empty new odds value onto its game, clears the entries, refreshes
            // the rows and resends through placeBet. The resend passes placeBet's checks because
            // onError cleared submitting when this dialog was shown.
            private void acceptOddsChange(MessageDialog dialog, View v) {
                dialog.dismiss();

                for(int i=0; i < bet.games.size(); ++i) {
                    Game game = bet.games.get(i);
                    String[] values = oddsChanges.get(game.number);
                    if(values != null) {
                        String oddsChange = values[1];
                        if(!TextUtils.isEmpty(oddsChange)) {
                            game.odds = oddsChange;
                        }
                    }
                    // Each game's number is removed whether or not it had an entry, so no entry is
                    // left for any game in the bet.
                    oddsChanges.remove(game.number);
                }

                betAdapter.notifyDataSetChanged();
                SettingsScreenItems.enableParlayUpdate();
                placeBet();
            }

            // Applies the same odds updates as acceptOddsChange but leaves the bet unsent, so the
            // rows show the new odds and the user can tap place again.
            private void declineOddsChange(MessageDialog dialog, View v) {
                dialog.dismiss();

                for(int i=0; i < bet.games.size(); ++i) {
                    Game game = bet.games.get(i);
                    String[] values = oddsChanges.get(game.number);
                    if(values != null) {
                        String oddsChange = values[1];
                        if(!TextUtils.isEmpty(oddsChange)) {
                            game.odds = oddsChange;
                        }
                    }
                    oddsChanges.remove(game.number);
                }

                betAdapter.notifyDataSetChanged();
                SettingsScreenItems.enableParlayUpdate();
            }

            // The button is refreshed before the wallet login opens, so it reflects the cleared
            // session.
            private void relogin(MessageDialog dialog, View v) {
                dialog.dismiss();
                updatePlaceButton();
                ((ParlayCardsActivity)getActivity()).openWalletLogin();
            }

            private void cancelRelogin(MessageDialog dialog, View v) {
                dialog.dismiss();
                updatePlaceButton();
            }
        };
        // The request is built from the addParlayCard endpoint and the params map and then
        // started; its result arrives in the listener above.
        ApiRequestFactory.create(apiClient.buildUrl("addParlayCard", params), listener).start();
    }

    private static void dismissMinSelectionDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissOddsRemoved(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissErrorMessage(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissUnknownError(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissExceptionError(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissMaxTeams(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissWageringIdExpired(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissAccountUsed(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissWagerLimitZero(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissMaxBet(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog and refreshes the button; no request is sent from here.
     */
    private void retryAfterTimeout(MessageDialog dialog, View v) {
        dialog.dismiss();
        updatePlaceButton();
    }

    private static void dismissCodeError(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissDefaultError(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Runs from the success dialog's OK. It logs the success event and then pops the back stack to
     * the entry with id 0; flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so that entry is
     * popped too.
     */
    private void dismissAndPopBack(MessageDialog dialog, View v) {

        FirebaseTracker.logEvent("ParlayCard_PlaceBetSuccess");

        dialog.dismiss();
        FragmentManager fm = ((ParlayCardsActivity)getActivity()).getSupportFragmentManager();
        fm.popBackStack(0, 1);
    }

    private String extractErrorMessage(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            // The text sits under selmenix, then data. @message is preferred, and message is read
            // only when @message is absent.
            JSONObject selmenix = json.optJSONObject("selmenix");
            JSONObject data = (selmenix == null) ? null : selmenix.optJSONObject("data");
            if(data == null) {
                return getString(R.string.error_parsing_json);
            }
            // If the JSON has no selmenix/data object, a parsing-error text is returned. If the
            // message is not JSON at all, it is returned unchanged.
            return data.optString("@message", data.optString("message"));
        }
        catch(Exception ex) {
            return msg;
        }
    }

    private boolean isSelectable() {
        // Only status 1 lets updatePlaceButton apply the selection rules, as onPlaceBetClicked
        // accepts only status 1.
        return (locationStatus == 1);
    }

    /**
     * Sets the place button from login state, locationStatus and the selection rules. Logged in
     * with status 1 applies the rules and returns. Logged out enables the button with a login
     * prompt. Logged in with any other status falls through to the switch.
     */
    private void updatePlaceButton() {

        SportsbookApp app = SportsbookApp.getInstance();
        boolean connected = app.getPrimaryNetwork().isLoggedIn();

        if(connected) {
            if(isSelectable()) {
                int selectionCount = 0;
                boolean exclusionNotSelected = true;
                // A game in card.mandatoryGames that is left unselected blocks placing. Every excluded
                // game must be selected.
                for(int i=0; i < bet.games.size(); ++i) {
                    Game game = bet.games.get(i);
                    if(game.selected) {
                        ++selectionCount;
                    }
                    else if(card.mandatoryGames.contains(game)) {
                        exclusionNotSelected = false;
                    }
                }

                // With minSelections 3 and two games selected, the button is disabled and shows
                // the minimum rule for 3. With three selected but a mandatory game left out, it
                // lists the mandatory game numbers instead.
                placeButton.setEnabled((card.minSelections <= selectionCount) && exclusionNotSelected);
                if(placeButton.isEnabled()) {
                    placeButton.setText(R.string.place_bet_button_text);
                }
                else if(exclusionNotSelected) {
                    placeButton.setText(String.format(getString(R.string.rule_minimum_selection_text), Integer.toString(card.minSelections)));
                }
                else {
                    placeButton.setText(String.format(getString(R.string.selection_rule_required_selection_text), joinSelectionIds()));
                }
                return;
            }
        }
        else {
            placeButton.setText(R.string.bettingslip_not_logged_in);
            // Enabled so a tap reaches onPlaceBetClicked, which opens the wallet login.
            placeButton.setEnabled(true);
            return;
        }

        SportsbookApp.getInstance().getStorage();
        // statusMsg is used only by the status 4 text.
        String statusMsg = LocationTracker.getStatusMessage();

        // Location status codes reported by the storage
        switch (locationStatus) {
            case -2:
            case -1:
            case 3:
            case 13:
                placeButton.setText(R.string.location_unavailable);
                placeButton.setEnabled(false);
                break;
            case 0:
                placeButton.setText(R.string.location_pending);
                placeButton.setEnabled(false);
                break;
            case 2:
                placeButton.setText(LastAddress.getUnclearMessage());
                placeButton.setEnabled(false);
                break;
            case 4:
                placeButton.setText(LastAddress.formatNoLocationMessage(statusMsg));
                placeButton.setEnabled(false);
                break;
            case 5:
                placeButton.setText(R.string.location_wifi_connected);
                placeButton.setEnabled(false);
                break;
            case 6:
                placeButton.setText(R.string.location_gps_enabled);
                placeButton.setEnabled(false);
                break;
            case 7:
                placeButton.setText(R.string.location_usb_connected);
                placeButton.setEnabled(false);
                break;
            case 8:
                placeButton.setText(R.string.location_bluetooth_enabled);
                placeButton.setEnabled(false);
                break;
            case 9:
                placeButton.setText(R.string.location_rooted_device);
                placeButton.setEnabled(false);
                break;
            case 11:
                placeButton.setText(R.string.location_mock_locations_enabled);
                placeButton.setEnabled(false);
                break;
            case 12:
                placeButton.setText(R.string.error_location_service_not_running);
                placeButton.setEnabled(false);
                break;
            case 14:
                placeButton.setText(R.string.location_developer_options_enabled);
                placeButton.setEnabled(false);
                break;
            // Codes without a case leave the button's text and enabled state from the previous
            // call.
            default:
                break;
        }
    }

    /**
     * Session callbacks refresh the button so its text follows login state.
     */
    @Override
    public final void onLoggedIn(String key, String value) {
        updatePlaceButton();
    }

    @Override
    public final void onError(String session) {
        updatePlaceButton();
    }

    @Override
    public final void clearSession() {
        updatePlaceButton();

    }

    /**
     * The status is stored before the refresh because updatePlaceButton and onPlaceBetClicked both
     * read the field.
     */
    @Override
    public final void onStatusChanged(int status, int old) {
        locationStatus = status;
        updatePlaceButton();
    }

    /**
     * Parses an odds changed error into oddsChanges and returns one text line per game whose odds
     * changed, or null when none is left to list. For example, the segment 2: was: 150 and now is:
     * -110" gives line index 1, old +150 and new -110, stored under the number of the second
     * selected game.
     */
    private String buildOddsChangeMessage(String msg) {
        final String tag = "ERR in line ";
        // Every "ERR in line N:" segment is parsed. N counts from 1 within the selections sent,
        // so line 3 maps to the third selected game. If the tag is absent, indexOf gives -1 and the first
        // pass starts near the top of the message.
        int startIndex = msg.indexOf(tag);
        do {
            // Skips past the 12-character tag. When the tag is absent, -1 becomes 11.
            startIndex += tag.length();
            try {
                // Each segment runs to the next tag or to the end of the message.
                int endIndex = msg.indexOf(tag, startIndex);
                if(endIndex < 0) {
                    endIndex = msg.length();
                }
                String segment = msg.substring(startIndex, endIndex).trim();
                // If a segment has no colon, indexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException. That exception is caught below.
                String text = segment.substring(0, segment.indexOf(':'));

                // Cover odds change for that line
                int lineIndex = Integer.parseInt(text) - 1;
                int midIndex = segment.indexOf("and now is:");
                // The new odds end at the first double quote after the and now is: text, or at the
                // end of the segment.
                int endMsgIndex = segment.indexOf('"', midIndex);
                if(endMsgIndex < 0) {
                    endMsgIndex = segment.length();
                }

                if((midIndex >= 0) && ((midIndex + 1) < segment.length())) {

                    // The old odds lie between was: and the and now is: text. A value without a
                    // sign gets +, so 150 becomes +150 and 0 becomes +0.
                    text = segment.substring(segment.indexOf("was:") + 4, midIndex).replace("and now is:", "").trim();
                    String newOdds = segment.substring(midIndex, endMsgIndex).replace("and now is:", "").trim();
                    if(!text.isEmpty() && (text.charAt(0) != '-') && (text.charAt(0) != '+')) {
                        text = "+" + text;
                    }
                    if(!newOdds.isEmpty() && (newOdds.charAt(0) != '-') && (newOdds.charAt(0) != '+')) {
                        newOdds = "+" + newOdds;
                    }
                    // getSentGame throws IndexOutOfBoundsException for a line beyond the
                    // selections. The catch below logs it, and the later segments are still
                    // parsed.
                    oddsChanges.put(getSentGame(lineIndex).number, new String[] { text, newOdds });
                }
            }
            catch(NumberFormatException | IndexOutOfBoundsException nfx) {
                LogDispatcher.warn("ParlayCards Error in parsing", nfx);
            }
            // The search starts just after this segment's tag, so it finds the next tag; -1 ends
            // the loop.
            startIndex = msg.indexOf(tag, startIndex);
        }
        while(startIndex >= 0);

        StringBuilder builder = new StringBuilder();
        builder.append('\n');
        for(int i=0; i < bet.games.size(); ++i) {
            Game game = bet.games.get(i);
            String[] oldNew = oddsChanges.get(game.number);
            if(oldNew != null) {

                // Selections whose line was removed are deselected instead of being listed as changed
                if(TextUtils.isEmpty(oldNew[1]) || (TextUtils.equals("+0", oldNew[1])) || (TextUtils.equals("-0", oldNew[1]))) {
                    // A new value that is empty, +0 or -0 counts as removed. The game is
                    // deselected and its entry stays in oddsChanges until the accept, decline or
                    // line-removed path clears it.
                    game.selected = false;
                    betAdapter.notifyDataSetChanged();
                }
                else {
                    // Each listed line is the description, the current odds, then old to new, such
                    // as the description followed by 150: +150 to -110.
                    builder.append(game.description);
                    builder.append(' ');
                    builder.append(game.odds);
                    builder.append(": ");
                    builder.append(oldNew[0]);
                    builder.append(" to ");
                    builder.append(oldNew[1]);
                    builder.append('\n');
                }
            }
        }

        // A builder that holds only the leading newline trims to empty, so null is returned.
        if(builder.toString().trim().length() == 0) {
            // we have no odds change associated with the incoming error message, just show a dismiss only type error dialog.
            return null;
        }
        else {
            return builder.toString();
        }
    }

    /**
     * Returns the game at a zero-based position among the selected games, in the order placeBet
     * sent them. With games 1 and 9 selected and 5 not, index 1 returns game 9. An index past the
     * selected count throws.
     */
    private Game getSentGame(int lineIndex) {
        int sent = 0;
        for(int i=0; i < bet.games.size(); ++i) {
            Game game = bet.games.get(i);
            if(game.selected) {
                if(sent == lineIndex) {
                    return game;
                }
                ++sent;
            }
        }
        throw new IndexOutOfBoundsException("Line " + (lineIndex + 1));
    }

    /**
     * Joins the mandatory game numbers with commas, such as 3,7,12, and drops the trailing comma.
     * An empty list gives an empty string.
     */
    private String joinSelectionIds() {
        StringBuilder nos = new StringBuilder();
        for(Game game: card.mandatoryGames) {
            nos.append(game.number);
            nos.append(',');
        }

        if(nos.length() == 0) {
            return nos.toString();
        }
        else {
            return nos.substring(0, nos.length() - 1);
        }
    }

    /**
     * Shows one row per game in bet.games, followed by one control row. Game rows are inflated on
     * demand. The control row is the holder the fragment stores in controlHolder, so controlHolder
     * must be set before the list lays out.
     */
    static final class BetAdapter extends RecyclerView.Adapter {

        final Bet bet;
        /**
         * Set in onCreate before any binding, because bindControlHolder reads maxPayout from it.
         */
        CardEntity card;
        /**
         * The one shared control row. It is set in onViewCreated and cleared in onDestroyView.
         */
        ControlViewHolder controlHolder;

        BetAdapter(Bet bet) {
            this.bet = bet;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BetViewHolder viewHolder = (BetViewHolder)holder;
            if(viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder)viewHolder;
                Game game = (Game)getItem(position);
                // Play 2 and play 3 show the over and under texts with only the odds. Other values
                // show the description and the odds. Each row starts with the game number.
                if(game.play == 2) {
                    itemHolder.nameView.setText(game.number + " " + String.format(itemHolder.getString(R.string.selection_over_text), game.odds));
                }
                else if(game.play == 3) {
                    itemHolder.nameView.setText(game.number + " " + String.format(itemHolder.getString(R.string.selection_under_text), game.odds));
                }
                else {
                    itemHolder.nameView.setText(game.number + " " + String.format(itemHolder.getString(R.string.selection_item_text), game.description, game.odds));
                }
                // Unselected games stay in the list but are dimmed to a quarter opacity and struck
                // through.
                itemHolder.nameView.setAlpha(game.selected ? 1.0f : 0.25f);
                itemHolder.strikeThroughView.setVisibility(game.selected ? View.INVISIBLE : View.VISIBLE);
            }
            else if(viewHolder instanceof ControlViewHolder) {
                ControlViewHolder controlHolder = (ControlViewHolder)viewHolder;
                bindControlHolder(controlHolder);
            }
            else {
                throw new IllegalArgumentException("ViewHolder must be ItemViewHolder or ControlViewHolder");
            }
        }

        private Object getItem(int position) {
            // Positions 0 to size-1 are games. Position size is the Bet itself, which maps to the
            // control view type.
            return (position < bet.games.size()) ? bet.games.get(position) : bet;
        }

        @Override
        public final int getItemCount() {
            // The extra item is the control row, so an empty game list still shows the controls.
            return bet.games.size() + 1;
        }

        @Override
        public final int getItemViewType(int position) {
            Object object = getItem(position);
            if(object instanceof Game) {
                return 1;
            }
            if(object instanceof Bet) {
                return 2;
            }
            throw new IllegalArgumentException("Object must be Game or Bet");
        }

        private BetViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            if(viewType == 1) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.parlay_cards_list_item_bet, parent, false);
                return new ItemViewHolder(view);
            }
            if(viewType == 2) {
                synchronized(ControlViewHolder.class) {
                    // Returns the shared holder instead of inflating one, so every control bind
                    // goes to the same view.
                    return controlHolder;
                }
            }
            throw new IllegalArgumentException("View type must be TYPE_ITEM or TYPE_CONTROL");
        }

        /**
         * Rebinds the control row: the collect title with the card's maxPayout, the min and max
         * labels, then the slider and the amount box. bindAmountBox ends by calling setBetAmount,
         * which runs refreshCollectAmount, so each rebind also rewrites bet.betType.
         */
        final void bindControlHolder(ControlViewHolder controller) {

            TextView collectView = (TextView)controller.findView(R.id.bet_win_title);
            collectView.setText(String.format(controller.getString(R.string.place_bet_win_text), CoreUtils.formatDollarsWithCents(card.maxPayout)));

            SharedPreferences settings = SettingsScreenItems.getPreferences();
            // The limits are stored in dollars and converted to cents. The defaults 1 and 100 give
            // 100 and 10000, which are shown back as 1 and 100.
            int minimum = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
            int maximum = Integer.parseInt(settings.getString("betMaximum", "100")) * 100;
            ((TextView)controller.findView(R.id.betslip_marketBetAmountMin_Value)).setText(String.valueOf(minimum / 100));
            ((TextView)controller.findView(R.id.betslip_marketBetAmountMax_Value)).setText(String.valueOf(maximum / 100));
            // The slider is bound before the box. The box's setText then runs while the new
            // watcher is not yet attached.
            bindSlider(controller, bet);
            bindAmountBox(controller, bet);
        }

        /**
         * Maps the stake onto slider steps. With limits of 100 and 10000 cents and an increment of
         * 100, the maximum is 99 steps and a 500 cent stake is progress 4. The stake is clamped to
         * the limits only for the slider position; betId is not changed here.
         */
        private static void bindSlider(ControlViewHolder controller, Bet bet) {
            SharedPreferences settings = SettingsScreenItems.getPreferences();
            int minimum = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
            int maximum = Integer.parseInt(settings.getString("betMaximum", "100")) * 100;
            // betIncrement is already in cents, unlike the limits.
            int increment = Integer.parseInt(settings.getString("betIncrement", "100"));

            ObservableProgressBar slider = (ObservableProgressBar)controller.itemView.findViewById(R.id.betslip_betSlider);
            // The listener is detached while progress is set, so setting it does not write a
            // stepped amount back into betId.
            slider.setOnProgressBarChangeListener(null);

            SliderChangeListener listener = new SliderChangeListener(controller, bet);
            listener.minimum = minimum;
            listener.increment = increment;

            BigDecimal betAmount = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(bet.betId));
            int amount = betAmount.intValue();
            if(amount < minimum) {
                amount = minimum;
            }
            else if(amount > maximum) {
                amount = maximum;
            }

            slider.setMax((maximum - minimum) / increment);
            int progress = (amount - minimum) / increment;
            // When the target equals the current progress, the bar is moved off and back, so the
            // final setProgress is a change rather than a repeat.
            if(progress == slider.getProgress()) {
                slider.setProgress(progress + 1);
                slider.setProgress(progress - 1);
            }
            slider.setProgress(progress);
            slider.setOnProgressBarChangeListener(listener);
        }

        /**
         * Writes the stake into the box in dollars and swaps in a fresh watcher. The old watcher,
         * kept in the view tag, is removed before setText and the new one is added after it, so
         * setText triggers no watcher; setBetAmount is called directly instead.
         */
        private static void bindAmountBox(ControlViewHolder controller, Bet bet) {

            EditText box = (EditText)controller.itemView.findViewById(R.id.bet_amount_box);
            TextWatcher oldWatcher = (TextWatcher)box.getTag(R.id.tag_textwatcher);
            box.removeTextChangedListener(oldWatcher);

            AmountTextWatcher watcher = new AmountTextWatcher(controller, bet);
            BigDecimal betAmount = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(bet.betId));
            // Cents become dollars with two decimals: 500 becomes 500.00, then 50.00, then 5.00.
            box.setText(betAmount.setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
                    .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toString());
            watcher.setBetAmount(betAmount.intValue());
            box.addTextChangedListener(watcher);
            box.setTag(R.id.tag_textwatcher, watcher);
        }

        /**
         * Parses the dollar text in the box into a cent stake, stores it in betId, and moves the
         * slider to match.
         */
        static final class AmountTextWatcher implements TextWatcher {

            private final ControlViewHolder holder;
            private final Bet bet;

            AmountTextWatcher(ControlViewHolder holder, Bet bet) {
                this.holder = holder;
                this.bet = bet;
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = s.toString();
                // A leading dollar sign is stripped and the rest trimmed, so "$ 5.25" reads as
                // 5.25.
                if(str.startsWith("$")) {
                    str = str.substring(1).trim();
                }

                // Text that does not parse, such as an empty box, leaves betId, the slider and the
                // buttons unchanged.
                try {
                    // Dollars become whole cents, so 5.25 becomes 525, which
                    // roundToFiveCentsDecimal then rounds.
                    BigDecimal betAmount = new BigDecimal(str)
                            .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                            .setScale(0, CoreUtils.ROUNDING_MODE);
                    betAmount = CoreUtils.roundToFiveCentsDecimal(betAmount);
                    int amount = betAmount.intValue();
                    setBetAmount(amount);

                    ObservableProgressBar slider = (ObservableProgressBar)holder.itemView.findViewById(R.id.betslip_betSlider);
                    SliderChangeListener listener = (SliderChangeListener)slider.getOnProgressBarChangeListener();
                    // The slider listener is detached while progress moves. Otherwise it would
                    // overwrite betId with the slider's stepped amount, for example replacing 525
                    // with 500 at progress 4.
                    slider.setOnProgressBarChangeListener(null);

                    SharedPreferences settings = SettingsScreenItems.getPreferences();
                    int minimum = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
                    int increment = Integer.parseInt(settings.getString("betIncrement", "100"));

                    // Stakes under 100 cents are treated as 100 for the position. With a minimum
                    // of 100 and an increment of 100, 525 gives progress 4.
                    int progress = ((int)Math.max(100, betAmount.doubleValue()) - minimum) / increment;
                    if(progress == slider.getProgress()) {
                        slider.setProgress(progress + 1);
                        slider.setProgress(progress - 1);
                    }

                    slider.setProgress(progress);
                    slider.setOnProgressBarChangeListener(listener);
                }
                catch(NumberFormatException ex) {
                    // Do nothing
                }
            }

            /**
             * Stores the stake and refreshes the step buttons and the collect amount.
             * bindAmountBox also calls it directly.
             */
            final void setBetAmount(int betAmount) {
                bet.betId = String.valueOf(betAmount);
                updateStepButtons(betAmount);
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Do nothing
            }

            private void updateStepButtons(int betAmount) {

                SharedPreferences settings = SettingsScreenItems.getPreferences();
                int minimum = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
                int maximum = Integer.parseInt(settings.getString("betMaximum", "100")) * 100;

                TextView amount = (TextView)holder.findView(R.id.increase_amount);
                // Increase is usable below the maximum and decrease above the minimum. A disabled
                // button is dimmed to 0.25.
                amount.setEnabled(betAmount < maximum);
                amount.setAlpha(amount.isEnabled() ? 1.0f : 0.25f);

                amount = (TextView)holder.findView(R.id.decrease_amount);
                amount.setEnabled(betAmount > minimum);
                amount.setAlpha(amount.isEnabled() ? 1.0f : 0.25f);

                holder.refreshCollectAmount();
            }
        }

        /**
         * Moves the stake by step times betIncrement. It only rewrites the box text; the
         * AmountTextWatcher on the box then stores the new stake, moves the slider and recomputes
         * the collect amount.
         */
        static final class StepClickListener implements View.OnClickListener {

            private final ControlViewHolder holder;
            private final int step;

            StepClickListener(ControlViewHolder holder, int step) {
                this.holder = holder;
                this.step = step;
            }

            @Override
            public final void onClick(View view) {

                EditText box = (EditText)holder.findView(R.id.bet_amount_box);
                ViewUtils.hideKeyboard(box);

                String str = box.getText().toString();
                if(str.length() == 0) {
                    // The box holds dollars, so the default is taken in dollars too
                    int amount = Integer.parseInt(SettingsScreenItems.getPreferences().getString("betDefault", "5"));
                    str = String.valueOf(amount);
                }
                else if(str.startsWith("$")) {
                    str = str.substring(1).trim();
                }

                try {
                    SharedPreferences settings = SettingsScreenItems.getPreferences();
                    int minimum = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
                    int maximum = Integer.parseInt(settings.getString("betMaximum", "100")) * 100;
                    int increment = Integer.parseInt(settings.getString("betIncrement", "100"));

                    BigDecimal betAmount = new BigDecimal(str)
                            .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                            .setScale(0, CoreUtils.ROUNDING_MODE);
                    // A box showing 5.00 with step 1 and increment 100 goes from 500 to 600 cents,
                    // and the box then shows 6.00.
                    betAmount = CoreUtils.roundToFiveCentsDecimal(betAmount)
                            .add(new BigDecimal(step).multiply(new BigDecimal(increment)));

                    TextView amount = (TextView)holder.findView(R.id.increase_amount);
                    // The button states use the stepped amount. Stepping 9900 up to 10000 with a
                    // maximum of 10000 disables increase.
                    amount.setEnabled(betAmount.compareTo(new BigDecimal(maximum)) < 0);
                    amount.setAlpha(amount.isEnabled() ? 1.0f : 0.25f);

                    amount = (TextView)holder.findView(R.id.decrease_amount);
                    amount.setEnabled(betAmount.compareTo(new BigDecimal(minimum)) > 0);
                    amount.setAlpha(amount.isEnabled() ? 1.0f : 0.25f);

                    BigDecimal ten = betAmount.setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE);
                    box.setText(ten.divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toString());
                }
                catch(NumberFormatException ex) {
                    // Do nothing
                }
            }
        }

        /**
         * Turns slider progress into a stake using the minimum and increment captured in
         * bindSlider. Progress 4 with a minimum of 100 and an increment of 100 gives 500 cents.
         */
        static final class SliderChangeListener implements ObservableProgressBar.OnProgressChangeListener {

            int minimum;
            int increment;
            private final ControlViewHolder holder;
            private final Bet bet;

            SliderChangeListener(ControlViewHolder holder, Bet bet) {
                this.holder = holder;
                this.bet = bet;
            }

            @Override
            public final void onProgressChanged(ProgressBar bar, int progress, boolean fromUser) {

                int amount = minimum + (progress * increment);
                bet.betId = String.valueOf(amount);

                // The button limits are reread from preferences here, while the stake above uses
                // the captured minimum.
                SharedPreferences settings = SettingsScreenItems.getPreferences();
                int min = Integer.parseInt(settings.getString("betMinimum", "1")) * 100;
                int max = Integer.parseInt(settings.getString("betMaximum", "100")) * 100;

                TextView amountView = (TextView)holder.findView(R.id.increase_amount);
                amountView.setEnabled(amount < max);
                amountView.setAlpha(amountView.isEnabled() ? 1.0f : 0.25f);
                amountView.setTextColor(amountView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

                amountView = (TextView)holder.findView(R.id.decrease_amount);
                amountView.setEnabled(amount > min);
                amountView.setAlpha(amountView.isEnabled() ? 1.0f : 0.25f);
                amountView.setTextColor(amountView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

                holder.refreshCollectAmount();
                // Only drags by the user update the box; moves made in code do not. Setting the
                // box text fires the AmountTextWatcher, which recomputes the stake from that text.
                if(fromUser) {
                    BigDecimal ten = new BigDecimal(amount).setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE);
                    EditText box = (EditText)holder.findView(R.id.bet_amount_box);
                    box.setText(ten.divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toString());
                    ViewUtils.hideKeyboard(box);
                }
            }
        }

        /**
         * Holds the stake controls and computes the collect amount from the card's odds. The
         * constructor styles the views and wires the step buttons; bindControlHolder fills in the
         * values.
         */
        static class ControlViewHolder extends BetViewHolder {

            private final Bet bet;
            private final CardEntity card;

            ControlViewHolder(View view, Bet bet, CardEntity card) {
                super(view);
                this.bet = bet;
                this.card = card;

                SharedPreferences prefs = SettingsScreenItems.getPreferences();
                final int minimum = Integer.parseInt(prefs.getString("betMinimum", "1")) * 100;
                final int maximum = Integer.parseInt(prefs.getString("betMaximum", "100")) * 100;

                view.setBackgroundColor(ContentManager.getBgBetslip());
                view.findViewById(R.id.betslip_sliderLayout_amount).setBackgroundColor(ContentManager.getBgBetslip());
                view.findViewById(R.id.bet_bet_layout).setBackgroundColor(ContentManager.getBgBetslip());
                view.findViewById(R.id.bet_bet_info_layout).setBackgroundColor(ContentManager.getBgListBetslip());

                // mutate gives this view its own drawable state, so the colour change does not
                // reach other users of the same drawable resource.
                GradientDrawable drawable = (GradientDrawable)ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_simple).mutate();
                drawable.setColor(ContentManager.getBgBetslipSliderOn());
                ViewUtils.setBackground(view.findViewById(R.id.betslip_betSlider_min), drawable);

                TextView textView = (TextView)view.findViewById(R.id.bet_bet_title);
                textView.setTextColor(ContentManager.getTextHeadingBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);

                textView = (TextView)view.findViewById(R.id.bet_win_title);
                textView.setTextColor(ContentManager.getTextHeadingBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);

                textView = (TextView)view.findViewById(R.id.bet_amount_title);
                textView.setTextColor(ContentManager.getTextBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);

                textView = (TextView)view.findViewById(R.id.bet_amount_box);
                textView.setBackgroundColor(ContentManager.getBgBetslipInputbox());
                textView.setTextColor(ContentManager.getTextBetslipInput());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);

                final int hPadding = CoreUtils.dpToPx(itemView.getContext(), 10);
                final int vPadding = CoreUtils.dpToPx(itemView.getContext(), 4);
                textView.setPadding(hPadding, vPadding, hPadding, vPadding);

                textView = (TextView)view.findViewById(R.id.decrease_amount);
                textView.setTextColor(ContentManager.getTextBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);
                // Decrease steps by minus one increment, and increase steps by plus one.
                textView.setOnClickListener(new StepClickListener(this, -1));

                textView = (TextView)view.findViewById(R.id.increase_amount);
                textView.setTextColor(ContentManager.getTextBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);
                textView.setOnClickListener(new StepClickListener(this, 1));

                textView = (TextView)view.findViewById(R.id.bet_collect_amount);
                textView.setTextColor(ContentManager.getTextBetslipWin());
                textView.setTypeface(TypefaceManager.primaryTypeface);

                textView = (TextView)view.findViewById(R.id.betslip_marketBetAmountMin_Value);
                textView.setTextColor(ContentManager.getTextHeadingBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);
                // These labels are written again by bindControlHolder on each bind, which also
                // picks up preference changes.
                textView.setText(String.valueOf(minimum / 100));

                textView = (TextView)view.findViewById(R.id.betslip_marketBetAmountMax_Value);
                textView.setTextColor(ContentManager.getTextHeadingBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);
                textView.setText(String.valueOf(maximum / 100));

                ObservableProgressBar progressBar = (ObservableProgressBar)view.findViewById(R.id.betslip_betSlider);
                progressBar.setProgressDrawable(ContentManager.getBetslipSliderDrawable());
                progressBar.setThumb(ContentManager.getSliderDrawable(itemView.getContext()));
                progressBar.postInvalidate();
            }

            /**
             * Payout is looked up by the number of selected games. When the card has no odds for
             * that count, the collect text is cleared; bet.betType is set only for numeric odds
             * and is null otherwise.
             */
            public final void refreshCollectAmount() {

                // The odds entry whose type equals the selected count is used, and the first match
                // wins; with no match the odds text stays empty. betType is reset first, so a
                // failure below leaves it null.
                int selections = bet.countSelectedGames();
                bet.betType = null;

                String oddsValue = "";
                for(Odds odds: card.odds) {
                    if(odds.type == selections) {
                        oddsValue = odds.value;
                        break;
                    }
                }

                TextView collectView = (TextView)itemView.findViewById(R.id.bet_collect_amount);
                String str = OddsConverter.formatOdds(oddsValue, 3);
                if(TextUtils.isEmpty(str)) {
                    collectView.setText(null);
                }
                else if(str.equalsIgnoreCase("SP")) {
                    collectView.setText(String.format(SportsbookApp.getAppString(R.string.place_bet_collect_amount_text), SportsbookApp.getAppString(R.string.bet_special_sp)));
                }
                else {
                    try {
                        // Collect is the stake plus the rounded winnings. 500 cents is 5.0
                        // dollars, and a parsed odds value of 34 adds the rounded 170, giving 175.
                        double amount = CoreUtils.parseIntOrZero(bet.betId) / 100.0;
                        double betOdds = CoreUtils.parseDoubleValue(str);
                        double collectAmount = amount + AmountUtils.round(new BigDecimal(betOdds * amount).doubleValue());
                        bet.betType = CoreUtils.formatAmount(collectAmount).replace(",", "");
                        collectView.setText(String.format(SportsbookApp.getAppString(R.string.place_bet_collect_amount_text), CoreUtils.formatDollars(collectAmount)));
                    }
                    catch(Exception ex) {
                        // On failure the collect text keeps its previous value and betType stays
                        // null.
                        LogDispatcher.warn("Can't convert to decimal: " + str, ex);
                    }
                }
            }
        }

        /**
         * Row for one game. Colours and font are set once here, and onBindViewHolder sets the text
         * and the selected or struck-through look.
         */
        static final class ItemViewHolder extends BetViewHolder {

            TextView nameView;
            View strikeThroughView;
            View separatorView;

            ItemViewHolder(View view) {
                super(view);
                view.setBackgroundColor(ContentManager.getBgBetslip());

                // Assigns nameView and styles it in one step.
                TextView textView = (TextView)(nameView = view.findViewById(R.id.bet_name));
                textView.setTextColor(ContentManager.getTextBetslip());
                textView.setTypeface(TypefaceManager.quaternaryTypeface);

                strikeThroughView = view.findViewById(R.id.strike_through_view);
                strikeThroughView.setBackgroundColor(ContentManager.getTextBetslip());

                separatorView = view.findViewById(R.id.separator);
                separatorView.setBackgroundColor(ContentManager.getTextBetslip());
            }
        }

        static class BetViewHolder extends RecyclerView.ViewHolder {

            BetViewHolder(View view) {
                super(view);
            }

            /**
             * Shortcuts the listeners use to find views and strings through the row's own view and
             * context.
             */
            public final View findView(int id) {
                return itemView.findViewById(id);
            }

            public final String getString(int id) {
                return itemView.getContext().getString(id);
            }
        }
    }
}
