/*
 * Shows one in-play game: a header with title, date and scores, an optional web view of live
 * stats, and a list of markets whose outcomes can be tapped to fill a place-bet view. Game data
 * arrives two ways. fetchGame pulls the full game, merges it and re-arms a timer through a
 * main-looper Handler, while onMessage applies pushed status, market and score changes to the same
 * Game object. Both paths end in rebuildList, which groups markets by name, arranges their
 * outcomes into home/draw/visitor tuples and hands them to OddsAdapter. The adapter flattens
 * groups and tuples into one row list behind a fixed stats row at position 0, and it inserts or
 * removes a group's outcome rows when its header is tapped.
 */
package com.selmenix.inplay.ui.fragment;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.b.a.a.a.a.OnPageFinished;
import com.b.a.a.a.a.OnReceivedSslError;
import com.b.a.a.a.a.WebViewClientEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.network.signalr.MessageListener;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.inplay.di.DaggerInplayComponent;
import com.selmenix.inplay.data.DisplayType;
import com.selmenix.inplay.data.Game;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.data.Market;
import com.selmenix.inplay.data.Outcome;
import com.selmenix.inplay.data.Score;
import com.selmenix.inplay.data.ValueChangeDirection;
import com.selmenix.inplay.net.InPlayRepository;
import com.selmenix.inplay.net.StatsUrls;
import com.selmenix.inplay.ui.holder.GameStatsViewHolder;
import com.selmenix.inplay.ui.widget.ColorAnimationTextView;
import com.selmenix.inplay.ui.widget.GameScoresView;
import com.selmenix.inplay.ui.widget.PlaceBetView;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Serves as the preference listener for the odds type and stats settings, as the Handler callback
 * for the refresh timer, and as the listener for pushed game messages. All three entry points read
 * and change the same game, markets and adapter state.
 */
public class MatchDetailFragment extends BetFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener, Handler.Callback, MessageListener {

    /**
     * Shared formatter for the header date: day/month/year followed by a 12-hour time and an AM/PM
     * marker. The US locale keeps the marker and digits the same on every device locale.
     */
    private static final SimpleDateFormat DATE_FORMAT;

    /**
     * Filled by the injection in onCreate, and fetchGame reads the game from it by id, so onCreate
     * must run before the first fetch in onStart.
     */
    @Inject
    public InPlayRepository gameService;

    private TextView titleView;
    private TextView dateView;
    private GameScoresView scoresView;
    private TextView emptyView;
    private TextView debugView;
    private PlaceBetView placeBetView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the fetch and stats subscriptions. onDestroyView clears it, which disposes any request
     * still pending so its callbacks never reach the destroyed views.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Kept separately so the stats handlers can remove, and so dispose, just the web view
     * subscription after an error-type event, leaving fetch subscriptions running.
     */
    private io.reactivex.disposables.Disposable statsDisposable;

    /**
     * The single Game instance for the fragment's life. Fetched data is merged into it and pushed
     * messages mutate it, so the adapter, scores view and place-bet view all keep reading the same
     * object.
     */
    private Game game;
    private League league;
    /**
     * Output of rebuildList, cleared and refilled on each rebuild; the adapter copies its groups
     * into its own row list, so later edits here do not change rows already shown.
     */
    private CopyOnWriteArrayList<MarketGroup> markets;
    private OddsAdapter adapter;

    /**
     * Refresh timer. It is created lazily in onGameLoaded, dropped in onStop and left null when
     * the refresh interval is zero.
     */
    private Handler handler;

    /**
     * True while a fetch is in flight; fetchGame checks and sets it under a class-wide lock so
     * overlapping triggers start only one request.
     */
    private boolean loading;

    static {
        DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy h:mma", Locale.US);
    }

    /**
     * Packs league and game as parcelables under fixed keys. onCreate reads them back with the
     * same key strings, so both places must change together.
     */
    public static MatchDetailFragment newInstance(League league, Game game) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("MatchDetailFragment://Extra/League", league);
        arguments.putParcelable("MatchDetailFragment://Extra/Game", game);
        MatchDetailFragment fragment = new MatchDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because gameService must be set before onStart issues the first
        // fetch.
        DaggerInplayComponent.builder()
                .setCoreComponent(AppComponentHolder.component)
                .build()
                .inject(this);

        // Get the league / game.
        league = getArguments().getParcelable("MatchDetailFragment://Extra/League");
        game = getArguments().getParcelable("MatchDetailFragment://Extra/Game");

