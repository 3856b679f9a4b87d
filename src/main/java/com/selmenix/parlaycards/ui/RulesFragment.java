/*
 * Shows the rules and pay table of one parlay card as a list and lets the user go on to make
 * selections. The card comes in through the fragment arguments; if it already holds games, the
 * rows are built from its fields straight away, otherwise the card's definition is fetched and
 * parsed into the same card object, which is then shared with the next screen. Both paths fill one
 * adapter list in a fixed order: title, rules header, rule rows, pay table header, column header
 * row, and one row per odds entry. Pull-to-refresh runs the fetch again and clears and rebuilds
 * everything.
 */
package com.selmenix.parlaycards.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.parlaycards.data.CardEntity;
import com.selmenix.parlaycards.data.Game;
import com.selmenix.parlaycards.data.Header;
import com.selmenix.parlaycards.data.Odds;
import com.selmenix.parlaycards.data.Rule;
import com.selmenix.parlaycards.data.SelectionRule;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

public class RulesFragment extends BaseFragment implements RequestListener {

    private static final String EXTRA_CARD = "RulesFragment://Extra/Card";
    private static final String EXTRA_ALLOW_MAKING_SELECTION = "RulesFragment://Extra/AllowMakingSelection";

    /**
     * Puts the card and the selection flag into the arguments bundle instead of fields, so the
     * framework can hand them back when it recreates the fragment.
     */
    public static RulesFragment newInstance(CardEntity card, boolean allowMakingSelection) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CARD, card);
        bundle.putBoolean(EXTRA_ALLOW_MAKING_SELECTION, allowMakingSelection);
        RulesFragment fragment = new RulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in onCreate rather than with the view, so its item list belongs to the fragment and
     * is rebuilt in onViewCreated.
     */
    private RulesAdapter adapter;

    /**
     * Read from the arguments once; onSuccess overwrites its limits, odds, games and mandatory
     * games in place, and the same object is passed to MakeSelectionFragment.
     */
    private CardEntity card;

    /**
     * Spinner state also acts as a busy flag: the make-selections button does nothing while it is
     * refreshing.
     */
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new RulesAdapter();

        // Every later method dereferences card, so the arguments must come from newInstance and
        // contain a card.
        card = getArguments().getParcelable(EXTRA_CARD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.parlay_cards_fragment_rules, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackground(ContentManager.getParlayCardMainBackground());

        TitleLayout headerLayout = (TitleLayout) view.findViewById(R.id.header_layout);
        headerLayout.setSkin(TitleLayoutStyler.INSTANCE);
        headerLayout.setHeaderText(R.string.rules_title);
        headerLayout.setDefaultBackAction();

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        // A pull always fetches from the network again, even when the rows were built from data
        // the card already had.
        swipeRefresh.setOnRefreshListener(() -> requestRules());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        TextView makeSelectionsButton = (TextView) view.findViewById(R.id.make_selections_button);
        makeSelectionsButton.setBackground(ContentManager.getActionButtonOnBackground());
        makeSelectionsButton.setTextColor(ContentManager.getActionButtonTextColorOn());
        makeSelectionsButton.setTypeface(TypefaceManager.quaternaryTypeface);
        makeSelectionsButton.setOnClickListener(v -> onMakeSelectionClicked(v));
        // A missing flag counts as true, so the button shows unless the caller passed false.
        makeSelectionsButton.setVisibility(getArguments().getBoolean(EXTRA_ALLOW_MAKING_SELECTION, true) ? View.VISIBLE : View.GONE);

        // A card that already has games is treated as fully loaded and shown without a request; an
        // empty games list triggers the fetch instead.
        if (!card.games.isEmpty()) {
            // Cleared first so that recreating the view does not append a second copy of the rows.
            adapter.items.clear();
            adapter.items.add(card);

            Header rulesHeader = new Header();
            // Header.position holds a string resource id, which HeaderViewHolder passes to
            // setText.
            rulesHeader.position = R.string.rules_rules;
            adapter.items.add(rulesHeader);

            Rule rule = new Rule();
            rule.textRes = R.string.rule_minimum_selection_text;
            // Numbers are stored as text and later passed as the format argument of the resource
            // string in onBindViewHolder.
            rule.value = Integer.toString(card.minSelections);
            adapter.items.add(rule);

            rule = new Rule();
            rule.textRes = R.string.rule_distinct_game_text;
            rule.value = Integer.toString(card.minDistinctGames);
            adapter.items.add(rule);

            rule = new Rule();
            rule.textRes = R.string.rule_minimum_bet_amount_text;
            rule.value = CoreUtils.formatDollarsWithCents(card.minRisk);
            adapter.items.add(rule);

            rule = new Rule();
            rule.textRes = R.string.rule_maximum_win_text;
            rule.value = CoreUtils.formatDollarsWithCents(card.maxPayout);
            adapter.items.add(rule);

            rule = new Rule();
            // A rule with textRes left at 0 is bound from its raw text; it is added only when
            // ContentManager returns non-empty text for the tie case, so there are four or five
            // rule rows.
            rule.text = ContentManager.getParlayTextForResult(card.caseTie);
            if (!TextUtils.isEmpty(rule.text)) {
                adapter.items.add(rule);
            }

            Header payHeader = new Header();
            payHeader.position = R.string.rules_pay_table;
            adapter.items.add(payHeader);

            SelectionRule selection = new SelectionRule();
            selection.minCount = R.string.rules_selections_header;
            selection.maxCount = R.string.rules_odds_header;
            // required marks the column header row; minCount and maxCount here are string resource
            // ids for the two column titles, not counts.
            selection.required = true;
            adapter.items.add(selection);

            // One pay table row per Odds, in the order card.odds already holds; name carries the
            // team count and message the odds string that the binder parses as a double.
            for (Odds jOdds : card.odds) {
                selection = new SelectionRule();
                selection.minCount = R.string.rules_selections_text;
                selection.name = Integer.toString(jOdds.type);
                selection.maxCount = R.string.rules_odds_text;
                selection.message = jOdds.value;
                adapter.items.add(selection);
            }

            adapter.notifyDataSetChanged();
        } else {
            requestRules();
        }
    }

    /**
     * Orders odds ascending by team count; used by the sort in onSuccess, which makes the last
     * entry the largest.
     */
    private static final int compareOdds(Odds o1, Odds o2) {
        return CoreUtils.compareInts(o1.type, o2.type);
    }

    /**
     * Linear search of card.games that returns the first game with that number or null, so it only
     * finds games after onSuccess has filled the list.
     */
    private final Game findGameByNumber(int gameNumber) {
        for (Game game : card.games) {
            if (gameNumber == game.number) {
                return game;
            }
        }

        return null;
    }

    private void onMakeSelectionClicked(View view) {
        // Ignored while the list is empty or a fetch is still running, so the next screen never
        // gets a card whose definition is half loaded.
        if (!adapter.items.isEmpty() && !swipeRefresh.isRefreshing()) {
            card.games.clear();

            ((ParlayCardsActivity) getActivity())
                    .showFragment(MakeSelectionFragment.newInstance(card));
        }
    }

    /**
     * Failed requests clear every row, including the title, stop the spinner and show the error
     * text in a dialog with a single OK button.
     */
    @Override
    public final void onError(String error) {
        // If isUnavailable() is true the callback does nothing at all, so neither the list nor the
        // spinner changes.
        if (isUnavailable()) {
            return;
        }

        adapter.items.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);

        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(error);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * Orders games ascending by number; the date-and-league sort uses it as its tie-breaker and it
     * alone orders mandatory games.
     */
    private static final int compareGames(Game g1, Game g2) {
        return CoreUtils.compareInts(g1.number, g2.number);
    }

    @Override
    public final void onRequestStart() {
        // Paired with setRefreshing(false) in onSuccess and onError, so the spinner shows for
        // exactly one request at a time.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public final void onSuccess(String payload) {
        if (isUnavailable()) {
            return;
        }

        if (TextUtils.isEmpty(payload)) {
            // An empty body is handled as an error with a null message, which clears the list and
            // stops the spinner.
            onError(null);
        } else {
            JSONObject json = null;
            try {
                // Invalid JSON leaves json null; the list then holds only the title row and the
                // card fields stay as they were.
                json = new JSONObject(payload);
            } catch (JSONException ignored) {
            }

            adapter.items.clear();
            adapter.items.add(card);

            if (json != null) {
                // From here the local name card means the "defs" object and this.card the entity;
                // when "defs" is missing, every limit falls back to 0 or null.
                JSONObject card = json.optJSONObject("defs");
                this.card.cardType = card == null ? null : card.optString("cardType");
                this.card.maxAggPayout = card == null ? 0 : card.optInt("maxAggPayout", 0);
                this.card.maxPayout = card == null ? 0 : card.optInt("maxPayout", 0);
                this.card.minDistinctGames = card == null ? 0 : card.optInt("minDistinctGames", 0);
                this.card.minRisk = card == null ? 0 : card.optInt("minRisk", 0);
                this.card.minSelections = card == null ? 0 : card.optInt("minSelections", 0);
                this.card.caseTie = card == null ? null : card.optString("caseTie");

                Header rulesHeader = new Header();
                rulesHeader.position = R.string.rules_rules;
                adapter.items.add(rulesHeader);

                Rule rule = new Rule();
                rule.textRes = R.string.rule_minimum_selection_text;
                // Without "defs" the value is null, so the binder shows the bare resource string
                // with no value formatted into it.
                rule.value = card == null ? null : Integer.toString(this.card.minSelections);
                adapter.items.add(rule);

                rule = new Rule();
                rule.textRes = R.string.rule_distinct_game_text;
                rule.value = card == null ? null : Integer.toString(this.card.minDistinctGames);
                adapter.items.add(rule);

                rule = new Rule();
                rule.textRes = R.string.rule_minimum_bet_amount_text;
                rule.value = card == null ? null : CoreUtils.formatDollarsWithCents(this.card.minRisk);
                adapter.items.add(rule);

                rule = new Rule();
                rule.textRes = R.string.rule_maximum_win_text;
                rule.value = card == null ? null : CoreUtils.formatDollarsWithCents(this.card.maxPayout);
                adapter.items.add(rule);

                rule = new Rule();
                // Uses the caseTie just parsed, so the optional tie row follows the fresh data,
                // not what the card held before.
                rule.text = ContentManager.getParlayTextForResult(this.card.caseTie);
                if (!TextUtils.isEmpty(rule.text)) {
                    adapter.items.add(rule);
                }

                Header payHeader = new Header();
                payHeader.position = R.string.rules_pay_table;
                adapter.items.add(payHeader);

                JSONArray jsonOdds = card == null ? null : card.optJSONArray("odds");
                SelectionRule selection = new SelectionRule();
                selection.minCount = R.string.rules_selections_header;
                selection.maxCount = R.string.rules_odds_header;
                selection.required = true;
                adapter.items.add(selection);

                // These three lists are emptied before refilling so a refresh replaces their
                // contents instead of appending to them.
                this.card.odds.clear();
                this.card.games.clear();
                this.card.mandatoryGames.clear();

                for (int i = 0; jsonOdds != null && i < jsonOdds.length(); ++i) {
                    JSONObject jOdds = jsonOdds.optJSONObject(i);
                    Odds odds = new Odds();
                    // The odds are kept as a six-decimal string, for example 2.5 becomes
                    // "2.500000" and 3 becomes "3.000000"; the binder later shortens them.
                    odds.value = String.format(Locale.US, "%f", jOdds.optDouble("odds"));
                    odds.type = jOdds.optInt("teamsNumber", 0);
                    this.card.odds.add(odds);

                    selection = new SelectionRule();
                    selection.minCount = R.string.rules_selections_text;
                    selection.name = Integer.toString(odds.type);
                    selection.maxCount = R.string.rules_odds_text;
                    selection.message = odds.value;
                    // Rows are added here in array order, before card.odds is sorted below, so the
                    // pay table follows the payload's order.
                    adapter.items.add(selection);
                }

                // Games come from the top-level "details" array, not from "defs", so they are read
                // even when "defs" is missing.
                JSONArray games = json.optJSONArray("details");
                for (int i = 0; games != null && i < games.length(); ++i) {
                    JSONObject jGame = games.optJSONObject(i);
                    Game game = Game.fromJson(jGame);
                    this.card.games.add(game);
                }

                // Must run before maxSelections is read, since the read takes the last element as
                // the largest team count.
                Collections.sort(this.card.odds, (o1, o2) -> compareOdds(o1, o2));

                if (this.card.odds.size() != 0) {
                    // For odds with team counts 5, 3 and 4 the sorted list ends with 5, so
                    // maxSelections is 5; an empty odds array leaves the previous value in place.
                    this.card.maxSelections = this.card.odds.get(this.card.odds.size() - 1).type;
                }

                // Orders games by date and league, then by game number.
                Collections.sort(this.card.games, new Comparator<Game>() {
                    // Created lazily and kept by this comparator instance, so one formatter serves
                    // every comparison in this sort.
                    private SimpleDateFormat dateFormat;

                    @Override
                    public final int compare(Game g1, Game g2) {
                        if (dateFormat == null) {
                            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        }

                        // The key is the formatted date, a hyphen and the league description; a
                        // null date contributes an empty date part, and a null league becomes the
                        // text "null" through string concatenation.
                        final int dateLeagueCompare = CoreUtils.compareStringsNullSafe(
                                (g1.date == null ? "" : dateFormat.format(g1.date)) + "-" + g1.leagueDescription,
                                (g2.date == null ? "" : dateFormat.format(g2.date)) + "-" + g2.leagueDescription);
                        return dateLeagueCompare == 0
                                ? compareGames(g1, g2)
                                : dateLeagueCompare;
                    }
                });

                // Each mandatory line names up to two games by number; lookup needs card.games
                // already filled, so this loop must stay after the "details" loop.
                JSONArray mandatoryLines = card == null ? null : card.optJSONArray("mandatoryLines");
                for (int i = 0; mandatoryLines != null && i < mandatoryLines.length(); ++i) {
                    JSONObject mandatoryLine = mandatoryLines.optJSONObject(i);
                    // A missing number defaults to 0 and is skipped unless a game really has
                    // number 0; a game named by several lines is added once for each.
                    Game mandatoryGame = findGameByNumber(mandatoryLine.optInt("gameNumber1", 0));
                    if (mandatoryGame != null) {
                        this.card.mandatoryGames.add(mandatoryGame);
                    }

                    mandatoryGame = findGameByNumber(mandatoryLine.optInt("gameNumber2", 0));
                    if (mandatoryGame != null) {
                        this.card.mandatoryGames.add(mandatoryGame);
                    }
                }

                // Mandatory games end up ordered by game number alone, not by the date-and-league
                // order used for card.games.
                Collections.sort(this.card.mandatoryGames, (g1, g2) -> compareGames(g1, g2));
            }

            adapter.notifyDataSetChanged();
            swipeRefresh.setRefreshing(false);
        }
    }

    private void requestRules() {
        // For a card with id 12 the request goes to the parlay base URL followed by
        // "pleeData/c12.json"; results come back through onRequestStart, onSuccess or onError on
        // this fragment.
        ApiRequestFactory.create(ContentManager.getParlayUrl() + "pleeData/c" + card.id + ".json", this)
                .start();
    }

    private static void dismissDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Renders a mixed list of CardEntity, Header, Rule and SelectionRule objects, choosing the row
     * layout from each item's class; any other type in items throws when the list asks for its
     * view type.
     */
    static final class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_HEADER = 2;
        private static final int TYPE_RULE = 3;
        private static final int TYPE_SELECTION = 4;

        /**
         * Filled and cleared directly by the fragment, which must call notifyDataSetChanged itself
         * after each change.
         */
        final ArrayList<Object> items = new ArrayList<>();

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int i) {
            Object item = items.get(i);
            if (item instanceof CardEntity) {
                return TYPE_TITLE;
            } else if (item instanceof Header) {
                return TYPE_HEADER;
            } else if (item instanceof Rule) {
                return TYPE_RULE;
            } else if (item instanceof SelectionRule) {
                return TYPE_SELECTION;
            } else {
                throw new IllegalArgumentException("Object must be instance of CardEntity, " +
                        "Header, Rule or SelectionRule!");
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            if (viewType == TYPE_TITLE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_title, parent, false);
                return new TitleViewHolder(view);
            } else if (viewType == TYPE_HEADER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_header, parent, false);
                return new HeaderViewHolder(view);
            } else if (viewType == TYPE_RULE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_rule, parent, false);
                return new RuleViewHolder(view);
            } else if (viewType == TYPE_SELECTION) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parlay_cards_list_item_selection_rule, parent, false);
                return new SelectionRuleViewHolder(view);
            } else {
                throw new IllegalArgumentException("View type must be TYPE_TITLE, TYPE_HEADER, " +
                        "TYPE_RULE or TYPE_SELECTION!");
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Dispatches on the holder class, which matches the item class because
            // onCreateViewHolder picked the holder from the same view type.
            if (viewHolder instanceof TitleViewHolder) {
                TitleViewHolder holder = (TitleViewHolder) viewHolder;
                CardEntity card = (CardEntity) items.get(i);
                holder.cardNameText.setText(card.name);
                holder.cardDescriptionText.setText(card.description);
            } else if (viewHolder instanceof HeaderViewHolder) {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                Header header = (Header) items.get(i);
                holder.headerText.setText(header.position);
            } else if (viewHolder instanceof RuleViewHolder) {
                RuleViewHolder holder = (RuleViewHolder) viewHolder;
                Rule rule = (Rule) items.get(i);

                // An empty value means the text is shown as is; otherwise the text or resource
                // string is used as a format pattern with the value as its single argument.
                if (TextUtils.isEmpty(rule.value)) {
                    if (rule.textRes == 0) {
                        holder.ruleText.setText(rule.text);
                    } else {
                        holder.ruleText.setText(holder.getString(rule.textRes));
                    }
                } else {
                    if (rule.textRes == 0) {
                        holder.ruleText.setText(String.format(rule.text, rule.value));
                    } else {
                        holder.ruleText.setText(String.format(holder.getString(rule.textRes), rule.value));
                    }
                }
            } else if (viewHolder instanceof SelectionRuleViewHolder) {
                SelectionRuleViewHolder holder = (SelectionRuleViewHolder) viewHolder;
                SelectionRule rule = (SelectionRule) items.get(i);

                // Colour and typeface are set on every bind, because a recycled holder can move
                // between the column header row and an odds row, which use different styles.
                if (rule.required) {
                    holder.selectionText.setText(holder.getString(rule.minCount));
                    holder.selectionText.setTextColor(ContentManager.getParlayRulesBodySubheadingTextColor());
                    holder.selectionText.setTypeface(TypefaceManager.primaryTypeface);

                    holder.oddsText.setText(holder.getString(rule.maxCount));
                    holder.oddsText.setTextColor(ContentManager.getParlayRulesBodySubheadingTextColor());
                    holder.oddsText.setTypeface(TypefaceManager.primaryTypeface);
                } else {
                    holder.selectionText.setText(String.format(holder.getString(rule.minCount), rule.name));
                    holder.selectionText.setTextColor(ContentManager.getParlayRulesSelectionsTextColor());
                    holder.selectionText.setTypeface(TypefaceManager.quaternaryTypeface);

                    // Whole-number odds are shown without a fractional part.
                    double v = Double.parseDouble(rule.message);
                    // With "3.000000" the parsed 3.0 equals its long 3, so "3" is shown; with
                    // "2.500000" 2.5 differs from 2, so "2.5" is shown.
                    long lv = (long) v;
                    holder.oddsText.setText(String.format(holder.getString(rule.maxCount),
                            v == lv ? String.format(Locale.US, "%d", lv) : String.format("%s", v)));
                    holder.oddsText.setTextColor(ContentManager.getParlayRulesSelectionsTextColor());
                    holder.oddsText.setTypeface(TypefaceManager.quaternaryTypeface);
                }
            } else {
                throw new IllegalArgumentException("ViewHolder must be instance of TitleViewHolder, " +
                        "HeaderViewHolder, RuleViewHolder or SelectionRuleViewHolder!");
            }
        }

        /**
         * Shared base that lets holders resolve string resources through the context of their item
         * view.
         */
        static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
            }

            public final String getString(int resId) {
                return itemView.getContext().getString(resId);
            }
        }

        /**
         * Colour and typeface are fixed for every header, so they are set once when the holder is
         * created instead of on each bind.
         */
        static final class HeaderViewHolder extends BaseViewHolder {
            TextView headerText;

            HeaderViewHolder(View itemView) {
                super(itemView);

                headerText = (TextView) itemView.findViewById(R.id.header);
                headerText.setTextColor(ContentManager.getParlayRulesSubheadingTextColor());
                headerText.setTypeface(TypefaceManager.primaryTypeface);
            }
        }

        static final class RuleViewHolder extends BaseViewHolder {
            TextView ruleText;

            RuleViewHolder(View itemView) {
                super(itemView);

                ruleText = (TextView) itemView.findViewById(R.id.rule);
                ruleText.setTextColor(ContentManager.getParlayRulesBodyTextColor());
                ruleText.setTypeface(TypefaceManager.quaternaryTypeface);
            }
        }

        /**
         * Leaves styling to onBindViewHolder, since the same holder type shows both the column
         * titles and the odds rows.
         */
        static final class SelectionRuleViewHolder extends BaseViewHolder {
            TextView selectionText;
            TextView oddsText;

            SelectionRuleViewHolder(View itemView) {
                super(itemView);

                selectionText = (TextView) itemView.findViewById(R.id.selection_rule);
                oddsText = (TextView) itemView.findViewById(R.id.odds_rule);
            }
        }

        static final class TitleViewHolder extends BaseViewHolder {
            TextView cardNameText;
            TextView cardDescriptionText;

            TitleViewHolder(View itemView) {
                super(itemView);

                // Title styling is the same for every card, so it is applied once here and
                // onBindViewHolder only sets the two texts.
                itemView.setBackgroundColor(ContentManager.getParlayRulesTitleBgColor());

                cardNameText = (TextView) itemView.findViewById(R.id.card_name);
                cardNameText.setTextColor(ContentManager.getParlayRulesTitleText01Color());
                cardNameText.setTypeface(TypefaceManager.primaryTypeface);

                cardDescriptionText = (TextView) itemView.findViewById(R.id.card_description);
                cardDescriptionText.setTextColor(ContentManager.getParlayRulesTitleText02Color());
                cardDescriptionText.setTypeface(TypefaceManager.quaternaryTypeface);
            }
        }
    }
}
