/*
 * Fetches in-play events, game lists and single-game details through the shared Retrofit api and
 * the injected executor, and reshapes each response in its map step before subscribers see it. For
 * events, leagues get a back-link to their event and a non-null upcoming list. For games, every
 * outcome first gets its market's defaults through applyMarketDefaults, then markets are
 * re-sorted, and for game lists the games are re-sorted too. Wager preparation and placement both
 * build their body with buildWagerPayload, which picks one of two formats and reads the odds
 * policy from preferences, and each then turns the response status into a BetInfo or a Ticket.
 */
package com.selmenix.inplay.net

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selmenix.core.data.DeviceId
import com.selmenix.core.data.entity.BetInfo
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.ApiCallAdapterContract
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.network.entity.TicketStatus
import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.storage.prefs.SessionSettings
import com.selmenix.empty
import com.selmenix.inplay.data.Event
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import com.selmenix.inplay.data.Market
import com.selmenix.inplay.data.Outcome
import com.selmenix.inplay.data.ValueChangeDirection
import com.selmenix.replaceContents
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.OddsConverter
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import io.reactivex.Single

class InPlayRepositoryImpl(private val executor: ApiCallAdapterContract) : InPlayRepository {

	companion object {

		/**
		 * Created once from the shared Retrofit instance, so every repository instance uses the
		 * same api proxy and differs only in its executor.
		 */
		private val api = InPlayBaseClient.retrofit.create(InPlayApi::class.java)

		/**
		 * Works on the outcome in place. The market id is always copied, while the special bet
		 * value and decimal odds are only filled in when missing. Called for each outcome of each
		 * market in getGames and getGame.
		 */
		@JvmStatic
		fun applyMarketDefaults(market: Market, outcome: Outcome) {
			outcome.marketId = market.id
			// The outcome's own special bet value wins. The market's value only fills it when it
			// is null or empty.
			if (outcome.specialBetValue.isNullOrEmpty()) {
				outcome.specialBetValue = market.specialBetValue
			}
			// Every freshly fetched outcome is reset, so it carries no movement from an earlier
			// load.
			outcome.changeDirection = ValueChangeDirection.UNCHANGED
			if (outcome.decimalValue.isNullOrEmpty()) {
				// Decimal odds are derived from the American value only when the server sent none.
				outcome.decimalValue = OddsConverter.formatOdds(outcome.americanValue, 0)
			}
		}

		/** maps the in-play odds preference to the wager odds policy */
		private fun resolveOddsPolicy(): String {
			// The preference is stored as a string. A null value fails the non-null assertion and
			// a non-numeric one fails the integer parse. Any number other than 1 or 2 maps to
			// AcceptNone.
			val oddsPolicy = SettingsScreenItems.getPreferences()
				.getString("inPlayBettingOdds", "0")!!
				.toInt()
			// For example, a stored "2" parses to 2 and yields AcceptAny. When the key is absent,
			// the default "0" yields AcceptNone.
			return when (oddsPolicy) {
				1 -> "AcceptFavorable"
				2 -> "AcceptAny"
				else -> "AcceptNone"
			}
		}

		/**
		 * creates a json object for a wager request payload, using either complex wager
		 * format (multibet providers) or simple ng wager format (other providers)
		 */
		@JvmStatic
		private fun buildWagerPayload(
			gameName: String,
			marketId: String,
			marketName: String,
			outcomeId: String,
			outcomePosition: String,
			outcomeSpecialBetValue: String,
			outcomeDecimalValue: String,
			outcomeAmericanValue: String,
			betAmount: String
		): JsonObject {
			val body = JsonObject()
			// Any exception is logged rather than thrown, and the object built up to that point is
			// still returned and sent.
			try {
				// The format is chosen on every call from the app's current api service, not fixed
				// when the repository is built.
				if (SportsbookApp.getContext().apiService is MultiBetProvider) {
					body.addProperty("\$type", "Selmenix.Gaming.Relay.Wagers.ComplexWager, RelayModelUniversal")
					body.addProperty("Code", outcomeId)
					body.addProperty("Cost", betAmount)
					body.addProperty("BetType", "single")
					// resolveOddsPolicy runs inside the try. If it throws here, the body already
					// holds $type, Code, Cost and BetType, and that partial object is what gets
					// returned.
					body.addProperty("OddsPolicy", resolveOddsPolicy())
					body.addProperty("Currency", SessionSettings.currency)
					body.addProperty("BonusFactor", SessionSettings.bonusFactor)
					// The complex format carries exactly one bet in Bets, with the outcome id
					// repeated as its Code and the decimal price under Odds.European.
					val odds = JsonObject()
					odds.addProperty("European", outcomeDecimalValue)
					val bet = JsonObject()
					bet.add("Odds", odds)
					bet.addProperty("\$type", "Selmenix.Gaming.Relay.Wagers.Bet, RelayModelUniversal")
					bet.addProperty("Code", outcomeId)
					bet.addProperty("IsBanker", false)
					val bets = JsonArray()
					bets.add(bet)
					body.add("Bets", bets)
				} else {
					body.addProperty("\$type", "Selmenix.Gaming.Relay.Wagers.NGWager, RelayModelUniversal")
					// The simple format uses the device id as the wager id.
					body.addProperty("WagerID", DeviceId.instance.deviceId)
					body.addProperty("BonusFactor", SessionSettings.bonusFactor)
					body.addProperty("Code", outcomeId)
					body.addProperty("PropositionID", marketId)
					body.addProperty("Points", outcomeSpecialBetValue)
					body.addProperty("Position", outcomePosition)
					body.addProperty("Cost", betAmount)
					// If the policy lookup throws here, the returned body holds everything above
					// this line and nothing below it.
					body.addProperty("OddsPolicy", resolveOddsPolicy())
					body.addProperty("PropositionTitle", marketName)
					body.addProperty("GameTitle", gameName)
					// In this format Odds holds both the decimal and the American price and sits
					// directly on the wager body.
					val odds = JsonObject()
					odds.addProperty("\$type", "Selmenix.Gaming.Relay.Events.EuropeanPrice, RelayModelUniversal")
					odds.addProperty("European", outcomeDecimalValue)
					odds.addProperty("Moneyline", outcomeAmericanValue)
					body.add("Odds", odds)
				}
			} catch (e: Exception) {
				LogDispatcher.warn("Can't create wager payload", e)
			}
			return body
		}

	}

