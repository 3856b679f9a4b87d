/*
 * A bottom sheet for placing a single in-play wager on one outcome. setBet fills it from a game,
 * market and outcome and slides it up. When the slide ends, registerListeners subscribes it to
 * live messages, session events, location status and preference changes; hide removes those
 * subscriptions and slides the sheet down. Live messages update the outcome and score, then post a
 * refresh that redraws the details and the action button. The stake is kept in cents in one shared
 * Bet, written by the text box, the slider and the plus/minus buttons, and each write recomputes
 * the potential collect. Placing goes through a confirmation dialog, a wager request, optional
 * ticket-status polling and a result dialog, while a separate request fetches the maximum stake.
 */
package com.selmenix.inplay.ui.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmenix.AmountUtils;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.data.entity.BetInfo;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.network.entity.TicketStatus;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.network.provider.PleeProvider;
import com.selmenix.core.network.signalr.MessageListener;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.storage.prefs.SessionSettings;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.inplay.data.Bet;
import com.selmenix.inplay.data.Game;
import com.selmenix.inplay.data.Market;
import com.selmenix.inplay.data.Outcome;
import com.selmenix.inplay.data.Score;
import com.selmenix.inplay.data.ValueChangeDirection;
import com.selmenix.inplay.data.WagerItem;
import com.selmenix.inplay.di.DaggerInplayComponent;
import com.selmenix.inplay.net.InPlayRepository;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.OddsConverter;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.location.StatusListener;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.activities.BonusActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.sportsbook.ui.views.ObservableProgressBar;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implements four listener interfaces so that one instance can receive preference changes, live
 * game messages, session callbacks and location status changes. registerListeners adds the
 * instance to each source only after the slide-in animation ends, and hide removes it again.
 */
