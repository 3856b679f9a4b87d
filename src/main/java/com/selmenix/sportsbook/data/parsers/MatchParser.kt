/*
 * Turns a JSON match feed into GameItem objects, each holding its markets as BetSlipState and
 * their bets as BetItem. Games are matched by ID across the "Matches" array and markets by ID
 * within a game, so a repeated ID merges into the first object built instead of adding a
 * duplicate. The play codes in the companion lists drive all ordering. Within a market, primary
 * and secondary bets are interleaved, and a game's markets are ordered by the play of their first
 * bet.
 */
package com.selmenix.sportsbook.data.parsers

import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.OddsConverter
import com.selmenix.sportsbook.data.entities.BetItem
import com.selmenix.sportsbook.data.entities.BetSlipState
import com.selmenix.sportsbook.data.entities.GameItem
import org.json.JSONObject
import java.util.Locale

class MatchParser : MatchListParser {

    companion object {
        /**
         * indexOf gives -1 for a play found in neither list, so in every comparator here such bets
         * sort ahead of known plays.
         */
        private val primaryPlays = listOf("5", "1", "2", "6")
        private val secondaryPlays = listOf("4", "0", "3")
    }

    /**
     * Ranks bets by where their "play" extra sits in the primary list ("5", then "1", "2", "6"); a
     * missing play becomes an empty string and ranks -1.
     */
    class PrimaryPlayComparator : Comparator<BetItem> {
        override fun compare(p0: BetItem, p1: BetItem): Int {
            val ip0 = primaryPlays.indexOf(p0.extras["play"].orEmpty())
            val ip1 = primaryPlays.indexOf(p1.extras["play"].orEmpty())
            return compareValues(ip0, ip1)
        }
    }

    class SecondaryPlayComparator : Comparator<BetItem> {
        override fun compare(p0: BetItem, p1: BetItem): Int {
            val ip0 = secondaryPlays.indexOf(p0.extras["play"].orEmpty())
            val ip1 = secondaryPlays.indexOf(p1.extras["play"].orEmpty())
            return compareValues(ip0, ip1)
        }
    }

    class MarketComparator : Comparator<BetSlipState> {
        override fun compare(p0: BetSlipState, p1: BetSlipState): Int {
            // A market with no bets has no play and sorts before every market that has bets.
            val ip0 = p0.bets.firstOrNull()?.let {
                // Each list gives its own index, so a primary and a secondary play can tie: "1"
                // and "0" both rank 1.
                val play = it.extras["play"].orEmpty()
                if (primaryPlays.contains(play))
                    primaryPlays.indexOf(play)
                else
                    secondaryPlays.indexOf(play)
            }
            val ip1 = p1.bets.firstOrNull()?.let {
                val play = it.extras["play"].orEmpty()
                if (primaryPlays.contains(play))
                    primaryPlays.indexOf(play)
                else
                    secondaryPlays.indexOf(play)
            }
            return compareValues(ip0, ip1)
        }
    }

    /**
     * Special value, or decimal odds when the special value is null, breaks only ties of the inner
     * comparator; compareValues puts null first.
     */
    class SpecialValueComparator(private val innerComparator: Comparator<BetItem>) : Comparator<BetItem> {
        override fun compare(p0: BetItem, p1: BetItem): Int {
            var result = innerComparator.compare(p0, p1)
            if (result == 0) {
                val sv0 = p0.specialValue ?: p0.decimalOdds
                val sv1 = p1.specialValue ?: p1.decimalOdds
                result = compareValues(sv0, sv1)
            }
            return result
        }
    }

    /**
     * This is the same tie-break with the operands swapped, so bets of one play run from highest
     * to lowest special value while the play order stays ascending.
     */
    class ReverseSpecialValueComparator(private val innerComparator: Comparator<BetItem>) : Comparator<BetItem> {
        override fun compare(p0: BetItem, p1: BetItem): Int {
            var result = innerComparator.compare(p0, p1)
            if (result == 0) {
                val sv0 = p1.specialValue ?: p1.decimalOdds
                val sv1 = p0.specialValue ?: p0.decimalOdds
                result = compareValues(sv0, sv1)
            }
            return result
        }
    }