	/**
	 * The events are changed in place and the same list instance is emitted.
	 */
	override fun getEvents(): Single<List<Event>> {
		return executor.executeSingle(api.eventsList())
				.map { events ->
					for (event in events) {
						for (league in event.leagues) {
							// as Event.fromJson does: a league without a sport of its own points back to its event
							if (league.sport == null) league.sport = event
							if (league.upcomingGames == null) {
								// A null upcoming games list is replaced with an empty one, so
								// later code can iterate it without null checks.
								league.upcomingGames = ArrayList()
							}
						}
					}
					events
				}
	}

	/**
	 * Outcomes and markets are changed in place on each game. The games are then emitted as a new
	 * sorted list, leaving the server's list in its original order.
	 */
	override fun getGames(league: League): Single<List<Game>> {
		return executor.executeSingle(api.gamesList(league.sportName, league.leagueId))
				.map { games ->
					for (game in games) {
						for (market in game.markets) {
							for (outcome in market.odds) {
								applyMarketDefaults(market, outcome)
							}
						}
						val markets = game.markets.toMutableList()
						// Markets sort by rank, then by numeric special bet value, so "2.5" comes
						// before "10" where a text sort would put "10" first. A non-numeric or
						// empty value becomes null and sorts ahead within its rank.
						markets.sortWith(compareBy({ it.rank }, { it.specialBetValue.toDoubleOrNull() }))
						// The sorted copy is written back into the game's market list.
						replaceContents(game.markets, markets)
					}
					// active or blocked games first, each group ordered by start date
					games.sortedWith(Comparator { lhs, rhs ->
						val isOneActive =
							lhs.status == EventStatus.ACTIVE || lhs.status == EventStatus.BLOCKED
						val isTwoActive =
							rhs.status == EventStatus.ACTIVE || rhs.status == EventStatus.BLOCKED
						// For example, an active game with a later start sorts before an ended
						// game with an earlier start. Two active or blocked games, or two inactive
						// ones, compare by startDate alone.
						when {
							!isOneActive && !isTwoActive -> lhs.startDate.compareTo(rhs.startDate)
							// An inactive game always sorts after an active or blocked one,
							// whatever the start dates.
							!isOneActive -> 1
							!isTwoActive -> -1
							else -> lhs.startDate.compareTo(rhs.startDate)
						}
					})
				}
	}

