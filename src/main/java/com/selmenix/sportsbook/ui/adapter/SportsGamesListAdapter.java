/*
 * Turns the games held by a BetslipModelApi into one flat list of rows for a RecyclerView: game
 * rows, market rows, outcome rows, grouped main-market rows and show-more buttons. The list is
 * then edited in place as the user taps. Two id sets record which games and markets are open, so
 * rebuild and reload can restore that state after the list is cleared. A tap on a game goes to
 * toggleGame, a tap on a market inserts or removes its outcomes, and a tap on a show-more button
 * goes to toggleChildren. A tap on an outcome builds a GameBetItem and adds it to the betslip, or
 * updates the bet already there. Parents are found by scanning upward from a row's position, so
 * the order of rows itself carries the structure, and each edit must report exactly the rows it
 * added or removed.
 */
package com.selmenix.sportsbook.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.ViewUtils;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.provider.PleeProvider;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.OddsConverter;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.betslip.BetslipModelApi;
import com.selmenix.sportsbook.data.entities.BetItem;
import com.selmenix.sportsbook.data.entities.GameBetItem;
import com.selmenix.sportsbook.data.entities.BetSlipState;
import com.selmenix.sportsbook.data.entities.EntityHandler;
import com.selmenix.sportsbook.data.entities.GameBets;
import com.selmenix.sportsbook.data.entities.GameItem;
import com.selmenix.sportsbook.ui.betslip.ButtonViewHolder;
import com.selmenix.sportsbook.ui.betslip.ExpandableMarketViewHolder;
import com.selmenix.sportsbook.ui.betslip.GameViewHolder;
import com.selmenix.sportsbook.ui.betslip.MatchViewHolder;
import com.selmenix.sportsbook.ui.betslip.OutcomeViewHolder;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Flat list of games, markets and outcomes that expand and collapse in place.
 */