    override fun parseMatches(json: JSONObject): ArrayList<GameItem> {
        val matches = arrayListOf<GameItem>()
        val idSport = json.optString("idSport")
        val gameArray = json.optJSONArray("Matches")
        val gameCount = gameArray?.length() ?: 0
        for (gameIndex in 0 until gameCount) {
            val jsonGame = gameArray?.optJSONObject(gameIndex)
            if (jsonGame != null) {
                // The lambda after the elvis runs only when no parsed game has this ID. A repeated
                // ID keeps the first entry's name, date and status and only adds markets, and
                // entries without an ID all count as 0 and merge.
                val game = matches.firstOrNull { it.id == jsonGame.optInt("ID", 0) } ?: {
                    GameItem().apply {
                        name = jsonGame.optString("Name")
                        type = jsonGame.optInt("Type", 0)
                        id = jsonGame.optInt("ID", 0)
                        startDate = CoreUtils.parseDate(jsonGame.optString("StartDate"))
                        homeName = jsonGame.optString("HomeTeamName")
                        awayName = jsonGame.optString("AwayTeamName")
                        homeId = jsonGame.optString("HomeRotationID")
                        awayId = jsonGame.optString("AwayRotationID")
                        status = jsonGame.optInt("Status", 0)
                        suspended = jsonGame.optBoolean("IsSuspended", false)
                    }.also {
                        matches.add(it)
                    }
                }()
                // Pitcher names are read for each game entry but copied to a bet only when its
                // BetParams flag HasPitchers is true.
                val homePitcher = jsonGame.optString("HomePitcher")
                val visitorPitcher = jsonGame.optString("VisitorPitcher")
                val marketArray = jsonGame.optJSONArray("Markets")
                val marketCount = marketArray?.length() ?: 0
                for (marketIndex in 0 until marketCount) {
                    val jsonMarket = marketArray?.optJSONObject(marketIndex)
                    if (jsonMarket != null) {
                        // A missing IsActive counts as active. An inactive market is skipped
                        // before the lookup, so it never creates a BetSlipState, and valid below
                        // is always true.
                        val isActive = jsonMarket.optBoolean("IsActive", true)
                        if (!isActive)
                            continue
                        // Markets are keyed by total, which holds the market ID, while index holds
                        // Mainline and loading holds IsSuspended; each bet copies total and index
                        // into marketId and status.
                        val market = game.selections.firstOrNull { it.total == jsonMarket.optInt("ID", 0) } ?: {
                            BetSlipState().apply {
                                setText(jsonMarket.optString("Name").trim())
                                this.total = jsonMarket.optInt("ID", 0)
                                this.index = jsonMarket.optInt("Mainline", 0)
                                this.loading = jsonMarket.optBoolean("IsSuspended", false)
                                this.valid = isActive
                            }.also {
                                game.selections.add(it)
                            }
                        }()
                        val bets = arrayListOf<BetItem>()
                        val odds = jsonMarket.optJSONArray("Odds")
                        val oddsCount = odds?.length() ?: 0
                        for (oddsIndex in 0 until oddsCount) {
                            val jsonOdds = odds?.optJSONObject(oddsIndex)
                            if (jsonOdds != null) {
                                val bet = BetItem().apply {
                                    // optString with a fallback returns Name only when ShortName
                                    // is absent, so a ShortName that is present but empty gives an
                                    // empty label.
                                    label = jsonOdds.optString("ShortName", jsonOdds.optString("Name")).trim()
                                    description = market.text
                                    marketId = market.total
                                    status = market.index
                                    id = jsonOdds.optInt("ID", 0)
                                    decimalOdds = jsonOdds.optString("DecimalValue")
                                    suspended = jsonOdds.optBoolean("IsSuspended", false)
                                    available = jsonOdds.optBoolean("IsActive", false)
                                    fractionalOdds = jsonOdds.optString("AmericanValue")
                                    specialValue = jsonOdds.optString("SpecialBetValue")
                                    // A positive American price may arrive unsigned, so "150"
                                    // becomes "+150" and "-110" is left as is; the conversion
                                    // below gets the signed value.
                                    if (fractionalOdds.isNotEmpty() && fractionalOdds[0].isDigit())
                                        fractionalOdds = "+$fractionalOdds"
                                    // fall back to the American value when no decimal odds are given
                                    if (decimalOdds.isEmpty() && fractionalOdds.isNotEmpty())
                                        decimalOdds = OddsConverter.formatOdds(fractionalOdds, 0)
                                }
                                bet.extras["idsport"] = idSport
                                val betParams = jsonOdds.optJSONObject("BetParams")
                                if (betParams?.optBoolean("HasPitchers", false) == true) {
                                    bet.extras["homepitcher"] = homePitcher
                                    bet.extras["visitorpitcher"] = visitorPitcher
                                }
                                // Each BetParams key is lowercased with the default locale and
                                // copied in, so "Play" becomes the "play" extra the comparators
                                // read. Such a key can also overwrite idsport or the pitcher
                                // entries set above.
                                betParams?.keys()?.forEach {
                                    bet.extras[it.lowercase(Locale.getDefault())] = betParams.optString(it)
                                }
                                val displayParams = jsonOdds.optJSONObject("DisplayParams")
                                displayParams?.keys()?.forEach {
                                    bet.params[it.lowercase(Locale.getDefault())] = displayParams.optString(it)
                                }
                                bets.add(bet)
                            }
                        }
                        // Bets whose play is in neither list join neither group. They stay, in
                        // feed order, when one group is empty, but they are dropped once
                        // interleaving rebuilds the list.
                        val primaryBets = bets.filter {
                            primaryPlays.contains(it.extras["play"].orEmpty())
                        }.sortedWith(ReverseSpecialValueComparator(PrimaryPlayComparator()))
                        val secondaryBets = bets.filter {
                            secondaryPlays.contains(it.extras["play"].orEmpty())
                        }.sortedWith(SpecialValueComparator(SecondaryPlayComparator()))
                        if (primaryBets.isNotEmpty() && secondaryBets.isNotEmpty()) {
                            // interleave primary and secondary bets
                            bets.clear()
                            // Example: primaries P1, P2 and secondaries S1, S2, S3 give P1 S1 P2
                            // S2 S3, numbered 1 to 5; bets get an index only on this path.
                            for (i in 0 until maxOf(primaryBets.size, secondaryBets.size)) {
                                if (i < primaryBets.size)
                                    bets.add(primaryBets[i])
                                if (i < secondaryBets.size)
                                    bets.add(secondaryBets[i])
                            }
                            var sortIndex = 0
                            bets.forEach {
                                it.index = ++sortIndex
                            }
                        }

                        market.setBets(bets)
                    }
                    // This runs after each market entry and re-sorts the whole list; sortWith on a
                    // MutableList is stable, so markets that tie keep their insertion order.
                    if (game.selections.size > 1) {
                        game.selections.sortWith(MarketComparator())
                    }
                }
            }
        }
        return matches
    }
}
