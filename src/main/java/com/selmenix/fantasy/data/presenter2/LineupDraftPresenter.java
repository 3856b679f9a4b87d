/*
 * Drives a lineup draft for one league: loadLineups fetches the slot rules, loadPlayers fills the
 * player repository, and each slot (a Lineup) holds at most one drafted player in its constraint
 * field. Selecting a slot with addLineup filters the repository by that slot's positions, tier and
 * search text into the available list, and setPlayer and removePlayer fill or clear slots while
 * keeping per-key pick counts, the picked list and the used budget in step. Many paths read
 * leagues.get(0), draftRules or selectedLineup, so the league must be added and the rules loaded
 * before them. Changes reach DraftListener as DataSetChangeType values.
 */
package com.selmenix.fantasy.data.presenter2;

import android.util.SparseIntArray;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.DraftApi;
import com.selmenix.fantasy.api.FantasyLineupRequests;
import com.selmenix.fantasy.api.PlayersApi;
import com.selmenix.fantasy.data.entity.DataSetChangeType;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.entity.Sort;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter.LineupView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.PlayerPickView;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.mapper.PlayersQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LineupDraftPresenter implements LineupView, PlayerActionView, PlayerPickView {

    /**
     * Filled by the players response and queried by reloadPlayers.
     */
    final Repository<Player> players;
    public final ArrayList<FantasyLeague> leagues;
    /**
     * Rebuilt from the repository for the selected slot; row positions in addActionListener index
     * into it.
     */
    private final ArrayList<PlayerView> availablePlayers;
    /**
     * Derived from the filled slots by rebuildPicked; in quick-pick leagues it is ordered by tier
     * level.
     */
    private final ArrayList<PlayerView> pickedPlayers;
    /**
     * Counts picked players per getAge() value of each player; addActionListener compares a count
     * with nPlayersOnSameTeam.
     */
    private final SparseIntArray pickCounts;
    private final java.util.Comparator<PlayerView> differenceComparator;
    private final Comparator<PlayerView> rankingComparator;
    public DraftRules draftRules;
    /**
     * True from loadPlayers until the response arrives; meanwhile getPlayerCount returns 4 and
     * rows are bound with a null player.
     */
    public boolean loading;
    public boolean pending;
    public String searchText;
    /**
     * Set by setPlayer and cleared only after a successful save.
     */
    public boolean dirty;
    public FantasyTeam team;
    public Sports sports;
    public Sort sortOrder;
    public Lineup selectedLineup;
    public DraftListener listener;
    public float budget;
    public double usedBudget;
    private PlayerActionCallback adapterListener;
    /**
     * Hold the two cursors of the last players response.
     */
    String title;
    String subtitle;

    public LineupDraftPresenter(final Repository<Player> repository) {
        this.players = repository;
        this.leagues = new ArrayList<>();
        this.availablePlayers = new ArrayList<>();
        this.pickedPlayers = new ArrayList<>();
        this.pickCounts = new SparseIntArray();
        this.searchText = "";
        this.dirty = false;
        this.sortOrder = Sort.ASCENDING;
        // Used while the sort order is ascending. In quick-pick leagues it orders by name,
        // reversed; otherwise by getMinutes ascending with name as the tie-break, so minutes 5, 3,
        // 3 give 3, 3, 5 with the two 3s ordered by name.
        this.rankingComparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                final PlayerView p1 = (PlayerView) o1;
                final PlayerView p2 = (PlayerView) o2;

                if (leagues.get(0).fantasyDraftStyleId ==
                        FantasyDraftStyle.QUICK_PICK.getID()) {
                    return CoreUtils.compareStringsNullSafe(p1.getName(), p2.getName())
                            * -1;
                }

                int value = CoreUtils.compareFloats(p1.getMinutes(), p2.getMinutes());
                if (value == 0) {
                    value = CoreUtils.compareStringsNullSafe(p1.getName(), p2.getName());
                }

                return value;
            }
        };

        // Used for any other sort order: getMinutes descending with names reversed on a tie, or,
        // in quick-pick leagues, plain name order.
        this.differenceComparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                final PlayerView p1 = (PlayerView) o1;
                final PlayerView p2 = (PlayerView) o2;

                if (leagues.get(0).fantasyDraftStyleId ==
                        FantasyDraftStyle.QUICK_PICK.getID()) {
                    return CoreUtils.compareStringsNullSafe(p1.getName(), p2.getName());
                }

                int value = (CoreUtils.compareFloats(p1.getMinutes(), p2.getMinutes()) * -1);
                if (value == 0) {
                    value = CoreUtils.compareStringsNullSafe(p1.getName(), p2.getName())
                            * -1;
                }

                return value;
            }
        };
    }

    @Override
    public final void addLineup(Lineup lineup) {
        // Players must be reloaded before sorting, since reloadPlayers rebuilds the list from this
        // slot.
        selectedLineup = lineup;

        reloadPlayers();
        sortPlayers();
        notifyChange(DataSetChangeType.LINEUP_SELECTED);
    }

    @Override
    public final void removeLineup(final Lineup lineup) {
        if (this.listener != null) {
            listener.onLineupSelected(lineup);
        }
    }

    @Override
    public final void setPlayer(final PlayerView player) {
        // Checked before any change, so an unaffordable player leaves the slot, counts and dirty
        // flag untouched.
        if (!canAfford(player)) {
            return;
        }

        if (selectedLineup != null) {
            dirty = true;
            notifyChange(DataSetChangeType.DIRTY_FLAG);

            // Choosing the player already in the slot clears it; the default 1 makes a missing key
            // end at 0 instead of -1.
            if (player.equals(selectedLineup.constraint)) {
                selectedLineup.constraint = null;

                int newValue = pickCounts.get(player.getAge(), 1) - 1;
                pickCounts.put(player.getAge(), newValue);
            } else {
                // Replacing a player first decrements the old player's key, so each slot adds at
                // most one to the counts.
                if (selectedLineup.constraint != null) {
                    int oldValue = pickCounts.get(selectedLineup.constraint.getAge(), 1) - 1;
                    pickCounts.put(selectedLineup.constraint.getAge(), oldValue);
                }
                selectedLineup.constraint = player;

                // A key not yet present starts at 0, so the first pick of a key stores 1.
                int newValue = pickCounts.get(player.getAge(), 0) + 1;
                pickCounts.put(player.getAge(), newValue);
            }

            // Derived values are refreshed after the slot changes; unlike removePlayer, the
            // available list is not reloaded here.
            rebuildPicked();
            recomputeBudget();

            notifyChange(DataSetChangeType.PLAYER_SELECTED);
        }
    }

    /**
     * Clears the first lineup whose constraint equals the player, then rebuilds all derived lists.
     * pickCounts is decremented for the cleared player.
     */
    public final void removePlayer(final PlayerView player) {
        // Every slot is checked, not only the selected one, while the reload and sort that follow
        // use the selected slot.
        final int lineupCount = getLineupCount();
        for (int i = 0; i < lineupCount; i++) {
            final Lineup lineup = getLineup(i);
            if (player.equals(lineup.constraint)) {
                int newValue = pickCounts.get(lineup.constraint.getAge(), 1) - 1;
                pickCounts.put(lineup.constraint.getAge(), newValue);
                lineup.constraint = null;

                reloadPlayers();
                sortPlayers();
                rebuildPicked();
                recomputeBudget();

                notifyChange(DataSetChangeType.PLAYER_REMOVED);
                break;
            }
        }
    }

    @Override
    public final void selectPlayer(final PlayerView player) {
        if (listener != null) {
            listener.onPlayerSelected(player);
        }
    }

    @Override
    public final int getLineupCount() {
        if (draftRules == null) {
            return 0;
        }

        return draftRules.lineups.size();
    }

    @Override
    public final void setCallback(PlayerActionCallback callback) {
        this.adapterListener = callback;
    }

    @Override
    public final int getPlayerCount() {
        if (loading) {
            // Four placeholder rows are shown while players load.
            return 4;
        }

        return availablePlayers.size();
    }

    @Override
    public final int getPickCount() {
        return pickedPlayers.size();
    }

    public final Lineup getLineup(final int position) {
        return draftRules.lineups.get(position);
    }

    private PlayerView getSelectedPlayer(final int position) {
        return pickedPlayers.get(position);
    }

    @Override
    public final void setLineupListener(final LineupView.LineupListener listener,
                                        final int position) {
        final Lineup lineup = getLineup(position);
        // A slot is checked by identity with the selected slot, not by equals.
        listener.onLineupChecked(lineup, lineup == selectedLineup);
    }

    @Override
    public final void addActionListener(final PlayerActionListener listener,
                                        final int position) {
        // While loading, each placeholder row gets a null player and the loading flag.
        if (loading) {
            listener.onPlayerUpdated(null, false, true);
            return;
        }

        // Unlike canAfford, this checks for an empty league list before reading the draft style.
        final boolean isQuickPick =
                !leagues.isEmpty() &&
                        leagues.get(0).fantasyDraftStyleId ==
                                FantasyDraftStyle.QUICK_PICK.getID();

        final PlayerView player = availablePlayers.get(position);
        listener.onPlayerUpdated(player, isQuickPick, loading);
        listener.onPlayerSelected(player);
        listener.onPlayerToggled(player, false);

        // A player already in the selected slot gets onRetry and onClear, with no budget or count
        // checks.
        final boolean isPicked = player.equals(selectedLineup.constraint);

        if (isPicked) {
            listener.onRetry();
            listener.onClear();
            return;
        }

        listener.onLoadComplete();

        final boolean canAfford = canAfford(player);
        final boolean isInLineup = isInLineup(player);

        // SparseIntArray returns 0 for a missing key. Example: with nPlayersOnSameTeam 3, a count
        // of 3 fails and the row gets onCancel; a negative limit turns the check off.
        final int pickCount = pickCounts.get(player.getAge());
        final boolean validPickCount =
                draftRules.nPlayersOnSameTeam < 0 ||
                pickCount < draftRules.nPlayersOnSameTeam;


        // onClear only when the player is affordable, not already in any slot and under the
        // per-key limit; failing any one gives onCancel.
        if (canAfford && !isInLineup && validPickCount) {
            listener.onClear();
            return;
        }

        listener.onCancel();
    }

    @Override
    public final void setLineupListener(final PlayerPickListener listener,
                                      final int position) {
        final boolean isQuickPick =
                !leagues.isEmpty() &&
                        leagues.get(0).fantasyDraftStyleId ==
                                FantasyDraftStyle.QUICK_PICK.getID();

        final PlayerView selectedPlayer = getSelectedPlayer(position);
        listener.onPlayerChecked(selectedPlayer, isQuickPick);
        listener.onPlayerPicked(selectedPlayer);

        // In quick-pick leagues a divider is flagged where the tier differs from the previous
        // picked row; since the picked list is sorted by tier level, tiers A, A, B flag rows 0 and
        // 2.
        final PlayerView previousPlayer = position == 0 ? null : getSelectedPlayer(position - 1);
        if (isQuickPick) {
            final boolean hasDivider = previousPlayer == null ||
                    !previousPlayer.getTier().equals(selectedPlayer.getTier());
            listener.onPlayerFlagged(selectedPlayer, hasDivider);
        } else {
            listener.onPlayerFlagged(selectedPlayer, false);
        }
    }

    /**
     * Loads the draft rules of the first league; LineupDraftPresenter$4 stores them and selects
     * the first slot.
     */
    public final void loadLineups() {
        final RequestBuilder builder = DraftApi.getDraftRules(leagues.get(0).fantasyLeagueId);
        builder.callback = new LineupDraftPresenter$4(this);
        builder.build().getAsync();
    }

    /**
     * Loads the draftable players of the first league into the repository; loading stays true
     * until LineupDraftPresenter$5 has the answer.
     */
    public final void loadPlayers() {
        // Set before the request so rows switch to placeholders at once.
        loading = true;
        final FantasyLeague league = leagues.get(0);
        final RequestBuilder builder = PlayersApi.getDraftablePlayers(league.fantasyLeagueId, sports, league.startDate);
        builder.callback = new LineupDraftPresenter$5(this);
        builder.build().getAsync();
    }

    /**
     * Sends the drafted slots as a new lineup; LineupDraftPresenter$6 reports the saved lineup id
     * to the callback.
     */
    public final void submitLineups(final LineupSaveCallback callback) {
        final RequestBuilder builder = FantasyLineupRequests.createLineup(draftRules);
        builder.callback = new LineupDraftPresenter$6(this, callback);
        builder.build().postAsync();
    }

    public final void notifyChange(final DataSetChangeType type) {
        if (listener != null) {
            listener.onDataChanged(type);
        }
    }

    public final void reloadPlayers() {
        availablePlayers.clear();

        final List<Player> repoPlayers;
        final Lineup selectedLineup = this.selectedLineup;

        // A slot without a tier is matched on positions, rules and search text only; a tiered slot
        // also filters by its tier.
        if (selectedLineup.tier.isUnset()) {
            repoPlayers = this.players.findAll(new PlayersQuery(
                    selectedLineup.position.acceptablePositions,
                    draftRules,
                    searchText)
            );
        } else {
            repoPlayers = this.players.findAll(new PlayersQuery(
                    selectedLineup.position.acceptablePositions,
                    selectedLineup.tier,
                    draftRules,
                    searchText)
            );
        }

        // Repository order is kept here; callers sort afterwards with sortPlayers.
        for (final Player player : repoPlayers) {
            availablePlayers.add(PlayerViews.ofPlayer(player));
        }
    }

    private void recomputeBudget() {
        usedBudget = 0d;
        // In quick-pick leagues the used budget stays 0.
        if (leagues.get(0).fantasyDraftStyleId !=
                FantasyDraftStyle.QUICK_PICK.getID()) {
            for (final Lineup lineup : draftRules.lineups) {
                if (lineup.constraint == null) {
                    continue;
                }

                // Sums getMinutes of every filled slot: players at 5.5 and 7.0 give 12.5.
                usedBudget += lineup.constraint.getMinutes();
            }
        }
    }

    /**
     * False before the rules arrive; true when there are rules but no slots.
     */
    public final boolean isComplete() {
        if (draftRules == null) {
            return false;
        }

        for (final Lineup lineup : draftRules.lineups) {
            if (lineup.constraint == null) {
                return false;
            }
        }

        return true;
    }

    public final boolean canAfford(final PlayerView player) {
        final boolean isQuickPick =
                leagues.get(0).fantasyDraftStyleId ==
                        FantasyDraftStyle.QUICK_PICK.getID();
        if (isQuickPick) {
            return true;
        }

        // The selected slot's current player is credited back, since picking replaces it. Example:
        // budget 20, current player 5, used 12, candidate 8 gives 25 minus 20, 5 remaining, so
        // true.
        final float selectedMinutes = selectedLineup.constraint == null ? 0 :
                selectedLineup.constraint.getMinutes();

        final double totalBudget = budget + selectedMinutes;
        final double newUsedBudget = usedBudget + player.getMinutes();

        final double remainingBudget = totalBudget - newUsedBudget;
        // A remaining value of exactly zero still counts as affordable.
        return Double.compare(remainingBudget, 0) != -1;
    }

    /**
     * Scans all slots; false before the rules arrive.
     */
    public final boolean isInLineup(final PlayerView player) {
        if (draftRules != null) {
            for (final Lineup l : draftRules.lineups) {
                if (player.equals(l.constraint)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isAscending() {
        return sortOrder == Sort.ASCENDING;
    }

    public final void sortPlayers() {
        // Ascending order uses rankingComparator; any other order uses differenceComparator.
        Collections.sort(availablePlayers, isAscending() ? rankingComparator :
                differenceComparator);
    }

    /**
     * Package-private so the draft rules response can call it; slots are visited in rule order, so
     * outside quick-pick the picked list follows slot order.
     */
    final void rebuildPicked() {
        pickedPlayers.clear();

        for (final Lineup lineup : draftRules.lineups) {
            if (lineup.constraint == null) {
                continue;
            }

            pickedPlayers.add(lineup.constraint);
        }

        final boolean isQuickPick =
                leagues.get(0).fantasyDraftStyleId == FantasyDraftStyle.QUICK_PICK.getID();
        if (isQuickPick) {
            Collections.sort(pickedPlayers, pickOrderComparator);
        }
    }

    /**
     * Field initializers run before the constructor body, so this comparator is set before any
     * method uses it; Collections.sort is stable, so players of the same tier level keep slot
     * order.
     */
    private final Comparator<PlayerView> pickOrderComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            final PlayerView p1 = (PlayerView) o1;
            final PlayerView p2 = (PlayerView) o2;

            return CoreUtils.compareFloats(p1.getTier().level, p2.getTier().level);
        }
    };

    /**
     * Receives every change type, player and slot selection and all request errors of the
     * presenter.
     */
    public interface DraftListener {
        void onDataChanged(final DataSetChangeType type);

        void onPlayerSelected(final PlayerView player);

        void onLineupSelected(final Lineup lineup);

        void onError(final ErrorResponse errorResponse);
    }

    public interface LineupSaveCallback {
        void onLineupWasSaved(final int lineupId);
    }
}
