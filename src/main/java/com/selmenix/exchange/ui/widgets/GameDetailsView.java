/*
 * Shows one event's details and its markets as a list of offers, lets the user place an offer from
 * a bottom sheet, and keeps the data current. The EventView created here holds the event, markets
 * and stake; it reports loads back through onLoadingChanged, which rebinds the header, refreshes
 * the list adapter and starts the periodic refresh. Hub messages that carry a "Game" object are
 * parsed and applied to the same EventView on the UI thread. Two overlays share this view: the
 * team-offers panel and the make-offer sheet, which is always the first child of
 * placeOfferContainer. Back presses and taps on the backdrop close whichever overlay is open.
 * Network, hub and EventView listeners are registered on attach and removed on detach.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.signalr.MessageListener;
import com.selmenix.core.ui.RotatableDrawable;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.api.GetGameDetailsRequest;
import com.selmenix.exchange.api.PlaceOfferRequest;
import com.selmenix.exchange.odds.contract.EventView;
import com.selmenix.exchange.listing.TradeTreeLoader;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Selection;
import com.selmenix.exchange.odds.model.Tournament;
import com.selmenix.exchange.ui.ExchangeActivity;
import com.selmenix.exchange.ui.RepeatingHandler;
import com.selmenix.exchange.ui.UnmatchedOffersClickListener;
import com.selmenix.exchange.ui.adapters.GameOfferAdapter;
import com.selmenix.exchange.ui.adapters.TeamOfferAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.math.BigDecimal;
import java.util.Locale;

public class GameDetailsView extends BaseView
    implements RaceSessionListener, MessageListener, EventView.EventViewListener
{
    /**
     * Shared source of the event, markets and stake for the offer list, the team lists and the
     * offer request; its listener is this view only while attached.
     */
    private EventView eventView;
    private RecyclerView recyclerView;
    private GameOfferAdapter offersAdapter;
    /**
     * Backdrop for the make-offer sheet; a child count of zero means no sheet is open, which
     * allowsBack and updatePlaceOfferButton rely on.
     */
    private FrameLayout placeOfferContainer;
    private CounterFloatingActionButton bettingSlipButton;
    private SwipeRefreshLayout refreshLayout;
    private TitleLayout headerLayout;
    private TextView payoutText;
    private TextView nameText;
    private TextView dateText;
    private TextView emptyView;
    private TextView virtualStatsText;
    private TextView virtualStatsTitle;
    /**
     * Periodic refresh handler; null until the first load finishes with a non-zero refresh
     * setting, and set back to null on detach.
     */
    private RepeatingHandler autoRefresher;

    public GameDetailsView(Context context)
    {
        super(context);
        initView(context);
    }

    public GameDetailsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public GameDetailsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout and wires every child once per construction; the adapters and listeners
     * set here all read from the same eventView.
     */
    private void initView(Context context)
    {

        inflate(context, R.layout.exchange_widget_game_details, this);
        eventView = new TradeTreeLoader();

        payoutText = (TextView) findViewById(R.id.payout);
        nameText = (TextView) findViewById(R.id.name);
        dateText = (TextView) findViewById(R.id.date);
        virtualStatsText = (TextView) findViewById(R.id.virtual_stats_text);
        virtualStatsTitle = (TextView) findViewById(R.id.virtual_stats_title);

        offersAdapter = new GameOfferAdapter(eventView);
        // Single-offer taps open the make-offer sheet directly; team taps open a panel listing
        // that market's selections, and picking one there swaps the panel for the sheet.
        offersAdapter.listener = new GameOfferAdapter.OfferListener()
        {
            @Override
            public void onOfferClicked(Market market, Selection selection)
            {
                showMakeOfferSheet(market, selection);
            }

            @Override
            public void onTeamAOfferClicked(Market market)
            {
                View offersView = findViewById(R.id.team_offers);
                // The panel starts parked below by the backdrop's height, so the fade-in's start
                // action (showView) can slide it up to 0.
                offersView.setTranslationY(placeOfferContainer.getMeasuredHeight());

                offersView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#E0000000"));
                offersView.findViewById(R.id.background_market_name).setBackgroundColor(ExchangeTheme.getPropositionColor());
                TextView marketName = (TextView) offersView.findViewById(R.id.market_name);
                marketName.setTextColor(ExchangeTheme.getExchangeTextColor());
                marketName.setText(market.name);

                {
                    ImageView close = (ImageView) offersView.findViewById(R.id.close_offers);
                    close.setImageDrawable(ContentManager.getCloseButtonDrawable());
                    close.setOnClickListener(view ->
                        closeTeamOffers(view));
                }
                TeamOfferAdapter adapter = new TeamOfferAdapter(market, eventView.getEvent().sportId);
                // Picking a selection slides the panel out and then opens the make-offer sheet for
                // it.
                adapter.listener = (m, selection) ->
                        reopenOffers(m, selection);

                ((RecyclerView) offersView.findViewById(R.id.team_offers_list)).setAdapter(adapter);

                // showView runs when the fade starts: it makes the panel visible and animates its
                // translation to 0, which toggleOffers and allowsBack treat as open.
                offersView.animate()
                        .alpha(1)
                        .withStartAction(() -> showView(offersView));
            }

            @Override
            public void onTeamBOfferClicked(Market market)
            {
                View offersView = findViewById(R.id.team_offers);
                offersView.setTranslationY(placeOfferContainer.getMeasuredHeight());

                offersView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#E0000000"));
                offersView.findViewById(R.id.background_market_name).setBackgroundColor(ExchangeTheme.getPropositionColor());
                TextView marketName = (TextView) offersView.findViewById(R.id.market_name);
                marketName.setTextColor(ExchangeTheme.getExchangeTextColor());
                marketName.setText(market.name);

                {
                    ImageView close = (ImageView) offersView.findViewById(R.id.close_offers);
                    close.setImageDrawable(ContentManager.getCloseButtonDrawable());
                    close.setOnClickListener(view ->
                            closeTeamOffers(view));
                }

                TeamOfferAdapter adapter = new TeamOfferAdapter(market, eventView.getEvent().status);
                adapter.listener = (m, selection) -> reopenOffers(m, selection);

                ((RecyclerView) offersView.findViewById(R.id.team_offers_list)).setAdapter(adapter);

                offersView.animate()
                        .alpha(1)
                        .withStartAction(() -> showView(offersView));
            }
        };

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(() ->
                refresh());

        bettingSlipButton = (CounterFloatingActionButton) findViewById(R.id.betting_slip_action_button);
        bettingSlipButton.setBackground(ContentManager.getBetslipTabDrawable());
        // The counter button draws only its background and the count badge; the image is cleared.
        bettingSlipButton.setImageDrawable(null);

        bettingSlipButton.setCounterBackgroundColor(Color.RED);
        bettingSlipButton.setCounterTextColor(Color.WHITE);
        bettingSlipButton.setCounterTextSize(CoreUtils.spToPxFloat(context, 12));
        bettingSlipButton.setCounterTypeface(TypefaceManager.quaternaryTypeface);
        bettingSlipButton.setOnClickListener(new UnmatchedOffersClickListener(getContainer()));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(offersAdapter);

        View content = findViewById(R.id.content);
        content.setBackground(ExchangeTheme.getExchangeBackground());

        headerLayout = (TitleLayout) findViewById(R.id.header_layout);
        headerLayout.setBackClickListener(view ->
                onHeaderClick(view));

        findViewById(R.id.background_game_details).setBackgroundColor(ExchangeTheme.getSectionSportColor());

        nameText.setTextColor(ExchangeTheme.getSectionColor());
        nameText.setTypeface(TypefaceManager.quaternaryTypeface);

        dateText.setTextColor(ExchangeTheme.getSubsectionColor());
        dateText.setTypeface(TypefaceManager.quaternaryTypeface);

        payoutText.setTextColor(ExchangeTheme.getSectionColor());
        payoutText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView type = (TextView) findViewById(R.id.type);
        type.setTextColor(ExchangeTheme.getSubsectionColor());
        type.setTypeface(TypefaceManager.quaternaryTypeface);

        virtualStatsText.setBackground(ExchangeTheme.getListBackground());
        virtualStatsText.setTextColor(ExchangeTheme.getSubsectionColor());

        RotatableDrawable rotatable = new RotatableDrawable(getContext(), ExchangeTheme.getCloseupArrowDrawable());
        // Rotated -180 so the arrow in the stats title points the other way from the theme
        // drawable.
        rotatable.setRotation(-180);

        // Dragging the stats title slides it and the list down, at most by the height of the stats text
        GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener()
        {
            private float startTranslation;

            @Override
            public boolean onDown(MotionEvent e)
            {
                startTranslation = virtualStatsTitle.getTranslationY();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent startEvent, MotionEvent e2, float distanceX, float distanceY)
            {
                // Positive when the finger moved up from where the drag began, negative when it
                // moved down.
                float deltaY = startEvent.getRawY() - e2.getRawY();

                float translationY = 0;
                if (Float.compare(deltaY, 0) < 0.0f)
                {
                    // Dragging down adds to the starting offset, capped at the stats text height;
                    // for example, starting at 0 with a 50 px drag and a 30 px tall stats text
                    // gives 30.
                    translationY = Math.min(virtualStatsText.getMeasuredHeight(), startTranslation - deltaY);
                }
                else
                {
                    // Dragging up subtracts from the starting offset, floored at 0; for example,
                    // starting at 30 with a 20 px drag up gives 10, and with a 40 px drag up gives
                    // 0.
                    translationY = Math.max(0, startTranslation - deltaY);
                }

                virtualStatsTitle.setTranslationY(translationY);
                // The list moves by the same amount as the title, so the stats text between them
                // is uncovered.
                recyclerView.setTranslationY(translationY);
                return true;
            }
        });

        virtualStatsTitle.setBackground(ExchangeTheme.getActionMainGradient());
        virtualStatsTitle.setCompoundDrawablesWithIntrinsicBounds(null, rotatable, null, null);
        virtualStatsTitle.setTextColor(ExchangeTheme.getTextActionMain());

        // All touches on the title go to the gesture detector; onDown returns true so the
        // following scroll events arrive.
        virtualStatsTitle.setOnTouchListener((v, event) ->
                handleTouch(gestureDetector, v, event));

        emptyView = (TextView) findViewById(R.id.empty_view);
        emptyView.setTextColor(ExchangeTheme.getSectionColor());
        emptyView.setTypeface(TypefaceManager.quaternaryTypeface);

        placeOfferContainer = (FrameLayout) findViewById(R.id.place_offer_container);
        {
            placeOfferContainer.setBackgroundColor(Color.parseColor("#E0000000"));
            // A tap on the backdrop closes the topmost overlay: the team panel if it sits at
            // translation 0, otherwise the make-offer sheet.
            placeOfferContainer.setOnClickListener(view ->
                toggleOffers(view));
        }

        // Every relayout of the backdrop re-parks the team panel below by the backdrop's new
        // height.
        placeOfferContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onOffersLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void refresh()
    {
        eventView.refresh();
    }

    private void onHeaderClick(View view)
    {
        goBack();
    }

    private static boolean handleTouch(GestureDetector gestureDetector, View v, MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    private void toggleOffers(View view)
    {
        View offersView = findViewById(R.id.team_offers);

        // The panel counts as open only when its translation is exactly 0, which is where showView
        // leaves it.
        boolean opened = Float.compare(offersView.getTranslationY(), 0f) == 0;
        if (opened)
        {
            slideOutTeamOffers(null);
        }
        else
        {
            hideOffers(null);
        }
    }

    private void onOffersLayoutChange(View view, int left, int top, int right, int bottom,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // Skips layouts with zero height, so the panel is not parked at an offset of 0, which
        // would read as open.
        if (top != bottom)
        {
            View offersView = findViewById(R.id.team_offers);
            offersView.setTranslationY(view.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Login-state changes reach onLoggedIn and clearSession, and hub messages reach onMessage,
        // only while attached.
        SportsbookApp.getInstance().getPrimaryNetwork().addListener(this);
        ExchangeActivity.addHubListener(this);

        // The listener is always set; a load is started only when nothing is cached. With data
        // already present, the views are just rebound.
        eventView.setListener(this);
        if (eventView.getCount() == 0)
        {
            refreshLayout.setRefreshing(true);

            eventView.refresh();
        }
        else
        {
            onLoadingChanged(false);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Unregistering here keeps network, hub and load callbacks from touching the views after
        // they leave the window.
        SportsbookApp.getInstance().getPrimaryNetwork().removeListener(this);

        eventView.setListener(null);

        ExchangeActivity.removeHubListener(this);

        if (autoRefresher != null)
        {
            // The handler is stopped and the field cleared, so onLoadingChanged creates a new
            // handler after a reattach.
            autoRefresher.stop();
            autoRefresher = null;
        }

        super.onDetachedFromWindow();
    }

    public void setSport(Participant participant)
    {
        eventView.setParticipant(participant);
    }

    public void setLeague(Tournament tournament)
    {
        eventView.setTournament(tournament);

        // The header shows the tournament name, not the event name.
        headerLayout.setHeaderText(tournament.name);
    }

    public void setGame(Event event)
    {
        eventView.setEvent(event);
        // Rebinds the header right away from the new event, before any load finishes.
        bindGameInfo();
    }

    /**
     * Returns true when the back press closed an overlay: the team panel first, then the
     * make-offer sheet; otherwise returns false so the press goes on.
     */
    @Override
    public boolean allowsBack()
    {
        View offersView = findViewById(R.id.team_offers);

        boolean opened = Float.compare(offersView.getTranslationY(), 0f) == 0;
        if (opened)
        {
            slideOutTeamOffers(null);
            return true;
        }
        else if (placeOfferContainer.getChildCount() != 0)
        {
            hideOffers(null);
            return true;
        }
        return false;
    }

    @Override
    public void onError(String info)
    {

    }

    @Override
    public void onUpdate(ErrorResponse response)
    {
        // Stops the pull-to-refresh spinner before showing the error in a dialog.
        refreshLayout.setRefreshing(false);
        showErrorDialog(response);
    }

    /**
     * Only a JSON array whose first element is an object with a "Game" member is used; any other
     * message is ignored.
     */
    @Override
    public void onMessage(JsonElement jsonRoot)
    {
        if (jsonRoot instanceof JsonArray)
        {
            JsonArray messagesArray = (JsonArray) jsonRoot;

            JsonObject level1Obj = messagesArray.get(0).getAsJsonObject();
            if (level1Obj.has("Game"))
            {
                JsonObject pricesObj = (JsonObject) level1Obj.get("Game");
                try
                {
                    // The response is built on the event currently held by eventView, and its
                    // parse method fills it from the "Game" object.
                    GetGameDetailsRequest.GameDetailsResponse horse =
                            new GetGameDetailsRequest.GameDetailsResponse(eventView.getEvent());
                    // The Gson object goes through its string form into org.json, since parse
                    // takes an org.json JSONObject.
                    horse.parse(new org.json.JSONObject(pricesObj.toString()));

                    // View.post queues applyDetails on the UI thread's message queue, so the
                    // EventView is updated from the UI thread.
                    post(() -> eventView.applyDetails(horse));
                }
                catch (org.json.JSONException ex)
                {
                    // A parse failure is logged and that message's update is dropped.
                    LogDispatcher.warn("Can't parse horse", ex);
                }
            }
        }

    }

    @Override
    public void clearSession()
    {
        updatePlaceOfferButton();
    }

    /**
     * Only acts when a make-offer sheet is open; its button text then matches the current login
     * state.
     */
    private void updatePlaceOfferButton()
    {
        View container = placeOfferContainer.getChildCount() == 0 ? null
                                 : placeOfferContainer.getChildAt(0);

        if (container != null)
        {
            TextView button = (TextView) container.findViewById(R.id.button_place_offer);

            if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn())
            {
                button.setText(R.string.button_place_offer);
            }
            else
            {
                button.setText(R.string.button_not_logged_in);
            }
        }
    }

    /**
     * Called by the EventView when a load ends, and on attach when data is already cached; force
     * leaves the spinner as it is and hides the empty text.
     */
    @Override
    public void onLoadingChanged(boolean force)
    {
        if (!force)
        {
            refreshLayout.setRefreshing(false);
        }
        bindGameInfo();

        offersAdapter.notifyDataSetChanged();

        // The "no offers" text appears only after a load that is not forced and leaves the adapter
        // with no items.
        if (offersAdapter.getItemCount() == 0 && !force)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.INVISIBLE);
        }

        int autoRefreshSeconds = ContentManager.getExchangeDetailRefresh();
        // The handler is created once per attach. A refresh setting of 0 turns auto refresh off.
        if (autoRefresher == null && autoRefreshSeconds != 0)
        {
            // The setting is in seconds and the period in milliseconds; for example, 30 becomes
            // 30000 ms, and the long multiplication keeps large settings from overflowing int.
            autoRefresher = new RepeatingHandler(autoRefreshSeconds * 1000L, (msg) -> onAutoRefresh(msg));
            autoRefresher.start();
        }
    }

    private boolean onAutoRefresh(Message msg)
    {
        // The field is null after detach, so a tick that is still queued does not start a load on
        // a detached view.
        if (autoRefresher != null)
        {
            refreshLayout.setRefreshing(true);
            eventView.refresh();
        }

        return false;
    }

    /**
     * Reads everything from eventView's current event and its stake; it is called after each load
     * and whenever setGame replaces the event.
     */
    private void bindGameInfo()
    {
        Event event = eventView.getEvent();
        nameText.setText(event.name);
        // Abbreviated month, unpadded day, four-digit year, a bar, then the hour on a 12-hour
        // clock, two-digit minutes and a lowercase am/pm marker.
        dateText.setText(String.format(Locale.US,
                "%1$tb %1$te, %1$tY | %1$tl:%1$tM %1$tp",
                event.startTime));

        payoutText.setText(CoreUtils.formatDollarsWithCents(eventView.getStake()));

        // Two bold integers, each followed by a text field, joined by " v "; %d requires sportId
        // and status to be integer types.
        virtualStatsText.setText(Html.fromHtml(String.format(Locale.US, "<b>%d</b> %s v <b>%d</b> %s",
                event.sportId,
                event.code,
                event.status,
                event.label)));
    }

    private void showMakeOfferSheet(Market market, Selection selection)
    {
        Event event = eventView.getEvent();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with the backdrop as parent only for layout params; the sheet is added as a
        // child further down, so it becomes child 0 that hideOffers animates.
        View offerSheet = inflater.inflate(R.layout.exchange_widget_make_offer_bottom_sheet, placeOfferContainer, false);
        // The sheet starts below the visible area; showOfferContainer slides it to 0 once the
        // backdrop's fade-in begins.
        offerSheet.setTranslationY(placeOfferContainer.getMeasuredHeight());

        offerSheet.findViewById(R.id.background).setBackgroundColor(ContentManager.getBgBetslip());
        offerSheet.findViewById(R.id.market_name_divider).setBackgroundColor(ContentManager.getLinesColor());
        offerSheet.findViewById(R.id.background_game_details).setBackgroundColor(ContentManager.getBgListBetslip());

        TextView marketName = (TextView) offerSheet.findViewById(R.id.market_name);
        marketName.setBackgroundColor(ExchangeTheme.getActionAccentColor());
        marketName.setTextColor(ContentManager.getTextSubheadingBetslip());
        marketName.setText(market.name);

        TextView name = (TextView) offerSheet.findViewById(R.id.game_name);
        name.setTextColor(ContentManager.getTextHeadingBetslip());
        name.setText(event.name);

        TextView date = (TextView) offerSheet.findViewById(R.id.game_date);
        date.setTextColor(ContentManager.getTextSubheadingBetslip());
        date.setText(String.format(Locale.US,
                "%1$tb %1$te, %1$tY | %1$tl:%1$tM %1$tp",
                event.startTime));

        ChangeOfferView changeOffer = (ChangeOfferView) offerSheet.findViewById(R.id.change_offer);
        changeOffer.setData(market, selection);

        View buttonPlaceOffer = offerSheet.findViewById(R.id.background_button);
        buttonPlaceOffer.setBackground(ContentManager.getActionButtonSelector());

        ProgressBar progressWheel = (ProgressBar) offerSheet.findViewById(R.id.progress_bar);
        progressWheel.getIndeterminateDrawable().setColorFilter(ContentManager.getTextActionMain(), PorterDuff.Mode.SRC_IN);

        TextView buttonPlaceOfferText = (TextView) offerSheet.findViewById(R.id.button_place_offer);
        buttonPlaceOfferText.setTextColor(ContentManager.getActionTextColorStates());

        buttonPlaceOffer.setOnClickListener(view ->
            placeOffer(changeOffer,
                    selection,
                    buttonPlaceOffer,
                    buttonPlaceOfferText,
                    progressWheel,
                    market,
                    view));

        // Before login the button shows the not-logged-in text; placeOffer then opens the wallet
        // login instead of sending a request.
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn())
        {
            buttonPlaceOfferText.setText(R.string.button_place_offer);
        }
        else
        {
            buttonPlaceOfferText.setText(R.string.button_not_logged_in);
        }

        placeOfferContainer.addView(offerSheet);

        placeOfferContainer.animate()
                .alpha(1)
                .withStartAction(() -> showOfferContainer(offerSheet));
    }

    /**
     * Checks run in a fixed order and the first failure shows a dialog and returns: stake under
     * the minimum, then odds of 0, then a NaN market value for a selection that has a description.
     */
    private void placeOffer(ChangeOfferView changeOffer,
                            Selection selection,
                            View buttonPlaceOffer,
                            TextView buttonPlaceOfferText,
                            ProgressBar progressWheel,
                            Market market,
                            View view)
    {
        ViewUtils.hideKeyboardFromActivity(getActivity());

        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn())
        {
            int minimalBetAmount = ContentManager.getMiofferMinimalBetAmount();
            int odds = changeOffer.getBettingOdds();
            float stake = changeOffer.getBettingStake();
            float marketValue = changeOffer.getBettingMarketValue();

            // For example, with a minimum of 5 a stake of 4.5 compares below it, and the dialog
            // names the minimum as a dollar amount.
            if (Float.compare(stake, (float) minimalBetAmount) < 0) {
                String payoutAmount = CoreUtils.formatDollarsBigDecimal( new BigDecimal(minimalBetAmount));
                String errorMessage = null;
                Context context = getContext();
                // Without a context the dialog gets a null message.
                if (context != null)
                {
                    errorMessage = context.getString(R.string.error_offer_stake_too_low, payoutAmount);
                }

                showErrorDialog(new ErrorResponse(null, 0, errorMessage));

                return;
            }
            else
            if (odds == 0) {
                String msg = getStringRes(R.string.error_offer_odds_invalid);
                showErrorDialog(new ErrorResponse(null, 0, msg));

                return;
            }
            else if (Float.isNaN(marketValue) && selection.hasDescription())
            {
                String msg = getStringRes(R.string.error_offer_marketvalue_invalid);
                showErrorDialog(new ErrorResponse(null, 0, msg));

                return;
            }

            // The button stays disabled until onOfferAnimationEnd, which blocks a second request
            // while this one is running.
            buttonPlaceOffer.setEnabled(false);
            ViewUtils.setTextFromResource(buttonPlaceOfferText, R.string.text_adding_offer);

            // The spinner fades in only after a 220 ms delay and is made visible when that fade
            // starts.
            progressWheel.animate()
                    .setStartDelay(220)
                    .alpha(1)
                    .withStartAction(() ->
            showProgress(progressWheel));

            RequestBuilder requestBuilder = PlaceOfferRequest.buildAddOfferRequest(
                    eventView.getEvent(),
                    market,
                    selection,
                    odds,
                    stake,
                    marketValue);

            // The request's callback carries the same sheet widgets, so the result updates the
            // sheet that sent it.
            requestBuilder.callback = (requestId, responseCode, response) ->
            onOfferPlaced(
                    progressWheel,
                    buttonPlaceOffer,
                    buttonPlaceOfferText,
                    requestId,
                    responseCode,
                    response);

            requestBuilder.build().getAsync();
        }
        else
        {
            getActivity().openWalletLogin();
        }
    }

    private static void showProgress(ProgressBar progressWheel)
    {
        progressWheel.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the response to the button's next text: only a status of 0 with a non-zero offerId
     * counts as success; an ErrorResponse, a non-zero status, an offerId of 0 or an unknown type
     * shows a dialog and restores the place-offer text.
     */
    private void onOfferPlaced(ProgressBar progressWheel,
                               View buttonPlaceOffer,
                               TextView buttonPlaceOfferText,
                               String requestId,
                               int responseCode,
                               Object response)
    {
        int newTextResource;
        if (response instanceof ErrorResponse)
        {
            ErrorResponse errorResponse = (ErrorResponse) response;
            showErrorDialog(errorResponse);

            newTextResource = R.string.button_place_offer;
        }
        else if (response instanceof PlaceOfferRequest.OfferDetailsResponse)
        {
            PlaceOfferRequest.OfferDetailsResponse offerResponse = (PlaceOfferRequest.OfferDetailsResponse) response;
            if (offerResponse.responseStatus != 0)
            {
                ErrorResponse errorResponse = new ErrorResponse(null, 0, offerResponse.message);
                showErrorDialog(errorResponse);

                newTextResource = R.string.button_place_offer;
            }
            else
            {
                if (offerResponse.offerId != 0)
                {
                    newTextResource = R.string.text_offer_added;
                }
                else
                {
                    showErrorDialog((ErrorResponse) null);
                    newTextResource = R.string.button_place_offer;
                }
            }
        }
        else
        {
            showErrorDialog((ErrorResponse) null);
            newTextResource = R.string.button_place_offer;
        }

        // The button is updated only after the spinner has faded out.
        progressWheel.animate()
                .alpha(0)
                .withEndAction(() ->
        onOfferAnimationEnd(progressWheel,
                buttonPlaceOffer,
                newTextResource,
                buttonPlaceOfferText));
    }

    private void onOfferAnimationEnd(ProgressBar progressWheel,
                                     View buttonPlaceOffer,
                                     int newTextResource,
                                     TextView buttonPlaceOfferText)
    {
        progressWheel.setVisibility(View.INVISIBLE);

        // After success the button stays disabled, because the sheet closes 2500 ms later; after
        // any failure it is enabled again for another try.
        buttonPlaceOffer.setEnabled(newTextResource != R.string.text_offer_added);

        ViewUtils.setTextFromResource(buttonPlaceOfferText, newTextResource);

        if (newTextResource == R.string.text_offer_added)
        {
            buttonPlaceOffer.postDelayed(() ->
                    closeOfferContainer(), 2500);
        }
    }

    private void closeOfferContainer()
    {
        // After the sheet closes the event is reloaded, so the new offer can show in the list.
        hideOffers(this::refresh);
    }

    private void showOfferContainer(View offerSheet)
    {
        placeOfferContainer.setVisibility(View.VISIBLE);
        offerSheet.animate().translationY(0);
    }

    private void closeTeamOffers(View view)
    {
        slideOutTeamOffers(null);
    }

    private void reopenOffers(Market market, Selection selection)
    {
        slideOutTeamOffers(() -> showOfferSheet(market, selection));
    }

    private void showOfferSheet(Market market, Selection selection)
    {
        showMakeOfferSheet(market, selection);
    }

    @Override
    public void onLoggedIn(String responseId, String errorMessage)
    {
        updatePlaceOfferButton();
    }

    /**
     * Closes the sheet in three chained steps: slide the sheet down by the backdrop height, fade
     * the backdrop out, then hide it and remove its children; with no sheet open it returns at
     * once and endAction never runs.
     */
    private void hideOffers(Runnable endAction)
    {
        if (placeOfferContainer.getChildCount() == 0)
        {
            return;
        }

        View offerSheet = placeOfferContainer.getChildAt(0);
        offerSheet.animate()
                .translationY(placeOfferContainer.getMeasuredHeight())
                .withEndAction(() ->
        hideContainer(endAction));
    }

    private void hideContainer(Runnable endAction)
    {
        placeOfferContainer.animate()
                .alpha(0)
                .withEndAction(() ->
        finishHide(endAction));
    }

    private void finishHide(Runnable endAction)
    {
        placeOfferContainer.setVisibility(View.INVISIBLE);
        placeOfferContainer.removeAllViews();

        if (endAction != null)
        {
            // endAction is posted, so it runs after the views have been removed.
            post(endAction);
        }
    }

    /**
     * The slide uses the panel's own height; the fade-out is started from the slide's start
     * action.
     */
    private void slideOutTeamOffers(Runnable endAction)
    {
        View offersView = findViewById(R.id.team_offers);
        offersView.animate()
                .translationY(offersView.getMeasuredHeight())
                .withStartAction(() ->
        fadeOutTeamOffers(offersView, endAction));
    }

    private void fadeOutTeamOffers(View offersView, Runnable endAction)
    {
        offersView.animate()
                .alpha(0)
                .withStartAction(() ->
        postRunnable(endAction))
                .withEndAction(() ->
        hideView(offersView));
    }

    private void postRunnable(Runnable endAction)
    {
        if (endAction != null)
        {
            post(endAction);
        }
    }

    private static void hideView(View view)
    {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * A translation of 0 here is what toggleOffers and allowsBack test for an open panel.
     */
    private static void showView(View view)
    {
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0);
    }
}
