/*
 * Sets the lobby order of fantasy leagues in four tiers: pinned leagues, then guaranteed ones,
 * then leagues with at least one player, then empty ones. Within each tier the order comes from
 * one of three ChainedComparators built in the constructor. The comparator instances are shared
 * between those chains.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class LeagueOrderComparator implements LeagueComparator {

    private final ChainedComparator<FantasyLeague> defaultOrder;
    private final ChainedComparator<FantasyLeague> fallbackOrder;
    private final ChainedComparator<FantasyLeague> dividendOrder;

    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        // Pinned is checked before guaranteed, so a league that is both ranks with the pinned
        // tier.
        if (l1.pinnedToTopOfLobby) {
            if (l2.pinnedToTopOfLobby) {
                return this.defaultOrder.compare(l1, l2);
            }
            return -1;
        } else if (l1.guaranteed) {
            if (l2.pinnedToTopOfLobby) {
                return 1;
            }
            if (l2.guaranteed) {
                return this.defaultOrder.compare(l1, l2);
            }
            return -1;
        } else if (l1.currentNumberPlayers > 0) {
            if (l2.pinnedToTopOfLobby || l2.guaranteed) {
                return 1;
            }
            if (l2.currentNumberPlayers > 0) {
                return this.dividendOrder.compare(l1, l2);
            }
            return -1;
        } else if (l1.currentNumberPlayers == 0) {
            if (l2.pinnedToTopOfLobby || l2.guaranteed || l2.currentNumberPlayers > 0) {
                return 1;
            }
            if (l2.currentNumberPlayers == 0) {
                return this.fallbackOrder.compare(l1, l2);
            }
            // Reached only when l2 has a negative player count.
            return -1;
        }
        // Reached only when l1.currentNumberPlayers is negative.
        return 0;
    }

    public LeagueOrderComparator() {
        final BettingStyleComparator bettingStyle = new BettingStyleComparator();
        final RatioComparator ratio = new RatioComparator();
        final SpecialStatusComparator specialStatus = new SpecialStatusComparator();
        final RankComparator prizePool = new RankComparator();
        final ReverseRankComparator reversePrizePool = new ReverseRankComparator();
        final IndexComparator entryFee = new IndexComparator();
        final ReverseMaxPlayersComparator reverseMaxPlayers = new ReverseMaxPlayersComparator();
        final MetricComparator leagueId = new MetricComparator();
        final FallbackComparator ratioThenStatus = new FallbackComparator(ratio, specialStatus);
        final PrioritizedComparator filteredBettingStyle = new PrioritizedComparator(bettingStyle, bettingStyle);
        // Pinned and guaranteed tiers: betting style, reversed fill ratio, reversed prize pool,
        // entry fee, reversed max players, then league ID.
        this.defaultOrder = new ChainedComparator(bettingStyle, ratio, reversePrizePool, entryFee, reverseMaxPlayers, leagueId);
        // Tier with players: the two-filter tiering of FallbackComparator, then entry fee, prize
        // pool (not reversed here), reversed max players and league ID.
        this.dividendOrder = new ChainedComparator(ratioThenStatus, entryFee, prizePool, reverseMaxPlayers, leagueId);
        // Empty-league tier: betting style gated by the two filters through PrioritizedComparator,
        // followed by the same four tie-breakers as the dividend chain.
        this.fallbackOrder = new ChainedComparator(filteredBettingStyle, entryFee, prizePool, reverseMaxPlayers, leagueId);
    }
}