        // Setup the adapter.
        this.markets = new CopyOnWriteArrayList<MarketGroup>();
        // The adapter gets a reference to the same game object, so its view holders read the live
        // status and team names while binding.
        this.adapter = new OddsAdapter();
        this.adapter.game = this.game;
        // Outcome taps are routed back to placeBet, which applies the fragment's own checks before
        // touching the place-bet view.
        this.adapter.outcomeListener = (market, outcome) -> placeBet(market, outcome);
        SharedPreferences preferences = SettingsScreenItems.getPreferences();
        // The odds type is stored as a string preference and parsed here. When the key is absent
        // the default string "2" gives type 2, and the stored value must be an integer string.
        this.adapter.oddsType = Integer.parseInt(preferences.getString("oddsType", "2"));
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Opens the bet view only when the game is ACTIVE, the market is neither inactive nor
     * suspended and the outcome is not suspended. Any other tap is ignored without feedback.
     */
    private void placeBet(Market market, Outcome outcome) {
        if (game.getStatus() == EventStatus.ACTIVE &&
                !market.isInactive() &&
                !market.isSuspended() &&
                !outcome.isSuspended()) {
            placeBetView.setBet(game, market, outcome);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.in_play_fragment_match_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup the background.
        view.setBackground(ContentManager.getInplayBackgroundGradient());

        // Setup the header
        TitleLayout header = (TitleLayout) view.findViewById(R.id.header_layout);
        header.setHeaderText(league.name);
        header.setHeaderTextGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        header.applySkin();

        // Setup the title and date.
        titleView = (TextView) view.findViewById(R.id.game_title);
        titleView.setBackgroundColor(ContentManager.getBgSectionInplay());
        titleView.setTextColor(ContentManager.getTextSectionInplay());
        titleView.setTypeface(TypefaceManager.tertiaryTypeface);

        dateView = (TextView) view.findViewById(R.id.game_date);
        dateView.setBackgroundColor(ContentManager.getBgSectionInplay());
        dateView.setTextColor(ContentManager.getTextSectionInplay());
        dateView.setTypeface(TypefaceManager.quaternaryTypeface);

        // Setup the scores layout.
        this.scoresView = (GameScoresView) view.findViewById(R.id.game_scores_layout);
        // Binds the scores widget once with the initial data; updateScores binds it again after
        // each rebuild.
        this.scoresView.bind(game, league);

        // Setup the swipe refresh.
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        swipeRefresh.setRefreshing(false);
        // Pull-to-refresh forces a fetch, and a forced fetch shows the spinner in every build
        // type.
        swipeRefresh.setOnRefreshListener(() -> MatchDetailFragment.this.refresh());

        debugView = (TextView) view.findViewById(R.id.debug_view);
        debugView.setTextColor(ContentManager.getTextHeadingInplay());
        // The debug line holds the market count written by updateMarketCount and is visible only
        // in dev builds.
        debugView.setVisibility(BuildFlags.isDevEnvironment() ? View.VISIBLE : View.GONE);

        // Setup the recycler.
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(this.adapter);

        // Setup the empty view.
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        emptyView.setTextColor(ContentManager.getTextHeadingInplay());

        // Setup the place bet view.
        placeBetView = (PlaceBetView) view.findViewById(R.id.place_bet_view);

        // Setup loading text style.
        TextView loadingTextView = view.findViewById(R.id.loading_scores_text);
        loadingTextView.setBackgroundColor(ContentManager.getTextInplayScorePeriod());
        loadingTextView.setTypeface(TypefaceManager.tertiaryTypeface);
        loadingTextView.setTextColor(ContentManager.getTextInplayTotalName());

        // Register with the activity.
        SportsbookActivity.registerHandler(this);

        // Listen for odds type changes...
        SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // Configure scoring layout
        updateScores();

        // Stats show only when the content flag is on, the "inPlayShowStats" preference equals "1"
        // ignoring case (its default when unset), and the game has a thirdPartyCode. If any
        // condition fails, the stats layout and loading text are hidden and the plain scores view
        // is shown. The same test is repeated in onStatsEvent and onSharedPreferenceChanged, so a
        // change to it belongs in all three places.
        View betradarScoresLayout = view.findViewById(R.id.betradar_scores_layout);
        SharedPreferences preferences = SettingsScreenItems.getPreferences();
        boolean showStats = ContentManager.isSportsInplayStats() && "1".equalsIgnoreCase(preferences.getString("inPlayShowStats", "1"));
        if (!showStats || CoreUtils.isEmpty(game.thirdPartyCode)) {
            scoresView.setVisibility(View.VISIBLE);
            betradarScoresLayout.setVisibility(View.GONE);
            loadingTextView.setVisibility(View.GONE);
        } else {
            AppWebView betradarScores = (AppWebView) view.findViewById(R.id.betradar_scores_webview);
            // loadStats shows the loading text, and its event handlers later fade the stats layout
            // in or hide it.
            loadStats(betradarScoresLayout, betradarScores, loadingTextView);
        }
    }

    /**
     * Pull-to-refresh entry point; it passes force so the spinner shows even outside dev builds.
     */
    private void refresh() {
        fetchGame(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start triggers a fetch, and its success path re-creates the refresh timer that
        // onStop dropped.
        fetchGame(false);
    }

    @Override
    public void onStop() {
        // Stop the refresh timer.
        if (handler != null) {
            // What 0 is the only message the timer posts, so removing it cancels the pending
            // refresh. Nulling the handler lets onGameLoaded build a fresh one after the next
            // start.
            handler.removeMessages(0);
            handler = null;
        }

        // Let the fragment stop.
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations from onViewCreated and onGameLoaded: the activity handler, the
        // live subscription for this game's id and the preference listener.
        SportsbookActivity.unregisterHandler(this);
        SportsbookActivity.unsubscribeSelmenixId(game.selmenixId);

        // No longer listen for odds format changes.
        SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);

        // Dispose any disposables (ie. requests / listeners)
        disposables.clear();
        // Clearing the disposables can cancel a fetch before either of its callbacks runs, which
        // would leave loading true. Resetting it here stops the next fetchGame from returning
        // early.
        loading = false;

        // Clears static state kept by the stats view holder's companion, so nothing from this game
        // carries over to the next screen.
        GameStatsViewHolder.Companion.clearRequest();
        GameStatsViewHolder.Companion.clearCurrentGame();
        // Nuke the view.
        super.onDestroyView();
    }

    @Override
    public final boolean hasPendingData() {
        // While the place-bet view is showing, this hides it, logs the close as an event and
        // returns true without consulting the base class.
        if (placeBetView.isShown()) {
            FirebaseTracker.logEvent("InPlay_Betslip_Close");
            placeBetView.hide();
            return true;
        }
        return super.hasPendingData();
    }

    /**
     * Mutates game in place rather than replacing it, so every holder of the reference sees the
     * change; the UI catches up only when the posted rebuildList runs. getAsJsonObject requires
     * the message to be a JSON object.
     */
    @Override
    public final void onMessage(JsonElement message) {
        /*
        At this point, one of the following changes will occur;
        * The game will become active.
        * The game will become inactive.
        * The game will finish.
        * One or more markets will become active.
        * One or more markets will become inactive.
        * The active game scores will change.
         */
        if (game != null && message != null) {
            // Parse as an object.
            JsonObject jobj = message.getAsJsonObject();
            // Make sure this is actually for our game...
            if (!jobj.has("SelmenixID") || !TextUtils.equals(jobj.getAsJsonPrimitive("SelmenixID").getAsString(), game.selmenixId)) {
                // Messages for other games, or with no id, are dropped before anything is changed.
                return;
            }
            // Get the game status, if given.
            if (jobj.has("GameStatus")) {
                String status = jobj.getAsJsonPrimitive("GameStatus").getAsString();
                if (!TextUtils.isEmpty(status)) {
                    // An empty status string is skipped, and a name that fromName does not know
                    // gives null, which leaves the current status in place.
                    EventStatus eventStatus = EventStatus.fromName(status);
                    if (eventStatus != null) {
                        game.status = eventStatus;
                    }
                }
            }
            // Update the markets.
            JsonElement jmarkets = jobj.get("Markets");
            // A missing or non-array Markets value leaves the game's markets untouched.
            if (jmarkets instanceof JsonArray) {
                JsonArray array = (JsonArray) jmarkets;
                for (int i = 0; i < array.size(); i++) {
                    Market targetMarket;
                    try {
                        // Each element is converted from a Gson element to an org.json object
                        // through its string form, because Market.fromJson takes org.json input.
                        targetMarket = Market.fromJson(new org.json.JSONObject(array.get(i).toString()));
                        for (Outcome outcome : targetMarket.odds) {
                            // Pushed outcomes get their parent market's id, and an outcome without
                            // its own special bet value takes the market's. This keeps handicap
                            // labels and bet placement consistent with fetched data.
                            outcome.marketId = targetMarket.id;
                            outcome.specialBetValue = CoreUtils.isEmpty(outcome.specialBetValue) ?
                                    targetMarket.specialBetValue : outcome.specialBetValue;
                        }
                    } catch (org.json.JSONException e) {
                        // A market that fails to parse is logged and skipped, and the rest of the
                        // array is still applied.
                        LogDispatcher.warn("InPlay: Can't use this object", e);
                        targetMarket = null;
                    }
                    if (targetMarket != null) {
                        // indexOf matches by Market.equals, so a pushed market either updates the
                        // stored instance in place or, when nothing matches, is appended.
                        int marketPosition = game.markets.indexOf(targetMarket);
                        if (marketPosition < 0) {
                            // Transfer existing ranking, and add.
                            targetMarket.inheritRank(game.markets);
                            game.markets.add(targetMarket);
                        } else {
                            game.markets.get(marketPosition).updateFrom(targetMarket);
                        }
                        // Sorting after every market keeps the list ordered between steps; a
                        // message with n markets sorts n times.
                        Game.sortMarkets(game.markets);
                    }
                }
            }
            // Update the score, if given.
            JsonElement jscore = jobj.get("Score");
            // A missing or non-object Score value leaves the score unchanged.
            if (jscore instanceof JsonObject) {
                org.json.JSONObject scoreData = null;
                try {
                    scoreData = new org.json.JSONObject(jscore.toString());
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                // A score that fails to parse is printed and ignored, leaving the previous score.
                if (scoreData != null) {
                    Score targetScore = Score.fromJson(scoreData);
                    // The first score received becomes the game's score. Later ones are merged
                    // into it, and a null parse result leaves it unchanged.
                    if (game.score == null) {
                        game.score = targetScore;
                    } else if (targetScore != null) {
                        game.score.updateFrom(targetScore);
                    }
                }
            }
            // Update the UI on the main thread.
            emptyView.post(() -> MatchDetailFragment.this.rebuildList());
        }
    }

    /**
     * Timer callback. Only the delayed refresh is ever posted, so any message means fetch.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Refresh the game!
        fetchGame(false);
        return false;
    }

    /**
     * Shows the loading text, subscribes to the web view's client events, then loads the
     * score-display URL built from the game. The subscription is made before loadUrl so the finish
     * or error events of this load reach onStatsEvent. Events are delivered on the main thread
     * because the handlers change views.
     */
    private void loadStats(View betradarScoresLayout, AppWebView betradarScores, TextView loadingText) {
        loadingText.setVisibility(View.VISIBLE);
        disposables.add(statsDisposable =
                com.b.a.a.a.RxWebViewClient.events(betradarScores)
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .publish(stream -> mergeStatsEvents(stream))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                statsEvent -> onStatsEvent(betradarScoresLayout, loadingText, statsEvent),
                                throwable -> onStatsError(betradarScoresLayout, loadingText, throwable)));
        final String url = StatsUrls.buildUrl(game, DisplayType.SCORE);
        LogDispatcher.warn("Stats url: " + url);
        betradarScores.loadUrl(url);
    }

    @NonNull
    private static ObservableSource<WebViewClientEvent> mergeStatsEvents(Observable<WebViewClientEvent> upstream) throws Exception {
        return Observable.merge(
                upstream.ofType(OnPageFinished.class),
                upstream.ofType(com.b.a.a.a.a.OnReceivedError.class),
                upstream.ofType(com.b.a.a.a.a.OnReceivedHttpError.class),
                upstream.ofType(OnReceivedSslError.class));
    }

    /**
     * Any event hides the view at once. Only an OnPageFinished event with stats still allowed fades
     * the view in, and it becomes visible when the fade starts, 4000 ms later. Any other event type
     * hides it.
     */
    private void onStatsEvent(@NonNull View betradarScores, TextView loadingText, WebViewClientEvent statsEvent) throws Exception {
        // Cancelling first means a later event replaces, rather than races, the delayed fade from
        // an earlier page load.
        betradarScores.animate().cancel();
        betradarScores.setAlpha(0);
        if (statsEvent instanceof OnPageFinished) {
            SharedPreferences preferences = SettingsScreenItems.getPreferences();
            boolean showStats = ContentManager.isSportsInplayStats() && "1".equalsIgnoreCase(preferences.getString("inPlayShowStats", "1"));
            // The settings are checked again because they may have changed while the page was
            // loading.
            if (showStats && !CoreUtils.isEmpty(game.thirdPartyCode)) {
                betradarScores.animate()
                        .alpha(1)
                        .setStartDelay(4_000)
                        .withStartAction(() -> MatchDetailFragment.show(betradarScores));
            } else {
                betradarScores.setVisibility(View.GONE);
            }
        } else {
            // CompositeDisposable.remove also disposes, so after an error-type event no further
            // events from this web view are handled.
            disposables.remove(statsDisposable);
            betradarScores.setVisibility(View.GONE);
        }
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Start action for the delayed fade: the view becomes visible only when the fade begins, while
     * its alpha is still 0.
     */
    private static void show(View betradarScores) {
        betradarScores.setVisibility(View.VISIBLE);
    }

    /**
     * A failed event stream ends like an error event: the subscription is removed and disposed,
     * any fade is cancelled, and the stats layout and loading text are hidden.
     */
    private void onStatsError(@NonNull View betradarScores, TextView loadingText, Throwable throwable) throws Exception {
        disposables.remove(statsDisposable);
        betradarScores.animate().cancel();
        betradarScores.setAlpha(0);
        betradarScores.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * The `loading` flag drops a fetch while another is in flight. It is cleared in
     * `onGameLoaded` when the fragment is still available, when a fetch fails, and when the view
     * is destroyed. In dev builds the refresh spinner
     * shows even for background fetches.
     */
    private void fetchGame(boolean force) {
        // The class object is the lock, shared by every instance, which makes the check-and-set of
        // loading atomic; the request itself starts outside the lock.
        synchronized (MatchDetailFragment.class) {
            if (loading) {
                return;
            }
            loading = true;
            swipeRefresh.setRefreshing(BuildFlags.isDevEnvironment() || force);
        }
        // The request runs on the io scheduler and delivers on the main thread, so onGameLoaded
        // and the error branch may touch views directly.
        disposables.add(
                gameService.getGame(game.selmenixId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                fetchedGame -> onGameLoaded(fetchedGame),
                                error -> {
                                    // On failure the flag and spinner are reset before the error
                                    // is shown, so pull-to-refresh can retry. The timer is not
                                    // re-armed here, so polling pauses until a later fetch
                                    // succeeds.
                                    loading = false;
                                    swipeRefresh.setRefreshing(false);
                                    showError(error);
                                }));
    }

    /**
     * Merges fetched data into the existing game instead of replacing it, and updates the
     * place-bet view even when the fragment is unavailable; every later step needs the fragment to
     * be available.
     */
    private void onGameLoaded(Game fetchedGame) throws Exception {
        // Merge the game changes.
        game.merge(fetchedGame);

        // Update the place bet view.
        placeBetView.updateGame(game);

        // Rebuild the list.
        if (!isUnavailable()) {
            rebuildList();
            loading = false;
            swipeRefresh.setRefreshing(false);
            if (!isUnavailable()) {
                // Subscribes this game's id for pushed updates after each successful fetch, so
                // onMessage keeps receiving changes; onDestroyView unsubscribes it.
                SportsbookActivity.subscribeSelmenixId(game.selmenixId);

                // A refresh interval of zero turns polling off: the handler is dropped and only
                // pushed messages update the game.
                if (ContentManager.getInplayRefreshSeconds() == 0) {
                    handler = null;
                    return;
                }
                if (handler == null) {
                    this.handler = new Handler(Looper.getMainLooper(), MatchDetailFragment.this);
                }
                // Removing any pending message first keeps at most one refresh queued. The
                // interval is in seconds, and multiplying by 1000L does the math in long; for
                // example, 30 gives a delay of 30000 ms.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, ContentManager.getInplayRefreshSeconds() * 1000L);
            }
        }
    }

    /**
     * Writes the title and start date, with an empty string when no start date is known, then
     * refreshes the market count line.
     */
    private void updateHeader() {
        titleView.setText(game.name);
        dateView.setText(game.getStartDate() == null ? "" : DATE_FORMAT.format(game.getStartDate()));
        updateMarketCount();
    }

    private void updateMarketCount() {
        // Shows -1 while the markets list has not been created; the US locale keeps the digits
        // plain.
        debugView.setText(String.format(Locale.US, "Markets: %d", markets == null ? -1 : markets.size()));
    }

    /**
     * The header is always written, but scores are rebound only while the fragment is available
     * and scoresView has been assigned.
     */
    private void updateScores() {
        updateHeader();
        if (!isUnavailable() && scoresView != null) {
            scoresView.bind(game, league);
        }
    }

    /**
     * Rebuilds the grouped view of game.markets from scratch and hands it to the adapter. It must
     * run on the main thread because it ends by notifying the adapter and changing view
     * visibility. Markets sharing a name collapse into the first one seen: that Market keys the
     * merged outcome list, and marketNames keeps first-seen order, which fixes the order of the
     * groups.
     */
    private void rebuildList() {
        updateScores();

        // Empty the entries.
        markets.clear();
        // holder maps the first market of each name to the combined outcomes of every market with
        // that name, and names maps the name back to that first market.
        HashMap<Market, List<Outcome>> holder = new HashMap<Market, List<Outcome>>();
        HashMap<String, Market> names = new HashMap<String, Market>();
        ArrayList<String> marketNames = new ArrayList<String>();

        for (Market proposition : game.markets) {
            if (marketNames.contains(proposition.name)) {
                Market mainProposition = names.get(proposition.name);
                List<Outcome> holderOdds = holder.get(mainProposition);
                // A later market with a name already seen adds its outcomes to the first market's
                // list; its own market object is not used for the group. For example, two "Total
                // Goals" markets with 2 outcomes each give one group with 4 outcomes, which falls
                // to the pairing branch below.
                holderOdds.addAll(proposition.odds);
            } else {
                marketNames.add(proposition.name);
                names.put(proposition.name, proposition);
                // A copy is stored, so appending outcomes from later markets never changes the
                // first market's own odds list.
                holder.put(proposition, new ArrayList<Outcome>(proposition.odds));
            }
        }

        // One scratch list is reused for every name; it is cleared and refilled each time.
        ArrayList<Outcome> odds = new ArrayList<Outcome>();
        for (String marketName : marketNames) {
            Market proposition = names.get(marketName);
            MarketGroup group = new MarketGroup(proposition);
            OutcomeTuple entry;
            odds.clear();
            odds.addAll(holder.get(proposition));

            // Two outcomes form one row with no draw. If the first name matches the away team
            // (full or short), contains "visitor" or "over", or has the word "odd" or "yes", it
            // takes the home slot and the second takes the visitor slot; otherwise the order is
            // swapped. For example, [Under 2.5, Over 2.5] has no match in its first entry, so home
            // becomes Over 2.5, and [Over 2.5, Under 2.5] gives the same row.
            if (odds.size() == 2) {
                // Get right order.
                if (!CoreUtils.containsNullSafe(odds.get(0).name, game.awayTeamName) &&
                        !CoreUtils.containsNullSafe(odds.get(0).name, game.shortAwayTeamName) &&
                        !CoreUtils.containsNullSafe(odds.get(0).name.toLowerCase(), "visitor") &&
                        !CoreUtils.containsNullSafe(odds.get(0).name.toLowerCase(), "over") &&
                        !CoreUtils.containsWordIgnoreCase(odds.get(0).name.toLowerCase(), "odd") &&
                        !CoreUtils.containsWordIgnoreCase(odds.get(0).name.toLowerCase(), "yes")) {
                    entry = new OutcomeTuple(odds.get(1), null, odds.get(0), proposition);
                } else {
                    entry = new OutcomeTuple(odds.get(0), null, odds.get(1), proposition);
                }
                group.outcomes.add(entry);
            } else if (odds.size() == 3) {
                ArrayList<Outcome> temp = new ArrayList<Outcome>(odds);
                Outcome home, draw, away;

                // Get home odds.
                if (!CoreUtils.containsNullSafe(temp.get(0).name, game.awayTeamName) &&
                        !CoreUtils.containsNullSafe(temp.get(0).name, game.shortAwayTeamName) &&
                        !CoreUtils.containsNullSafe(temp.get(0).name.toLowerCase(), "visitor") &&
                        !CoreUtils.containsNullSafe(temp.get(0).name.toLowerCase(), "over") &&
                        !CoreUtils.containsWordIgnoreCase(temp.get(0).name.toLowerCase(), "odd") &&
                        !CoreUtils.containsWordIgnoreCase(temp.get(0).name.toLowerCase(), "yes")) {
                    if (!CoreUtils.containsNullSafe(temp.get(1).name, game.awayTeamName) &&
                            !CoreUtils.containsNullSafe(temp.get(1).name, game.shortAwayTeamName) &&
                            !CoreUtils.containsNullSafe(temp.get(1).name.toLowerCase(), "visitor") &&
                            !CoreUtils.containsNullSafe(temp.get(1).name.toLowerCase(), "over") &&
                            !CoreUtils.containsWordIgnoreCase(temp.get(1).name.toLowerCase(), "odd") &&
                            !CoreUtils.containsWordIgnoreCase(temp.get(1).name.toLowerCase(), "yes")) {
                        home = temp.remove(2);
                    } else {
                        home = temp.remove(1);
                    }
                } else {
                    home = temp.remove(0);
                }

                // Get visitor odds.
                if (!CoreUtils.containsNullSafe(temp.get(0).name, game.homeTeamName) &&
                        !CoreUtils.containsNullSafe(temp.get(0).name, game.shortHomeTeamName) &&
                        !CoreUtils.containsNullSafe(temp.get(0).name.toLowerCase(), "home") &&
                        !CoreUtils.containsNullSafe(temp.get(0).name.toLowerCase(), "under") &&
                        !CoreUtils.containsWordIgnoreCase(temp.get(0).name.toLowerCase(), "even") &&
                        !CoreUtils.containsWordIgnoreCase(temp.get(0).name.toLowerCase(), "no")) {
                    away = temp.remove(1);
                } else {
                    away = temp.remove(0);
                }

                // Get draw odds.
                draw = temp.remove(0);

                entry = new OutcomeTuple(home, draw, away, proposition);
                group.outcomes.add(entry);
            } else {
                // Any other count, including zero, one or more than three, is paired in order into
                // two-slot rows, and an odd count leaves the last outcome alone in the home slot.
                // For example, five outcomes give rows (0,1), (2,3) and (4, none), while zero
                // gives a group with no rows.
                for (int i = 0; i < odds.size(); i += 2) {
                    if (i == odds.size() - 1) {
                        entry = new OutcomeTuple(odds.get(i), null, null, proposition);
                    } else {
                        entry = new OutcomeTuple(odds.get(i), null, odds.get(i + 1), proposition);

                    }
                    group.outcomes.add(entry);
                }
            }
            // Every name gets a group even when it has no rows, so its header still appears.
            markets.add(group);
        }

        // Remove all markets if the game has
        // finished.
        if (game.getStatus() == EventStatus.FINISHED) {
            // Groups are built first and then discarded, so a finished game shows only the stats
            // row and the empty text.
            markets.clear();
        }
        // Update the market count.
        updateMarketCount();

        // Update the content view.
        adapter.setMarkets(markets);
        // A count of 1 means only the fixed stats row is left and there are no market groups, so
        // the empty text shows. Otherwise it is INVISIBLE and still takes up its space.
        emptyView.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the odds type and stats keys are handled; any other key returns before the adapter
        // is notified. Key names are compared ignoring case.
        if (CoreUtils.equalsIgnoreCaseNullSafe("oddsType", key)) {
            // Get the odds type.
            this.adapter.oddsType = Integer.parseInt(
                    preferences.getString(key, "2"));
        } else if (CoreUtils.equalsIgnoreCaseNullSafe("inPlayShowStats", key)) {
            SharedPreferences settings = SettingsScreenItems.getPreferences();
            boolean showStats = ContentManager.isSportsInplayStats() && "1".equalsIgnoreCase(settings.getString("inPlayShowStats", "1"));
            // Same stats test as in onViewCreated. Turning stats on starts a new loadStats
            // subscription on the existing web view and reloads its URL.
            if (!showStats || CoreUtils.isEmpty(game.thirdPartyCode)) {
                scoresView.setVisibility(View.VISIBLE);
                findView(R.id.betradar_scores_layout).setVisibility(View.GONE);
                findView(R.id.loading_scores_text).setVisibility(View.GONE);
            } else {
                AppWebView betradarScores = (AppWebView) findView(R.id.betradar_scores_webview);
                loadStats(findView(R.id.betradar_scores_layout), betradarScores,
                        (TextView) findView(R.id.loading_scores_text));
            }
        } else {
            return;
        }
        // Notify the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * One header in the adapter together with the outcome rows built for it. Equality follows the
     * market, which lets the adapter locate a group with indexOf. The hash is 221 plus the
     * market's hash (just 221 when the market is null) and also serves as the header row's stable
     * id.
     */
    static final class MarketGroup {

        final Market market;
        final List<OutcomeTuple> outcomes;

        MarketGroup(Market market) {
            this.market = market;
            this.outcomes = new CopyOnWriteArrayList<>();
        }

        @Override
        public final boolean equals(Object that) {
            return that instanceof MarketGroup && market.equals(((MarketGroup) that).market);
        }

        @Override
        public final int hashCode() {
            int hash = (market == null ? 0 : market.hashCode());
            return (17 * 13) + hash;
        }
    }

    /**
     * One outcome row holding up to three outcomes; a non-null draw switches the row to the
     * three-column layout. equals is not overridden, so equality is identity, and the hash mixes
     * only the three outcomes, not the market, before serving as the row's stable id.
     */
    static final class OutcomeTuple {

        final Outcome home, draw, visitor;
        final Market market;

        OutcomeTuple(Outcome home, Outcome draw, Outcome visitor, Market proposition) {
            this.home = home;
            this.draw = draw;
            this.visitor = visitor;
            this.market = proposition;
        }

        @Override
        public final int hashCode() {
            // With hashes h, d and v for home, draw and visitor (0 for null), the result is 17 *
            // (17 * (221 + h) + d) + v, computed in int with wrap-around.
            int hash = home == null ? 0 : home.hashCode();
            hash = (17 * 13) + hash;
            hash = (17 * hash) + (draw == null ? 0 : draw.hashCode());
            hash = (17 * hash) + (visitor == null ? 0 : visitor.hashCode());
            return hash;
        }
    }

    /**
     * Flattens market groups into rows. Position 0 is always the stats row, followed by items,
     * where each MarketGroup is followed by its OutcomeTuple rows while they are shown. An adapter
     * position is therefore an items index plus one, and every method here applies that offset.
     */
    static final class OddsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        interface OutcomeClickListener {

            /**
             * Called with the market and outcome read from the tapped view's tags.
             */
            void onOutcomeClocked(Market market, Outcome outcome);
        }

        /**
         * The listeners are created once and shared by all holders; each tap finds its data in the
         * clicked view's tags rather than from the adapter position.
         */
        private final View.OnClickListener headerClickListener = v -> MatchDetailFragment.OddsAdapter.this.onHeaderClick(v);
        private final View.OnClickListener oddsClickListener = v -> MatchDetailFragment.OddsAdapter.this.onOutcomeClick(v);

        /**
         * Mixed list of MarketGroup and OutcomeTuple entries, edited under synchronized(items) in
         * setMarkets and toggleMarket.
         */
        private final ArrayList<Object> items = new ArrayList<Object>();
        /**
         * Holds the names of markets whose outcome rows are hidden: binding sets the header's
         * expanded state to the opposite of membership, and toggleMarket adds rows when a name is
         * absent. Because it is keyed by market name, it survives rebuilds that create new
         * MarketGroup objects.
         */
        private final HashSet<String> expandedMarkets = new HashSet<String>();

        /**
         * Resolved once per adapter. The over and under labels prefix totals rows, and emptyLabel
         * is the header text for a group that has no market.
         */
        private final String overLabel = SportsbookApp.getAppString(R.string.in_play_over);
        private final String underLabel = SportsbookApp.getAppString(R.string.in_play_under);
        private final String emptyLabel = SportsbookApp.getAppString(R.string.in_play_empty);

        /**
         * Odds display format passed to Outcome.getValue; the fragment sets it from preferences.
         */
        int oddsType;
        OutcomeClickListener outcomeListener;
        Game game;

        OddsAdapter() {
            // Stable ids come from getItemId, so rows can keep their identity across the full
            // notify that setMarkets sends.
            setHasStableIds(true);
        }

        @Override
        public final int getItemCount() {
            // Add 1, for the extra Betradar element.
            return 1 + items.size();
        }

        /**
         * Row types; position 0 is the only TYPE_BETRADAR row.
         */
        private static final int TYPE_BETRADAR = 1;
        private static final int TYPE_MARKET = 2;
        private static final int TYPE_OUTCOME = 3;

        /**
         * Any entry in items that is not a MarketGroup is treated as an outcome row.
         */
        @Override
        public final int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_BETRADAR;
            }
            Object item = items.get(position - 1);
            if (item instanceof MarketGroup) {
                return TYPE_MARKET;
            }
            return TYPE_OUTCOME;
        }

        @Override
        public final long getItemId(int position) {
            if (position == 0) {
                // The stats row uses Integer.MIN_VALUE, while group and tuple hashes are int
                // values widened to long. The position is returned only for an entry of neither
                // type.
                return Integer.MIN_VALUE;
            } else {
                Object item = items.get(position - 1);
                if (item instanceof MarketGroup) {
                    return ((MarketGroup) item).hashCode();
                } else if (item instanceof OutcomeTuple) {
                    return ((OutcomeTuple) item).hashCode();
                }
            }
            return position;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BETRADAR) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.in_play_list_item_betradar_stats, parent, false);
                return new GameStatsViewHolder(itemView);
            } else if (viewType == TYPE_MARKET) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.in_play_list_header_proposition, parent, false);
                MarketHeaderViewHolder holder = new MarketHeaderViewHolder(itemView, emptyLabel);
                // Only the header's root view toggles the group, and bind stores the group in that
                // view's tag for onHeaderClick.
                holder.itemView.setOnClickListener(headerClickListener);
                return holder;
            } else if (viewType == TYPE_OUTCOME) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.in_play_list_item_market_outcome_tuple, parent, false);
                // Outcome holders attach the shared outcome listener to their clickable odds and
                // name views.
                return new OutcomeViewHolder(itemView, overLabel, underLabel, oddsClickListener);
            }
            // Reached only for a view type that getItemViewType never returns.
            throw new IllegalArgumentException(
                    "View type must be either TYPE_BETRADAR or TYPE_GAME or TYPE_OUTCOME, " + viewType + " is invalid");
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            BaseViewHolder baseHolder = (BaseViewHolder) holder;
            // A single group payload comes from toggleMarket's notifyItemChanged(position, group)
            // and rebinds the header from the payload rather than from items. Any other payload
            // list falls back to a full bind.
            if (payloads.size() == 1 && payloads.get(0) instanceof MarketGroup) {
                MarketGroup group = (MarketGroup) payloads.get(0);
                MarketHeaderViewHolder typedHolder = (MarketHeaderViewHolder) baseHolder;
                // Bind the market.
                typedHolder.bind(group);
                // Check if the market is expanded.
                typedHolder.setExpanded(!expandedMarkets.contains(group.market.name));
            } else if (payloads.size() == 1 && payloads.get(0) instanceof OutcomeTuple) {
                OutcomeTuple tuple = (OutcomeTuple) payloads.get(0);
                OutcomeViewHolder typedHolder = (OutcomeViewHolder) baseHolder;
                // Bind the outcomes.
                typedHolder.bind(game, tuple, oddsType);
            } else {
                bindItem(baseHolder, position);
            }
        }

        /**
         * Full bind by position: position 0 hands the game to the stats holder, and other
         * positions dispatch on the class of the entry one index back in items.
         */
        private void bindItem(BaseViewHolder holder, int position) {
            if (position == 0) {
                GameStatsViewHolder typedHolder = (GameStatsViewHolder) holder;
                typedHolder.bind(game);
            } else {
                Object item = items.get(position - 1);
                if (item instanceof MarketGroup) {
                    MarketGroup group = (MarketGroup) item;
                    MarketHeaderViewHolder typedHolder = (MarketHeaderViewHolder) holder;
                    // Bind the market.
                    typedHolder.bind(group);
                    // Check if the market is expanded.
                    typedHolder.setExpanded(!expandedMarkets.contains(group.market.name));
                } else if (item instanceof OutcomeTuple) {
                    OutcomeTuple tuple = (OutcomeTuple) item;
                    OutcomeViewHolder typedHolder = (OutcomeViewHolder) holder;
                    // Bind the outcomes.
                    typedHolder.bind(game, tuple, oddsType);
                }
            }
        }

        /**
         * Flips the group's name in expandedMarkets, then lets toggleMarket insert or remove its
         * rows according to the new membership. animate and rebuildGroup are false, so the list
         * gets fine-grained change notifications.
         */
        private void onHeaderClick(View fromView) {
            MarketGroup group = (MarketGroup) fromView.getTag(R.id.tag_data);
            if (expandedMarkets.contains(group.market.name)) {
                expandedMarkets.remove(group.market.name);
            } else {
                expandedMarkets.add(group.market.name);
            }
            toggleMarket(group, false, false);
        }

        /**
         * Reads the market and outcome that OutcomeViewHolder.bind stored on the clicked view and
         * forwards them to the fragment's listener.
         */
        private void onOutcomeClick(View fromView) {
            Market proposition = (Market) fromView.getTag(R.id.tag_proposition);
            Outcome odds = (Outcome) fromView.getTag(R.id.tag_outcome);
            this.outcomeListener.onOutcomeClocked(proposition, odds);
        }

        /**
         * Shows or hides one group's outcome rows directly below its header. With rebuildGroup
         * true, as called from setMarkets, only items is edited, because the caller sends one
         * notifyDataSetChanged afterwards. With false, each change is announced, the header first
         * with the group as payload so only its arrow and colors rebind.
         */
        private void toggleMarket(MarketGroup group, boolean animate, boolean rebuildGroup) {
            synchronized (items) {
                int itemPosition = items.indexOf(group);
                if (itemPosition < 0) {
                    return;
                }
                // groupPosition is the items index just after the group and also the group's own
                // adapter position, because of the stats row offset. For example, a group at items
                // index 3 is adapter row 4, and its first outcome goes to items index 4, which is
                // adapter row 5.
                int groupPosition = itemPosition + 1;
                int deepAdditions = 0;
                // Check if the proposition is expanded.
                if (!expandedMarkets.contains(group.market.name) || animate) {
                    if (!rebuildGroup) {
                        notifyItemChanged(groupPosition, group);
                    }
                    // Get the proposition length.
                    deepAdditions = group.outcomes.size();
                    // Add any odds.
                    items.addAll(groupPosition, group.outcomes);
                    // Notify any changes.
                    if (!rebuildGroup && deepAdditions != 0) {
                        notifyItemRangeInserted(groupPosition + 1, deepAdditions);
                    }
                } else {
                    if (!rebuildGroup) {
                        notifyItemChanged(groupPosition, group);
                    }
                    int deepRemovals = 0;
                    // Remove any inner items.
                    while (true) {
                        int currentItemCount = this.items.size();
                        // Keep removing under 2 conditions:
                        // 1. We've hit the end of the list
                        // OR
                        // 2. We've found a separate market.
                        if (currentItemCount == groupPosition || (this.items.get(groupPosition) instanceof MarketGroup)) {
                            break;
                        }
                        this.items.remove(groupPosition);
                        ++deepRemovals;
                    }
                    // Notify any changes.
                    if (!rebuildGroup && deepRemovals != 0) {
                        notifyItemRangeRemoved(groupPosition + 1, deepRemovals);
                    }
                }
            }
        }

        /**
         * Replaces all rows. items gets the groups, toggleMarket adds each group's rows or leaves
         * them out with rebuildGroup true, and one notifyDataSetChanged follows. The method holds
         * both the adapter's monitor and the items lock, and animate is true only when the
         * previous list was empty.
         */
        public final synchronized void setMarkets(List<MarketGroup> markets) {
            synchronized (items) {
                // Check if we have no data yet.
                boolean animate = items.isEmpty();
                // Reset the collection.
                items.clear();
                // Add all new markets.
                items.addAll(markets);
                // Expand / collapse items if we have any.
                for (Object itemAsObject : markets) {
                    // Groups are visited in the order they were added, so rows inserted for
                    // earlier groups are already in place when toggleMarket looks up the next one.
                    if (itemAsObject instanceof MarketGroup) {
                        MarketGroup group = (MarketGroup) itemAsObject;
                        // Toggle the group.
                        toggleMarket(group, animate, true);
                    }
                }
                super.notifyDataSetChanged();
            }
        }

        /**
         * One row of odds in one of two layouts: three columns for home/draw/visitor, or two
         * name-and-odds columns for rows without a draw. Views are looked up and styled once in
         * the constructor, and bind only sets text, tags, visibility and lock state.
         */
        static final class OutcomeViewHolder extends BaseViewHolder {

            /**
             * Match when "over" or "under" appears as a whole word anywhere in a lowercased name,
             * such as "total over 1.5", but not inside a longer word such as "overtime".
             */
            private static final Pattern OVER_PATTERN = Pattern.compile(".*\\bover\\b.*");
            private static final Pattern UNDER_PATTERN = Pattern.compile(".*\\bunder\\b.*");
            private final String overLabel, underLabel;

            private final TextView homeTitle, drawTitle, visitorTitle;
            private final ColorAnimationTextView homeOdds, drawOdds, visitorOdds;
            private final ImageView homeLock, drawLock, visitorLock;

            private final View threeColumnsLayout;

            private final View twoColumnsLayout;
            private final TextView homeSingleName;
            private final View homeSingleOddsLayout;
            private final ColorAnimationTextView homeSingleOdds;
            private final ImageView homeSingleLock;
            private final TextView visitorSingleName;
            private final View visitorSingleOddsLayout;
            private final ColorAnimationTextView visitorSingleOdds;
            private final ImageView visitorSingleLock;

            /**
             * The click listener goes on the three odds views and on both the name view and the
             * odds-layout view of each two-column side, so a tap on a name also places a bet. The
             * two-column odds text views get no listener of their own.
             */
            OutcomeViewHolder(View itemView, String overLabel, String underLabel, View.OnClickListener clickListener) {
                super(itemView);

                this.overLabel = overLabel;
                this.underLabel = underLabel;

                threeColumnsLayout = itemView.findViewById(R.id.game_layout_3_columns);
                twoColumnsLayout = itemView.findViewById(R.id.game_layout_2_columns);

                // Setup backgrounds
                View homeOddsLayout = threeColumnsLayout.findViewById(R.id.game_home_odds_layout);
                View drawOddsLayout = threeColumnsLayout.findViewById(R.id.game_draw_odds_layout);
                View visitorOddsLayout = threeColumnsLayout.findViewById(R.id.game_visitor_odds_layout);
                homeOddsLayout.setBackgroundColor(ContentManager.getBgBet());
                drawOddsLayout.setBackgroundColor(ContentManager.getBgBet());
                visitorOddsLayout.setBackgroundColor(ContentManager.getBgBet());

                // Setup title views.
                homeTitle = (TextView) threeColumnsLayout.findViewById(R.id.game_home_title);
                homeTitle.setTextColor(ContentManager.getTextBetName());
                homeTitle.setTypeface(TypefaceManager.quaternaryTypeface);

                drawTitle = (TextView) threeColumnsLayout.findViewById(R.id.game_draw_title);
                drawTitle.setTextColor(ContentManager.getTextBetName());
                drawTitle.setTypeface(TypefaceManager.quaternaryTypeface);

                visitorTitle = (TextView) threeColumnsLayout.findViewById(R.id.game_visitor_title);
                visitorTitle.setTextColor(ContentManager.getTextBetName());
                visitorTitle.setTypeface(TypefaceManager.quaternaryTypeface);

                // Setup odds views.
                homeOdds = (ColorAnimationTextView) threeColumnsLayout.findViewById(R.id.game_home_odds);
                homeOdds.setTextColor(ContentManager.getTextBetOdds());
                homeOdds.setTypeface(TypefaceManager.primaryTypeface);
                homeOdds.setOnClickListener(clickListener);

                drawOdds = (ColorAnimationTextView) threeColumnsLayout.findViewById(R.id.game_draw_odds);
                drawOdds.setTextColor(ContentManager.getTextBetOdds());
                drawOdds.setTypeface(TypefaceManager.primaryTypeface);
                drawOdds.setOnClickListener(clickListener);

                visitorOdds = (ColorAnimationTextView) threeColumnsLayout.findViewById(R.id.game_visitor_odds);
                visitorOdds.setTextColor(ContentManager.getTextBetOdds());
                visitorOdds.setTypeface(TypefaceManager.primaryTypeface);
                visitorOdds.setOnClickListener(clickListener);

                // Setup lock icons.
                homeLock = (ImageView) threeColumnsLayout.findViewById(R.id.game_lock_home_odds);
                // The padlocks take the odds text color through an SRC_IN tint, so they match the
                // odds they replace.
                homeLock.setImageDrawable(ContentManager.getPadlockIcon());
                homeLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
                homeLock.setImageTintMode(PorterDuff.Mode.SRC_IN);

                drawLock = (ImageView) threeColumnsLayout.findViewById(R.id.game_lock_draw_odds);
                drawLock.setImageDrawable(ContentManager.getPadlockIcon());
                drawLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
                drawLock.setImageTintMode(PorterDuff.Mode.SRC_IN);

                visitorLock = (ImageView) threeColumnsLayout.findViewById(R.id.game_lock_visitor_odds);
                visitorLock.setImageDrawable(ContentManager.getPadlockIcon());
                visitorLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
                visitorLock.setImageTintMode(PorterDuff.Mode.SRC_IN);

                homeSingleName = twoColumnsLayout.findViewById(R.id.home_name);
                homeSingleName.setBackgroundColor(ContentManager.getBgBet());
                homeSingleName.setTextColor(ContentManager.getTextBetName());
                homeSingleName.setOnClickListener(clickListener);

                visitorSingleName = twoColumnsLayout.findViewById(R.id.visitor_name);
                visitorSingleName.setBackgroundColor(ContentManager.getBgBet());
                visitorSingleName.setTextColor(ContentManager.getTextBetName());
                visitorSingleName.setOnClickListener(clickListener);

                homeSingleOddsLayout = twoColumnsLayout.findViewById(R.id.home_odds_layout);
                homeSingleOddsLayout.setBackgroundColor(ContentManager.getBgBet());
                homeSingleOddsLayout.setOnClickListener(clickListener);

                homeSingleOdds = twoColumnsLayout.findViewById(R.id.home_odds);
                homeSingleOdds.setTextColor(ContentManager.getTextBetOdds());
                homeSingleOdds.setTypeface(TypefaceManager.primaryTypeface);

                visitorSingleOddsLayout = twoColumnsLayout.findViewById(R.id.visitor_odds_layout);
                visitorSingleOddsLayout.setBackgroundColor(ContentManager.getBgBet());
                visitorSingleOddsLayout.setOnClickListener(clickListener);

                visitorSingleOdds = twoColumnsLayout.findViewById(R.id.visitor_odds);
                visitorSingleOdds.setTextColor(ContentManager.getTextBetOdds());
                visitorSingleOdds.setTypeface(TypefaceManager.primaryTypeface);

                homeSingleLock = (ImageView) twoColumnsLayout.findViewById(R.id.home_lock);
                homeSingleLock.setImageDrawable(ContentManager.getPadlockIcon());
                homeSingleLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
                homeSingleLock.setImageTintMode(PorterDuff.Mode.SRC_IN);

                visitorSingleLock = (ImageView) twoColumnsLayout.findViewById(R.id.visitor_lock);
                visitorSingleLock.setImageDrawable(ContentManager.getPadlockIcon());
                visitorSingleLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
                visitorSingleLock.setImageTintMode(PorterDuff.Mode.SRC_IN);
            }

            /**
             * Hides both layouts, then shows exactly one of them, chosen by whether the row has a
             * draw. The two-column tags are set before that choice, so a recycled holder never
             * keeps the previous row's market or outcome.
             */
            final void bind(Game game, OutcomeTuple tuple, int oddsType) {
                twoColumnsLayout.setVisibility(View.GONE);
                threeColumnsLayout.setVisibility(View.GONE);

                // Two odds situation.
                homeSingleName.setTag(R.id.tag_game, game);
                homeSingleName.setTag(R.id.tag_proposition, tuple.market);
                homeSingleName.setTag(R.id.tag_outcome, tuple.home);
                homeSingleOddsLayout.setTag(R.id.tag_game, game);
                homeSingleOddsLayout.setTag(R.id.tag_proposition, tuple.market);
                homeSingleOddsLayout.setTag(R.id.tag_outcome, tuple.home);
                visitorSingleName.setTag(R.id.tag_game, game);
                visitorSingleName.setTag(R.id.tag_proposition, tuple.market);
                visitorSingleName.setTag(R.id.tag_outcome, tuple.visitor);
                visitorSingleOddsLayout.setTag(R.id.tag_game, game);
                visitorSingleOddsLayout.setTag(R.id.tag_proposition, tuple.market);
                visitorSingleOddsLayout.setTag(R.id.tag_outcome, tuple.visitor);
                // A null draw means two columns. rebuildList sets a draw only in the three-outcome
                // case, where home and visitor are also set.
                if (tuple.draw == null) {
                    twoColumnsLayout.setVisibility(View.VISIBLE);
                    // Home odds.
                    if (tuple.home == null) {
                        // A missing side stays INVISIBLE so it keeps its space and the other side
                        // stays in its column; a lone outcome from pairing always sits on the
                        // left.
                        homeSingleName.setVisibility(View.INVISIBLE);
                        homeSingleOddsLayout.setVisibility(View.INVISIBLE);
                    } else {
                        String formattedHandicap;

                        homeSingleName.setVisibility(View.VISIBLE);
                        homeSingleName.setText(tuple.home.name);
                        // Labels take a separate path when the app's API service is a
                        // MultiBetProvider.
                        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
                            // An outcome named like the away team is cut to its first 6
                            // characters, so "Riverside" becomes "Rivers"; shorter names stay
                            // whole.
                            String name = tuple.home.name.equalsIgnoreCase(game.awayTeamName) ? tuple.home.name.substring(0, Math.min(tuple.home.name.length(), 6)) : tuple.home.name;
                            // With a special bet value the raw outcome name set above stays.
                            // Without one, an asian handicap market shows the name with a bold PK,
                            // and other markets show the name alone.
                            if (tuple.home.specialBetValue == null) {
                                if (CoreUtils.containsNullSafe(tuple.market.name.toLowerCase(), "asian handicap")) {
                                    formattedHandicap = "PK";
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", name, formattedHandicap)));
                                } else {
                                    homeSingleName.setText(Html.fromHtml(name));
                                }
                            }
                        } else {
                            // An exact "over" (trimmed, any case) shows the localized over label
                            // and the special bet value with + and - removed and ".0" cut, so
                            // "+2.0" becomes "2". This branch needs a special bet value.
                            if (tuple.home.name.toLowerCase().trim().equalsIgnoreCase("over")) {
                                formattedHandicap = tuple.home.specialBetValue.replace("+", "").replace("-", "");
                                formattedHandicap = formattedHandicap.replace(".0", "");
                                homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", this.overLabel, formattedHandicap)));
                            } else if (OVER_PATTERN.matcher(tuple.home.name.toLowerCase()).matches()) {
                                homeSingleName.setText(tuple.home.name.replace("+", "").replace("-", ""));
                            } else if (UNDER_PATTERN.matcher(tuple.home.name.toLowerCase()).matches()) {
                                homeSingleName.setText(tuple.home.name.replace("+", "").replace("-", ""));
                            } else {
                                String teamName = tuple.home.name.equalsIgnoreCase(game.awayTeamName) ? tuple.home.name.substring(0, Math.min(tuple.home.name.length(), 6)) : tuple.home.name;
                                // Without a special bet value, asian handicap markets show the
                                // team with a bold PK and other markets show just the team name.
                                if (CoreUtils.isEmpty(tuple.home.specialBetValue)) {
                                    if (tuple.market.name.toLowerCase().contains("asian handicap")) {
                                        formattedHandicap = "PK";
                                        homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                    } else {
                                        homeSingleName.setText(teamName);
                                    }
                                } else if (tuple.market.name.toLowerCase().contains("team to score")) { // Team to score, don't apply handicap logic.
                                    formattedHandicap = tuple.home.specialBetValue.replace("+", "").replace("-", "");
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("1st team")) { // 1st team
                                    formattedHandicap = tuple.home.specialBetValue.replace("+", "").replace("-", "");
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("1st tm")) { // 1st tm
                                    formattedHandicap = tuple.home.specialBetValue.replace("+", "").replace("-", "");
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("first tm")) { // first tm
                                    formattedHandicap = tuple.home.specialBetValue.replace("+", "").replace("-", "");
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else {
                                    // All other markets let Market.formatHandicap produce the bold
                                    // part after the team name.
                                    formattedHandicap = tuple.market.formatHandicap(tuple.home);
                                    homeSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap).trim()));
                                }
                            }
                        }

                        homeSingleOddsLayout.setVisibility(View.VISIBLE);
                        // Odds show only when the game is ACTIVE and neither the market nor this
                        // outcome is suspended or inactive; otherwise the text is cleared and the
                        // padlock shown.
                        if (game.getStatus() == EventStatus.ACTIVE &&
                                !tuple.market.isSuspended() &&
                                !tuple.market.isInactive() &&
                                !tuple.home.isSuspended() &&
                                !tuple.home.isInactive()) {
                            homeSingleLock.setVisibility(View.GONE);
                            homeSingleOdds.setText(tuple.home.getValue(oddsType));
                        } else {
                            homeSingleLock.setVisibility(View.VISIBLE);
                            homeSingleOdds.setText(null);
                        }
                        // Runs after the text is set, so a change flash colors the new value.
                        animateOdds(homeSingleOdds, game, tuple.market, tuple.home);
                    }

                    // Visitor odds.
                    if (tuple.visitor == null) {
                        visitorSingleName.setVisibility(View.INVISIBLE);
                        visitorSingleOddsLayout.setVisibility(View.INVISIBLE);
                    } else {
                        String formattedHandicap;

                        visitorSingleName.setVisibility(View.VISIBLE);
                        // Visitor labels mirror the home side, but this provider path sets the
                        // text in every case, and truncation compares against the home team name.
                        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
                            String name = tuple.visitor.name.equalsIgnoreCase(game.homeTeamName) ? tuple.visitor.name.substring(0, Math.min(tuple.visitor.name.length(), 6)) : tuple.visitor.name;
                            if (tuple.visitor.specialBetValue == null && CoreUtils.containsNullSafe(tuple.market.name.toLowerCase(), "asian handicap")) {
                                formattedHandicap = "PK";
                                visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", name, formattedHandicap)));
                            } else {
                                visitorSingleName.setText(Html.fromHtml(name));
                            }
                        } else {
                            // Here an exact "under" gets the localized under label. The word
                            // patterns are tested in the opposite order, and both branches produce
                            // the same text.
                            if (tuple.visitor.name.toLowerCase().trim().equalsIgnoreCase("under")) {
                                formattedHandicap = tuple.visitor.specialBetValue.replace("+", "").replace("-", "");
                                formattedHandicap = formattedHandicap.replace(".0", "");
                                visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", this.underLabel, formattedHandicap)));
                            } else if (UNDER_PATTERN.matcher(tuple.visitor.name.toLowerCase()).matches()) {
                                visitorSingleName.setText(tuple.visitor.name.replace("+", "").replace("-", ""));
                            } else if (OVER_PATTERN.matcher(tuple.visitor.name.toLowerCase()).matches()) {
                                visitorSingleName.setText(tuple.visitor.name.replace("+", "").replace("-", ""));
                            } else {
                                String teamName = tuple.visitor.name.equalsIgnoreCase(game.homeTeamName) ? tuple.visitor.name.substring(0, Math.min(tuple.visitor.name.length(), 6)) : tuple.visitor.name;
                                if (CoreUtils.isEmpty(tuple.visitor.specialBetValue)) {
                                    if (tuple.market.name.toLowerCase().contains("asian handicap")) {
                                        formattedHandicap = "PK";
                                        visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                    } else {
                                        visitorSingleName.setText(teamName);
                                    }
                                } else if (tuple.market.name.toLowerCase().contains("team to score")) { // Team to score, don't apply handicap logic.
                                    formattedHandicap = tuple.visitor.specialBetValue.replace("+", "").replace("-", "");
                                    visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("1st team")) { // 1st team
                                    formattedHandicap = tuple.visitor.specialBetValue.replace("+", "").replace("-", "");
                                    visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("1st tm")) { // 1st tm
                                    formattedHandicap = tuple.visitor.specialBetValue.replace("+", "").replace("-", "");
                                    visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else if (tuple.market.name.toLowerCase().contains("first tm")) { // first tm
                                    formattedHandicap = tuple.visitor.specialBetValue.replace("+", "").replace("-", "");
                                    visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap)));
                                } else {
                                    formattedHandicap = tuple.market.formatHandicap(tuple.visitor);
                                    visitorSingleName.setText(Html.fromHtml(String.format("%s <b>%s</b>", teamName, formattedHandicap).trim()));
                                }
                            }
                        }

                        visitorSingleOddsLayout.setVisibility(View.VISIBLE);
                        if (game.getStatus() == EventStatus.ACTIVE &&
                                !tuple.market.isSuspended() &&
                                !tuple.market.isInactive() &&
                                !tuple.visitor.isSuspended() &&
                                !tuple.visitor.isInactive()) {
                            visitorSingleLock.setVisibility(View.GONE);
                            visitorSingleOdds.setText(tuple.visitor.getValue(oddsType));
                        } else {
                            visitorSingleLock.setVisibility(View.VISIBLE);
                            visitorSingleOdds.setText(null);
                        }
                        animateOdds(visitorSingleOdds, game, tuple.market, tuple.visitor);
                    }
                } else {
                    // Three-column rows show all three names. A home or visitor name equal to the
                    // other team's name is cut to 6 characters, as in two-column rows.
                    threeColumnsLayout.setVisibility(View.VISIBLE);

                    // Home odds.
                    homeTitle.setText(tuple.home.name.equalsIgnoreCase(game.awayTeamName) ? tuple.home.name.substring(0, Math.min(tuple.home.name.length(), 6)) : tuple.home.name);
                    homeOdds.setTag(R.id.tag_game, game);
                    homeOdds.setTag(R.id.tag_proposition, tuple.market);
                    homeOdds.setTag(R.id.tag_outcome, tuple.home);
                    if (game.getStatus() == EventStatus.ACTIVE &&
                            !tuple.market.isSuspended() &&
                            !tuple.market.isInactive() &&
                            !tuple.home.isSuspended() &&
                            !tuple.home.isInactive()) {
                        homeLock.setVisibility(View.GONE);
                        homeOdds.setText(tuple.home.getValue(oddsType));
                    } else {
                        homeLock.setVisibility(View.VISIBLE);
                        homeOdds.setText(null);
                    }

                    // Draw odds.
                    drawTitle.setText(tuple.draw.name);
                    drawOdds.setTag(R.id.tag_game, game);
                    drawOdds.setTag(R.id.tag_proposition, tuple.market);
                    drawOdds.setTag(R.id.tag_outcome, tuple.draw);
                    if (game.getStatus() == EventStatus.ACTIVE &&
                            !tuple.market.isSuspended() &&
                            !tuple.market.isInactive() &&
                            !tuple.draw.isSuspended() &&
                            !tuple.draw.isInactive()) {
                        drawLock.setVisibility(View.GONE);
                        drawOdds.setText(tuple.draw.getValue(oddsType));
                    } else {
                        drawLock.setVisibility(View.VISIBLE);
                        drawOdds.setText(null);
                    }

                    // Visitor odds.
                    visitorTitle.setText(tuple.visitor.name.equalsIgnoreCase(game.homeTeamName) ? tuple.visitor.name.substring(0, Math.min(tuple.visitor.name.length(), 6)) : tuple.visitor.name);
                    visitorOdds.setTag(R.id.tag_game, game);
                    visitorOdds.setTag(R.id.tag_proposition, tuple.market);
                    visitorOdds.setTag(R.id.tag_outcome, tuple.visitor);
                    if (game.getStatus() == EventStatus.ACTIVE &&
                            !tuple.market.isSuspended() &&
                            !tuple.market.isInactive() &&
                            !tuple.visitor.isSuspended() &&
                            !tuple.visitor.isInactive()) {
                        visitorLock.setVisibility(View.GONE);
                        visitorOdds.setText(tuple.visitor.getValue(oddsType));
                    } else {
                        visitorLock.setVisibility(View.VISIBLE);
                        visitorOdds.setText(null);
                    }

                    // The animations run only after all three values and lock states are set.
                    animateOdds(homeOdds, game, tuple.market, tuple.home);
                    animateOdds(drawOdds, game, tuple.market, tuple.draw);
                    animateOdds(visitorOdds, game, tuple.market, tuple.visitor);
                }
            }

            /**
             * When the outcome's changeDirection shows the value moved, this flashes the odds in
             * the increase or decrease color, then posts a return to the normal odds color. The
             * completion resets the direction to UNCHANGED, so a later rebind of the same outcome
             * does not flash again. A suspended market or outcome, or a game that is not ACTIVE,
             * goes straight to the normal color and keeps its direction. UNCHANGED does nothing.
             */
            private synchronized void animateOdds(ColorAnimationTextView view, Game game, Market market, Outcome outcome) {
                if (market.isSuspended() ||
                        outcome.isSuspended() ||
                        game.getStatus() != EventStatus.ACTIVE) {
                    view.animateTextColor(ContentManager.getTextBetOdds());
                    return;
                }
                Runnable onComplete = () -> OutcomeViewHolder.resetChangeDirection(outcome);
                if (outcome.changeDirection == ValueChangeDirection.POSITIVE) {
                    view.animateTextColor(ContentManager.getInplayBetOddsIncreaseTextColor());
                    view.postColorAnimation(ContentManager.getTextBetOdds(), onComplete);
                } else if (outcome.changeDirection == ValueChangeDirection.NEGATIVE) {
                    view.animateTextColor(ContentManager.getInplayBetOddsDecreaseTextColor());
                    view.postColorAnimation(ContentManager.getTextBetOdds(), onComplete);
                }
            }

            private static void resetChangeDirection(Outcome outcome) {
                outcome.changeDirection = ValueChangeDirection.UNCHANGED;
            }
        }

        /**
         * Header row for one group: title, a background that reflects market state, and an arrow
         * whose rotation shows whether the group's rows are open. expanded remembers the last
         * state, so a change animates and a repeated state just snaps.
         */
        static final class MarketHeaderViewHolder extends BaseViewHolder {

            private final String headerText;
            private final TextView titleView;
            private final ImageView arrowView;
            private boolean expanded;

            MarketHeaderViewHolder(View itemView, String headerText) {
                super(itemView);
                this.headerText = headerText;

                titleView = (TextView) itemView.findViewById(R.id.title);
                arrowView = (ImageView) itemView.findViewById(R.id.arrow);

                titleView.setTypeface(TypefaceManager.quaternaryTypeface);
            }

            final void bind(MarketGroup group) {
                // onHeaderClick reads the group back from this tag, so the tag must be set on
                // every bind.
                itemView.setTag(R.id.tag_data, group);

                // A group without a market shows the placeholder text passed in at construction.
                if (group.market == null) {
                    itemView.setBackgroundColor(ContentManager.getBgInplayProposition());
                    titleView.setTextColor(ContentManager.getTextInplayProposition());
                    titleView.setText(headerText);
                } else {
                    // Suspended or inactive markets get the off background.
                    itemView.setBackgroundColor(
                            group.market.isSuspended() || group.market.isInactive() ?
                                    ContentManager.getBgInplayPropositionOff() :
                                    ContentManager.getBgInplayProposition());
                    titleView.setTextColor(
                            group.market.isSuspended() || group.market.isInactive() ?
                                    ContentManager.getTextInplayProposition() :
                                    ContentManager.getTextInplayProposition());
                    arrowView.setImageDrawable(
                            group.market.isSuspended() || group.market.isInactive() ?
                                    ContentManager.getDropdownOnDrawable() :
                                    ContentManager.getDropdownOnDrawable());

                    final String headerPrefix;
                    if (BuildFlags.isDevEnvironment()) {
                        // Dev builds prefix the market rank, so rank 3 puts "(3) " before the
                        // name.
                        headerPrefix = String.format(Locale.US, "(%d) ", group.market.rank);
                    } else {
                        headerPrefix = "";
                    }
                    titleView.setText(headerPrefix + group.market.name);
                    arrowView.setColorFilter(
                            group.market.isSuspended() || group.market.isInactive() ?
                                    ContentManager.getTextInplayProposition() :
                                    ContentManager.getTextInplayProposition(),
                            PorterDuff.Mode.SRC_IN);
                }
            }

            /**
             * 0 degrees means open and -90 means closed. When the state changes the arrow
             * animates, skipping the animation if it already sits at the target; when the state is
             * unchanged the rotation is set at once, which corrects recycled holders. A new holder
             * starts with expanded false, so a first bind as open animates and a first bind as
             * closed snaps.
             */
            final void setExpanded(boolean expand) {
                // First, update the selected attribute to reflect
                // the new expanded value.
                arrowView.setSelected(expand);
                if (expand != this.expanded) {
                    this.expanded = expand;
                    // Update the arrow view, ignoring if its already at the correct position.
                    if (expand && Float.compare(arrowView.getRotation(), 0) != 0) {
                        arrowView.animate().rotation(0.0f);
                    } else if (!expand && Float.compare(arrowView.getRotation(), -90.0F) != 0) {
                        arrowView.animate().rotation(-90.0f);
                    }
                } else {
                    if (expand) {
                        arrowView.setRotation(0.0f);
                    } else {
                        arrowView.setRotation(-90.0f);
                    }
                }
            }
        }
    }
}
