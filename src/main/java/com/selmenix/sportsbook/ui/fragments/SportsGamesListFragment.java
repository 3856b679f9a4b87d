/*
 * Lists the games of one competition and market in a grid, loading them through a BetslipModel
 * that onCreate builds from the fragment arguments. The model reports results to two listeners,
 * which onViewCreated registers and onDestroyView removes. Both listeners end in refreshGames,
 * which reapplies the expand setting, rebuilds the adapter and stops the refresh spinner. Bet-slip
 * callbacks update the floating counter button and redraw the rows, and preference changes switch
 * adapter display options. The pitcher picker shows a four-choice dialog and reports the chosen
 * index to its caller.
 */
package com.selmenix.sportsbook.ui.fragments;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.data.Callback;
import com.selmenix.core.data.entity.BetSlipStore;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.BetItem;
import com.selmenix.core.ui.ThemedToastHelper;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.base.BetFragment;
import com.selmenix.core.ui.widget.ChoiceDialog;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.betslip.BetslipModel;
import com.selmenix.sportsbook.data.betslip.BetslipModelApi;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.navigation.EventListLoader;
import com.selmenix.sportsbook.data.view.PitcherSelectionDispatcher;
import com.selmenix.sportsbook.data.view.PitcherSelectionListener;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.BetSlipOpenListener;
import com.selmenix.sportsbook.ui.adapter.SportsGamesListAdapter;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the games of one competition and market. It keeps the bet-slip counter up to date and
 * reacts to display settings changing in shared preferences.
 */
public class SportsGamesListFragment extends BetFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        BetSlipStore.BetSlipListener, PitcherSelectionDispatcher {

    /**
     * Set in onViewCreated, so every method that touches these views assumes the view already
     * exists.
     */
    private SwipeRefreshLayout refreshLayout;
    private CounterFloatingActionButton bettingSlipButton;
    /**
     * adapter and presenter are created in onCreate and outlive the view, which is why onResume
     * can skip loading when the model already holds items.
     */
    private SportsGamesListAdapter adapter;
    private BetslipModelApi presenter;
    // Kept so that onDestroyView removes the same listener objects that onViewCreated added.
    private final Callback<ErrorResponse> selectionListener = error -> onSelectionUpdated(error);
    private final Runnable refreshListener = () -> refreshGames();

    public SportsGamesListFragment() {
    }

