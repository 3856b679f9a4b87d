/*
 * Shows one parlay card's games as a two-column grid of selectable lines under league/date headers
 * and time/matchup sub-headers, and checks the user's picks against the card's rules. The card
 * arrives in the fragment arguments. Its games are either shown from that object or fetched as
 * JSON, written back into the same card, sorted, and then shown. The adapter holds the rows and
 * the selected games, and the fragment shares that selection list. Each check or uncheck in the
 * adapter calls updateSelectionRules, which shows the first broken rule or fades in the confirm
 * button. Confirming passes the card and the selection to the bet screen.
 */
package com.selmenix.parlaycards.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.AnalyticsEvent;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.CheckedLinearLayout;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.Joiner;
import com.selmenix.parlaycards.data.CardEntity;
import com.selmenix.parlaycards.data.Game;
import com.selmenix.parlaycards.data.Header;
import com.selmenix.parlaycards.data.Odds;
import com.selmenix.parlaycards.data.SubHeader;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Acts as the RequestListener for its own load request, so network results arrive in
 * onRequestStart, onSuccess and onError below.
 */
public class MakeSelectionFragment extends BaseFragment  implements RequestListener{
    /**
     * Comes from the arguments and is changed in place by onSuccess. The adapter holds the same
     * instance, so new limits such as maxSelections apply to it at once.
     */
    private CardEntity card;
    private TextView rulesView;
    private TextView confirmButton;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in onCreate rather than with the view, so its rows and selection are kept while the
     * fragment instance lives.
     */
    private SelectionAdapter adapter;

    /**
     * The card travels as a Parcelable under a fixed key, and onCreate reads it back with that
     * same key.
     */
    public static MakeSelectionFragment newInstance(CardEntity card) {
        Bundle args = new Bundle();
        args.putParcelable("MakeSelectionFragment://Extra/Card", card);
        MakeSelectionFragment fragment = new MakeSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = getArguments().getParcelable("MakeSelectionFragment://Extra/Card");
        // The adapter needs the card for its maxSelections limit and the card name in analytics.
        // It needs the listener so that every toggle re-runs the rule check.
        adapter = new SelectionAdapter();
        adapter.card = card;
        adapter.listener = this::updateSelectionRules;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parlay_cards_fragment_make_selection, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every look (backgrounds, colours, icons, typefaces) comes from ContentManager and
        // TypefaceManager rather than from the layout files.
        view.setBackground(ContentManager.getParlayCardMainBackground());

        TitleLayout header = (TitleLayout) view.findViewById(R.id.header_layout);
        header.setSkin(TitleLayoutStyler.INSTANCE);
        header.setHeaderText(card.name);
        header.setDefaultBackAction();

        // Two columns: each game line fills one cell, so two lines sit side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Selections take one column, headers span the whole row
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == SelectionAdapter.TYPE_SELECTION) {
                    return 1;
                }

