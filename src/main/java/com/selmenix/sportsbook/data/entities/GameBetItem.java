/*
 * Adapts one outcome of the events list to the core BetItem interface. Some getters read the game,
 * league or outcome given to the constructor, and the rest return fields set through the setters.
 * game and bet are dereferenced unchecked, so both must be non-null, while league may be null.
 * Getter names often differ from what they return, so read each body before relying on a name.
 */
package com.selmenix.sportsbook.data.entities;

import com.selmenix.core.data.entity.Ticket;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * A bet-slip selection made from one outcome (bet) of a game in the events list. count is the
 * selection's identity (game, market and outcome ids), which the slip keys its rows and statuses
 * by; setCount sets the stake in cents, read back as percent, so ratio is the stake in dollars;
 * the index set by the list is the potential return in cents. The five flags mark the selection
 * for the slip's bet types; a new selection is ticked for each of them (straight, parlay, round
 * robin, teaser), as the slip's tabs other than straight open only with two ticked selections.
 * Two selections are equal when they are the same outcome of the same
 * game.
 */
public final class GameBetItem implements com.selmenix.core.data.entity.BetItem {

    public final Competition league;
    public final LeagueItem market;
    public final GameItem game;
    public final BetItem bet;

    /**
     * getExtras hands out this map itself, so callers fill it in place; getUrl reads its points
     * entry.
     */
    private final HashMap<String, String> extras = new HashMap<>();
    private Ticket listener;
    private int count;
    private int index;
    private boolean active = true;
    private boolean expanded = true;
    private boolean visible = true;
    private boolean selected;
    private boolean enabled = true;

    public GameBetItem(Competition league, LeagueItem market, GameItem game, BetItem bet) {
        this.league = league;
        this.market = market;
        this.game = game;
        this.bet = bet;
    }

    @Override
    public int getCount() {
        // Ignores the count field and hashes the ids instead, so setCount never changes it.
        // Example: game 1, market 2, outcome 3 gives ((713 + 1) * 31 + 2) * 31 + 3 = 686219. Large
        // ids overflow and wrap silently.
        return ((23 * 31 + game.id) * 31 + bet.marketId) * 31 + bet.id;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Ticket getListener() {
        return listener;
    }

    @Override
    public void setListener(Ticket listener) {
        this.listener = listener;
    }

    /**
     * The game id.
     */
    @Override
    public int getPosition() {
        return game.id;
    }

    @Override
    public int getPercent() {
        // Returns what setCount stored; zero until then.
        return count;
    }

    @Override
    public float getRatio() {
        // Example: a stored 2550 gives 25.5.
        return getPercent() / 100.0f;
    }

    @Override
    public int getTotal() {
        // Returns what setIndex stored; zero until the list sets it.
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The market id of the outcome.
     */
    @Override
    public int getWidth() {
        return bet.marketId;
    }

    @Override
    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * The league id.
     */
    @Override
    public int getHeight() {
        // Zero when there is no league.
        return league == null ? 0 : league.id;
    }

    @Override
    public String getTitle() {
        // Empty rather than null when the league or its name is missing; the other text getters
        // below do the same for their fields.
        return league == null || league.name == null ? "" : league.name;
    }

    @Override
    public String getSubtitle() {
        return game.name == null ? "" : game.name;
    }

    @Override
    public Date getDate() {
        return game.startDate;
    }

    @Override
    public String getLabel() {
        return bet.label == null ? "" : bet.label;
    }

    @Override
    public String getDescription() {
        return bet.description == null ? "" : bet.description;
    }

    /**
     * The outcome (odds) id.
     */
    @Override
    public int getStatus() {
        return bet.id;
    }

    /**
     * The points of the pick, as the feed gives them in the outcome's extras.
     */
    @Override
    public String getUrl() {
        String points = extras.get("points");
        return points == null ? "" : points;
    }

    @Override
    public boolean isLocked() {
        // Each flag getter returns the field that a differently named setter writes: isLocked
        // reads setSelected, isHidden reads setExpanded, isPending reads setVisible, isValid reads
        // setActive and isReady reads setEnabled. All start true except selected.
        return selected;
    }

    @Override
    public boolean isHidden() {
        return expanded;
    }

    @Override
    public boolean isPending() {
        return visible;
    }

    @Override
    public boolean isValid() {
        return active;
    }

    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String formatValue(int oddsFormat) {
        // The odds text comes entirely from the outcome's getOdds for the given format.
        return bet.getOdds(oddsFormat);
    }

    @Override
    public boolean equals(Object o) {
        // Relies on the game's and the outcome's own equals, with null matching null, and ignores
        // league and market. hashCode hashes the same two objects, so the two methods stay
        // consistent.
        return o instanceof GameBetItem && Objects.equals(game, ((GameBetItem) o).game) && Objects.equals(bet, ((GameBetItem) o).bet);
    }

    @Override
    public int hashCode() {
        return Objects.hash(game, bet);
    }
}