    /**
     * Packs the competition and market as Serializable arguments, which the fragment framework
     * keeps across recreation, so onCreate can rebuild the model from them.
     */
    public static SportsGamesListFragment newInstance(Competition sport, LeagueItem league) {
        final Bundle args = new Bundle();
        // This prefix plus "/Sport" and "/League" must match the literal keys read in onCreate.
        final String argsPrefix = "GamesListFragment://Arguments";
        args.putSerializable(argsPrefix + "/Sport", sport);
        args.putSerializable(argsPrefix + "/League", league);
        final SportsGamesListFragment fragment = new SportsGamesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // This fragment cannot work without the selected competition and market, so missing
        // arguments fail fast.
        if (args == null) {
            // The message names the two arguments that newInstance always supplies.
            throw new IllegalStateException("Argument must have ARGS_SPORT and ARGS_LEAGUE");
        }

        // If a key is absent the value read here is null, and a null market would fail when
        // onViewCreated reads its name for the header.
        Competition selectedCompetition = (Competition) args
                .getSerializable("GamesListFragment://Arguments/Sport");

        LeagueItem selectedMarket = (LeagueItem) args
                .getSerializable("GamesListFragment://Arguments/League");


        final BetSlipStore betSlip = SportsbookApp.getInstance().getBetSlip();
        // The model gets this fragment, a loader over the tertiary repository and the shared bet
        // slip. Competition and market are set here, before the first refresh that onResume
        // starts.
        presenter = new BetslipModel(this, new EventListLoader(SportsbookApp.getInstance().getApiService().getTertiaryRepository()), betSlip);
        presenter.setSelectedCompetition(selectedCompetition);
        presenter.setSelectedMarket(selectedMarket);

        // The adapter is built over the configured presenter and starts with the stored
        // display-numbers setting.
        adapter = new SportsGamesListAdapter(presenter);
        // The stored preference value "1" means enabled, compared without case. If the preference
        // is missing, the default "1" applies.
        adapter.setLiveEnabled("1".equalsIgnoreCase(SettingsScreenItems.getPreferences()
                .getString("displayBetNumbers", "1")));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.sports_fragment_games_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleLayout title = view.findViewById(R.id.header_layout);
        title.setAccountButtonClickFirebaseTrackingCode("Sports_Events_Account");
        // The header shows the name of the selected market, not of the competition.
        title.setHeaderText((presenter.getSelectedMarket()).name);
        title.setHeaderTextGravity(8388627);
        title.setDefaultBackAction();

        view.findViewById(R.id.content).setBackground(ContentManager.getSportBackground());

        // Registered before onResume calls loadGames, so the first load result already reaches
        // refreshGames.
        presenter.addListener(selectionListener);
        presenter.addChangeListener(refreshListener);

        refreshLayout = view.findViewById(R.id.refresh_view);
        // A pull goes through loadGames, the same path onResume uses for the first load.
        refreshLayout.setOnRefreshListener(this::loadGames);

        // A 6-column grid makes both 2-wide (three per row) and 3-wide (two per row) cells
        // possible. Vertical scrolling is turned off on the grid itself.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getRootActivity(), 6) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        };

        ((GridLayoutManager) layoutManager)
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int index) {
                        // View type 4 cells share a row: 2 spans for a three-way market and 3 for
                        // two-way. Market type 3 and every other view type take the full 6 spans.
                        if (adapter.getItemViewType(index) == 4) {
                            if (presenter.getSelectedMarket().type == 3) {
                                return 6;
                            }
                            // isThreeWay is asked per position, so cells in the same list can
                            // differ in width.
                            return adapter.isThreeWay(index) ? 2 : 3;
                        }
                        return 6;
                    }
                });

        // Dividers between rows use the theme line color and are 2 dp thick after conversion to
        // pixels.
        final DividerItemDecoration adapterDecoration = new DividerItemDecoration(getRootActivity(), RecyclerView.VERTICAL);
        int lineColor = ContentManager.getLinesColor();

        adapterDecoration.setDivider(new ColorDrawable(lineColor));
        adapterDecoration.dividerSize = CoreUtils.dpToPx(getRootActivity(), 2);
        // Replaces the layout params from the inflated layout so the list fills its parent in both
        // directions.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(adapterDecoration);
        // Tells RecyclerView that its own size does not depend on item changes, so adapter updates
        // need not lay out the list itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The span lookup above queries the adapter only when layout runs, after both adapter and
        // layout manager are set.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(layoutParams);

        bettingSlipButton = view.findViewById(R.id.betting_slip_action_button);
        bettingSlipButton.setBackground(ContentManager.getBetslipTabDrawable());
        bettingSlipButton.setImageDrawable(null);
        bettingSlipButton.setCounterBackgroundColor(Color.RED);
        bettingSlipButton.setCounterTextColor(Color.WHITE);
        // The counter text is 12 sp converted to pixels for this activity.
        bettingSlipButton.setCounterTextSize(CoreUtils.spToPxFloat(requireActivity(), 12.0F));
        bettingSlipButton.setCounterTypeface(TypefaceManager.quaternaryTypeface);

        bettingSlipButton.setOnClickListener(new BetSlipOpenListener(requireActivity()));

        // Registered here and unregistered in onDestroyView, so that preference callbacks never
        // reach a destroyed view.
        SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The count is read on every start, so the button matches the slip again when the fragment
        // comes back from another screen.
        updateBettingSlipCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Games are loaded only when the model has no items. Otherwise the existing data is just
        // redrawn on resume.
        if (presenter.getItemCount() == 0) {
            // setRefreshing(true) only shows the spinner and does not fire the refresh listener,
            // so loadGames is called here directly.
            refreshLayout.setRefreshing(true);
            loadGames();
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView keeps model and preference callbacks from
        // reaching views that are being released.
        SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        presenter.removeListener(selectionListener);
        presenter.removeChangeListener(refreshListener);
        super.onDestroyView();
    }

    @Override
    public final void onSlipChanged() {
        // Also called from onAdded and onRemoved, so every add or remove updates the counter and
        // redraws the rows.
        super.onSlipChanged();
        updateBettingSlipCount();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAdded(BetItem bet) {
        super.onAdded(bet);
        onSlipChanged();
        adapter.notifyDataSetChanged();
        showToast(R.string.toast_bet_added);
        new AnalyticsEvent<>().put("gameName", bet.getSubtitle())
                .put("marketName", bet.getDescription())
                .put("oddName", bet.getLabel());
        FirebaseTracker.logScreen("Sports_Betslip_Added");
    }

    @Override
    public final void onRemoved(BetItem bet) {
        super.onRemoved(bet);
        onSlipChanged();
        adapter.notifyDataSetChanged();
        showToast(R.string.toast_bet_removed);
        new AnalyticsEvent<>().put("gameName", bet.getSubtitle())
                .put("marketName", bet.getDescription())
                .put("oddName", bet.getLabel());
        FirebaseTracker.logScreen("Sports_Betslip_Remove");
    }

    /**
     * Reads the count from the shared bet slip each time instead of caching it, and needs the view
     * to exist because it touches bettingSlipButton.
     */
    private void updateBettingSlipCount() {
        final BetSlipStore betSlip = SportsbookApp.getInstance().getBetSlip();

        // With three bets in the slip, the counter shows 3 and the button is visible.
        bettingSlipButton.setCount(betSlip.getCount());
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. With an empty slip the button stays in the
        // layout but is hidden.
        bettingSlipButton.setVisibility(betSlip.getCount() == 0 ? 4 : 0);
    }

    /**
     * Only asks the model to refresh. The result comes back later through the registered
     * listeners, which end in refreshGames.
     */
    public void loadGames() {
        presenter.refresh();
    }

    /**
     * Rows are rebuilt before the error dialog opens, so whatever the model holds is already shown
     * behind it.
     */
    private void onSelectionUpdated(ErrorResponse error) {
        refreshGames();
        showErrorDialog(error);
    }

    /**
     * Runs on every model update, so new rows follow the current expand setting before the adapter
     * is rebuilt.
     */
    private void refreshGames() {
        applyExpandBetsSetting();
        adapter.rebuild();
        // The pull-to-refresh spinner is stopped only once the model reports a change or an error.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onRetry() {
        super.onRetry();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void pickPitcher(@NotNull String homeTeam, @NotNull String awayTeam, @NotNull PitcherSelectionListener callback) {
        // The option order fixes the index passed to the callback: 0 is none, 1 is away only, 2 is
        // home only, and 3 is both.
        List<String> options = new ArrayList<>();
        String none = SportsbookApp.getStaticString(R.string.select_pitchers_action);
        options.add(none);
        // For teams A and B, with the action text written as none, the options read none, A /
        // none, none / B and A / B.
        options.add(awayTeam + " / " + none);
        options.add(none + " / " + homeTeam);
        options.add(awayTeam + " / " + homeTeam);
        final ChoiceDialog dialog = new ChoiceDialog(getRootActivity());
        dialog.setTitle(SportsbookApp.getStaticString(R.string.select_pitchers));

        // The four options built above pass all four checks, so button N is styled with option N.
        if (options.size() > 0)
            ChoiceDialog.styleRadioButton(dialog.findViewById(R.id.radioButton0), options.get(0));
        if (options.size() > 1)
            ChoiceDialog.styleRadioButton(dialog.findViewById(R.id.radioButton1), options.get(1));
        if (options.size() > 2)
            ChoiceDialog.styleRadioButton(dialog.findViewById(R.id.radioButton2), options.get(2));
        if (options.size() > 3)
            ChoiceDialog.styleRadioButton(dialog.findViewById(R.id.radioButton3), options.get(3));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, SportsbookApp.getStaticString(R.string.ok), v -> {
            // -1 means nothing is checked. The buttons are tested in order and the first checked
            // one sets the index.
            int bestPitchers = -1;
            RadioButton rb0 = dialog.findViewById(R.id.radioButton0);
            if (rb0 != null && rb0.isChecked()) {
                bestPitchers = 0;
            } else {
                RadioButton rb1 = dialog.findViewById(R.id.radioButton1);
                if (rb1 != null && rb1.isChecked()) {
                    bestPitchers = 1;
                } else {
                    RadioButton rb2 = dialog.findViewById(R.id.radioButton2);
                    if (rb2 != null && rb2.isChecked()) {
                        bestPitchers = 2;
                    } else {
                        RadioButton rb3 = dialog.findViewById(R.id.radioButton3);
                        if (rb3 != null && rb3.isChecked()) {
                            bestPitchers = 3;
                        }
                    }
                }
            }
            // With no radio button checked, OK leaves the dialog open and the callback is not
            // invoked.
            if (bestPitchers < 0)
                return;
            dialog.cancel();

            callback.onPitcherSelected(bestPitchers);
        });
        // Cancel closes the dialog without calling the callback, so the caller receives no index
        // at all.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, SportsbookApp.getStaticString(R.string.cancel), v -> dialog.cancel());
        dialog.show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the display and layout keys are handled. Any other key still triggers a full redraw
        // below.
        if (CoreUtils.equalsIgnoreCaseNullSafe("displayBetNumbers", key))
            adapter.setLiveEnabled("1".equalsIgnoreCase(sharedPreferences.getString("displayBetNumbers", "1")));
        else if (CoreUtils.equalsIgnoreCaseNullSafe("expandBets", key))
            applyExpandBetsSetting();
        else if (CoreUtils.equalsIgnoreCaseNullSafe("groupMainMarkets", key))
            adapter.rebuild();
        adapter.notifyDataSetChanged();
    }

    private void applyExpandBetsSetting() {
        // A missing key defaults to "1", so bets count as expanded until some other value is
        // stored.
        boolean enabled = "1".equalsIgnoreCase(SettingsScreenItems.getPreferences().getString("expandBets", "1"));
        adapter.reload(enabled);
    }

    private void showToast(int msgId) {
        // getString throws if the fragment is no longer attached, so this must run while it is
        // attached.
        ThemedToastHelper.INSTANCE.showToast(getBaseActivity(), getString(msgId));
    }
}