                return 2;
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this::loadData);

        ImageButton infoButton = (ImageButton) view.findViewById(R.id.info_button);
        infoButton.setImageDrawable(ContentManager.getInfoIcon());
        infoButton.setOnClickListener(this::onInfoClick);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size is allowed because the list fills a set area and does not resize to its
        // content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        rulesView = (TextView) view.findViewById(R.id.rules);
        rulesView.setBackground(ContentManager.getActionMessageBackground());
        rulesView.setTextColor(ContentManager.getActionMessageTextColor());
        rulesView.setTypeface(TypefaceManager.quaternaryTypeface);
        // The rules text can run past its box, so it scrolls.
        rulesView.setMovementMethod(ScrollingMovementMethod.getInstance());

        confirmButton = (TextView) view.findViewById(R.id.confirm_selections_button);
        confirmButton.setBackground(ContentManager.getActionButtonSelector());
        confirmButton.setTextColor(ContentManager.getActionTextColorStates());
        confirmButton.setTypeface(TypefaceManager.tertiaryTypeface);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // The server is asked again when the card has no games yet or when the settings flag asks
        // for an update. Otherwise the games already in the card are grouped and shown without a
        // request.
        if (card.games.isEmpty() || SettingsScreenItems.isParlayUpdateEnabled()) {
            // Old rows are dropped first so a restored view does not show stale games while the
            // request runs.
            if (!adapter.items.isEmpty()) {
                adapter.items.clear();
                adapter.selectedGames.clear();
                adapter.notifyDataSetChanged();
            }

            // loadData clears the update flag, so a later view creation with a filled card takes
            // the populateGames branch.
            loadData();
        } else {
            populateGames();
        }
    }

    private void onInfoClick(View view) {
        // Does nothing while the list is empty, including after onError has cleared it, or while a
        // refresh is running.
        if (adapter.items.isEmpty() || refreshLayout.isRefreshing()) {
            return;
        }

        ((ParlayCardsActivity) getActivity()).showFragment(RulesFragment.newInstance(card, false));
    }

    private void onConfirmClick(View view) {
        // The same guard as the info button, so an empty or loading list never opens the bet
        // screen.
        if (adapter.items.isEmpty() || refreshLayout.isRefreshing()) {
            return;
        }

        ((ParlayCardsActivity) getActivity()).showFragment(PlaceBetFragment.newInstance(card, adapter.selectedGames));
    }

    /**
     * The card id picks the file; the request calls back into onRequestStart, onSuccess or onError on
     * this fragment.
     */
    private void loadData() {
        // Clears the update flag before the request is even sent, so a failed request is not
        // retried by itself on the next view creation.
        SettingsScreenItems.disableParlayUpdate();
        ApiRequestFactory.create(ContentManager.getParlayUrl() + "pleeData/c" + card.id + ".json", this).start();
    }

    /**
     * Rebuilds the flat row list from card.games and clears the selection, so every rebuild starts
     * with nothing picked.
     */
    private void populateGames() {
        adapter.items.clear();
        adapter.selectedGames.clear();

        // Both formats use Locale.US, so day and month names stay in English whatever the device
        // language is.
        SimpleDateFormat headerDateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US);
        SimpleDateFormat subHeaderDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        String lastHeader = null;
        String lastSubHeader = null;
        // Starts at MIN_VALUE so the first game's id always counts as a change.
        int lastGameId = Integer.MIN_VALUE;
        for (Game game : card.games) {
            // A game with no date gives a header of just "league - ", and its sub-header starts
            // with a space before the heading.
            String header = game.leagueDescription + " - " + (game.date == null ? "" : headerDateFormat.format(game.date));
            String subHeader = (game.date == null ? "" : subHeaderDateFormat.format(game.date)) + " " + game.heading;
            // A header row is added only when league or day differs from the previous game. Games
            // must therefore arrive sorted by day, as onSuccess sorts them, or the same header
            // repeats.
            if (lastHeader == null || !TextUtils.equals(lastHeader, header)) {
                Header gameDate = new Header();
                gameDate.text = header;
                adapter.items.add(gameDate);
                lastHeader = header;
            }

            // A sub-header is added when the time-and-heading text changes or when the gameId
            // changes. For example, two games with id 7 at "07:00 PM A vs B" share one sub-header,
            // and a game with id 8 at the same text gets its own.
            if (lastSubHeader == null || !TextUtils.equals(lastSubHeader, subHeader) || lastGameId != game.gameId) {
                lastGameId = game.gameId;
                SubHeader title = new SubHeader();
                title.text = subHeader;
                adapter.items.add(title);
                lastSubHeader = subHeader;
            }

            // Every game becomes one selectable cell, and the grid places two per row.
            adapter.items.add(game);
        }

        adapter.notifyDataSetChanged();
        // Runs the rule check on the empty selection, so the rules text and the confirm button
        // match the new list at once.
        updateSelectionRules(adapter.selectedGames);
    }

    @Override public final void onRequestStart() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * Called with the raw response body. It copies the card limits and game lists into the card,
     * rebuilds the rows and stops the refresh spinner.
     */
    @Override public final void onSuccess(String response) {
        // Handling stops early when isUnavailable reports true, before any view is touched.
        if (isUnavailable()) {
            return;
        }
        // An empty or null body is treated as an error with no message.
        if (TextUtils.isEmpty(response)) {
            onError((String) null);
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException ignored) {
            // A malformed response leaves the card data as it was
        }
        if (json != null) {
            // Every limit has a fallback. When "defs" is absent, the numbers become 0 and the
            // strings become null. When a key is absent from "defs", optString gives an empty
            // string instead.
            JSONObject defs = json.optJSONObject("defs");
            card.cardType = defs == null ? null : defs.optString("cardType");
            card.maxAggPayout = defs == null ? 0 : defs.optInt("maxAggPayout", 0);
            card.maxPayout = defs == null ? 0 : defs.optInt("maxPayout", 0);
            card.minDistinctGames = defs == null ? 0 : defs.optInt("minDistinctGames", 0);
            card.minRisk = defs == null ? 0 : defs.optInt("minRisk", 0);
            card.minSelections = defs == null ? 0 : defs.optInt("minSelections", 0);
            card.caseTie = defs == null ? null : defs.optString("caseTie");

            JSONArray odds = defs == null ? null : defs.optJSONArray("odds");
            // The three lists are cleared only after parsing succeeds. A failed parse therefore
            // keeps the old odds, games and mandatory games.
            card.odds.clear();
            card.games.clear();
            card.mandatoryGames.clear();

            for (int i = 0; odds != null && i < odds.length(); i++) {
                JSONObject odd = odds.optJSONObject(i);
                Odds parsedOdds = new Odds();
                // "%f" writes six decimals under Locale.US, so an odds of 2.5 is stored as
                // "2.500000".
                parsedOdds.value = String.format(Locale.US, "%f", odd.optDouble("odds"));
                parsedOdds.type = odd.optInt("teamsNumber", 0);
                card.odds.add(parsedOdds);
            }

            // Games are parsed by Game.fromJson from the top-level "details" array, not from
            // "defs".
            JSONArray games = json.optJSONArray("details");
            for (int i = 0; games != null && i < games.length(); i++) {
                Game game = Game.fromJson(games.optJSONObject(i));
                card.games.add(game);
            }

            // Odds are put in ascending order of teamsNumber so that the last entry has the
            // largest type.
            Collections.sort(card.odds, (o1, o2) -> CoreUtils.compareInts(o1.type, o2.type));

            if (!card.odds.isEmpty()) {
                // The largest teamsNumber sets how many games may be picked. For example, types 3,
                // 2 and 4 sort to 2, 3, 4, giving maxSelections 4. With no odds, the previous
                // value of maxSelections stays.
                card.maxSelections = card.odds.get(card.odds.size() - 1).type;
            }

            // Games are ordered first by calendar day, then by game number. populateGames needs
            // this order for its header grouping.
            Collections.sort(card.games, new Comparator<Game>() {
                // The formatter is created on first use and reused for every comparison in this
                // sort.
                private SimpleDateFormat dateFormat;

                @Override
                public int compare(Game o1, Game o2) {
                    if (dateFormat == null) {
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    }

                    int result;
                    // Days are compared as yyyy-MM-dd text, which sorts the same as the dates do.
                    // Times within the same day are ignored, so the game number decides.
                    result = CoreUtils.compareStringsNullSafe(o1.date == null ? null : dateFormat.format(o1.date), o2.date == null ? null : dateFormat.format(o2.date));
                    if (result != 0) {
                        return result;
                    }

                    result = CoreUtils.compareInts(o1.number, o2.number);
                    return result;
                }
            });

            // Each mandatory line names up to two game numbers. A number with no matching game,
            // including the fallback 0 unless a game has that number, is skipped.
            JSONArray mandatoryLines = defs == null ? null : defs.optJSONArray("mandatoryLines");
            for (int i = 0; mandatoryLines != null && i < mandatoryLines.length(); i++) {
                JSONObject mandatoryLine = mandatoryLines.optJSONObject(i);

                Game game = findGameByNumber(mandatoryLine.optInt("gameNumber1", 0));
                if (game != null) {
                    card.mandatoryGames.add(game);
                }

                game = findGameByNumber(mandatoryLine.optInt("gameNumber2", 0));
                if (game != null) {
                    card.mandatoryGames.add(game);
                }
            }

            // Sorted by number so that buildMandatoryList prints the numbers in ascending order.
            Collections.sort(card.mandatoryGames, (o1, o2) -> CoreUtils.compareInts(o1.number, o2.number));
        }

        // Runs even after a parse failure, so the grid is rebuilt from whatever the card held
        // before.
        populateGames();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Linear search that returns the first game with that number, or null when no game has it.
     */
    private Game findGameByNumber(int gameNumber) {
        for (Game game : card.games) {
            if (gameNumber == game.number) {
                return game;
            }
        }

        return null;
    }

    /**
     * Empties the grid, which also makes the info and confirm buttons do nothing, stops the
     * spinner and shows a dialog with the given message. The message is null when the response was
     * empty.
     */
    @Override public final void onError(String message) {
        if (isUnavailable()) {
            return;
        }

        adapter.items.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);

        final MessageDialog dialog = new MessageDialog(getActivity());

        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(message);

        // The OK button only dismisses the dialog, and the list stays empty until the user pulls
        // to refresh.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissDialog(dialog, view));
        dialog.show();
    }

    /**
     * Static so the lambda holds no reference to the fragment. The view argument is unused.
     */
    private static void dismissDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Checks the rules in a fixed order: minimum count, then mandatory games, then conflicting
     * games. Only the first broken rule is shown, and an empty message means the selection may be
     * confirmed.
     */
    private void updateSelectionRules(ArrayList<Game> selectedGames) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // For example, with minSelections 3 and two games picked, only the minimum-count message
        // is shown, whatever else is wrong.
        if (selectedGames.size() < card.minSelections) {
            builder.append(String.format(getString(R.string.selection_rule_minimum_selection_text), card.minSelections));
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Checked only when the count rule passed and the card lists mandatory games.
        if (builder.length() == 0 && card.mandatoryGames.size() != 0 && hasMissingMandatory(selectedGames)) {
            builder.append(String.format(getString(R.string.selection_rule_required_selection_text), buildMandatoryList()));
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Conflicts are looked at only when both earlier rules passed.
        if (builder.length() == 0) {
            String forbidden = buildForbiddenMessage(selectedGames);
            if (!TextUtils.isEmpty(forbidden)) {
                builder.append(String.format(getString(R.string.selection_rule_forbidden_selection_text), forbidden));
                builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (rulesView.getVisibility() != View.VISIBLE) {
            rulesView.setVisibility(View.VISIBLE);
        }

        // Setting an empty builder clears any earlier rule text.
        rulesView.setText(builder, TextView.BufferType.SPANNABLE);

        // The confirm button fades in only when no rule message was built. The fade-out sets the
        // button INVISIBLE only at its end, so it keeps its place in the layout.
        if (builder.length() == 0) {
            // Fade in confirm button
            confirmButton.animate().alpha(1f).withStartAction(this::showConfirmButton);
        } else {
            // Fade out confirm button
            confirmButton.animate().alpha(0f).withEndAction(this::hideConfirmButton);
        }
    }

    private void showConfirmButton() {
        confirmButton.setVisibility(View.VISIBLE);
    }

    private void hideConfirmButton() {
        confirmButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Joins the numbers of the mandatory games with commas and drops the trailing comma. For
     * example, games 12 and 15 give "12,15", and no games give "".
     */
    private String buildMandatoryList() {
        StringBuilder builder = new StringBuilder();

        for (Game game : card.mandatoryGames) {
            builder.append(game.number).append(',');
        }

        if (builder.length() == 0) {
            return builder.toString();
        }

        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Returns false as soon as any one selected game is mandatory. It returns true for an empty
     * selection or one with no mandatory game.
     */
    private boolean hasMissingMandatory(ArrayList<Game> selectedGames) {
        for (Game game : selectedGames) {
            if (card.mandatoryGames.contains(game)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds at most three "forbidden with selected" phrases joined by ", ", from each selected
     * game's exclusiveOf numbers. It returns "" when no pair is found.
     */
    private String buildForbiddenMessage(ArrayList<Game> selectedGames) {
        // Maps a game number to a selected game that conflicts with it, or -1 when there is none
        final SparseIntArray indices = new SparseIntArray();

        for (Game game : selectedGames) {
            for (int number : game.exclusiveOf) {
                // When the excluded number is not yet a key, the current game is put in as a key
                // with -1. When it is already a key, it is mapped to the current game. For
                // example, selected games 5 (exclusiveOf 7) and 7 (exclusiveOf 5) give put(5, -1)
                // and then put(5, 7), which yields one phrase with 5 and 7.
                if (indices.indexOfKey(number) < 0) {
                    indices.put(game.number, -1);
                } else {
                    indices.put(number, game.number);
                }
            }
        }

        final ArrayList<String> topExclusions = new ArrayList<>();
        int indicesCount = indices.size();
        // SparseIntArray keeps its keys in ascending order, so the lowest-numbered conflicts are
        // the ones reported.
        for (int i = 0; i < indicesCount; i++) {
            int forbidden = indices.keyAt(i);
            int selected = indices.get(forbidden);
            // Keys still at -1 found no partner and are skipped.
            if (selected == -1) {
                continue;
            }

            topExclusions.add(String.format(getString(R.string.selection_rule_with_text), forbidden, selected));

            // Stops after three phrases so the message stays short.
            if (topExclusions.size() == 3) {
                break;
            }
        }

        return Joiner.on(", ").join(topExclusions);
    }

    /**
     * Lets the adapter report the full selection after each change. The fragment supplies
     * updateSelectionRules.
     */
    interface SelectionsListener {
        void onSelectionsChanged(ArrayList<Game> selectedGames);
    }

    /**
     * Shows a mixed list of Header, SubHeader and Game rows in the order they were added, and
     * tracks which games are checked.
     */
    final static class SelectionAdapter extends RecyclerView.Adapter {
        final static int TYPE_HEADER = 1;
        final static int TYPE_SUB_HEADER = 2;
        final static int TYPE_SELECTION = 3;

        SelectionsListener listener;
        /**
         * Holds Header, SubHeader and Game objects only. getItemViewType throws for any other
         * type.
         */
        final ArrayList<Object> items = new ArrayList<>();
        /**
         * The same list the fragment reads for rule checks and hands to PlaceBetFragment, so it is
         * shared and not copied.
         */
        final ArrayList<Game> selectedGames = new ArrayList<>();
        CardEntity card;

        final CheckedLinearLayout.OnCheckedChangeListener checkListener = new CheckedLinearLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckedLinearLayout view, boolean checked) {
                // When the selection already holds maxSelections games, a new check is reverted
                // and a warning is shown. Unchecking always goes through.
                if (selectedGames.size() == card.maxSelections && checked) {
                    // The listener is removed around setChecked(false), so reverting does not call
                    // this callback again and change the selection.
                    view.setOnCheckedChangeListener(null);
                    view.setChecked(false);
                    view.setOnCheckedChangeListener(checkListener);

                    MessageDialog dialog = new MessageDialog(view.getContext());

                    dialog.setTitle(R.string.dialog_warning_title);
                    dialog.setMessage(String.format(view.getResources().getString(R.string.error_max_selected_games_count), card.maxSelections));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, view.getResources().getString(R.string.ok), buttonView -> dismissDialog(dialog, buttonView));

                    dialog.show();
                    return;
                }

                // The game comes from the tag set in onBindViewHolder, so the right game is used
                // even when cells are recycled.
                Game game = (Game) view.getTag(R.id.tag_data);

                if (checked) {
                    // Adding does not check for duplicates. The binding code detaches the listener
                    // before restoring state, so only user toggles get here.
                    selectedGames.add(game);
                    new AnalyticsEvent<>().put("parlaycardName", card.name).put("gameName", game.heading)
                            .put("marketName", game.leagueDescription).put("oddName", game.odds);
                    // Each add or remove is logged as a screen event, ParlayCard_Added or
                    // ParlayCard_Removed.
                    FirebaseTracker.logScreen("ParlayCard_Added");

                } else {
                    selectedGames.remove(game);
                    new AnalyticsEvent<>().put("parlaycardName", card.name).put("gameName", game.heading)
                            .put("marketName", game.leagueDescription).put("oddName", game.odds);
                    FirebaseTracker.logScreen("ParlayCard_Removed");
                }

                // The fragment hears of every successful change, so the rules text and confirm
                // button update after each toggle.
                if (listener != null) {
                    listener.onSelectionsChanged(selectedGames);
                }
            }

            // Uses cancel rather than the fragment's dismiss to close this warning. The view
            // argument is unused.
            private void dismissDialog(MessageDialog dialog, View view) {
                dialog.cancel();
            }
        };

        final static class SelectionViewHolder extends BaseViewHolder {
            /**
             * One static click listener is shared by every cell. It toggles the clicked
             * CheckedLinearLayout, which then calls checkListener.
             */
            private static final View.OnClickListener toggleListener = view -> toggleSelection(view);

            CheckedLinearLayout contentLayout;
            TextView numberText;
            TextView titleText;
            ImageView homeIndicator;
            View separator;

            private static void toggleSelection(View view) {
                ((CheckedLinearLayout) view).toggle();
            }

            SelectionViewHolder(View itemView) {
                super(itemView);

                numberText = (TextView) itemView.findViewById(R.id.number);
                numberText.setTextColor(ContentManager.getParlayCardTeamsListNumberColor());
                numberText.setTypeface(TypefaceManager.quaternaryTypeface);

                titleText = (TextView) itemView.findViewById(R.id.title);
                titleText.setTextColor(ContentManager.getParlayCardTeamsTextColor());
                titleText.setTypeface(TypefaceManager.quaternaryTypeface);

                homeIndicator = (ImageView) itemView.findViewById(R.id.home_team_indicator);
                homeIndicator.setImageDrawable(ContentManager.getParlayTeamMarker());

                contentLayout = (CheckedLinearLayout) itemView.findViewById(R.id.content);
                contentLayout.setBackground(ContentManager.getParlayTeamsListSelector());
                // The click goes to contentLayout, the view that holds the checked state and the
                // tag, not to the whole item view.
                contentLayout.setOnClickListener(toggleListener);

                separator = itemView.findViewById(R.id.separator);
                separator.setBackgroundColor(ContentManager.getParlayCardListSeparatorColor());
            }
        }

        final static class SubHeaderViewHolder extends BaseViewHolder {
            TextView subHeaderText;

            SubHeaderViewHolder(View itemView) {
                super(itemView);

                itemView.setBackground(ContentManager.getParlayCardDateBarBackground());

                subHeaderText = (TextView) itemView.findViewById(R.id.sub_header);
                subHeaderText.setBackground(ContentManager.getParlayCardMainBackground());
                subHeaderText.setTextColor(ContentManager.getParlayCardSubheadingTextColor());
                subHeaderText.setTypeface(TypefaceManager.quaternaryTypeface);
                // A 20dp left and right padding, converted to pixels for the item's display.
                subHeaderText.setPadding(CoreUtils.dpToPx(this.itemView.getContext(), 20), 0, CoreUtils.dpToPx(this.itemView.getContext(), 20), 0);
            }
        }

        final static class HeaderViewHolder extends BaseViewHolder {
            TextView headerText;

            HeaderViewHolder(View itemView) {
                super(itemView);

                itemView.setBackground(ContentManager.getParlayCardDateBarBackground());

                headerText = (TextView) itemView.findViewById(R.id.header);
                headerText.setTextColor(ContentManager.getParlayCardDateBarTextColor());
                headerText.setTypeface(TypefaceManager.quaternaryTypeface);
                // Turns off all-caps so the league and date text shows in its own case.
                headerText.setAllCaps(false);
                headerText.setPadding(CoreUtils.dpToPx(this.itemView.getContext(), 20), 0, CoreUtils.dpToPx(this.itemView.getContext(), 20), 0);
            }
        }

        static class BaseViewHolder extends RecyclerView.ViewHolder {

            BaseViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * Looks up strings through the item view's context, so bind code needs no link to the
             * fragment.
             */
            public final String getString(int resId) {
                return itemView.getContext().getString(resId);
            }
        }

        /**
         * Each holder type is matched with the item type at the same position, so a holder
         * mismatch throws here. getItemViewType picks the holder, which keeps the two in step.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder baseHolder = (BaseViewHolder) holder;

            if (baseHolder instanceof HeaderViewHolder) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) baseHolder;
                Header gameDate = (Header) items.get(position);
                headerHolder.headerText.setText(gameDate.text);

            } else if (baseHolder instanceof SubHeaderViewHolder) {
                SubHeaderViewHolder subHeaderHolder = (SubHeaderViewHolder) baseHolder;
                SubHeader title = (SubHeader) items.get(position);
                subHeaderHolder.subHeaderText.setText(title.text);

            } else if (baseHolder instanceof SelectionViewHolder) {
                SelectionViewHolder selectionHolder = (SelectionViewHolder) baseHolder;
                Game game = (Game) items.get(position);

                // The listener is detached before setChecked, so restoring a recycled cell's state
                // does not count as a user toggle.
                selectionHolder.contentLayout.setOnCheckedChangeListener(null);

                // Over and under selections get no bottom margin
                LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) selectionHolder.contentLayout.getLayoutParams();
                // 1dp margins on both sides. The bottom margin is dropped for play 2 and 3, which
                // are the lines that show a separator.
                int margin = CoreUtils.dpToPx(selectionHolder.contentLayout.getContext(), 1);
                lparams.leftMargin = margin;
                lparams.rightMargin = margin;
                lparams.bottomMargin = game.play == 2 || game.play == 3 ? 0 : margin;
                selectionHolder.contentLayout.setLayoutParams(lparams);

                // The checked state is rebuilt from selectedGames on every bind, because recycled
                // cells may hold the previous game's state.
                selectionHolder.contentLayout.setChecked(selectedGames.contains(game));
                selectionHolder.contentLayout.setTag(R.id.tag_data, game);
                selectionHolder.contentLayout.setOnCheckedChangeListener(checkListener);
                // Locale.US keeps the game number in Western digits.
                selectionHolder.numberText.setText(String.format(Locale.US, "%d", game.number));

                // Play 2 uses the over text and play 3 uses the under text, each with the odds
                // only. Any other play value uses the description plus the odds.
                if (game.play == 2) {
                    selectionHolder.titleText.setText(String.format(selectionHolder.getString(R.string.selection_over_text), game.odds));
                } else if (game.play == 3) {
                    selectionHolder.titleText.setText(String.format(selectionHolder.getString(R.string.selection_under_text), game.odds));
                } else {
                    selectionHolder.titleText.setText(String.format(selectionHolder.getString(R.string.selection_item_text), game.description, game.odds));
                }

                // The home marker shows only for play 1. INVISIBLE rather than GONE keeps every
                // cell's layout the same.
                selectionHolder.homeIndicator.setVisibility(game.play == 1 ? View.VISIBLE : View.INVISIBLE);
                selectionHolder.separator.setVisibility(game.play == 2 || game.play == 3 ? View.VISIBLE : View.INVISIBLE);

            } else {
                throw new IllegalArgumentException("ViewHolder must be HeaderViewHolder, SubHeaderViewHolder or SelectionViewHolder");
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * The fragment's span lookup calls this too. TYPE_SELECTION gets one column, and both
         * header types get the full row.
         */
        @Override
        public final int getItemViewType(int position) {
            Object item = items.get(position);
            if (item instanceof Header) {
                return TYPE_HEADER;

            } else if (item instanceof SubHeader) {
                return TYPE_SUB_HEADER;

            } else if (item instanceof Game) {
                return TYPE_SELECTION;
            }

            throw new IllegalArgumentException("Object must be Date, String or Game");
        }

        /**
         * Maps each view type to its own layout. An unknown type throws instead of returning null.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_header, parent, false);
                return new HeaderViewHolder(itemView);

            } else if (viewType == TYPE_SUB_HEADER) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_sub_header, parent, false);
                return new SubHeaderViewHolder(itemView);

            } else if (viewType == TYPE_SELECTION) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_game, parent, false);
                return new SelectionViewHolder(itemView);
            }

            throw new IllegalArgumentException("View type must be TYPE_HEADER, TYPE_SUB_HEADER or TYPE_SELECTION");
        }
    }
}