	/**
	 * Applies the same outcome defaults and market order as getGames to the single game, which is
	 * emitted as the same instance.
	 */
	override fun getGame(selmenixID: String): Single<Game> {
		return executor.executeSingle(api.gameDetails(selmenixID))
				.map { game ->
					for (market in game.markets) {
						for (outcome in market.odds) {
							applyMarketDefaults(market, outcome)
						}
					}
					val markets = game.markets.toMutableList()
					markets.sortWith(compareBy({ it.rank }, { it.specialBetValue.toDoubleOrNull() }))
					replaceContents(game.markets, markets)
					game
				}
	}

	override fun prepareWager(
		gameName: String,
		marketId: String,
		marketName: String,
		outcomeId: String,
		outcomePosition: String,
		outcomeSpecialBetValue: String,
		outcomeDecimalValue: String,
		outcomeAmericanValue: String
	): Single<BetInfo> {
		// Builds the same payload as placeWager, but with a cost of "0".
		val body = buildWagerPayload(
			gameName, marketId, marketName, outcomeId, outcomePosition,
			outcomeSpecialBetValue, outcomeDecimalValue, outcomeAmericanValue, "0"
		)
		return executor.executeSingle(api.prepareWager(body))
				.map { response ->
					val info = BetInfo()
					// A non-success status still completes the Single normally. The failure
					// travels in info.error rather than as an error signal, and maxBet keeps
					// BetInfo's default.
					if (response.status == ResponseStatus.SUCCESS) {
						info.maxBet = response.maxBet
					} else {
						info.error = ErrorResponse(response.errorCode, 200, response.errorMessage)
					}
					info
				}
	}

	override fun placeWager(
		gameName: String,
		marketId: String,
		marketName: String,
		outcomeId: String,
		outcomePosition: String,
		outcomeSpecialBetValue: String,
		outcomeDecimalValue: String,
		outcomeAmericanValue: String,
		betAmount: String
	): Single<Ticket> {
		val body = buildWagerPayload(
			gameName, marketId, marketName, outcomeId, outcomePosition,
			outcomeSpecialBetValue, outcomeDecimalValue, outcomeAmericanValue, betAmount
		)
		return executor.executeSingle(api.placeWager(body))
				.map { response ->
					val ticket = Ticket()
					// A non-success reply leaves settled at Ticket's default and fills error
					// instead. As in prepareWager, the Single does not error in that case.
					if (response.status == ResponseStatus.SUCCESS) {
						ticket.settled = true
						// A missing ticket id becomes an empty string.
						ticket.ticketId = response.transactionId?.toString() ?: String.empty()
						// Only a HighStake response type marks the ticket as live.
						ticket.live = response.requestStatus == "HighStake"
					} else {
						ticket.error = ErrorResponse(response.errorCode, 200, response.errorMessage)
					}
					ticket
				}
	}

	override fun getTicketStatus(betID: String): Single<TicketStatus> {
		// Only the first ticket's status is read. An empty ticket list or a null status makes the
		// Single error with a NullPointerException instead of emitting a value.
		return executor.executeSingle(api.ticketStatus(betID))
				.map { it.tickets.getOrNull(0)?.status ?: throw NullPointerException() }
	}
}