public class PlaceBetView extends ConstraintLayout
        implements SharedPreferences.OnSharedPreferenceChangeListener, MessageListener, RaceSessionListener, StatusListener {

    /**
     * Filled by the Dagger component in initialize, before any request runs. It serves three
     * calls: placeWager in placeBet, getTicketStatus in pollTicketStatus and prepareWager in
     * updateMaxBet.
     */
    @Inject
    public InPlayRepository inPlayApi;

    /**
     * Stays null until setBet or a state restore sets it. onMessage and updateGame treat null as
     * "no bet shown" and return early.
     */
    public Game game;
    /**
     * The leading and trailing .* let matches() accept "over" as a whole word anywhere in the
     * lowercased title. For example "over 2.5" matches, but "overtime" does not.
     */
    private static final Pattern OVER_PATTERN = Pattern.compile(".*\\bover\\b.*");
    private static final Pattern UNDER_PATTERN = Pattern.compile(".*\\bunder\\b.*");
    /**
     * Localized labels loaded in initialize. updateBetDetails shows them in place of outcome
     * titles that are exactly "over" or "under".
     */
    private String overLabel, underLabel;
    private Market market;
    private Outcome outcome;
    private Bet bet;
    /**
     * The outcome's decimalValue as of the last time the odds were taken: in setBet, or when the
     * user accepts changed odds. placeBet and updateMaxBet send this snapshot rather than the live
     * outcome value.
     */
    private String savedOutcomeId;
    /**
     * The American odds value the user last accepted. updateActionButton compares it with the live
     * outcome.americanValue to detect changed odds, and updateCollectAmount converts it to compute
     * the payout.
     */
    private String savedOdds;

    /**
     * Non-null only while the confirmation dialog is open. It is cleared on confirm or cancel, and
     * also when the odds change so the user cannot confirm a bet at odds that are no longer shown.
     */
    private MessageDialog confirmDialog;

    private View backgroundView;
    private TextView titleView;
    private ColorAnimationTextView oddsView;
    private ImageView oddsLockIcon;
    private TextView collectAmountView;
    /**
     * A non-null tag on actionLayout marks an attention state: closed, suspended or changed odds.
     * While the tag is set, updatePlaceButton leaves the button alone and a click accepts the new
     * odds or closes the sheet.
     */
    private View actionLayout, bonusActionLayout;
    /**
     * Made visible while a wager request is running so the sheet takes no touches. Every result
     * path hides it again.
     */
    private View touchInterceptor;
    private TextView actionButton, bonusActionButton;
    private ProgressBar actionProgress, bonusActionProgress;
    /**
     * Holds every pending request. setBet and hide clear it, so a late response from an earlier
     * bet cannot update the sheet.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private View contentView;
    /**
     * Measured height of the content. It is 0 until the first layout, and hide uses it as the
     * distance to slide the content down.
     */
    private int contentHeight;
    /**
     * The last wager response. It is null before placing and after an error, and while it is set
     * but not accepted, placing a new bet is blocked.
     */
    private Ticket ticket;
    /**
     * Location check code, read from storage in setBet and updated by onStatusChanged. Only the
     * value 1 lets a bet be placed.
     */
    private int locationStatus;

    /**
     * Each constructor calls initialize, so injection, the disposables and the default stake are
     * ready before the layout inflates.
     */
    public PlaceBetView(final Context context) {
        super(context);
        initialize();
    }

    public PlaceBetView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PlaceBetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Handles the two odds-change options as a pair that may have at most one item checked. The
     * clicked option is toggled first; if both end up checked, the other one is unchecked. For
     * example, with "better" checked, a click on "change" checks it, then unchecks "better", and
     * "2" is stored.
     */
    private void onOddsOptionClick(final View view) {
        final CheckedTextView clicked = (CheckedTextView) view;
        final CheckedTextView a = findViewById(R.id.bet_option_place_when_better);
        final CheckedTextView b = findViewById(R.id.bet_option_place_when_change);

        clicked.toggle();

        if (a.isChecked() && b.isChecked()) {
            if (view == a) {
                b.toggle();
            } else {
                a.toggle();
            }
        }

        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        // Stored as "1" for the better-odds option, "2" for the any-change option and "0" for
        // neither. onFinishInflate and onSharedPreferenceChanged read this same mapping back.
        final String value = a.isChecked() ? "1" : b.isChecked() ? "2" : "0";
        preferences.edit().putString("inPlayBettingOdds", value).apply();
    }

    /**
     * Installed as the Bet's listener in onAttachedToWindow. Every stake change refreshes the
     * place button; the new value itself is not used here.
     */
    private void onBetValueChanged(final String value) {
        updatePlaceButton();
    }

    /**
     * Restores only bet, game, market and outcome from the saved parcel, after the superclass
     * restores its own part.
     */
    @Override
    protected void onRestoreInstanceState(final Parcelable parcelable) {
        final ViewState viewState = (ViewState) parcelable;
        super.onRestoreInstanceState(viewState.getSuperState());

        bet = viewState.bet;
        game = viewState.game;
        market = viewState.market;
        outcome = viewState.outcome;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final ViewState viewState = new ViewState(super.onSaveInstanceState());

        viewState.bet = bet;
        viewState.game = game;
        viewState.market = market;
        viewState.outcome = outcome;

        return viewState;
    }

    /**
     * Runs from every constructor, before inflation. If called again it reuses the disposable
     * container and clears it rather than creating a second one.
     */
    private void initialize() {
        DaggerInplayComponent.builder().setCoreComponent(AppComponentHolder.component).build().inject(this);
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        } else {
            disposables.clear();
        }
        bet = new Bet();
        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        // The preference holds whole currency units and the Bet holds cents. For example, the
        // default "5" becomes 500.
        final int defaultBetValue = Integer.parseInt(preferences.getString("betDefault", "5")) * 100;
        bet.amount = String.valueOf(defaultBetValue);
        overLabel = SportsbookApp.getAppString(R.string.in_play_over);
        underLabel = SportsbookApp.getAppString(R.string.in_play_under);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        contentView = findViewById(R.id.content);
        contentView.setClickable(true);

        backgroundView = findViewById(R.id.background);
        backgroundView.setOnClickListener(this::onBackgroundClick);
        backgroundView.setClickable(false);


        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        final int betMin = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
        final int betMax = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;
        // The odds-change mode: 0 means neither option, 1 means the better-odds option and 2 means
        // the any-change option, matching what onOddsOptionClick writes.
        final int bettingOdds = Integer.parseInt(preferences.getString("inPlayBettingOdds", "0"));

        View optionLayout = findViewById(R.id.bet_option_layout);
        Drawable optionLayoutBg = ContentManager.getActionMessageGradient();
        optionLayout.setBackground(optionLayoutBg);

        final View marketLayout = findViewById(R.id.betslip_betDetails_layout);
        marketLayout.setBackgroundColor(ContentManager.getBgListBetslip());

        findViewById(R.id.betslip_betProposition_layout).setBackgroundColor(ContentManager.getBgBetslip());

        findViewById(R.id.betslip_boxLayout_amount).setBackgroundColor(ContentManager.getBgBetslip());

        findViewById(R.id.betslip_sliderLayout_amount).setBackgroundColor(ContentManager.getBgBetslip());

        findViewById(R.id.bet_game_separator).setBackgroundColor(ContentManager.getTextBetOverlay());
        findViewById(R.id.bet_market_separator).setBackgroundColor(ContentManager.getTextBetOverlay());
        findViewById(R.id.separator).setBackgroundColor(ContentManager.getLinesBetslip());

        // mutate() gives this drawable its own state, so setColor does not recolor other views
        // that load the same resource.
        GradientDrawable normalDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.background_simple).mutate();
        normalDrawable.setColor(ContentManager.getBetslipInputAmountBgOffColor());
        ViewUtils.setBackground(findViewById(R.id.bet_betSlider_min), normalDrawable);

        final CheckedTextView betterOption = findViewById(R.id.bet_option_place_when_better);
        betterOption.setTextColor(ContentManager.getTextActionMessage());
        betterOption.setCheckMarkDrawable(ContentManager.getSelectToggleSelector().mutate());
        betterOption.setOnClickListener(oddsOptionClickListener);
        betterOption.setChecked(bettingOdds == 1);
        betterOption.setTypeface(TypefaceManager.quaternaryTypeface);

        final CheckedTextView changeOption = findViewById(R.id.bet_option_place_when_change);
        changeOption.setTextColor(ContentManager.getTextActionMessage());
        changeOption.setCheckMarkDrawable(ContentManager.getSelectToggleSelector().mutate());
        changeOption.setOnClickListener(oddsOptionClickListener);
        changeOption.setChecked(bettingOdds == 2);
        changeOption.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView gameNameView = findViewById(R.id.bet_game_name);
        gameNameView.setTextColor(ContentManager.getTextHeadingBetslip());
        gameNameView.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView leagueNameView = findViewById(R.id.bet_league_name);
        leagueNameView.setTextColor(ContentManager.getTextSubheadingBetslip());
        leagueNameView.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView marketNameView = findViewById(R.id.bet_market_name);
        marketNameView.setBackgroundColor(ContentManager.getBgBetOverlay());
        marketNameView.setTextColor(ContentManager.getTextBetOverlay());
        marketNameView.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView marketOutcome = findViewById(R.id.bet_outcome_name);
        marketOutcome.setTextColor(ContentManager.getTextBetslip());
        marketOutcome.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView betTitle = findViewById(R.id.bet_amount_title);
        betTitle.setTextColor(ContentManager.getTextBetslip());
        betTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView betAmount = findViewById(R.id.bet_amount_box);
        betAmount.setBackgroundColor(ContentManager.getBgBetslipInputbox());
        betAmount.setTextColor(ContentManager.getTextBetslipInput());
        betAmount.setTypeface(TypefaceManager.quaternaryTypeface);
        betAmount.setOnEditorActionListener(this::onEditorAction);
        // The padding is set in pixels converted from 12dp horizontal and 4dp vertical, so the box
        // looks the same at any screen density.
        betAmount.setPadding(CoreUtils.dpToPx(getContext(), 12), CoreUtils.dpToPx(getContext(), 4), CoreUtils.dpToPx(getContext(), 12), CoreUtils.dpToPx(getContext(), 4));

        final TextView decreaseAmount = findViewById(R.id.decrease_amount);
        decreaseAmount.setTextColor(ContentManager.getTextBetslip());
        decreaseAmount.setTypeface(TypefaceManager.quaternaryTypeface);
        decreaseAmount.setOnClickListener(new AmountStepClickListener(this, -1));

        final TextView increaseAmount = findViewById(R.id.increase_amount);
        increaseAmount.setTextColor(ContentManager.getTextBetslip());
        increaseAmount.setTypeface(TypefaceManager.quaternaryTypeface);
        increaseAmount.setOnClickListener(new AmountStepClickListener(this, 1));

        final TextView betSliderMin = findViewById(R.id.bet_marketBetAmountMin_Value);
        betSliderMin.setTextColor(ContentManager.getTextHeadingBetslip());
        betSliderMin.setTypeface(TypefaceManager.quaternaryTypeface);
        // The slider bounds are shown in whole units, so a minimum of 100 cents is shown as "1".
        betSliderMin.setText(String.valueOf((betMin / 100)));

        final TextView betSliderMax = findViewById(R.id.bet_marketBetAmountMax_Value);
        betSliderMax.setTextColor(ContentManager.getTextHeadingBetslip());
        betSliderMax.setTypeface(TypefaceManager.quaternaryTypeface);
        betSliderMax.setText(String.valueOf((betMax / 100)));

        final TextView maxBetTitle = findViewById(R.id.max_bet_title);
        maxBetTitle.setBackgroundColor(ContentManager.getBgBetslip());
        maxBetTitle.setTextColor(ContentManager.getTextBetslip());
        maxBetTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        collectAmountView = findViewById(R.id.bet_collect_amount);
        collectAmountView.setTextColor(ContentManager.getTextBetslipWin());
        collectAmountView.setTypeface(TypefaceManager.primaryTypeface);

        titleView = findViewById(R.id.bet_title);
        titleView.setBackgroundColor(ContentManager.getActionMessage());
        titleView.setTextColor(ContentManager.getTextActionMessage());
        titleView.setTypeface(TypefaceManager.quaternaryTypeface);
        // Starts the title pushed 32dp down so it is hidden. updateActionButton slides it to 0 to
        // show a closed, suspended or changed-odds message.
        titleView.setTranslationY(CoreUtils.dpToPxFloat(getContext(), 32.0F));

        oddsView = findViewById(R.id.bet_odds);
        oddsView.setTextColor(ContentManager.getTextBetOdds());
        oddsView.setTypeface(TypefaceManager.primaryTypeface);

        oddsLockIcon = findViewById(R.id.bet_odds_lock);
        oddsLockIcon.setImageDrawable(ContentManager.getPadlockIcon());

        actionLayout = findViewById(R.id.bet_action_layout);
        actionLayout.setOnClickListener(actionClickListener);
        // Both place buttons start enabled or disabled according to the account's permission to
        // bet. updatePlaceButton refines this later.
        actionLayout.setEnabled(AccountStatus.canPlaceBet());

        bonusActionLayout = findViewById(R.id.bonus_action_layout);
        bonusActionLayout.setOnClickListener(bonusClickListener);
        bonusActionLayout.setEnabled(AccountStatus.canPlaceBet());

        bonusActionLayout.setBackground(ContentManager.getActionCloseGradientShape());

        actionButton = findViewById(R.id.bet_action_button);
        actionButton.setTextColor(ContentManager.getActionButtonTextColorOn());
        actionButton.setTypeface(TypefaceManager.quaternaryTypeface);

        bonusActionButton = findViewById(R.id.bonus_bet_action_button);
        bonusActionButton.setTextColor(ContentManager.getActionButtonTextColorOn());
        bonusActionButton.setTypeface(TypefaceManager.quaternaryTypeface);
        bonusActionButton.setOnClickListener(bonusClickListener);
        bonusActionButton.setEnabled(AccountStatus.canPlaceBet());

        actionProgress = findViewById(R.id.bet_action_progress);
        // Tints the indeterminate spinners with the button text color so they read well on the
        // action button.
        actionProgress.getIndeterminateDrawable().setColorFilter(ContentManager.getActionButtonTextColorOn(), PorterDuff.Mode.SRC_IN);

        bonusActionProgress = findViewById(R.id.bonus_action_progress);
        bonusActionProgress.getIndeterminateDrawable().setColorFilter(ContentManager.getActionButtonTextColorOn(), PorterDuff.Mode.SRC_IN);
        ObservableProgressBar betSlider = findViewById(R.id.betslip_betSlider);

        Drawable sliderProgress = ContentManager.getBetslipSliderDrawable();
        betSlider.setProgressDrawable(sliderProgress);
        Drawable sliderThumb = ContentManager.getSliderDrawable(getContext());
        betSlider.setThumb(sliderThumb);

        betSlider.postInvalidate();

        touchInterceptor = findViewById(R.id.touch_interceptor);
    }

    /**
     * Ignores clicks until setBet makes the background clickable, so tapping the dimmed area
     * closes only a sheet that is open.
     */
    private void onBackgroundClick(final View view) {
        if (backgroundView.isClickable()) {
            FirebaseTracker.logEvent("InPlay_Betslip_Close");
            hide();
        }
    }

    private final View.OnClickListener oddsOptionClickListener = this::onOddsOptionClick;

    /**
     * On the first non-zero layout, the content is moved down by its own height so the sheet
     * starts off screen. Later layouts only refresh contentHeight, which hide uses.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom,
                                   final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
            final boolean setup = contentHeight == 0;
            contentHeight = bottom - top;

            if (setup && contentHeight != 0) {
                contentView.setTranslationY(contentHeight);
            }
        }
    };

    /**
     * Acts only for a logged-in user whose account may bet. The stake is passed in units, for
     * example 500 cents becomes "5.0", and the bonus screen starts with request code 23. The cast
     * assumes getActivity returns a SportsbookActivity.
     */
    private final View.OnClickListener bonusClickListener = v -> {
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()
                && AccountStatus.canPlaceBet()) {

            final double actualBetValue = Double.parseDouble(bet.amount) / 100;
            SportsbookActivity activity = (SportsbookActivity) getActivity();
            Intent bonusIntent = BonusActivity.createIntent(activity.getApplicationContext(), "in_play_bet",String.valueOf(actualBetValue));
            activity.startActivityForResult(bonusIntent,23);
        }
    };

    /**
     * On Done, the text box is rewritten from bet.amount with a new watcher. Returning false lets
     * the default editor action run as well.
     */
    private boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setupAmountInput();
        }

        return false;
    }


    /**
     * Bet objects restored from a parcel have no listener, so it is attached here each time the
     * view is attached. The layout listener likewise exists only while attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogDispatcher.debug("PlaceBetView onAttachedToWindow");

        bet.listener = this::onBetValueChanged;
        contentView.addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * Removes the layout listener before detaching; the other listeners are removed in hide.
     */
    @Override
    protected void onDetachedFromWindow() {
        LogDispatcher.debug("PlaceBetView onDetachedFromWindow");
        contentView.removeOnLayoutChangeListener(layoutChangeListener);
        super.onDetachedFromWindow();
    }

    /**
     * Applies one live update to the game shown, if any, and then redraws on the UI thread. It can
     * update the game status, one outcome in the selected market, and the score.
     */
    @Override
    public final void onMessage(final JsonElement message) {
        if (game == null || message == null) return; // event is not for us

        final JsonObject data = message.getAsJsonObject();
        // Only updates whose SelmenixID equals this game's id are applied. Messages without that
        // field are dropped.
        if (!data.has("SelmenixID") || !TextUtils.equals(data.getAsJsonPrimitive("SelmenixID").getAsString(), game.selmenixId))
            return; // is not interesting for us

        // Leaves the status unchanged when the field is empty or the name is not known to
        // EventStatus.
        if (data.has("GameStatus")) {
            String rawGameStatus = data.getAsJsonPrimitive("GameStatus").getAsString();
            if (!TextUtils.isEmpty(rawGameStatus)) {
                EventStatus gameStatus = EventStatus.fromName(rawGameStatus);
                if (gameStatus != null) {
                    game.status = gameStatus;
                }
            }
        }

        // Each market is parsed on its own, so one bad entry is logged and skipped without
        // dropping the others.
        final JsonElement marketList = data.get("Markets");
        if (marketList instanceof JsonArray) {
            final JsonArray jsonArray = (JsonArray) marketList;
            for (int i = 0; i < jsonArray.size(); i++) {
                final String json = jsonArray.get(i).toString();
                Market newMarket = null;

                try {
                    newMarket = Market.fromJson(new org.json.JSONObject(json));
                } catch (final org.json.JSONException e) {
                    LogDispatcher.warn("InPlay Can't use this object: " + json, e);
                }

                if (newMarket == null) continue;
                // Only the market that holds the selected outcome matters; the loop ends at the
                // first outcome whose id matches.
                if (newMarket.id != outcome.marketId) continue;

                for (final Outcome newOutcome : newMarket.odds) {
                    if (outcome.id == newOutcome.id) {
                        // The class-level lock is also taken where placeBet and the accept path
                        // read outcome fields. Those reads therefore see the outcome either before
                        // or after an update, not halfway through.
                        synchronized (PlaceBetView.class) {
                            outcome.updateFrom(newOutcome);
                        }
                        break;
                    }
                }
            }
        }

        // A score is taken as is when the game has none yet; otherwise the existing score is
        // updated in place from the parsed one.
        final JsonElement scoreElement = data.get("Score");
        if (scoreElement instanceof JsonObject) {
            org.json.JSONObject scoreTemp = null;
            try {
                scoreTemp = new org.json.JSONObject(scoreElement.toString());
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            if (scoreTemp != null) {
                final Score newScore = Score.fromJson(scoreTemp);
                if (game.score == null) {
                    game.score = newScore;
                } else if (newScore != null) {
                    game.score.updateFrom(newScore);
                }
            }
        }

        // The view must be redrawn on its UI thread, so the refresh is posted instead of run
        // inline.
        post(this::refreshViews);
    }

    /**
     * Redraws the texts first and the button state second. updateActionButton may then overwrite
     * the odds text set by updateBetDetails.
     */
    private void refreshViews() {
        updateBetDetails();
        updateActionButton();
    }

    /**
     * Takes the refreshed game of the match screen. The sheet shows it only while a bet is set;
     * without one there is nothing to refresh.
     */
    public final void updateGame(final Game game) {
        if (this.game == null) {
            return;
        }
        this.game = game;
        refreshViews();
    }

    /**
     * Computes the payout from the accepted odds, not the live ones. An empty conversion clears
     * the text, and "SP" shows the special label.
     */
    private void updateCollectAmount() {
        // Convert to decimal
        final String decimal = OddsConverter.formatOdds(savedOdds, 3);
        if (TextUtils.isEmpty(decimal)) {
            collectAmountView.setText(null);
            return;
        }

        if (decimal.equalsIgnoreCase("SP")) {
            collectAmountView.setText(String.format(SportsbookApp.getAppString(R.string.place_bet_collect_amount_text), SportsbookApp.getAppString(R.string.bet_special_sp)));
            return;
        }

        // Calculate result
        try {
            final double odds = CoreUtils.parseDoubleValue(decimal);
            // The stake is in cents. For example, 500 cents at decimal odds 2.5 gives 5.00 × 2.5 =
            // 12.5, shown as 12.50. The rounded value is also stored in bet.oddsValue for the
            // confirmation dialog.
            final double collect = (CoreUtils.parseIntOrZero(bet.amount) / 100d) * odds;
            final double winning = AmountUtils.round(new BigDecimal(collect).doubleValue());
            bet.oddsValue = winning;
            collectAmountView.setText(String.format(SportsbookApp.getAppString(R.string.place_bet_collect_amount_text), CoreUtils.formatDollars(winning)));
        } catch (final Exception ex) {
            LogDispatcher.warn("Can't convert to decimal: " + decimal, ex);
        }
    }

    /**
     * Chooses one of four states, checked in this order: closed (market inactive or game
     * finished), suspended, odds changed since they were accepted, and normal. The first three set
     * the action layout tag; normal clears it and hands over to updatePlaceButton.
     */
    public final synchronized void updateActionButton() {
        // While a wager is in flight the button shows progress, and redrawing it would override
        // that.
        if (actionProgress.getVisibility() == VISIBLE) return; // progress is running, skip update

        if (market.isInactive() || game.getStatus() == EventStatus.FINISHED) {
            titleView.setBackgroundColor(ContentManager.getBgActionClose());
            titleView.setTextColor(ContentManager.getTextActionCloseColor());
            titleView.setText(R.string.in_play_title_odds_not_available);
            // The title slides in only on the way into an attention state, so repeated updates do
            // not restart the animation.
            if (actionLayout.getTag() == null) {
                titleView.animate().translationY(0);
            }
            oddsView.setText(null);
            oddsLockIcon.setVisibility(VISIBLE);
            collectAmountView.setTextColor(ContentManager.getTextBetslipWin());
            actionLayout.setBackgroundColor(ContentManager.getBgActionClose());
            // A fresh tag object marks the attention state. updatePlaceButton then returns early,
            // and the click handler closes the sheet.
            actionLayout.setTag(new Object());
            actionButton.setTextColor(ContentManager.getTextActionCloseColor());
            actionButton.setText(R.string.in_play_action_close);
            bonusActionButton.setVisibility(GONE);
            bonusActionLayout.setVisibility(GONE);
        } else if (market.isSuspended() || market.isInactive() ||
                outcome.isSuspended() || outcome.isInactive() ||
                game.getStatus() == EventStatus.BLOCKED) {

            titleView.setBackgroundColor(ContentManager.getBgActionClose());
            titleView.setTextColor(ContentManager.getTextActionCloseColor());
            titleView.setText(R.string.in_play_title_odds_are_suspended);
            if (actionLayout.getTag() == null) {
                titleView.animate().translationY(0);
            }
            oddsView.setText(null);
            oddsLockIcon.setVisibility(VISIBLE);
            collectAmountView.setTextColor(ContentManager.getTextBetslipWin());
            actionLayout.setBackgroundColor(ContentManager.getBgActionClose());
            actionLayout.setTag(new Object());
            actionButton.setTextColor(ContentManager.getTextActionCloseColor());
            actionButton.setText(R.string.in_play_action_close);
            bonusActionButton.setVisibility(GONE);
            bonusActionLayout.setVisibility(GONE);
        } else if (!TextUtils.equals(savedOdds, outcome.americanValue)) {
            titleView.setBackgroundColor(ContentManager.getBgActionAccent());
            titleView.setTextColor(ContentManager.getTextActionAccent());
            titleView.setText(R.string.in_play_title_odds_are_changed);
            if (actionLayout.getTag() == null) {
                titleView.animate().translationY(0);
            }
            oddsLockIcon.setVisibility(INVISIBLE);

            final SharedPreferences preferences = SettingsScreenItems.getPreferences();
            final int oddsType = Integer.parseInt(preferences.getString("oddsType", "2"));
            oddsView.setText(outcome.getValue(oddsType));

            final ColorAnimationTextView view = oddsView;
            final Outcome reference = outcome;
            // Without an active, open outcome, the odds just return to the normal color. Otherwise
            // they flash the increase or decrease color and fade back, and the outcome's direction
            // is then reset so the same change does not flash again.
            if (market.isSuspended() || market.isInactive() || reference.isSuspended() ||
                    reference.isInactive() || game.getStatus() != EventStatus.ACTIVE) {
                view.animateTextColor(ContentManager.getTextBetOdds());
            } else {
                final Runnable action = () -> resetChangeDirection(reference);
                if (reference.changeDirection == ValueChangeDirection.POSITIVE) {
                    view.animateTextColor(ContentManager.getInplayBetOddsIncreaseTextColor());
                    view.postColorAnimation(ContentManager.getTextBetOdds(), action);
                } else if (reference.changeDirection == ValueChangeDirection.NEGATIVE) {
                    view.animateTextColor(ContentManager.getInplayBetOddsDecreaseTextColor());
                    view.postColorAnimation(ContentManager.getTextBetOdds(), action);
                }
            }

            bonusActionButton.setVisibility(GONE);
            actionLayout.setBackgroundColor(ContentManager.getBgActionAccent());
            actionLayout.setTag(new Object());
            actionButton.setTextColor(ContentManager.getTextActionAccent());
            actionButton.setText(R.string.in_play_action_accept);
            bonusActionButton.setVisibility(GONE);
            bonusActionLayout.setVisibility(GONE);
            // Closes a pending confirmation so the bet cannot be confirmed at the old odds shown
            // in its message.
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        } else {
            // Normal state: the title hides, the tag clears and updatePlaceButton picks the label
            // from login, location and ticket state.
            titleView.animate().translationY(CoreUtils.dpToPxFloat(getContext(), 32.0F));
            oddsLockIcon.setVisibility(INVISIBLE);

            final SharedPreferences preferences = SettingsScreenItems.getPreferences();
            final int oddsType = Integer.parseInt(preferences.getString("oddsType", "2"));
            oddsView.setText(outcome.getValue(oddsType));

            collectAmountView.setTextColor(ContentManager.getTextBetslipWin());

            actionLayout.setBackground(ContentManager.getActionMainButtonGradient());

            actionLayout.setTag(null);

            actionButton.setTextColor(ContentManager.getTextActionMain());

            updatePlaceButton();
        }
    }

    /**
     * Shows the sheet for a new selection. It clears old requests and ticket, snapshots the odds,
     * resets the stake to the default, refreshes every part of the UI, configures the slider, and
     * slides the sheet in. Listeners are registered only after the slide ends.
     */
    public final void setBet(final Game game, final Market market, final Outcome outcome) {
        disposables.clear();
        this.game = game;
        this.market = market;
        this.outcome = outcome;
        // Snapshots the decimal and American odds. Later live changes are compared against this
        // pair and sent with the wager until the user accepts new odds.
        savedOutcomeId = outcome.decimalValue;
        savedOdds = this.outcome.americanValue;
        // A null ticket means no wager is in progress, so the place button and click handler allow
        // placing.
        ticket = null;

        locationStatus = SportsbookApp.getInstance().getStorage().getLocationStatus();

        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        final int defaultBetValue = Integer.parseInt(preferences.getString("betDefault", "5")) * 100;
        final int betMin = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
        final int betMax = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;

        // setAmount (rather than a plain field write) is used, so the Bet's listener can fire for
        // the reset stake.
        bet.setAmount(String.valueOf(defaultBetValue));

        ((TextView) findViewById(R.id.bet_marketBetAmountMin_Value)).setText(String.valueOf((betMin / 100)));
        ((TextView) findViewById(R.id.bet_marketBetAmountMax_Value)).setText(String.valueOf((betMax / 100)));

        TextView maxBetTitle = findViewById(R.id.max_bet_title);
        maxBetTitle.setText(null);

        // Logged-out users get no max-bet line; updateMaxBet also hides it in that case.
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            maxBetTitle.setVisibility(GONE);
        }

        // The details and button come first, then the payout and the max-bet request, which both
        // use the snapshot taken above.
        updateBetDetails();
        updateActionButton();
        updateCollectAmount();
        updateMaxBet();

        final int minValue = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
        final int maxValue = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;
        final int increment = Integer.parseInt(preferences.getString("betIncrement", "100"));

        final ObservableProgressBar betSlider = findViewById(R.id.betslip_betSlider);
        // Removing the listener stops the programmatic setProgress calls below from writing back
        // into bet.amount and the text box.
        betSlider.setOnProgressBarChangeListener(null);

        final SliderChangeListener listener = new SliderChangeListener(this, bet);
        // The slider's progress counts increments above the minimum, so progress p stands for
        // offset + p × step cents.
        listener.offset = minValue;
        listener.step = increment;

        // Clamps the stake to the allowed range before mapping it to a slider position. For
        // example, a minimum of 100, a maximum of 10000 and an increment of 100 give a slider max
        // of 99, and a stake of 500 gives progress (500 − 100) / 100 = 4.
        final BigDecimal rounded = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(bet.amount));
        int betValue = rounded.intValue();
        if (betValue < minValue) {
            betValue = minValue;
        } else if (betValue > maxValue) {
            betValue = maxValue;
        }
        betSlider.setMax((maxValue - minValue) / increment);

        final int progress = (betValue - minValue) / increment;
        // When the target equals the current progress, the bar is moved off and back, so the last
        // setProgress always sets a value that differs from the current one.
        if (progress == betSlider.getProgress()) {
            betSlider.setProgress(progress + 1);
            betSlider.setProgress(progress - 1);
        }
        betSlider.setProgress(progress);

        betSlider.setOnProgressBarChangeListener(listener);
        // Rewrites the text box from the stake and installs a fresh watcher, now that the slider
        // is in place.
        setupAmountInput();

        // Puts the title and action button back in the place state and clears the tag;
        // updatePlaceButton then chooses the label.
        titleView.setTranslationY(CoreUtils.dpToPxFloat(getContext(), 32.0F));
        collectAmountView.setTextColor(ContentManager.getTextBetslipWin());

        actionLayout.setBackground(ContentManager.getActionMainButtonGradient());
        actionLayout.setTag(null);
        actionLayout.setEnabled(AccountStatus.canPlaceBet());
        actionButton.setTextColor(ContentManager.getTextActionMain());

        updatePlaceButton();

        // Plus is enabled only below the maximum and minus only above the minimum. Disabled
        // buttons are dimmed to 25% opacity.
        final BigDecimal betAmountDecimal = new BigDecimal(bet.amount).setScale(0, CoreUtils.ROUNDING_MODE);
        final TextView increaseView = findViewById(R.id.increase_amount);
        increaseView.setEnabled(betAmountDecimal.compareTo(new BigDecimal(betMax)) < 0);
        increaseView.setAlpha(increaseView.isEnabled() ? 1F : 0.25F);

        final TextView decreaseView = findViewById(R.id.decrease_amount);
        decreaseView.setEnabled(betAmountDecimal.compareTo(new BigDecimal(betMin)) > 0);
        decreaseView.setAlpha(decreaseView.isEnabled() ? 1F : 0.25F);

        // Dims the background and makes it tap-to-close. Live subscriptions start only once the
        // content has finished sliding to 0.
        backgroundView.animate().alpha(0.75F);
        backgroundView.setClickable(true);
        contentView.animate().translationY(0).withEndAction(this::registerListeners);
    }

    /**
     * Subscribes to network messages and session events, location status, preference changes and
     * the activity's handler list. hide undoes each of these.
     */
    private void registerListeners() {
        SportsbookApp.getInstance().getPrimaryNetwork().addListener(this);

        SportsbookApp.getInstance().getStorage().addStatusListener(this);

        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);

        SportsbookActivity.registerHandler(this);
    }

    /**
     * Runs when the user confirms. It closes the dialog, takes a snapshot of the selection, shows
     * the busy state, and sends the wager. The response goes to onTicketPlaced or onTicketError on
     * the main thread.
     */
    private void placeBet(final double betAmount, final View view) {
        confirmDialog.dismiss();
        confirmDialog = null;

        final String gameId, marketId, marketTitle, outcomeId, outcomePosition, outcomeTag, odds, origOdds, amount;
        // The values are read under the same lock onMessage uses, so the request carries one
        // consistent outcome snapshot. The odds sent are the accepted ones, not the live ones.
        synchronized (PlaceBetView.class) {
            gameId = game.name;
            marketId = String.valueOf(outcome.marketId);
            marketTitle = market.name;
            outcomeId = String.valueOf(outcome.id);
            outcomePosition = String.valueOf(outcome.position);
            outcomeTag = outcome.specialBetValue;
            odds = savedOutcomeId;
            origOdds = savedOdds;
            amount = CoreUtils.formatAmountTwoDecimals(betAmount);
        }

        // Both buttons are disabled and touches are blocked until a response arrives;
        // onTicketError and showPlaceBetResult undo this.
        actionLayout.setEnabled(false);
        bonusActionLayout.setEnabled(false);
        actionButton.setText(R.string.in_play_action_placing);
        actionProgress.setVisibility(VISIBLE);
        bonusActionButton.setVisibility(GONE);
        touchInterceptor.setVisibility(VISIBLE);

        // When bonus validation is on and a bonus code is stored, the bet is flagged for bonus
        // tracking. The result and error handlers then refresh the bonuses and clear the flag.
        int validateBonusBet = BonusStorage.getBoolean("validate_bonus_bet") ? 1 : 0;
        if (validateBonusBet == 1 && !BonusStorage.getString("bonus_code").equals("")) {
            BonusStorage.saveBoolean("bonus_bet_tracking",true);
            BonusStorage.resetBonusState();
        }

        disposables.add(inPlayApi.placeWager(gameId, marketId, marketTitle, outcomeId, outcomePosition, outcomeTag, odds, origOdds, amount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTicketPlaced, this::onTicketError));
    }

    /**
     * Cancelling drops any pending bonus state and closes the confirmation without sending a
     * request.
     */
    private void onCancelPlaceBet(final View view) {
        BonusStorage.resetBonusState();
        confirmDialog.dismiss();
        confirmDialog = null;
    }

    /**
     * Fills the game, league, market and outcome texts and the odds. game, market and outcome must
     * already be set, since they are read without null checks.
     */
    public final void updateBetDetails() {
        ((TextView) findViewById(R.id.bet_game_name)).setText(game.name);
        ((TextView) findViewById(R.id.bet_league_name)).setText(game.league.name);
        ((TextView) findViewById(R.id.bet_market_name)).setText(market.name);

        String outcomeTitle = outcome.name;
        // Short team names in outcome titles are replaced by the full names, ignoring case.
        if (CoreUtils.equalsIgnoreCaseNullSafe(outcomeTitle, game.shortHomeTeamName)) {
            outcomeTitle = game.homeTeamName;
        } else if (CoreUtils.equalsIgnoreCaseNullSafe(outcomeTitle, game.shortAwayTeamName)) {
            outcomeTitle = game.awayTeamName;
        }

        final TextView marketOutcome = findViewById(R.id.bet_outcome_name);
        // This provider shows the plain title, with "PK" added in bold for Asian handicap markets.
        // Other providers go through the over/under and special-value rules below.
        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
            if (CoreUtils.containsNullSafe(market.name.toLowerCase(), "asian handicap")) {
                marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, "PK")));
            } else {
                marketOutcome.setText(Html.fromHtml(outcomeTitle));
            }
        } else {
            // A title that is exactly over or under uses the localized label plus the special
            // value with signs and ".0" removed. For example, "+2.0" becomes "2".
            if (outcomeTitle.toLowerCase().trim().equalsIgnoreCase("over")) {
                String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "").replace(".0", "");
                marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", overLabel, replacedSpecialBetValue)));
            } else if (outcomeTitle.toLowerCase().trim().equalsIgnoreCase("under")) {
                String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "").replace(".0", "");
                marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", underLabel, replacedSpecialBetValue)));
            } else if (UNDER_PATTERN.matcher(outcomeTitle.toLowerCase()).matches()) {
                String replacedSpecialBetValue = outcomeTitle.replace("+", "").replace("-", "");
                marketOutcome.setText(replacedSpecialBetValue);
            } else if (OVER_PATTERN.matcher(outcomeTitle.toLowerCase()).matches()) {
                String replacedSpecialBetValue = outcomeTitle.replace("+", "").replace("-", "");
                marketOutcome.setText(replacedSpecialBetValue);
            } else if (CoreUtils.isEmpty(outcome.specialBetValue)) {
                if (market.name.toLowerCase().contains("asian handicap")) {
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, "PK")));
                } else {
                    marketOutcome.setText(outcomeTitle);
                }
            } else {
                // For the team-to-score and first-team market names, the special value is shown
                // unsigned. All other markets format it through market.formatHandicap.
                if (market.name.toLowerCase().contains("team to score")) {
                    String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "");
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, replacedSpecialBetValue)));
                } else if (market.name.toLowerCase().contains("1st team")) {
                    String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "");
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, replacedSpecialBetValue)));
                } else if (market.name.toLowerCase().contains("1st tm")) {
                    String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "");
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, replacedSpecialBetValue)));
                } else if (market.name.toLowerCase().contains("first tm")) {
                    String replacedSpecialBetValue = outcome.specialBetValue.replace("+", "").replace("-", "");
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, replacedSpecialBetValue)));
                } else {
                    marketOutcome.setText(Html.fromHtml(String.format("%s <b>%s</b>", outcomeTitle, market.formatHandicap(outcome)).trim()));

                }
            }
        }

        // Any closed or suspended state hides the odds and shows the padlock. Otherwise the odds
        // are shown in the format chosen in the oddsType preference.
        if (market.isSuspended() || market.isInactive() ||
                outcome.isSuspended() || outcome.isInactive() ||
                game.getStatus() == EventStatus.BLOCKED || game.getStatus() == EventStatus.FINISHED) {
            oddsView.setText("");
            oddsLockIcon.setVisibility(VISIBLE);
        } else {
            oddsLockIcon.setVisibility(INVISIBLE);

            SharedPreferences preferences = SettingsScreenItems.getPreferences();
            int oddsType = Integer.parseInt(preferences.getString("oddsType", "2"));
            oddsView.setText(outcome.getValue(oddsType));
        }
    }


    /**
     * Overridden so that "shown" means the content sits fully in place. Mid-animation or
     * off-screen positions count as hidden.
     */
    @Override
    public boolean isShown() {
        return Float.compare(contentView.getTranslationY(), 0F) == 0;
    }

    /**
     * Closes the sheet. It cancels requests, removes every listener that registerListeners added,
     * hides the keyboard, and slides the content down by its measured height.
     */
    public final void hide() {
        disposables.clear();
        SportsbookActivity.unregisterHandler(this);

        SportsbookApp.getInstance().getStorage().removeStatusListener(this);

        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        preferences.unregisterOnSharedPreferenceChangeListener(this);

        SportsbookApp.getInstance().getPrimaryNetwork().removeListener(this);

        final EditText editText = findViewById(R.id.bet_amount_box);
        ViewUtils.hideKeyboard(editText);

        backgroundView.animate().alpha(0F);
        backgroundView.setClickable(false);
        contentView.animate().translationY(contentHeight);
    }

    /**
     * Only one watcher stays on the box: the previous one is found through the view tag and
     * removed. The text is set before the new watcher is added, so this programmatic write does
     * not feed back into the Bet. For example, 500 cents is shown as "5.00".
     */
    private void setupAmountInput() {
        final EditText editText = findViewById(R.id.bet_amount_box);
        TextWatcher mOldTextWatcher = (TextWatcher) editText.getTag(R.id.tag_textwatcher);
        if (mOldTextWatcher != null) {
            editText.removeTextChangedListener(mOldTextWatcher);
        }
        final TextWatcher watcher = new AmountTextWatcher(this, bet);
        final BigDecimal bigDecimal = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(bet.amount));
        editText.setText(bigDecimal.setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toPlainString());
        ((AmountTextWatcher) watcher).setAmount(bigDecimal.intValue());
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.tag_textwatcher, watcher);
    }

    /**
     * Returns the context itself when it is the activity; otherwise it unwraps one ContextWrapper
     * layer. Callers use the result for dialogs and for starting activities.
     */
    private Context getActivity() {
        if (getContext() instanceof SportsbookActivity) {
            return getContext();
        } else {
            Context context = getContext();
            context = ((ContextWrapper) context).getBaseContext();
            return context;
        }
    }

    private String getStringRes(int resourceId) {
        return getResources().getString(resourceId);
    }

    /**
     * Sets the place button's label and enabled state for the normal state only; it does nothing
     * while an attention tag is set. The checks run in this order: login, location, closed
     * markets, a ticket in progress, and finally the ready-to-place label.
     */
    public final synchronized void updatePlaceButton() {
        if (actionLayout.getTag() != null) return;

        actionLayout.setBackground(ContentManager.getActionMainButtonGradient());
        actionButton.setTextColor(ContentManager.getTextActionMain());

        // Stays enabled while logged out, so a click opens the login screen.
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            actionButton.setText(R.string.bettingslip_not_logged_in);
            actionLayout.setEnabled(true);
            bonusActionButton.setVisibility(GONE);
            bonusActionLayout.setVisibility(GONE);
            return;
        }

        // only location status 1 allows placing bets
        final boolean locationVerified = locationStatus == 1;

        // Each blocking location code shows its own message on a disabled, close-styled button,
        // and the bonus button is hidden.
        if (!locationVerified) {
            final String statusMessage = LocationTracker.getStatusMessage();
            switch (locationStatus) {
                case -2:
                case -1:
                case 3:
                case 13:
                    actionButton.setText(getStringRes(R.string.location_unavailable));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 0:
                    actionButton.setText(getStringRes(R.string.location_pending));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 2:
                    actionButton.setText(LastAddress.getUnclearMessage());
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 4:
                    actionButton.setText(LastAddress.formatNoLocationMessage(statusMessage));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 5:
                    actionButton.setText(getStringRes(R.string.location_wifi_connected));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 6:
                    actionButton.setText(getStringRes(R.string.location_gps_enabled));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 7:
                    actionButton.setText(getStringRes(R.string.location_usb_connected));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 8:
                    actionButton.setText(getStringRes(R.string.location_bluetooth_enabled));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 9:
                    actionButton.setText(getStringRes(R.string.location_rooted_device));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 11:
                    actionButton.setText(getStringRes(R.string.location_mock_locations_enabled));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 12:
                    actionButton.setText(getStringRes(R.string.error_location_service_not_running));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                case 14:
                    actionButton.setText(getStringRes(R.string.location_developer_options_enabled));
                    actionLayout.setEnabled(false);
                    actionLayout.setBackground(ContentManager.getActionCloseButtonGradient());
                    bonusActionButton.setVisibility(GONE);
                    bonusActionLayout.setVisibility(GONE);
                    break;
                // Codes not listed above keep the current label. Only the enabled state and the
                // button style follow the account's permission.
                default:
                    actionLayout.setEnabled(AccountStatus.canPlaceBet());
                    actionLayout.setBackground(actionLayout.isEnabled()
                            ? ContentManager.getActionMainButtonGradient()
                            : ContentManager.getActionCloseButtonGradient());
                    bonusActionLayout.setVisibility(GONE);
                    bonusActionButton.setVisibility(GONE);
                    bonusActionButton.setEnabled(AccountStatus.canPlaceBet());
                    break;
            }
            return;
        }

        // Closed or suspended selections turn the button into an enabled close action. The null
        // checks let this run before a bet is set.
        if (market != null && (market.isSuspended() || market.isInactive()) ||
                outcome != null && (outcome.isSuspended() || outcome.isInactive()) ||
                game != null && (game.getStatus() == EventStatus.BLOCKED || game.getStatus() == EventStatus.FINISHED)) {
            actionButton.setText(R.string.in_play_action_close);
            actionLayout.setEnabled(true);
            bonusActionButton.setVisibility(GONE);
            bonusActionLayout.setVisibility(GONE);
            return;
        }

        CoreUtils.isFeatureDisabled();

        // Apart from the Plee provider, a previous ticket that is neither accepted nor finished
        // with polling (count 10) keeps the button as it is, so a second wager cannot be started.
        if (!(SportsbookApp.getInstance().getApiService() instanceof PleeProvider)
                && ticket != null
                && ticket.status != TicketStatus.ACCEPTED
                && ticket.count != 10) return;

        // Keeps the "placing" label while the spinner shows.
        if (actionProgress.getVisibility() != VISIBLE) {
            actionButton.setText(R.string.in_play_action_place);
        }
        actionLayout.setEnabled(AccountStatus.canPlaceBet());
        bonusActionButton.setEnabled(AccountStatus.canPlaceBet());

        bonusActionButton.setVisibility(GONE);
        bonusActionLayout.setVisibility(GONE);

    }

    /**
     * Login, error and session-clear callbacks all re-evaluate the place button and fetch the
     * maximum stake again for the new session state.
     */
    @Override
    public final void onLoggedIn(final String address, final String identity) {
        updatePlaceButton();
        updateMaxBet();
    }

    @Override
    public final void onError(final String message) {
        updatePlaceButton();
        updateMaxBet();
    }

    @Override
    public final void clearSession() {
        updatePlaceButton();
        updateMaxBet();
    }

    /**
     * Stores the new location code before the redraw, because updatePlaceButton and the click
     * handler both read the field.
     */
    @Override
    public final void onStatusChanged(final int newStatus, final int oldStatus) {
        locationStatus = newStatus;
        updatePlaceButton();
    }

    /**
     * Reacts to every preference key. It re-reads the odds-change mode into the two options and,
     * while a bet is shown, redraws the details in case the odds format changed.
     */
    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        final int bettingOdds = Integer.parseInt(SettingsScreenItems.getPreferences().getString("inPlayBettingOdds", "0"));
        ((CheckedTextView) findViewById(R.id.bet_option_place_when_better)).setChecked(bettingOdds == 1);
        ((CheckedTextView) findViewById(R.id.bet_option_place_when_change)).setChecked(bettingOdds == 2);
        if (game != null) {
            updateBetDetails();
        }
    }

    /**
     * Handles the wager response. The ticket is always stored, even when the view is no longer
     * attached, so the place button stays blocked by it.
     */
    private void onTicketPlaced(final Ticket result) throws Exception {
        ticket = result;
        if (!ViewCompat.isAttachedToWindow(this)) return;
        // A settled ticket is put in review. With the multi-bet provider its status is then
        // polled; with other providers it is marked accepted and the result is shown at once. An
        // unsettled ticket shows its error right away.
        if (ticket.settled) {
            ticket.selection = new WagerItem(bet, game, market, outcome);
            actionButton.setText(R.string.in_play_action_in_review);
            updateBetDetails();
            updateActionButton();

            if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
                actionButton.post(this::pollTicketStatus);
            } else {
                ticket.status = TicketStatus.ACCEPTED;
                actionButton.setText(R.string.dialog_success_title);
                showPlaceBetResult(ticket);
            }
        } else {
            actionButton.setText(R.string.in_play_action_place);
            showPlaceBetResult(ticket);
        }
    }

    /**
     * Handles a failed wager request. The ticket is cleared so placing is allowed again, pending
     * bonus tracking is resolved, and the error message (or a general one) is shown before the
     * busy state is undone.
     */
    private void onTicketError(final Throwable error) throws Exception {
        actionButton.setText(R.string.in_play_action_place);
        ticket = null;
        if (BonusStorage.getBoolean("bonus_bet_tracking")) {
            BonusStorage.fetchBonuses();
            BonusStorage.saveBoolean("bonus_bet_tracking",false);
        }
        final String message = error.getLocalizedMessage();
        final String body = CoreUtils.isEmpty(message) ? SportsbookApp.getAppString(R.string.error_general) : message;
        new AnalyticsEvent<>().put("errorMessage", body);
        FirebaseTracker.logEvent("InPlay_PlaceBetFail");

        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(body);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), v -> dismissDialog(dialog, v));
        dialog.show();

        actionLayout.setEnabled(true);
        actionProgress.setVisibility(INVISIBLE);
        bonusActionProgress.setVisibility(INVISIBLE);
        touchInterceptor.setVisibility(INVISIBLE);
        updateBetDetails();
        updateActionButton();
    }

    /**
     * Requests the ticket's status. The result goes to onTicketStatus and a failure to
     * onPlaceBetError, both on the main thread.
     */
    private void pollTicketStatus() {
        disposables.add(inPlayApi.getTicketStatus(ticket.ticketId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTicketStatus, this::onPlaceBetError));
    }

    /**
     * Polls again after a delay while the status is not OK and fewer than 10 attempts have been
     * made. Otherwise the result is shown, so after 10 unsuccessful tries the last status is
     * reported. The delay runs on a Timer thread.
     */
    private void onTicketStatus(final TicketStatus status) throws Exception {
        ticket.status = status;
        if (!ticket.status.isOK() && ticket.count < 10) {
            ticket.count++;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    pollTicketStatus();
                }
            }, ticket.count == 0 ? 5000L : 1000L);
        } else {
            showPlaceBetResult(ticket);
        }
    }

    /**
     * A failed status request is turned into an unsettled ticket with an error message, so
     * showPlaceBetResult reports it like a rejected bet.
     */
    private void onPlaceBetError(final Throwable throwable) throws Exception {
        final String message = throwable.getLocalizedMessage();

        ticket.settled = false;
        ticket.error = new ErrorResponse(CoreUtils.isEmpty(message) ? SportsbookApp.getAppString(R.string.error_general) : message);
        showPlaceBetResult(ticket);
    }

    /**
     * Redraws the sheet, resolves pending bonus tracking, builds the title and body from the
     * outcome, shows them in a dialog, and undoes the busy state. Dismissing the dialog closes the
     * sheet only for a settled ticket.
     */
    private void showPlaceBetResult(final Ticket ticket) {
        updateBetDetails();
        updateActionButton();
        int requestBonusBet = BonusStorage.getBoolean("bonus_bet_tracking") ? 1 : 0;
        if (requestBonusBet == 1) {
            BonusStorage.fetchBonuses();
            BonusStorage.saveBoolean("bonus_bet_tracking",false);
        }
        String title = getStringRes(R.string.dialog_success_title);
        // Live tickets get the high-stake message by default; other tickets get the plain success
        // message.
        String body = getStringRes(ticket.live ? R.string.bettingslip_high_stake_bet : R.string.dialog_place_success_title);

        // With the multi-bet provider, success means status ACCEPTED. Each known status has its
        // own message, and any other status shows the status name as the title.
        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
            final TicketStatus status = ticket.status;
            if (status == TicketStatus.ACCEPTED) {
                FirebaseTracker.logEvent("InPlay_PlaceBetSuccess");
            } else {
                final String errorMessage = ticket.error != null ? ticket.error.message : String.valueOf(status);
                new AnalyticsEvent<>().put("errorMessage", errorMessage);

                FirebaseTracker.logEvent("InPlay_PlaceBetFail");

                if (status == TicketStatus.PENDING) {
                    title = getStringRes(R.string.bettingslip_errors_ticket_status_sorry);
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_pending);
                } else if (status == TicketStatus.DECLINED) {
                    title = getStringRes(R.string.bettingslip_errors_ticket_status_sorry);
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_declined);
                } else if (status == TicketStatus.NEW_OFFER) {
                    title = getStringRes(R.string.in_play_title_odds_are_changed);
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_new_offer);
                } else if (status == TicketStatus.DELAYED) {
                    title = getStringRes(R.string.bettingslip_errors_ticket_status_sorry);
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_delayed);
                } else if (status == TicketStatus.DELAYED_CASHOUT) {
                    title = getStringRes(R.string.bettingslip_errors_ticket_status_sorry);
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_delayed_cashout);
                } else {
                    title = status.name();
                    body = getStringRes(R.string.bettingslip_errors_ticket_status_pending);
                }
            }
        } else {
            // With other providers, success means settled. An unsettled ticket shows its error
            // message, or a general one when there is none.
            if (ticket.settled) {
                FirebaseTracker.logEvent("InPlay_PlaceBetSuccess");
            } else {
                title = getStringRes(R.string.dialog_error_title);
                if (ticket.error == null) {
                    ticket.error = new ErrorResponse(SportsbookApp.getAppString(R.string.error_general));
                }
                body = ticket.error.message;

                new AnalyticsEvent<>().put("errorMessage", body);

                FirebaseTracker.logEvent("InPlay_PlaceBetFail");
            }
        }

        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(body);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), v -> onResultDismissed(dialog, ticket, v));
        dialog.show();

        actionLayout.setEnabled(true);
        actionProgress.setVisibility(INVISIBLE);
        bonusActionProgress.setVisibility(INVISIBLE);
        touchInterceptor.setVisibility(INVISIBLE);
        bonusActionButton.setVisibility(GONE);
        bonusActionLayout.setVisibility(GONE);

    }

    /**
     * An unsettled bet keeps the sheet open so the user can try again.
     */
    private void onResultDismissed(MessageDialog dialog, final Ticket ticket, final View view) {
        dialog.dismiss();
        if (ticket.settled) {
            hide();
        }
    }

    /**
     * Asks the server for the maximum stake of the current selection, using the accepted odds.
     * Without an outcome or a login the line is hidden and no request is made.
     */
    public final void updateMaxBet() {
        final TextView maxBetTitle = findViewById(R.id.max_bet_title);
        if (outcome == null) {
            maxBetTitle.setText(null);
            maxBetTitle.setVisibility(GONE);
            return;
        }

        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            maxBetTitle.setText(null);
            maxBetTitle.setVisibility(GONE);
            return;
        }

        final String gameId, marketId, marketTitle, outcomeId, outcomePosition, outcomeTag, origOdds, decimalOdds;
        gameId = game.name;
        marketId = String.valueOf(outcome.marketId);
        marketTitle = market.name;
        outcomeId = String.valueOf(outcome.id);
        outcomePosition = String.valueOf(outcome.position);
        outcomeTag = outcome.specialBetValue;
        origOdds = savedOutcomeId;
        decimalOdds = savedOdds;

        disposables.add(inPlayApi.prepareWager(gameId, marketId, marketTitle, outcomeId, outcomePosition, outcomeTag, origOdds, decimalOdds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(betInfo -> showMaxBetInfo(maxBetTitle, betInfo),
                        error -> clearMaxBet(maxBetTitle, error)));
    }

    /**
     * Ignores responses that arrive after the view is detached. A missing maximum shows the error
     * and hides the line; zero hides the line and stores NaN. Any other value is stored in
     * bet.potentialReturn and shown.
     */
    private void showMaxBetInfo(final TextView maxBetTitle, final BetInfo betInfo) throws Exception {
        if (!ViewCompat.isAttachedToWindow(this)) return;

        if (betInfo.getMaxBet() == null) {
            maxBetTitle.setText(null);
            maxBetTitle.setVisibility(GONE);
            ErrorResponse errorResponse = betInfo.getError();
            if (errorResponse == null) {
                errorResponse = new ErrorResponse(SportsbookApp.getAppString(R.string.error_general));
            }

            final MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(errorResponse.message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), v -> dismissDialog(dialog, v));
            dialog.show();
            return;
        }

        // A maximum of exactly 0 is stored as NaN rather than 0.
        if (Double.compare(betInfo.getMaxBet(), 0D) == 0) {
            bet.potentialReturn = Double.NaN;
            maxBetTitle.setText(null);
            maxBetTitle.setVisibility(GONE);
            return;
        }

        // The click handler compares the stake with this value before opening the confirmation.
        bet.potentialReturn = betInfo.getMaxBet();
        final String maxBet = !Double.isNaN(bet.potentialReturn)
                ? String.format(getContext().getString(R.string.in_play_maximum_bet), CoreUtils.formatDollarsWithCents(new BigDecimal(bet.potentialReturn).doubleValue()))
                : null;
        maxBetTitle.setText(maxBet);
        maxBetTitle.setVisibility(VISIBLE);
    }

    private static void dismissDialog(MessageDialog dialog, final View view) {
        dialog.dismiss();
    }

    /**
     * A failed request just hides the line; the error is not shown.
     */
    private static void clearMaxBet(final TextView maxBetTitle, final Throwable throwable) throws Exception {
        maxBetTitle.setText(null);
        maxBetTitle.setVisibility(GONE);
    }

    /**
     * Opens the confirmation dialog, showing the stake and the last computed payout. Yes sends the
     * wager and No cancels it; both dismiss the dialog stored in confirmDialog.
     */
    private void placeBet(final double betAmount) {
        String formattedBet = CoreUtils.formatDollars(betAmount);
        String formattedCollect = CoreUtils.formatDollars(bet.oddsValue);
        confirmDialog = new MessageDialog(getActivity());
        confirmDialog.setTitle(R.string.dialog_warning_title);
        confirmDialog.setMessage(String.format(getStringRes(R.string.in_play_place_bet_confirmation), formattedBet, formattedCollect));
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.yes), button -> placeBet(betAmount, button));
        confirmDialog.setNegativeButton(getStringRes(R.string.no), button -> onCancelPlaceBet(button));
        confirmDialog.show();
    }

    /**
     * Assigned in the instance initializer below, which runs before any constructor body and so
     * before initialize.
     */
    private final View.OnClickListener actionClickListener;

    {
        actionClickListener = view -> {
            // A click while a wager is in flight does nothing.
            if (actionProgress.getVisibility() == VISIBLE) return;

            // Location code 4 explains the restriction in a dialog; any other code except 1 simply
            // ignores the click.
            if (locationStatus == 4) {
                final MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
                dialog.setMessage(ContentManager.getLoginLocationRestrictionText());
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), v -> dismissDialog(dialog, v));
                dialog.show();
                return;
            }

            if (locationStatus != 1) return;

            // In an attention state, a selection that is open again accepts the live odds: the
            // snapshot is copied under the shared lock, the title hides, the tag clears, and the
            // payout and maximum stake are refreshed. A still closed or suspended selection closes
            // the sheet instead.
            if (actionLayout.getTag() != null) {
                if (!market.isInactive() && !market.isSuspended() && !market.isInactive()
                        && !outcome.isSuspended() && !outcome.isInactive()
                        && game.getStatus() != EventStatus.BLOCKED
                        && game.getStatus() != EventStatus.FINISHED) {
                    if (actionLayout.getTag() != null) {
                        synchronized (PlaceBetView.class) {
                            savedOutcomeId = outcome.decimalValue;
                            savedOdds = outcome.americanValue;
                        }
                        titleView.animate().translationY(CoreUtils.dpToPxFloat(getContext(), 32.0F));
                    }
                    actionLayout.setTag(null);
                    updateCollectAmount();
                    updateMaxBet();
                    updatePlaceButton();
                    return;
                }
                hide();
                return;
            }

            // Logged-out users are sent to the login screen instead of placing.
            if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                FirebaseTracker.logEvent("InPlay_Betslip_Login");
                getActivity().startActivity(EWalletLoginActivity.createSportsIntent(getActivity()));
                return;
            }

            if (!AccountStatus.canPlaceBet()) return;

            // Placing is allowed with the Plee provider, or when there is no ticket yet, or when
            // the last ticket was accepted, or when its polling ended after 10 tries.
            if (SportsbookApp.getInstance().getApiService() instanceof PleeProvider
                    || ticket == null
                    || ticket.status == TicketStatus.ACCEPTED
                    || ticket.count == 10) {

                // A stake and a computed payout are both needed. bet.oddsValue is only set once
                // updateCollectAmount has succeeded.
                if (TextUtils.isEmpty(bet.amount) || Double.isNaN(bet.oddsValue)) return;

                CoreUtils.isFeatureDisabled();

                // Converts cents to units before comparing with the maximum. For example, 500
                // cents becomes 5.0, and against a maximum of 4.0 the warning dialog shows instead
                // of the confirmation.
                final double betAmount = Double.parseDouble(bet.amount) / 100;
                final double maxBet = bet.potentialReturn;

                if (CoreUtils.compareDoubles(betAmount, maxBet) > 0) {
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
                    dialog.setMessage(String.format("The maximum allowed bet is %s", CoreUtils.formatDollars(maxBet)));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringRes(R.string.ok), v -> dismissMaxBetWarning(dialog, v));
                    dialog.show();
                    return;
                }

                placeBet(betAmount);
            }
        };
    }

    private static void dismissMaxBetWarning(MessageDialog dialog, final View view) {
        dialog.dismiss();
    }

    private static void resetChangeDirection(Outcome outcome) {
        outcome.changeDirection = ValueChangeDirection.UNCHANGED;
    }

    /**
     * Parses each edit of the stake text box into cents, stores the value in the Bet and moves the
     * slider to match. Text that does not parse is ignored and the last good stake is kept.
     */
    final static class AmountTextWatcher implements TextWatcher {
        private final PlaceBetView view;
        private final Bet bet;

        AmountTextWatcher(final PlaceBetView view, final Bet bet) {
            this.view = view;
            this.bet = bet;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // ignore
        }

        /**
         * A leading "$" is dropped and the rest is read as units and multiplied by 100. For
         * example, "$ 5.25" becomes 525 before the rounding helper runs.
         */
        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            String text = charSequence.toString();
            if (text.startsWith("$")) {
                text = text.substring(1).trim();
            }
            try {
                BigDecimal oddsValue = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(text).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                        .setScale(0, CoreUtils.ROUNDING_MODE));
                setAmount(oddsValue.intValue());
                final ObservableProgressBar betSlider = view.findViewById(R.id.betslip_betSlider);
                // The slider listener is removed while the progress is set and put back
                // afterwards. This stops the slider from writing the text box again, which would
                // loop back into this watcher.
                final SliderChangeListener changeListener = (SliderChangeListener) betSlider.getOnProgressBarChangeListener();
                betSlider.setOnProgressBarChangeListener(null);
                final SharedPreferences preferences = SettingsScreenItems.getPreferences();
                final int minValue = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
                final int increment = Integer.parseInt(preferences.getString("betIncrement", "100"));
                // Values below 100 cents are raised to 100 for the slider position only; the Bet
                // keeps the typed value. For example, "0.50" with a minimum of 100 and an
                // increment of 100 gives progress 0.
                final int progress = ((int) Math.max(100D, oddsValue.doubleValue()) - minValue) / increment;
                if (progress == betSlider.getProgress()) {
                    betSlider.setProgress(progress + 1);
                    betSlider.setProgress(progress - 1);
                }
                betSlider.setProgress(progress);
                betSlider.setOnProgressBarChangeListener(changeListener);
            } catch (final NumberFormatException e) {
                // ignore
            }
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // ignore
        }

        /**
         * Stores the stake in cents, then refreshes the step buttons and the payout.
         */
        final void setAmount(final int value) {
            bet.setAmount(String.valueOf(value));
            updateStepButtons(value);
        }

        /**
         * Applies the same bounds rule as setBet: plus is enabled below the maximum and minus
         * above the minimum, with disabled buttons dimmed and recolored.
         */
        private void updateStepButtons(final int value) {
            final SharedPreferences preferences = SettingsScreenItems.getPreferences();
            final int betMin = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
            final int betMax = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;

            final TextView increaseView = view.findViewById(R.id.increase_amount);
            increaseView.setEnabled(value < betMax);
            increaseView.setAlpha(increaseView.isEnabled() ? 1F : 0.25F);
            increaseView.setTextColor(increaseView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

            final TextView decreaseView = view.findViewById(R.id.decrease_amount);
            decreaseView.setEnabled(value > betMin);
            decreaseView.setAlpha(decreaseView.isEnabled() ? 1F : 0.25F);
            decreaseView.setTextColor(decreaseView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

            view.updateCollectAmount();
        }
    }

    /**
     * Turns slider positions into stakes. Position p means offset + p × step cents; for example,
     * 100 + 4 × 100 = 500. setBet sets offset and step before the listener is attached.
     */
    final static class SliderChangeListener implements ObservableProgressBar.OnProgressChangeListener {
        private final PlaceBetView view;
        private final Bet bet;
        int step;
        int offset;

        SliderChangeListener(final PlaceBetView view, final Bet bet) {
            this.view = view;
            this.bet = bet;
        }

        @Override
        public void onProgressChanged(final ProgressBar progressBar, final int progress, final boolean fromUser) {
            final int amount = offset + (progress * step);
            bet.setAmount(String.valueOf(amount));

            final SharedPreferences preferences = SettingsScreenItems.getPreferences();
            final int betMin = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
            final int betMax = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;

            final TextView increaseView = view.findViewById(R.id.increase_amount);
            increaseView.setEnabled(amount < betMax);
            increaseView.setAlpha(increaseView.isEnabled() ? 1F : 0.25F);
            increaseView.setTextColor(increaseView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

            final TextView decreaseView = view.findViewById(R.id.decrease_amount);
            decreaseView.setEnabled(amount > betMin);
            decreaseView.setAlpha(decreaseView.isEnabled() ? 1F : 0.25F);
            decreaseView.setTextColor(decreaseView.isEnabled() ? ContentManager.getBetslipPlusMinusOnColor() : ContentManager.getBetslipPlusMinusOffColor());

            view.updateCollectAmount();

            // Only a user drag rewrites the text box. That write goes through AmountTextWatcher,
            // which detaches this listener while it syncs the slider, so the two do not call each
            // other in a loop.
            if (fromUser) {
                final BigDecimal bigDecimal = new BigDecimal(amount).setScale(2, CoreUtils.ROUNDING_MODE)
                        .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE);
                final EditText editText = view.findViewById(R.id.bet_amount_box);
                editText.setText(bigDecimal.toPlainString());
                ViewUtils.hideKeyboard(editText);
            }
        }
    }

    /**
     * A plus or minus button. It adds step times the increment to the amount in the text box and
     * writes the result back, and the text watcher then updates the Bet and the slider.
     */
    final static class AmountStepClickListener implements OnClickListener {
        private final View view;
        private final int step;

        AmountStepClickListener(final View view, final int step) {
            this.view = view;
            this.step = step;
        }

        @Override
        public void onClick(final View buttonView) {
            final EditText editText = view.findViewById(R.id.bet_amount_box);
            ViewUtils.hideKeyboard(editText);
            String amountText = editText.getText().toString();
            if (amountText.length() == 0) {
                final SharedPreferences preferences = SettingsScreenItems.getPreferences();
                final int defaultBetValue = Integer.parseInt(preferences.getString("betDefault", "5")) * 100;
                amountText = String.valueOf(defaultBetValue);
            } else if (amountText.startsWith("$")) {
                amountText = amountText.substring(1).trim();
            }
            try {
                final SharedPreferences preferences = SettingsScreenItems.getPreferences();
                final int betMin = Integer.parseInt(preferences.getString("betMinimum", "1")) * 100;
                final int betMax = Integer.parseInt(preferences.getString("betMaximum", "100")) * 100;
                final int increment = Integer.parseInt(preferences.getString("betIncrement", "100"));

                // The text is read as units, turned into cents and passed through the rounding
                // helper, and one increment is then added or subtracted. For example, "5.00" that
                // stays 500 after rounding becomes 600 with step +1, and is written back as
                // "6.00".
                final BigDecimal oddsValue = CoreUtils.roundToFiveCentsDecimal(new BigDecimal(amountText).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                        .setScale(0, CoreUtils.ROUNDING_MODE))
                        .add(new BigDecimal(step).multiply(new BigDecimal(increment)));

                // The button states are set from the new value before the text is written, using
                // the same bounds as the slider.
                final TextView increaseView = view.findViewById(R.id.increase_amount);
                increaseView.setEnabled(oddsValue.compareTo(new BigDecimal(betMax)) < 0);
                increaseView.setAlpha(increaseView.isEnabled() ? 1F : 0.25F);

                final TextView decreaseView = view.findViewById(R.id.decrease_amount);
                decreaseView.setEnabled(oddsValue.compareTo(new BigDecimal(betMin)) > 0);
                decreaseView.setAlpha(decreaseView.isEnabled() ? 1F : 0.25F);

                editText.setText(oddsValue.setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toPlainString());
            } catch (final NumberFormatException e) {
                // ignore
            }
        }
    }

    /**
     * Parcelable state that carries the selected bet, game, market and outcome across view
     * recreation. The odds snapshot, ticket and listeners are not part of it.
     */
    static class ViewState extends BaseSavedState {
        private Bet bet;
        private Game game;
        private Market market;
        private Outcome outcome;

        ViewState(final Parcelable p) {
            super(p);
        }

        ViewState(final Parcel in) {
            super(in);

            // The read order must match writeToParcel: bet, game, market, then outcome.
            bet = in.readParcelable(Bet.class.getClassLoader());
            game = in.readParcelable(Game.class.getClassLoader());
            market = in.readParcelable(Market.class.getClassLoader());
            outcome = in.readParcelable(Outcome.class.getClassLoader());
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);

            dest.writeParcelable(bet, flags);
            dest.writeParcelable(game, flags);
            dest.writeParcelable(market, flags);
            dest.writeParcelable(outcome, flags);
        }

        /**
         * The Parcelable creator that the framework uses to rebuild a ViewState from a parcel.
         */
        public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
            public ViewState createFromParcel(final Parcel in) {
                return new ViewState(in);
            }

            public ViewState[] newArray(final int size) {
                return new ViewState[size];
            }
        };
    }
}