public final class SportsGamesListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Each row class maps to one of these values in getItemViewType, and onCreateViewHolder
     * inflates a layout for each. Any other value, including the default 0, makes
     * onCreateViewHolder throw.
     */
    private static final int TYPE_GAME = 1;
    private static final int TYPE_MARKET = 3;
    private static final int TYPE_OUTCOME = 4;
    private static final int TYPE_GROUP = 5;
    private static final int TYPE_SHOW_MORE_BUTTON = 6;
    /**
     * Rows in display order. A game's markets, outcomes, grouped row and buttons sit directly
     * below it, and findGameFor and findMarketFor depend on this when they scan upward.
     */
    private final ArrayList<Object> items;
    /**
     * Ids of open games. toggleGame first replaces an id of 0 with a nextId value, so that value
     * is what gets stored here.
     */
    private final HashSet<Integer> expandedGameIds;
    /**
     * Keyed by BetSlipState.total, the same value getItemId uses for market rows, so two markets
     * with an equal total share their open state.
     */
    private final HashSet<Integer> expandedMarketIds;
    /**
     * The listeners are created once and shared by every holder. Each handler gets its row object
     * from the clicked view's R.id.tag_data tag, not from a position.
     */
    private final View.OnClickListener onGameClick = v -> onGameClicked(v);
    private final View.OnClickListener onMarketClick = v -> onMarketClicked(v);
    private final View.OnClickListener onOutcomeClick = v -> onOutcomeClicked(v);
    private final View.OnClickListener onEntityHandlerClick = v -> onEntityHandlerClicked(v);
    private final BetslipModelApi gameStore;
    /**
     * Counter for games whose id is 0. toggleGame increments it and writes the new value into the
     * game, so each such game gets its own id.
     */
    public int nextId = 9192;
    /**
     * Written only by setLiveEnabled. Every game bind passes it to setNumberVisible.
     */
    private boolean liveEnabled;

    public SportsGamesListAdapter(BetslipModelApi gameStore) {
        this.gameStore = gameStore;
        items = new ArrayList<>();
        expandedGameIds = new HashSet<>();
        expandedMarketIds = new HashSet<>();
        // With stable ids, RecyclerView matches rows across changes by the value of getItemId.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // A row of any unlisted class falls through to the default type 0, which
        // onCreateViewHolder rejects with an exception.
        Object item = getItem(position);
        if (item instanceof GameItem) {
            return TYPE_GAME;
        }
        if (item instanceof BetSlipState) {
            return TYPE_MARKET;
        }
        if (item instanceof BetItem) {
            return TYPE_OUTCOME;
        }
        if (item instanceof GameBets) {
            return TYPE_GROUP;
        }
        if (item instanceof EntityHandler) {
            return TYPE_SHOW_MORE_BUTTON;
        }
        return super.getItemViewType(position);
    }

    /**
     * Ids are derived from the row objects. Outcomes use their own id, and show-more rows
     * shift the owner's id left by 14 bits, so a game with id 1 gives 16384 while its grouped row
     * gives 1 << 13 = 8192. Ids can collide, and shifting a large int id overflows.
     */
    @Override
    public final long getItemId(int position) {
        Object item = getItem(position);
        if (item instanceof GameItem) {
            return ((GameItem) item).id;
        }
        if (item instanceof BetSlipState) {
            // Markets use their total as the id, matching the key used in expandedMarketIds.
            return ((BetSlipState) item).total;
        }
        if (item instanceof BetItem) {
            return ((BetItem) item).id;
        }
        if (item instanceof GameBets) {
            return ((GameBets) item).game.id << 13;
        }
        if (item instanceof EntityHandler) {
            EntityHandler tag = (EntityHandler) item;
            if (tag.entity instanceof GameItem) {
                return ((GameItem) tag.entity).id << 14;
            }
            if (tag.entity instanceof BetSlipState) {
                return ((BetSlipState) tag.entity).total << 14;
            }
        }
        // Reached for a button whose entity is neither a game nor a market, and for any other row.
        // The position is used as the id, so it changes whenever rows shift.
        return position;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Click listeners are attached once at creation, not at bind time, so a recycled holder
        // keeps its listener.
        if (viewType == TYPE_GAME) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sports_list_item_game, parent, false);
            GameViewHolder holder = new GameViewHolder(view);
            holder.itemView.setOnClickListener(onGameClick);
            return holder;
        } else if (viewType == TYPE_MARKET) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sports_list_item_market, parent, false);
            ExpandableMarketViewHolder holder = new ExpandableMarketViewHolder(view);
            holder.itemView.setOnClickListener(onMarketClick);
            return holder;
        } else if (viewType == TYPE_OUTCOME) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sports_list_item_outcome, parent, false);
            OutcomeViewHolder holder = new OutcomeViewHolder(view);
            holder.itemView.setOnClickListener(onOutcomeClick);
            return holder;
        } else if (viewType == TYPE_GROUP) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sports_list_item_outcome_groupped, parent, false);
            MatchViewHolder holder = new MatchViewHolder(view);

            // All seven cells of the grouped row share the outcome listener. onOutcomeClicked
            // tells the cells apart by the outcome stored in each clicked view's tag.
            holder.homeTeamSpreadFrame.setOnClickListener(onOutcomeClick);
            holder.homeTeamMoneylineFrame.setOnClickListener(onOutcomeClick);
            holder.homeTeamTotalFrame.setOnClickListener(onOutcomeClick);
            holder.visitorTeamSpreadFrame.setOnClickListener(onOutcomeClick);
            holder.visitorTeamMoneylineFrame.setOnClickListener(onOutcomeClick);
            holder.visitorTeamTotalFrame.setOnClickListener(onOutcomeClick);
            holder.drawMoneylineBackground.setOnClickListener(onOutcomeClick);

            return holder;
        } else if (viewType == TYPE_SHOW_MORE_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sports_list_item_entity_handler, parent, false);
            ButtonViewHolder holder = new ButtonViewHolder(view);
            // Only the button inside the row gets the listener, not the whole row.
            ViewUtils.INSTANCE.setClickListener((View) holder.getButton(), onEntityHandlerClick);
            return holder;
        }
        throw new IllegalArgumentException("View type must be either TYPE_GAME or TYPE_OUTCOME or TYPE_GROUP, " +
                viewType + " is invalid");
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Full binds go through bindItem, which the payload path also uses as its fallback.
        bindItem(holder, position);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The adapter's own notifyItemChanged(index, row) calls pass the row object as the single
        // payload. In that case the payload is bound, not items.get(position). An empty payload
        // list, or one with several entries, falls back to a full bind.
        if (payloads.size() == 1 && payloads.get(0) instanceof GameItem) {
            GameItem game = (GameItem) payloads.get(0);
            GameViewHolder gameHolder = (GameViewHolder) holder;
            gameHolder.setNumberVisible(liveEnabled);
            // The second argument is true on this partial path and false in bindItem.
            gameHolder.setSelectedState(expandedGameIds.contains(game.id), true);
            gameHolder.bind(game);
        } else if (payloads.size() == 1 && payloads.get(0) instanceof BetSlipState) {
            BetSlipState market = (BetSlipState) payloads.get(0);
            ExpandableMarketViewHolder marketHolder = (ExpandableMarketViewHolder) holder;
            marketHolder.setExpanded(expandedMarketIds.contains(market.total));
            marketHolder.bind(market);
        } else if (payloads.size() == 1 && payloads.get(0) instanceof BetItem) {
            BetItem outcome = (BetItem) payloads.get(0);
            OutcomeViewHolder outcomeHolder = (OutcomeViewHolder) holder;
            // findMarketFor scans upward from the outcome's own row. An outcome shown only inside
            // a grouped row is not in items, so its market comes back null.
            BetSlipState market = findMarketFor(outcome);
            outcomeHolder.bindOutcome(market, outcome);

            outcomeHolder.centerLeftOdds();
            outcomeHolder.centerRightOdds();

            // When the selected market type is 3, every outcome is right-aligned with end-aligned
            // odds. Otherwise, outcomes of a three-outcome market, and outcomes with an odd index,
            // go right, and the rest go left. For a two-way market this gives index 0 left and
            // index 1 right.
            if (gameStore.getSelectedMarket().type == 3) {
                outcomeHolder.alignRight();
                outcomeHolder.alignRightOddsEnd();
            } else if (isThreeWay(position) || outcome.index % 2 != 0) {
                outcomeHolder.alignRight();
            } else {
                outcomeHolder.alignLeft();
            }

            GameItem game = findGameFor(outcome);

            // The highlight follows the betslip's canAdd answer for this outcome and the game
            // found above it, and is set again on every bind.
            if (gameStore.getBetslipState().canAdd(game, outcome)) {
                outcomeHolder.highlight();
            } else {
                outcomeHolder.unhighlight();
            }
        } else if (payloads.size() == 1 && payloads.get(0) instanceof GameBets) {
            GameBets gameBets = (GameBets) payloads.get(0);
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            matchViewHolder.bindMatch(gameBets);
        } else if (payloads.size() == 1 && payloads.get(0) instanceof EntityHandler) {
            EntityHandler tag = (EntityHandler) payloads.get(0);
            ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
            buttonHolder.bind(tag);
        } else {
            // Covers an empty payload list, several payloads, or a payload of an unknown class.
            bindItem(holder, position);
        }
    }

    /**
     * Same binding as the payload path, except the row is read from items at the position.
     */
    private void bindItem(BaseViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof GameItem) {
            GameItem game = (GameItem) item;
            GameViewHolder gameHolder = (GameViewHolder) holder;
            gameHolder.setNumberVisible(liveEnabled);
            // false here, unlike the true passed on the payload path.
            gameHolder.setSelectedState(expandedGameIds.contains(game.id), false);
            gameHolder.bind(game);
        } else if (item instanceof BetSlipState) {
            BetSlipState market = (BetSlipState) item;
            ExpandableMarketViewHolder marketHolder = (ExpandableMarketViewHolder) holder;
            marketHolder.setExpanded(expandedMarketIds.contains(market.total));
            marketHolder.bind(market);
        } else if (item instanceof BetItem) {
            BetItem outcome = (BetItem) item;
            OutcomeViewHolder outcomeHolder = (OutcomeViewHolder) holder;
            BetSlipState market = findMarketFor(outcome);
            outcomeHolder.bindOutcome(market, outcome);

            outcomeHolder.centerLeftOdds();
            outcomeHolder.centerRightOdds();

            if (gameStore.getSelectedMarket().type == 3) {
                outcomeHolder.alignRight();
                outcomeHolder.alignRightOddsEnd();
            } else if (isThreeWay(position) || outcome.index % 2 != 0) {
                outcomeHolder.alignRight();
            } else {
                outcomeHolder.alignLeft();
            }

            GameItem game = findGameFor(outcome);

            if (gameStore.getBetslipState().canAdd(game, outcome)) {
                outcomeHolder.highlight();
            } else {
                outcomeHolder.unhighlight();
            }
        } else if (item instanceof GameBets) {
            ((MatchViewHolder) holder).bindMatch((GameBets) item);
        } else if (item instanceof EntityHandler) {
            ((ButtonViewHolder) holder).bind((EntityHandler) item);
        }
    }

    /**
     * Rebuilds the rows from the store. Games in expandedGameIds are opened again, and outside
     * type 3 one market per open game is reopened. toggleGame is called with keepExpanded true, so
     * it sends no per-item notifications, and the final notifyDataSetChanged redraws everything.
     */
    public final synchronized void rebuild() {
        items.clear();
        int gameCount = gameStore.getItemCount();
        for (int i = 0; i < gameCount; i++) {
            GameItem game = gameStore.getItem(i);
            items.add(game);
            if (expandedGameIds.contains(game.id)) {
                sortOutcomesIfNeeded(game);
                // open=true forces the opening branch even though the game's id is already in
                // expandedGameIds.
                toggleGame(game, true, true);
                //reopen the first expanded market that is not listed yet
                if (gameStore.getSelectedMarket().type != 3) {
                    for (BetSlipState market : game.selections) {
                        // indexOf uses equals, so markets that toggleGame has already placed are
                        // skipped, and only the first expanded market not yet listed is reopened.
                        if (expandedMarketIds.contains(market.total) && items.indexOf(market) < 0) {
                            // toggleChildren inserts this game's index-0 markets at items.size() -
                            // 1, which puts them ahead of the current last row.
                            toggleChildren(game, items.size() - 1, true);

                            // If the last row is a show-more button, it is marked opened so that
                            // its next click closes the block.
                            Object lastItem = items.get(items.size() - 1);
                            if (lastItem instanceof EntityHandler) {
                                EntityHandler entityHandler = (EntityHandler) lastItem;
                                entityHandler.opened = true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // The child-toggle path above sends its own notifications, and this full refresh follows
        // them.
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the rows without calling notifyDataSetChanged. With keepExpanded false,
     * both open sets are cleared, only game rows remain, and nothing is notified. With true, every
     * game is opened, not only games that were open before. Each toggleGame call gets false for
     * its own flag, so it sends per-game notifications.
     */
    public final synchronized void reload(boolean keepExpanded) {
        items.clear();
        if (!keepExpanded) {
            expandedGameIds.clear();
            expandedMarketIds.clear();
        }
        int gameCount = gameStore.getItemCount();
        for (int i = 0; i < gameCount; i++) {
            // The game is added before toggleGame runs, because toggleGame finds the game's
            // position through items.indexOf.
            items.add(gameStore.getItem(i));
            if (keepExpanded) {
                //sort before open game
                sortOutcomesIfNeeded(
                        (GameItem) getItem(items.size() - 1));
                toggleGame((GameItem) getItem(items.size() - 1), true, false);
            }
        }
    }

    /**
     * Outcomes are sorted before toggleGame so that the rows inserted on opening are already in
     * order. open=false lets toggleGame close a game that is open.
     */
    private synchronized void onGameClicked(View v) {
        GameItem game = (GameItem) v.getTag(R.id.tag_data);

        //sort before open game
        sortOutcomesIfNeeded(game);

        toggleGame(game, false, false);
    }

    private void onMarketClicked(View v) {
        BetSlipState market = (BetSlipState) v.getTag(R.id.tag_data);
        // A market is treated as closed when the row after it is missing or is not an outcome. For
        // example, a market at 5 with an outcome at 6 is open, so a click removes rows from 6 on.
        int marketIndex = items.indexOf(market);
        int insertPosition = marketIndex + 1;
        if (items.size() == insertPosition || !(getItem(insertPosition) instanceof BetItem)) {
            // The market is marked open and rebound through the payload path before its outcomes
            // are inserted.
            expandedMarketIds.add(market.total);
            notifyItemChanged(marketIndex, market);

            int itemsCount = market.bets.size();
            int insertedChildren;
            //at most 4 outcomes, unless sport 3 or logins are not supported
            if (gameStore.getSelectedMarket().type != 3 &&
                    SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                // When capped, a show-more row follows the outcomes. That row is counted in the
                // inserted-range notification.
                insertedChildren = Math.min(itemsCount, 4);
            } else {
                insertedChildren = itemsCount;
            }
            for (int i = 0; i < insertedChildren; i++) {
                items.add(insertPosition++, market.bets.get(i));
            }
            // When the outcomes were capped, a show-more button for this market follows them. For
            // example, 7 outcomes with the cap of 4 give 4 outcome rows plus one button, so 5 rows
            // are reported as inserted.
            if (itemsCount != insertedChildren) {
                EntityHandler entityHandler = new EntityHandler(market);
                items.add(insertPosition, entityHandler);
                insertedChildren++;
            }
            notifyItemRangeInserted(marketIndex + 1, insertedChildren);
        } else {
            expandedMarketIds.remove(market.total);
            notifyItemChanged(marketIndex, market);

            int deletedChildren = 0;
            // Removes the consecutive outcome rows below the market. A following button is then
            // removed only if its entity is this same market object.
            while (items.size() != insertPosition && getItem(insertPosition) instanceof BetItem) {
                items.remove(insertPosition);
                deletedChildren++;
            }
            if (insertPosition < items.size()) {
                Object nextItem = getItem(insertPosition);
                if (nextItem instanceof EntityHandler) {
                    EntityHandler entityHandler = (EntityHandler) nextItem;
                    if (entityHandler.entity == market) {
                        items.remove(nextItem);
                        deletedChildren++;
                    }
                }
            }
            // The count includes the button when one was removed, so the reported range matches
            // the rows actually taken out.
            notifyItemRangeRemoved(marketIndex + 1, deletedChildren);
        }
    }

    private void onOutcomeClicked(View v) {
        BetItem outcome = (BetItem) v.getTag(R.id.tag_data);
        // Rows with no tagged outcome, or with an empty label, ignore the click.
        if (outcome == null) return;
        if (CoreUtils.isEmptyOrNullText((CharSequence) outcome.label)) return;
        // Outcomes inside a grouped row are not in items, so indexOf returns -1. The grouped rows
        // are then searched for the same outcome object by identity.
        int outcomeIndex = items.indexOf(outcome);
        BetSlipState market = findMarketFor(outcome);
        GameItem availableGame = findGameFor(outcome);
        if (outcomeIndex < 0) {
            for (Object o : items) {
                if (!(o instanceof GameBets)) continue;

                GameBets gameBets = (GameBets) o;

                if (outcome == gameBets.homeMoneyline
                        || outcome == gameBets.homeSpread
                        || outcome == gameBets.homeTotal
                        || outcome == gameBets.visitorMoneyline
                        || outcome == gameBets.visitorSpread
                        || outcome == gameBets.visitorTotal
                        || outcome == gameBets.draw) {
                    // The grouped row's position replaces the outcome's, so the later
                    // notifyItemChanged redraws the grouped row. If no grouped row holds the
                    // outcome, the game stays null and the click is ignored.
                    outcomeIndex = items.indexOf(gameBets);
                    availableGame = findGameFor(gameBets);
                    break;
                }
            }
            // A grouped outcome has no market row, so the loading check is skipped and setSelected
            // gets false.
            market = null;
        }
        if (availableGame == null)
            return;
        // Operator precedence makes this (market != null && market.loading) || outcome.suspended,
        // so a suspended outcome is refused even without a market.
        if (market != null && market.loading || outcome.suspended)
            return;
        GameBetItem selectedBet =
                new GameBetItem(gameStore.getSelectedCompetition(), gameStore.getSelectedMarket(), availableGame, outcome);
        // Only outcomes of a market whose index is 0 produce a selected bet.
        selectedBet.setSelected((market != null) && (market.index == 0));
        selectedBet.getExtras().putAll(outcome.extras);

        // The default stake is stored as a whole-dollar string, "5" when unset, and is kept in
        // cents: "5" gives 500. A non-numeric value makes parseInt throw.
        final String betLow = SettingsScreenItems.getPreferences().getString("betDefault", "5");
        int dollars = Integer.parseInt(betLow);
        int c = dollars * 100;
        selectedBet.setCount(c);

        // The index is ratio × odds formatted to 3 places × bonus factor, passed through
        // roundAmount, scaled to 2 decimals with half-up rounding, multiplied by 100, then
        // truncated to int. For example, if roundAmount returns 2.345, scaling gives 2.35 and the
        // index becomes 235.
        BigDecimal ad = BigDecimal.valueOf(ViewUtils.INSTANCE.roundAmount(BigDecimal.valueOf(
                selectedBet.getRatio() *
                        new BigDecimal(OddsConverter.formatOdds(outcome.getOdds(2), 3)).doubleValue()
                        *
                        new BigDecimal(SportsPrefs.getBonusFactor()).doubleValue()).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN);

        int order = ad.intValue();

        selectedBet.setIndex(order);

        // If an equal bet is already in the betslip, it is updated rather than added a second
        // time.
        if (gameStore.getBetslipState().contains(selectedBet)) {
            gameStore.getBetslipState().updateBet(selectedBet);
            notifyItemChanged(outcomeIndex, outcome);
        } else {
            String homePitcher = outcome.extras.get("homepitcher");
            String visitorPitcher = outcome.extras.get("visitorpitcher");

            // 3: spread or total, -1: moneyline that needs a pitcher, 0: any other bet
            int betType = 0;
            // Pitcher handling applies only when both pitcher extras are non-empty. Otherwise
            // betType stays 0 and the bet is added directly.
            if (homePitcher != null && homePitcher.length() > 0 && visitorPitcher != null && visitorPitcher.length() > 0) {
                // Play codes "0" to "8" map to names. Any other code, or a missing play extra,
                // leaves playName null and betType 0.
                String play = outcome.extras.get("play");
                String playName = null;
                if (play != null) {
                    if (play.equalsIgnoreCase("0")) {
                        playName = "VSpread";
                    } else if (play.equalsIgnoreCase("1")) {
                        playName = "HSpread";
                    } else if (play.equalsIgnoreCase("2")) {
                        playName = "Over";
                    } else if (play.equalsIgnoreCase("3")) {
                        playName = "Under";
                    } else if (play.equalsIgnoreCase("4")) {
                        playName = "VOdds";
                    } else if (play.equalsIgnoreCase("5")) {
                        playName = "HOdds";
                    } else if (play.equalsIgnoreCase("6")) {
                        playName = "Draw";
                    } else if (play.equalsIgnoreCase("7")) {
                        playName = "VSpec";
                    } else if (play.equalsIgnoreCase("8")) {
                        playName = "HSpec";
                    }
                }
                if (playName != null) {
                    if (playName.equalsIgnoreCase("VSpread") || playName.equalsIgnoreCase("HSpread")
                            || playName.equalsIgnoreCase("Over") || playName.equalsIgnoreCase("Under")) {
                        betType = 3;
                    } else if (playName.equalsIgnoreCase("VOdds") || playName.equalsIgnoreCase("HOdds")) {
                        betType = -1;
                    }
                }
            }

            // A moneyline bet with pitchers is added only from the dialog's callback, so nothing
            // is added unless the callback runs. outcomeIndex is copied into an effectively final
            // local so the lambda can capture it.
            if (betType == -1) {
                int i = outcomeIndex;

                gameStore.showDialog(homePitcher, visitorPitcher,
                        selectedPitcher -> this.addPitcherBet(selectedBet, homePitcher, visitorPitcher, i, outcome, selectedPitcher));
            } else {
                // Every other bet is added at once, and its row, or the grouped row, is redrawn
                // through the payload path.
                gameStore.getBetslipState().add(selectedBet);
                notifyItemChanged(outcomeIndex, outcome);
            }
        }
    }

    /**
     * Stores both pitcher names and the chosen pitcher, as a string, in the bet's extras. It then
     * adds the bet and redraws the row at the index captured when the dialog opened.
     */
    private void addPitcherBet(GameBetItem selectedBet, String homePitcher, String visitorPitcher, int outcomeIndex, BetItem outcome, int pitcher) {
        selectedBet.getExtras().put("homepitcher", homePitcher);
        selectedBet.getExtras().put("visitorpitcher", visitorPitcher);
        selectedBet.getExtras().put("pitcher", String.valueOf(pitcher));

        gameStore.getBetslipState().add(selectedBet);

        notifyItemChanged(outcomeIndex, outcome);
    }

    private void onEntityHandlerClicked(View v) {
        EntityHandler tag = (EntityHandler) v.getTag(R.id.tag_data);
        // The flag is flipped first, so toggleChildren receives the new state: true inserts rows
        // and false removes them.
        tag.opened = !tag.opened;
        int handlerPos = items.indexOf(tag);
        toggleChildren(tag.entity, handlerPos, tag.opened);
    }

    /**
     * For games, opening inserts index-0 markets above the handler, each with up to 4 outcomes
     * when logins are supported. Closing walks upward from the handler, removing those rows until
     * it reaches a market that is not index 0 or a row that is not a child. For markets, opening
     * inserts the missing outcomes, and closing removes outcomes beyond the cap. The
     * inserted-range notification for games counts every inserted row.
     */
    private void toggleChildren(Object entity, int parentIndex, boolean isOpened) {
        if (entity instanceof GameItem) {
            if (isOpened) {
                int childIndex = parentIndex;
                int insertedChildren = 0;
                for (BetSlipState market : ((GameItem) entity).selections) {
                    if (market.index == 0) {
                        insertedChildren++;

                        // Markets opened this way are also recorded as expanded, so rebuild and
                        // the payload binds see them as open.
                        items.add(childIndex++, market);
                        expandedMarketIds.add(market.total);

                        int itemsCount = market.bets.size();
                        int insertedMarketChildren;
                        if (SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                            insertedMarketChildren = Math.min(itemsCount, 4);
                        } else {
                            insertedMarketChildren = itemsCount;
                        }
                        for (int i = 0; i < insertedMarketChildren; i++)
                            items.add(childIndex++, market.bets.get(i));

                        if (itemsCount != insertedMarketChildren) {
                            EntityHandler tag = new EntityHandler(market);
                            items.add(childIndex, tag);
                            childIndex++;
                        }
                    }
                }

                // The range covers every inserted row, markets and buttons included.
                // notifyItemChanged(childIndex) then rebinds the original button, which has been
                // pushed down to childIndex.
                notifyItemRangeInserted(parentIndex, childIndex - parentIndex);
                notifyItemChanged(childIndex);
            } else {
                int deletedChildren = 0;
                // Walks upward to find the topmost index-0 market of the block right above the
                // handler, then removes that block. blockStart ends up at the handler's new position.
                int itemIndex = parentIndex - 1;
                int blockStart = parentIndex;
                while (true) {
                    // The walk stops at the first row that is not a market, outcome or button,
                    // such as the game or grouped row, or at a market whose index is not 0.
                    Object item = getItem(itemIndex);
                    if (!((item instanceof BetSlipState) ||
                            (item instanceof BetItem) || (item instanceof EntityHandler))) {
                        break;
                    }
                    if (item instanceof BetSlipState) {
                        BetSlipState marketItem = (BetSlipState) item;
                        if (marketItem.index == 0) {
                            blockStart = itemIndex;
                        } else {
                            break;
                        }
                    }
                    itemIndex--;
                }
                // Each removal at blockStart shifts later rows down, so parentIndex - blockStart
                // rows go in total. For example, a block at 3..8 with the button at 9 removes 6
                // rows. If no index-0 market was found, blockStart equals parentIndex and nothing
                // is removed.
                while (blockStart + deletedChildren < parentIndex) {
                    Object item = items.remove(blockStart);
                    if (item instanceof BetSlipState) {
                        expandedMarketIds.remove(((BetSlipState) item).total);
                    }
                    deletedChildren++;
                }
                notifyItemRangeRemoved(blockStart, deletedChildren);
                // After the removals the button sits at blockStart and is rebound there.
                notifyItemChanged(blockStart);
            }
        } else if (entity instanceof BetSlipState) {
            BetSlipState market = (BetSlipState) entity;

            if (isOpened) {
                int childIndex = parentIndex;
                int insertedChildren = 0;
                // Outcomes not already in items are inserted just ahead of the button, in market
                // order. indexOf uses equals to detect the ones already present.
                for (BetItem bet : market.bets) {
                    int outcomeIndex = items.indexOf(bet);
                    if (outcomeIndex == -1) {
                        items.add(childIndex++, bet);
                        insertedChildren++;
                    }
                }
                notifyItemRangeInserted(parentIndex, insertedChildren);
                notifyItemChanged(childIndex);
            } else {
                int deletedChildren = 0;
                // Walks upward from the button, removing outcome rows whose place in the market is
                // at or past the cap. For example, with 7 outcomes and a cap of 4, the rows for
                // places 6, 5 and 4 go, and the walk stops at place 3.
                int itemIndex = parentIndex - 1;
                Object item;
                while (true) {
                    item = getItem(itemIndex);
                    if (item instanceof BetItem) {
                        BetItem linkedBetItem = (BetItem) item;
                        int maxChildren = market.bets.size();

                        if (SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                            maxChildren = Math.min(maxChildren, 4);
                        }

                        int betIndex = market.bets.indexOf(linkedBetItem);
                        if (betIndex > maxChildren - 1) {
                            items.remove(item);
                            deletedChildren++;
                            itemIndex--;
                        } else break;
                    } else {
                        break;
                    }
                }
                // itemIndex + 1 is where the first removed row was, and where the button now sits.
                notifyItemRangeRemoved(itemIndex + 1, deletedChildren);
                notifyItemChanged(itemIndex + 1);
            }
        } else {
            throw new ClassCastException("Tag of entity handler view must be either AvailableGame or AvailableGame, but not " + entity.getClass().getName());
        }
    }

    /**
     * Opens or closes a game's child rows. keepExpanded true suppresses every notification, for
     * callers that refresh the whole list themselves. open true always takes the opening branch.
     */
    private void toggleGame(GameItem game, boolean open, boolean keepExpanded) {
        int gameIndex = items.indexOf(game);
        int insertPos = gameIndex + 1;
        // A game with id 0 takes the next counter value, for example 9193 on the first such call.
        // The value is written back into the game, so later calls and expandedGameIds see the same
        // id.
        if (game.id == 0) {
            nextId++;
        }
        game.id = game.id == 0 ? nextId : game.id;
        // The game is closed only when open is false and a non-game row follows it. In every other
        // case the children are inserted.
        if (!(items.size() == insertPos || getItem(insertPos) instanceof GameItem || open)) {
            expandedGameIds.remove(game.id);

            if (!keepExpanded) {
                notifyItemChanged(gameIndex, game);
            }

            int deletedChildren = 0;
            // Removes every row up to the next game, including grouped rows and buttons, and
            // forgets the open state of each removed market.
            while (items.size() != insertPos && !(getItem(insertPos) instanceof GameItem)) {
                Object remove = items.remove(insertPos);
                if (remove instanceof BetSlipState) {
                    expandedMarketIds.remove(((BetSlipState) remove).total);
                }
                deletedChildren++;
            }

            if (insertPos < items.size()) {
                Object nextItem = getItem(insertPos);
                if (nextItem instanceof EntityHandler) {
                    items.remove(nextItem);
                    deletedChildren++;
                }
            }

            if (!keepExpanded) {
                notifyItemRangeRemoved(gameIndex + 1, deletedChildren);
            }
        } else {
            expandedGameIds.add(game.id);

            if (!keepExpanded) {
                notifyItemChanged(gameIndex, game);
            }

            int insertedChildren = 0;

            // Grouping applies outside type 3 when the groupMainMarkets preference is "1", which
            // is also the value used when the preference is unset.
            boolean isGrouped = gameStore.getSelectedMarket().type != 3 && "1".equalsIgnoreCase(SettingsScreenItems.getPreferences().getString("groupMainMarkets", "1"));

            BetItem totalh = null, totala = null, mlh = null, mla = null, sh = null, sa = null, draw = null;

            // The grouped row is used only when the game has at least two main markets, meaning
            // markets with index 1, 2 or 3.
            int _significantMarkets = isGrouped? countMainMarkets(game) : 0;

            if (_significantMarkets > 1 && isGrouped) {
                for (BetSlipState market : game.selections) {
                    // The index-3 market is split by the ishome param: "true" is home, "false" is
                    // visitor, and anything else is the draw. Index 1 and 2 treat everything
                    // except "true" as visitor. A later outcome on the same side overwrites an
                    // earlier one. Here insertedChildren counts main markets, not rows.
                    if (market.index == 3) {
                        for (BetItem bet : market.bets) {
                            String home_ = bet.params.get("ishome");
                            if (Boolean.TRUE.toString().equalsIgnoreCase(home_)) {
                                sh = bet;
                            } else if (Boolean.FALSE.toString().equalsIgnoreCase(home_)) {
                                sa = bet;
                            } else {
                                draw = bet;
                            }
                        }
                        insertedChildren++;
                    }

                    if (market.index == 1) {
                        for (BetItem bet : market.bets) {
                            String home_ = bet.params.get("ishome");
                            if (Boolean.TRUE.toString().equalsIgnoreCase(home_)) {
                                mlh = bet;
                            } else {
                                mla = bet;
                            }
                        }
                        insertedChildren++;
                    }

                    if (market.index == 2) {
                        for (BetItem bet : market.bets) {
                            String home_ = bet.params.get("ishome");
                            if (Boolean.TRUE.toString().equalsIgnoreCase(home_)) {
                                totalh = bet;
                            } else {
                                totala = bet;
                            }
                        }
                        insertedChildren++;
                    }
                }
            }

            // insertedChildren is still 0 when grouping is off or fewer than two main markets
            // exist, so the game gets plain market blocks instead.
            if (insertedChildren == 0) {

                int insertedMarkets = 0;
                for (BetSlipState market : game.selections) {
                    int itemsCount;
                    //only main markets (types 1, 2 and 3) when logins are supported, except for sport 3
                    if (gameStore.getSelectedMarket().type != 3 && SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                        if (market.index != 1 && market.index != 2 && market.index != 3) continue;
                    }

                    // Counts only the markets that pass the main-market filter. The check against
                    // game.selections.size() below relies on this count.
                    insertedMarkets++;
                    int insertedMarketChildren;

                    itemsCount = market.bets.size();

                    //at most 4 outcomes, unless sport 3 or logins are not supported
                    if (gameStore.getSelectedMarket().type != 3 && SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                        insertedMarketChildren = Math.min(itemsCount, 4);
                    } else {
                        insertedMarketChildren = itemsCount;
                    }

                    insertedChildren++;
                    // Each market goes in as expanded, followed by its outcome rows and, when
                    // capped, its own show-more button.
                    items.add(insertPos++, market);
                    expandedMarketIds.add(market.total);
                    for (int i = 0; i < insertedMarketChildren; i++) {
                        items.add(insertPos++, market.bets.get(i));
                        insertedChildren++;
                    }
                    if (itemsCount != insertedMarketChildren) {
                        EntityHandler tag = new EntityHandler(market);
                        items.add(insertPos++, tag);
                        insertedChildren++;
                    }
                    LogDispatcher.warn("Outrights: No insertedChildren => " + items);
                }

                // If the filter kept no market, every market of the game is inserted with the same
                // outcome cap, and no game-level button is added.
                if (insertedMarkets == 0) {
                    for (BetSlipState market : game.selections) {
                        int itemsCount;
                        int insertedMarketChildren;

                        itemsCount = market.bets.size();

                        //at most 4 outcomes, unless sport 3 or logins are not supported
                        if (gameStore.getSelectedMarket().type != 3 && SportsbookApp.getInstance().getApiService().getSupportsAnyLogin()) {
                            insertedMarketChildren = Math.min(itemsCount, 4);
                        } else {
                            insertedMarketChildren = itemsCount;
                        }

                        insertedChildren++;
                        items.add(insertPos++, market);
                        expandedMarketIds.add(market.total);
                        for (int i = 0; i < insertedMarketChildren; i++) {
                            items.add(insertPos++, market.bets.get(i));
                            insertedChildren++;
                        }
                        if (itemsCount != insertedMarketChildren) {
                            EntityHandler tag = new EntityHandler(market);
                            items.add(insertPos++, tag);
                            insertedChildren++;
                        }
                    }
                    if (!keepExpanded) {
                        notifyItemRangeInserted(gameIndex + 1, insertedChildren);
                    }
                } else {
                    // A game-level show-more button follows when some markets were filtered out.
                    // For example, 5 markets with 3 main ones give 3 market blocks plus one
                    // button.
                    if (insertedMarkets < game.selections.size()) {
                        EntityHandler tag = new EntityHandler(game);
                        items.add(insertPos, tag);
                        insertedChildren++;
                    }

                    if (!keepExpanded) {
                        notifyItemRangeInserted(gameIndex + 1, insertedChildren);
                    }
                }
            } else {
                // Grouped path: one GameBets row is built from the collected outcomes. Any side
                // the markets did not supply stays null.
                GameBets groupItem = new GameBets(game, sh, mlh, totalh, sa, mla, totala, draw);

                items.add(gameIndex + 1, groupItem);

                int groupedChildren = 1;
                // insertedChildren counts the main markets found, so a button is added when the
                // game also has other markets. For example, 2 main markets out of 6 give the
                // grouped row plus a button.
                if (insertedChildren < game.selections.size()) {
                    EntityHandler tag = new EntityHandler(game);
                    items.add(gameIndex + 2, tag);
                    groupedChildren = 2;
                }
                if (!keepExpanded) {
                    notifyItemRangeInserted(gameIndex + 1, groupedChildren);
                }
            }
        }
    }

    /**
     * Counts the markets with index 1, 2 or 3. toggleGame needs more than one of them before it
     * shows the grouped row.
     */
    private static int countMainMarkets(GameItem game) {
        int counter = 0;
        for (BetSlipState market : game.selections) {
            if (market.index == 1 || market.index == 2 || market.index == 3) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Scans upward from the row to the nearest game or grouped row. It returns null when the row
     * is not in items, as happens for outcomes that exist only inside a grouped row.
     */
    private GameItem findGameFor(Object item) {
        int indexOfItem = items.indexOf(item);
        while (indexOfItem >= 0) {
            if (getItem(indexOfItem) instanceof GameItem) {
                return (GameItem) getItem(indexOfItem);
            } else if (getItem(indexOfItem) instanceof GameBets) {
                return ((GameBets) getItem(indexOfItem)).game;
            }
            indexOfItem--;
        }
        return null;
    }

    /**
     * Returns the nearest market row at or above the item, or null if the item is not in items.
     * The scan does not stop at game rows.
     */
    private BetSlipState findMarketFor(Object item) {
        int indexOfItem = items.indexOf(item);
        while (indexOfItem >= 0) {
            if (getItem(indexOfItem) instanceof BetSlipState) {
                return (BetSlipState) getItem(indexOfItem);
            }
            indexOfItem--;
        }
        return null;
    }

    public final boolean isThreeWay(int position) {
        // Three-way means the market found above the row has exactly three outcomes.
        BetSlipState market = findMarketFor(getItem(position));
        return market != null && market.bets.size() == 3;
    }

    /**
     * Live numbering is turned on only when requested and the current API service is a
     * PleeProvider.
     */
    public final void setLiveEnabled(boolean enabled) {
        this.liveEnabled =
                enabled && SportsbookApp.getInstance().getApiService() instanceof PleeProvider;
    }

    /**
     * Sorts each market's bets list in place by the integer order param, but only when both the
     * selected market type and the game's sport are 3.
     */
    private void sortOutcomesIfNeeded(GameItem game) {
        //outcomes are sorted by their order value only for sport 3
        if (gameStore.getSelectedMarket().type == 3) {
            for (int marketIndex = 0; marketIndex < game.selections.size(); marketIndex++) {
                BetSlipState market = game.selections.get(marketIndex);
                if (game.sport == 3) {
                    // A missing or non-numeric order param makes parseInt throw inside the
                    // comparator. The exception is caught per market, so the remaining markets are
                    // still sorted.
                    try {
                        Collections.sort(market.bets,
                                (betItem, betItem2) -> {
                                    return CoreUtils.compareInts(Integer.parseInt(betItem.params.get("order")), Integer.parseInt(betItem2.params.get("order")));
                                }
                        );
                    } catch (Exception ex) {
                        ex.getLocalizedMessage();
                    }
                }
            }
        }
    }
}
