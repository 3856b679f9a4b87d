/*
 * Validates and places straight, parlay, round-robin and teaser wagers from the betting slip
 * against the inventory endpoint, and folds server-reported odds changes back into the slip.
 * showLoading picks the path by bet type: straight bets go directly to a confirmation dialog,
 * while each multi-leg type tests one slip value for zero and either sends a validation request or
 * shows a confirmation dialog whose action object, such as ParlayPlaceTask, submits the wager.
 * Validation requests join each leg's extras into comma-separated parallel lists, and their
 * callbacks write a computed payout back into the slip. The request paths share errorCodes, a
 * count per error key, and messagesByItem, the latest change triple per odds id; showMessages
 * fills messagesByItem and applyOddsChanges and oddsChangedMessage read it, so it must run first.
 * refresh zeroes a per-type slip value and returns that type's legs to NORMAL status.
 */
package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import android.text.TextUtils
import com.selmenix.Wynn.R
import com.selmenix.addAllItems
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.emptyString
import com.selmenix.roundTo5Cents
import com.selmenix.roundToFiveCents
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.OddsConverter
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.GameBetItem
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.TeaserSettings
import com.selmenix.sportsbook.data.navigation.ParlayBetApi
import com.selmenix.sportsbook.data.navigation.ParlayBetClient
import com.selmenix.sportsbook.data.navigation.RoundRobinBetApi
import com.selmenix.sportsbook.data.navigation.RoundRobinBetClient
import com.selmenix.sportsbook.data.navigation.TeaserBetApi
import com.selmenix.sportsbook.data.navigation.TeaserBetClient
import com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser
import com.selmenix.sportsbook.data.parsers.RiskWinResponseParser
import com.selmenix.sportsbook.data.parsers.RiskWinStatusResponseParser
import com.selmenix.sportsbook.data.parsers.TeaserResponseParser
import com.selmenix.sportsbook.net.SportsbookRequestHandler
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlin.math.roundToInt
import com.selmenix.core.data.UrlCodec
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty

/**
 * Each multi-leg bet type filters the slip with its own flag in every method that handles it:
 * isValid for parlays, isPending for round robins and isHidden for teasers. A leg therefore takes
 * part in a type's validation, summary and placement only while that flag is set.
 */
class BetslipPresenter : BettingSlipPresenter()
{
	/**
	 * Resets state for the current bet type only: parlays call setIndex(0), round robins zero
	 * minStake, and teasers zero payout and drop the fetched teaser list and chosen index. The
	 * type's legs go back to NORMAL; straight and other types are left untouched.
	 */
	override fun refresh()
	{
		when (betType)
		{
			BetType.PARLAY_BET   -> {
				bettingSlip.setIndex(0)
				setBetStatuses(bettingSlip.selections.filter {
					it.isValid
				},
					BetStatus.NORMAL)
			}
			BetType.ROUND_ROBIN  -> {
				bettingSlip.minStake = 0
				setBetStatuses(bettingSlip.selections.filter {
					it.isPending
				},
					BetStatus.NORMAL)
			}
			BetType.TEASER       -> {
				bettingSlip.payout = 0
				// placeTeaser indexes this list, so it has to be refilled by loadAvailableTeasers
				// before a teaser can be confirmed.
				outcomes.clear()
				bonusCount = 0
				setBetStatuses(bettingSlip.selections.filter {
					it.isHidden
				},
					BetStatus.NORMAL)
			}
			else                 -> {
			}
		}
	}

	/**
	 * Whatever the bet type, clearing re-runs the teaser lookup, which rebuilds outcomes and
	 * payout from the current isHidden legs.
	 */
	public override fun clearBets()
	{
		loadAvailableTeasers()
	}

	/**
	 * Serves as the place-bets entry point: it places nothing directly, but per bet type chooses
	 * between a validation request and a confirmation dialog whose action object does the placing.
	 */
	override fun showLoading()
	{
		when (betType)
		{
			BetType.STRAIGHT_BET -> {
				// Only ready straight bets not already ACCEPTED or INVALID are offered, so
				// pressing again after a partial success covers just the bets still outstanding.
				val selectedBets = bettingSlip.selections.filter {
					it.isReady
							&& getBetStatus(it) != BetStatus.ACCEPTED
							&& getBetStatus(it) != BetStatus.INVALID
				}
				val size = selectedBets.size

				// With nothing left to place, an information dialog says all bets were placed and
				// no request is made.
				if (0 == size)
				{
					showConfirm(SportsbookApp.getStaticString(R.string.dialog_information_title),
						SportsbookApp.getStaticString(R.string.bettingslip_all_bets_were_placed_message)) { }
				}
				else
				{
					var totalPercent = 0
					var totalWager = 0

					for (i in 0 until size)
					{
						val betItem = selectedBets[i]
						betItem.setListener(null)
						// Both sums stay Ints in hundredths and are divided by 100 only for
						// display: bets with percent 1000 and 1500 give 2500, shown through
						// formatDollars(25.0).
						totalPercent += betItem.percent
						totalWager += betItem.total
					}

					val percent = CoreUtils.formatDollars(totalPercent.toDouble() / 100.0)
					val total = CoreUtils.formatDollars(totalWager.toDouble() / 100.0)

					// The format string receives the bet count, then the summed percent and summed
					// total; SingleBetPlacer is handed to the dialog as its action together with
					// the same filtered list and its size.
					showConfirmWithCancel(SportsbookApp.getStaticString(R.string.dialog_information_title),
						java.lang.String.format(
							SportsbookApp.getStaticString(R.string.bettingslip_query_place_bets),
							size,
							percent,
							total
						),
						SingleBetPlacer(
							this, size, selectedBets
						)) { }
				}
			}
			// Each multi-leg type tests one slip value: zero sends a validation request, anything
			// else shows the confirmation dialog. Parlays test maxBets, round robins payout and
			// teasers size.
			BetType.PARLAY_BET   -> if (0 == bettingSlip.maxBets)
			{
				validateParlay()
			}
			else
			{
				placeParlay()
			}
			BetType.ROUND_ROBIN  -> if (0 == bettingSlip.payout)
			{
				validateRoundRobin()
			}
			else
			{
				placeRoundRobin()
			}
			BetType.TEASER       -> if (0 == bettingSlip.size)
			{
				loadAvailableTeasers()
			}
			else
			{
				placeTeaser()
			}
			else                 -> {
			}
		}
	}

	/**
	 * Asks the server to price the current parlay without placing it. It sends the slip stake and
	 * every isValid leg; on success risk plus win, in hundredths, is stored through
	 * bettingSlip.setIndex, and failures are counted into errorCodes and shown in a single error
	 * dialog.
	 */
	private fun validateParlay()
	{
		// Clearing errorCodes and messagesByItem first keeps counts and odds changes from an
		// earlier request out of this response's error dialog and slip updates.
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		showMessage(SportsbookApp.getStaticString(R.string.bettingslip_validating_parlay))

		val selectedBets = bettingSlip.selections.filter {
			it.isValid
		}

		val betCount = selectedBets.size

		// subItems is a plain copy of the filtered legs, kept in slip order.
		val subItems = ArrayList<BetItem>(betCount)

		for (i in 0 until betCount)
		{
			subItems.add(selectedBets[i])
		}

		// Each join yields one entry per leg in the same order, with a missing extra written as
		// empty, so position i lines up across all twelve parameters; legs with pitcher "A" and
		// with no pitcher give "A,".
		val playStr = subItems.joinToString(",") { it.extras["play"] as String? ?: "" }
		val playDataStr = subItems.joinToString(",") { it.extras["playdata"] as String? ?: "" }
		val pitchers = subItems.joinToString(",") { pair -> pair.extras["pitcher"] as String? ?: "" }
		val visitorPitchers = subItems.joinToString(",") { pair -> pair.extras["visitorpitcher"] as String? ?: "" }
		val homePitchers = subItems.joinToString(",") { pair -> pair.extras["homepitcher"] as String? ?: "" }
		val gameIds = subItems.joinToString(",") { pair -> pair.extras["idgame"] as String? ?: "" }
		val sportIds = subItems.joinToString(",") { pair -> pair.extras["idsport"] as String? ?: "" }
		val leagueIds = subItems.joinToString(",") { pair -> pair.extras["idleague"] as String? ?: "" }
		val oddsIds = subItems.joinToString(",") { pair -> pair.extras["oddsid"] as String? ?: "" }
		val points = subItems.joinToString(",") { pair -> pair.extras["points"] as String? ?: "" }
		val halfPoints = subItems.joinToString(",") { pair -> pair.extras["halfpoints"] as String? ?: "" }
		val odds = subItems.joinToString(",") { pair -> pair.extras["odds"] as String? ?: "" }

		// Uri.Builder.path replaces the inventory URL's path with index.aspx and keeps its scheme
		// and host; appendQueryParameter encodes each value it adds.
		val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon().path("index.aspx")
				.appendQueryParameter("outputType", "json")
				.appendQueryParameter("action", "placeParlayWagerValidation")
				.appendQueryParameter("psid", SportsPrefs.getSessionId())
				.appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(bettingSlip.stake / 100.0))
				.appendQueryParameter("riskType", "2")
				.appendQueryParameter("idGame", gameIds)
				.appendQueryParameter("idLeague", leagueIds)
				.appendQueryParameter("idSport", sportIds)
				.appendQueryParameter("oddsID", oddsIds)
				.appendQueryParameter("odds", odds)
				.appendQueryParameter("points", points)
				.appendQueryParameter("halfpoints", halfPoints)
				.appendQueryParameter("pitcher", pitchers)
				.appendQueryParameter("visitorPitcher", visitorPitchers)
				.appendQueryParameter("homePitcher", homePitchers)
				.appendQueryParameter("play", playStr)
				.appendQueryParameter("playData", playDataStr)
				.appendQueryParameter("betType", "1")
				.build().toString()

		val client = ParlayBetClient(RiskWinResponseParser(), AcceptedTicketStatusParser())

		val callback = object : ParlayBetApi.ParlayBetCallback {
			override fun onResult(result: Ticket)
			{
				onConfirm()

				// A settled result counts as priced only when both RiskAmount and WinAmount are
				// present and non-empty; if either is missing, ERR_WAGER_MINIMUM is recorded
				// instead.
				if (result.settled)
				{
					val riskAmountExtra = result.extras["RiskAmount"]
					val winAmountExtra = result.extras["WinAmount"]
					if (riskAmountExtra.isNullOrEmpty())
					{
						errorCodes.put("ERR_WAGER_MINIMUM", 1)
					}
					else if (winAmountExtra.isNullOrEmpty())
					{
						errorCodes.put("ERR_WAGER_MINIMUM", 1)
					}
					else
					{
						// BigDecimal keeps the decimal strings exact; an amount that is not a
						// number makes the constructor throw.
						val risk = BigDecimal(riskAmountExtra)
						val win = BigDecimal(winAmountExtra)
						val payout = win.add(risk)

						// Multiplying by ten twice turns dollars into hundredths, and toInt drops
						// any remaining fraction: risk 25.00 and win 45.375 give 70.375, then
						// 7037, which is what roundToFiveCents receives.
						val adjPayout = payout.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
						val index = roundToFiveCents(adjPayout.toInt())
						bettingSlip.setIndex(index)

						// The success branch dismisses at once; the error branches reach onDismiss
						// only through the error dialog's callback below.
						onDismiss()
					}
				}
				else
				{
					var errorMessage = result.error.message

					// An odds change is recorded through showMessages and counted under the key
					// oddsChanged; any other failure uses the server message, or the general error
					// string when that message is empty.
					if (result.responseStatus == ResponseStatus.ODDS_CHANGED)
					{
						showMessages(result.metadata)
						errorMessage = "oddsChanged"
					}
					else if (errorMessage.isNullOrEmpty())
					{
						errorMessage = SportsbookApp.getStaticString(R.string.error_general)
					}

					// errorCodes maps each key to the number of times it occurred; a key not yet
					// present starts at 0 and becomes 1.
					errorCodes[errorMessage] = (errorCodes[errorMessage] ?: 0) + 1
				}

				// applyOddsChanges runs before the error dialog, so changed odds and invalidated bets are
				// already shown on the slip when the dialog appears.
				applyOddsChanges()

				// Only a non-empty errorCodes opens the dialog, and its action calls onDismiss, so
				// onDismiss is reached on both the success and the error path.
				if (!errorCodes.isEmpty())
				{
					showConfirm(
						SportsbookApp.getStaticString(R.string.dialog_error_title),
						localizeErrors("", 1, errorCodes)
					) { onDismiss() }
				}
			}
		}
		client.submitBet(url, callback)
	}

	/**
	 * Shows the parlay confirmation; placement itself happens in ParlayPlaceTask, which receives
	 * every isValid leg and their count. The text uses getParlayBetCount, the stake and maxBets as
	 * the win, each divided by 100, with the win first passed through roundTo5Cents.
	 */
	private fun placeParlay()
	{
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		val selectedItems = bettingSlip.selections.filter { item ->
			item.isValid
		}

		val selectionCount = selectedItems.size
		val total = getParlayBetCount()

		val totalWagerDollars = CoreUtils.formatDollars(bettingSlip.stake / 100.0)
		val parlayWinDollars = CoreUtils.formatDollars((bettingSlip.maxBets / 100.0).roundTo5Cents())

		showConfirmWithCancel(
			SportsbookApp.getStaticString(R.string.dialog_information_title),
			String.format(
				SportsbookApp.getStaticString(R.string.bettingslip_query_place_parlay),
				total,
				totalWagerDollars,
				parlayWinDollars
			),
			ParlayPlaceTask(this, selectionCount, selectedItems
			)) { }
	}

	/**
	 * Round-robin counterpart of validateParlay: legs are the isPending ones, RiskAmount comes
	 * from minStake, the combo parameter lists selectedIndices, and the priced payout is written
	 * into bettingSlip.minStake. The nested amount checks give the same ERR_WAGER_MINIMUM outcome
	 * as the parlay path.
	 */
	private fun validateRoundRobin()
	{
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		showMessage(SportsbookApp.getStaticString(R.string.bettingslip_validating_robins))

		val selectedBets = bettingSlip.selections.filter {
			it.isPending
		}

		val betCount = selectedBets.size

		val subItems = ArrayList<BetItem>(betCount)

		for (i in 0 until betCount)
		{
			subItems.add(selectedBets[i])
		}

		val playStr = subItems.joinToString(",") { it.extras["play"] as String? ?: "" }
		val playDataStr = subItems.joinToString(",") { it.extras["playdata"] as String? ?: "" }
		val pitchers = subItems.joinToString(",") { pair -> pair.extras["pitcher"] as String? ?: "" }
		val visitorPitchers = subItems.joinToString(",") { pair -> pair.extras["visitorpitcher"] as String? ?: "" }
		val homePitchers = subItems.joinToString(",") { pair -> pair.extras["homepitcher"] as String? ?: "" }
		val gameIds = subItems.joinToString(",") { pair -> pair.extras["idgame"] as String? ?: "" }
		val sportIds = subItems.joinToString(",") { pair -> pair.extras["idsport"] as String? ?: "" }
		val leagueIds = subItems.joinToString(",") { pair -> pair.extras["idleague"] as String? ?: "" }
		val oddsIds = subItems.joinToString(",") { pair -> pair.extras["oddsid"] as String? ?: "" }
		val points = subItems.joinToString(",") { pair -> pair.extras["points"] as String? ?: "" }
		val halfPoints = subItems.joinToString(",") { pair -> pair.extras["halfpoints"] as String? ?: "" }
		val odds = subItems.joinToString(",") { pair -> pair.extras["odds"] as String? ?: "" }

		// Combo ids are sent in selectedIndices order as a comma-separated list.
		val comStr = selectedIndices.joinToString(",") { item -> item.toString() }

		val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon().path("index.aspx")
				.appendQueryParameter("outputType", "json")
				.appendQueryParameter("action", "validateRoundRobinWager")
				.appendQueryParameter("psid", SportsPrefs.getSessionId())
				.appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(bettingSlip.minStake / 100.0))
				.appendQueryParameter("riskType", "2")
				.appendQueryParameter("idGame", gameIds)
				.appendQueryParameter("idLeague", leagueIds)
				.appendQueryParameter("idSport", sportIds)
				.appendQueryParameter("oddsID", oddsIds)
				.appendQueryParameter("odds", odds)
				.appendQueryParameter("points", points)
				.appendQueryParameter("halfpoints", halfPoints)
				.appendQueryParameter("pitcher", pitchers)
				.appendQueryParameter("visitorPitcher", visitorPitchers)
				.appendQueryParameter("homePitcher", homePitchers)
				.appendQueryParameter("play", playStr)
				.appendQueryParameter("playData", playDataStr)
				.appendQueryParameter("betType", "1")
				.appendQueryParameter("combo", comStr)
				.build().toString()

		val client = RoundRobinBetClient(RiskWinStatusResponseParser(),
			AcceptedTicketStatusParser())

		val callback = object : RoundRobinBetApi.RoundRobinBetCallback {
			override fun onResult(result: Ticket)
			{
				onConfirm()

				if (result.settled)
				{
					val riskAmountExtra = result.extras["RiskAmount"]
					val winAmountExtra = result.extras["WinAmount"]
					if (!riskAmountExtra.isNullOrEmpty())
					{
						if (!winAmountExtra.isNullOrEmpty())
						{
							val risk = BigDecimal(riskAmountExtra)
							val win = BigDecimal(winAmountExtra)
							val payout = win.add(risk)

							val adjPayout = payout.multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
							val index = roundToFiveCents(adjPayout.toInt())
							bettingSlip.minStake = index

							onDismiss()
						}
						else
						{
							errorCodes.put("ERR_WAGER_MINIMUM", 1)
						}
					}
					else
					{
						errorCodes.put("ERR_WAGER_MINIMUM", 1)
					}
				}
				else
				{
					var errorMessage = result.error.message

					if (result.responseStatus == ResponseStatus.ODDS_CHANGED)
					{
						showMessages(result.metadata)
						errorMessage = "oddsChanged"
					}
					else if (errorMessage.isNullOrEmpty())
					{
						errorMessage = SportsbookApp.getStaticString(R.string.error_general)
					}

					errorCodes[errorMessage] = (errorCodes[errorMessage] ?: 0) + 1
				}

				applyOddsChanges()

				if (!errorCodes.isEmpty())
				{
					showConfirm(
						SportsbookApp.getStaticString(R.string.dialog_error_title),
						localizeErrors("", 1, errorCodes)
					) { onDismiss() }
				}
			}
		}
		client.submitBet(url, callback)
	}

	/**
	 * Shows the round-robin confirmation and hands the isPending legs to RoundRobinPlacer. The
	 * text gets betCountLimit as the combination count, maxStake as the total wager and payout as
	 * the winnings, both divided by 100 and the winnings passed through roundTo5Cents.
	 */
	private fun placeRoundRobin()
	{
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		val selectedItems = bettingSlip.selections.filter {
			it.isPending
		}

		val selectionCount = selectedItems.size
		val total = totalStake
		val combos = betCountLimit

		val totalWagerDollars = CoreUtils.formatDollars(bettingSlip.maxStake / 100.0)
		val totalWinnings = CoreUtils.formatDollars((bettingSlip.payout / 100.0).roundTo5Cents())

		showConfirmWithCancel(
			SportsbookApp.getStaticString(R.string.dialog_information_title),
			String.format(
				SportsbookApp.getStaticString(R.string.bettingslip_query_place_round_robin),
				combos,
				totalWagerDollars,
				totalWinnings
			),
			RoundRobinPlacer(this, selectionCount, selectedItems
			)) { }
	}

	/**
	 * Requests the teasers available for the isHidden legs, sending bettingSlip.total as the risk.
	 * On success the returned selections replace outcomes, bonusCount goes back to 0 so the first
	 * teaser is the default pick, and that first teaser's payout is stored in bettingSlip.payout.
	 */
	private fun loadAvailableTeasers()
	{
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		showMessage(SportsbookApp.getStaticString(R.string.bettingslip_validating_teasers))

		val selectedBets = bettingSlip.selections.filter {
			it.isHidden
		}

		val betCount = selectedBets.size

		val subItems = ArrayList<BetItem>(betCount)

		for (i in 0 until betCount)
		{
			subItems.add(selectedBets[i])
		}

		val playStr = subItems.joinToString(",") { it.extras["play"] as String? ?: "" }
		val playDataStr = subItems.joinToString(",") { it.extras["playdata"] as String? ?: "" }
		val pitchers = subItems.joinToString(",") { pair -> pair.extras["pitcher"] as String? ?: "" }
		val visitorPitchers = subItems.joinToString(",") { pair -> pair.extras["visitorpitcher"] as String? ?: "" }
		val homePitchers = subItems.joinToString(",") { pair -> pair.extras["homepitcher"] as String? ?: "" }
		val gameIds = subItems.joinToString(",") { pair -> pair.extras["idgame"] as String? ?: "" }
		val sportIds = subItems.joinToString(",") { pair -> pair.extras["idsport"] as String? ?: "" }
		val leagueIds = subItems.joinToString(",") { pair -> pair.extras["idleague"] as String? ?: "" }
		val oddsIds = subItems.joinToString(",") { pair -> pair.extras["oddsid"] as String? ?: "" }
		val points = subItems.joinToString(",") { pair -> pair.extras["points"] as String? ?: "" }
		val halfPoints = subItems.joinToString(",") { pair -> pair.extras["halfpoints"] as String? ?: "" }
		val odds = subItems.joinToString(",") { pair -> pair.extras["odds"] as String? ?: "" }

		val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon().path("index.aspx")
				.appendQueryParameter("outputType", "json")
				.appendQueryParameter("action", "getAvailableBets")
				.appendQueryParameter("psid", SportsPrefs.getSessionId())
				.appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(bettingSlip.total / 100.0))
				.appendQueryParameter("riskType", "2")
				.appendQueryParameter("idGame", gameIds)
				.appendQueryParameter("idLeague", leagueIds)
				.appendQueryParameter("idSport", sportIds)
				.appendQueryParameter("oddsID", oddsIds)
				.appendQueryParameter("odds", odds)
				.appendQueryParameter("points", points)
				.appendQueryParameter("halfpoints", halfPoints)
				.appendQueryParameter("pitcher", pitchers)
				.appendQueryParameter("visitorPitcher", visitorPitchers)
				.appendQueryParameter("homePitcher", homePitchers)
				.appendQueryParameter("play", playStr)
				.appendQueryParameter("playData", playDataStr)
				.appendQueryParameter("betType", "1")
				.build().toString()

		val client = TeaserBetClient(TeaserResponseParser(), AcceptedTicketStatusParser())

		val callback = object : TeaserBetApi.TeaserBetCallback {
			override fun onResult(result: Ticket)
			{
				onConfirm()

				if (result.settled)
				{
					val availableTeasers = result.selections
					bonusCount = 0
					outcomes.clear()
					addAllItems(outcomes, availableTeasers)
					var teaserIndex = 0

					// Payout is total plus total times the first teaser's betOddsMult rounded to a
					// whole number: total 1000 with betOddsMult 0.909 gives 1000 + 909 = 1909,
					// handed to roundToFiveCents. With no teasers the payout stays 0.
					if (!outcomes.isEmpty())
					{
						val risk = BigDecimal.valueOf(bettingSlip.total.toLong())
						val earnings = BigDecimal.valueOf(
							(outcomes[0].betOddsMult * bettingSlip.total).roundToInt().toLong()
						)
						val payout = risk.add(earnings)
						teaserIndex = roundToFiveCents(payout.toInt())
					}

					bettingSlip.payout = teaserIndex

					onDismiss()
				}
				else
				{
					var errorMessage = result.error.message

					if (result.responseStatus == ResponseStatus.ODDS_CHANGED)
					{
						showMessages(result.metadata)
						errorMessage = "oddsChanged"
					}
					else if (errorMessage.isNullOrEmpty())
					{
						errorMessage = SportsbookApp.getStaticString(R.string.error_general)
					}

					errorCodes[errorMessage] = (errorCodes[errorMessage] ?: 0) + 1
				}

				applyOddsChanges()

				if (!errorCodes.isEmpty())
				{
					showConfirm(
						SportsbookApp.getStaticString(R.string.dialog_error_title),
						localizeErrors("", 1, errorCodes)
					) { onDismiss() }
				}
			}
		}
		client.submitBet(url, callback)
	}

	/**
	 * Shows the teaser confirmation for the entry at bonusCount in outcomes; outcomes must hold
	 * more than bonusCount entries, or the lookup throws. The text carries the teaser's
	 * description, total and size in dollars and the per-leg summary, and PlaceTeaserAction
	 * receives the legs and the chosen teaser.
	 */
	private fun placeTeaser()
	{
		lastIndex = 0
		errorCodes.clear()
		messagesByItem.clear()

		val selectedItems = bettingSlip.selections.filter {
			it.isHidden
		}

		val selectionCount = selectedItems.size
		// bonusCount, the wheel's pick, indexes the teaser list filled by loadAvailableTeasers.
		val position = bonusCount

		val selectedTeaser = this.outcomes[position]

		val totalWagerDollars = CoreUtils.formatDollars(bettingSlip.total / 100.0)
		val parlayWinDollars = CoreUtils.formatDollars((bettingSlip.size / 100.0).roundTo5Cents())

		val teaserSummary = buildTeaserSummary(selectedTeaser)

		showConfirmWithCancel(
			SportsbookApp.getStaticString(R.string.dialog_information_title),
			String.format(
				SportsbookApp.getStaticString(R.string.bettingslip_query_place_teasers),
				selectedTeaser.teaserDesc, totalWagerDollars, parlayWinDollars,
				teaserSummary
			),
			PlaceTeaserAction(this, selectionCount, selectedItems,
				selectedTeaser
			)) { }
	}

	/**
	 * Builds the odds-change text from messagesByItem, matching each slip leg by its status value.
	 * Odds-only changes come first as subtitle plus new play data, falling back to the new odds
	 * when the play data is empty, e.g. "Leg 1: -110"; legs whose points changed follow with the
	 * invalid-bet message, and entries are separated by a blank line.
	 */
	protected override val oddsChangedMessage: String
		get()
		{
			val messages = ArrayList<String>()
			val hiddenMessages = ArrayList<String>()

			for (entry in bettingSlip.selections)
			{
				val oddsMap = messagesByItem[entry.status]

				if (oddsMap != null)
				{
					// Arrays written by showMessages always have three entries, so reading index 2
					// stays in range for them.
					if (oddsMap.size > 1)
					{
						val newOdds = oddsMap[0]
						var newPlayData = oddsMap[1]
						val pointsChanged = oddsMap[2]
						if ("true" == pointsChanged)
						{
							val message = SportsbookApp.getStaticString(
								R.string.bettingslip_errors_bet_invalid_changed
							)
							hiddenMessages.add(java.lang.String.format(message, entry.subtitle))
						}
						else
						{
							if (newPlayData.isEmpty())
							{
								newPlayData = newOdds
							}
							messages.add(entry.subtitle + ": " + newPlayData)
						}
					}
				}
			}

			val updates = sequence {
				yieldAll(messages)
				yieldAll(hiddenMessages)
			}

			return updates.joinToString("\n\n") { item ->
				item
			}.trim()
		}

	/**
	 * Parses the Changes JSON array from the response metadata into messagesByItem, keyed by each
	 * change's ID, and marks the matching leg at once: INVALID when pointsChanged is "true",
	 * otherwise ODDS_CHANGED. A later change with the same ID overwrites an earlier one, and only
	 * the first leg whose status equals the ID is marked.
	 */
	internal override fun showMessages(params: Map<String, String>)
	{
		val changes = org.json.JSONArray(params["Changes"])

		for (i in 0 until changes.length())
		{
			val changedObject: org.json.JSONObject = changes.optJSONObject(i)
			// optInt and optString tolerate missing fields: a missing ID becomes 0 and a missing
			// string becomes empty, which is the empty play data that oddsChangedMessage replaces
			// with the new odds.
			val matchID = changedObject.optInt("ID", 0)
			// New odds, new play data and the points-changed flag, in that order
			val changedOdds = arrayOf(
				changedObject.optString("NewOdds"),
				changedObject.optString("NewPlayData"),
				changedObject.optString("pointsChanged")
			)

			messagesByItem[matchID] = changedOdds

			val betItem = bettingSlip.selections.firstOrNull { betSettings -> betSettings.status == matchID }
			if (betItem != null)
			{
				val changedValues = messagesByItem[matchID]
				if (changedValues?.get(2) == "true")
				{
					setBetStatus(betItem, BetStatus.INVALID, false)
				}
				else
				{
					setBetStatus(betItem, BetStatus.ODDS_CHANGED)
				}
			}
		}
	}

	/**
	 * Applies the stored changes to the slip. A points change invalidates the bet. An odds change
	 * on a GameBetItem rewrites its play data, its odds in both formats and its play text.
	 */
	internal override fun applyOddsChanges()
	{
		// messagesByItem is cleared at the start of every request path, so only the current
		// response's changes are applied here.
		val selections = bettingSlip.selections
		var newOdds: String
		var newPlayData: String
		var changedValues: Array<String>?
		val selectionCount = selections.size
		var gameBetItem: GameBetItem
		var item: BetItem
		for (i in 0 until selectionCount)
		{
			item = selections[i]
			changedValues = messagesByItem[item.status]
			if (changedValues != null && changedValues.size > 1)
			{
				newOdds = changedValues[0]
				newPlayData = changedValues[1]
				// A points change takes precedence over an odds change: the leg is invalidated and
				// its odds and label stay as they were.
				if (changedValues[2] == "true")
				{
					setBetStatus(item, BetStatus.INVALID, false)
				}
				else
				{
					if (item is GameBetItem)
					{
						// The new play data is stored first because splitSelection below reads it
						// back from extras to rebuild the label.
						item.extras["playdata"] = newPlayData

						gameBetItem = item

						val playData =
							SportsbookRequestHandler.splitSelection(gameBetItem.extras["play"] as String?,
								gameBetItem.extras["playdata"] as String?)

						// Play "2" gets the over prefix and "3" the under prefix; other plays keep
						// the split text unchanged.
						if (TextUtils.equals(gameBetItem.extras["play"] as String?, "2"))
						{
							playData[0] = SportsbookApp.getStaticString(R.string.over) + " " + playData[0]
						}
						else if (TextUtils.equals(gameBetItem.extras["play"] as String?, "3"))
						{
							playData[0] = SportsbookApp.getStaticString(R.string.under) + " " + playData[0]
						}

						// formatOdds receives the same new odds with 0 for the decimal field and 2
						// for the fractional field.
						gameBetItem.bet.decimalOdds = OddsConverter.formatOdds(newOdds, 0)
						gameBetItem.bet.fractionalOdds = OddsConverter.formatOdds(newOdds, 2)

						gameBetItem.bet.label = playData[0]
					}
				}
				// Writes the item back into its slot; it is the same object read at the top of the
				// loop.
				selections[i] = item
			}
		}
	}

	/**
	 * Builds one line per isHidden leg: the label with its original spread cut out, then the
	 * teased points. Points come from play data with EV, OV and UN stripped, a leading number
	 * parsed, a ½ moved half a point away from zero and the teaser's per-sport total added.
	 */
	private fun buildTeaserSummary(selectedTeaser: TeaserSettings): String
	{
		val sb = StringBuilder()
		val selectedBets = bettingSlip.selections.filter {
			it.isHidden
		}
		val size = selectedBets.size

		for (i in 0 until size)
		{
			val data = selectedBets[i]

			if (data.isHidden)
			{
				val playData = arrayOf(
					data.extras["play"] as String? ?: String.emptyString(),
					data.extras["playdata"] as String? ?: String.emptyString())

				// The first element from splitSelection is the spread text; Pattern.quote makes
				// the replace below remove it literally even when it holds regex symbols such as
				// +.
				val spread = SportsbookRequestHandler.splitSelection(playData[0], playData[1])[0]

				// Removes the original spread from the label; the teased points are appended below
				val playDescription =
					data.label.replace(Regex(Pattern.quote(spread)), "")

				val points = playData[1].replace("EV",
					"")
						.replace("OV",
							"")
						.replace(
							"UN",
							"")

				// Worked example: "-3½" parses to -3 and the half makes it -3.5; for a play other
				// than "2" on an NFL teaser whose nflTotal is 6 this becomes 2.5, printed "+2.5".
				var betPoints = parseLeadingFloat(points)

				if (points.startsWith("-") && betPoints > 0)
				{
					betPoints *= -1
				}

				// The zero checks cover a bare half: "½" gives 0.5, and "-½", which parses to 0
				// because no digit follows the sign, gives -0.5.
				if (points.indexOf('½') >= 0)
				{
					if (betPoints > 0 || (betPoints == 0f && !points.startsWith("-")))
					{
						betPoints += 0.5f
					}
				}

				if (!(points.indexOf('½') < 0))
				{
					if (betPoints < 0 || (betPoints == 0f && points.startsWith("-")))
					{
						betPoints -= 0.5f
					}
				}

				val sport = data.extras["idsport"] as String? ?: String.emptyString()

				val selection =
					data.extras["play"] as String? ?: String.emptyString()

				// Teaser points lower an Over total and raise everything else
				val direction = if (CoreUtils.equalsIgnoreCaseNullSafe(selection, "2")) -1 else 1

				// Only these idsport values get teaser points; any other sport keeps the parsed
				// value unchanged.
				if (sport == "NFL" || sport == "sptNFL")
				{
					betPoints += (selectedTeaser.nflTotal * direction).toFloat()
				}
				else if (sport == "NBA" || sport == "sptNBA")
				{
					betPoints += (selectedTeaser.nbaTotal * direction).toFloat()
				}
				else if (sport == "CBB" || sport == "sptCBB")
				{
					betPoints += (selectedTeaser.cbbTotal * direction).toFloat()
				}
				else if (sport == "CFB" || sport == "sptCFB")
				{
					betPoints += (selectedTeaser.cfbTotal * direction).toFloat()
				}

				val compare = betPoints.compareTo(0f)

				// Zero prints PK; positive values get an explicit plus except on plays "2" and
				// "3", so an over at 39.5 prints "39.5" while a side at 2.5 prints "+2.5".
				val pointsText =
					if (compare == 0) "PK" else if (compare == 1 && !CoreUtils.equalsIgnoreCaseNullSafe(
							selection,
							"2"
						) && !CoreUtils.equalsIgnoreCaseNullSafe(
							selection,
							"3"
						)
					) String.format(
						"+%.1f",
						betPoints
					) else String.format("%.1f", betPoints)


				sb.append(String.format("%s %s\n", playDescription, pointsText))
			}
		}
		return sb.toString()
	}

	// Parses an optional leading sign followed by digits; anything else ends the number
	private fun parseLeadingFloat(str: String): Float
	{
		// A decimal point also ends the number, so "3.5" yields 3 and any fraction must come from
		// the ½ handling; input with no digit, such as "" or "-", returns 0. A leading space is
		// kept and then ignored by toFloat.
		val builder = StringBuilder()
		val chars = str.toCharArray()

		for (i in chars.indices)
		{
			val c = chars[i]

			if ((i == 0 && (c == '-' || c == '+' || c == ' '))
					|| Character.isDigit(c)
			)
			{
				builder.append(c)
			}
			else
			{
				break
			}
		}

		if (builder.none { Character.isDigit(it) })
		{
			return 0f
		}

		return builder.toString().toFloat()
	}

	companion object
	{
	}

    /**
     * Shared no-op function object for places that require a () -> Unit.
     */
    object EmptyAction : (() -> Unit) {
        override fun invoke() {
            // no-op
        }
    }
}

/**
 * Places a parlay wager made of the first [count] entries of [selectedBets].
 */
class ParlayPlaceTask(val presenter: com.selmenix.sportsbook.data.betslip.BetslipPresenter, private val count: Int, private val selectedBets: List<com.selmenix.core.data.entity.BetItem>) : (() -> Unit) {
    /**
     * Each selector maps a leg to its text for one query parameter. The sources differ from
     * validateParlay's extras: idGame uses position, idLeague height, oddsID status, odds
     * formatValue(2), points url and halfpoints the "points" extra, while play data and both
     * pitcher fields go through UrlCodec.urlEncode first.
     */
    object ParlayGameIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.position.toString()
    }
    object ParlayHalfPointsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("points") ?: String.empty
    }
    object ParlayHomePitcherSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = UrlCodec.urlEncode(betItem.extras.get("homepitcher") as? String)
    }
    object ParlayLeagueIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.height.toString()
    }
    object ParlayOddsIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.status.toString()
    }
    object ParlayOddsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.formatValue(2)
    }
    object ParlayPitcherSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("pitcher") as? String ?: String.empty
    }
    object ParlayPlayDataSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = UrlCodec.urlEncode(betItem.extras.get("playdata") as? String ?: String.empty)
    }
    object ParlayPlaySelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("play") as? String ?: String.empty
    }
    object ParlayPointsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.url
    }
    object ParlaySportIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("idsport") as? String ?: String.empty
    }
    object ParlayVisitorPitcherSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = UrlCodec.urlEncode(betItem.extras.get("visitorpitcher") as? String)
    }
    /**
     * Runs as the confirmation dialog's action. It returns without any message when the primary
     * network reports no login; otherwise it shows the placing message and submits
     * placeParlayWager with the slip stake as RiskAmount.
     */
    override fun invoke() {
        val app = com.selmenix.sportsbook.SportsbookApp.getContext()
        val network = app.primaryNetwork
        if (!network.isLoggedIn()) {
            return
        }
        presenter.showMessage(com.selmenix.sportsbook.SportsbookApp.getStaticString(R.string.bettingslip_placing_parlay))
        val betList = ArrayList<com.selmenix.core.data.entity.BetItem>()
        // Copies the first count legs; a count larger than the list makes the index throw, and
        // placeParlay passes the full list size.
        for (i in 0 until count) {
            val item = selectedBets[i]
            betList.add(item)
        }
        val playString = betList.joinToString(",", transform = ParlayPlaySelector)
        val playDataString = betList.joinToString(",", transform = ParlayPlayDataSelector)
        val pitcherString = betList.joinToString(",", transform = ParlayPitcherSelector)
        val visitorPitcherString = betList.joinToString(",", transform = ParlayVisitorPitcherSelector)
        val homePitcherString = betList.joinToString(",", transform = ParlayHomePitcherSelector)
        val idGameString = betList.joinToString(",", transform = ParlayGameIdSelector)
        val idSportString = betList.joinToString(",", transform = ParlaySportIdSelector)
        val idLeagueString = betList.joinToString(",", transform = ParlayLeagueIdSelector)
        val oddsIdString = betList.joinToString(",", transform = ParlayOddsIdSelector)
        val halfPointsString = betList.joinToString(",", transform = ParlayHalfPointsSelector)
        val oddsString = betList.joinToString(",", transform = ParlayOddsSelector)
        val pointsString = betList.joinToString(",", transform = ParlayPointsSelector)
        val inventoryUrl = android.net.Uri.parse(com.selmenix.sportsbook.ContentManager.getInventoryUrl())
        val uriBuilder = inventoryUrl.buildUpon()
        uriBuilder.path("index.aspx")
            .appendQueryParameter("outputType", "json")
            .appendQueryParameter("action", "placeParlayWager")
            .appendQueryParameter("psid", SportsPrefs.getSessionId())
            .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(presenter.bettingSlip.stake / 100.0))
            .appendQueryParameter("riskType", "2")
            .appendQueryParameter("idGame", idGameString)
            .appendQueryParameter("idLeague", idLeagueString)
            .appendQueryParameter("idSport", idSportString)
            .appendQueryParameter("oddsID", oddsIdString)
            .appendQueryParameter("odds", oddsString)
            .appendQueryParameter("points", pointsString)
            .appendQueryParameter("halfpoints", halfPointsString)
            .appendQueryParameter("pitcher", pitcherString)
            .appendQueryParameter("visitorPitcher", visitorPitcherString)
            .appendQueryParameter("homePitcher", homePitcherString)
            .appendQueryParameter("play", playString)
            .appendQueryParameter("playData", playDataString)
            .appendQueryParameter("betType", "1")
        val url = uriBuilder.build().toString()
        val parlayClient = com.selmenix.sportsbook.data.navigation.ParlayBetClient(
            com.selmenix.sportsbook.data.parsers.EtsnResponseParser(),
            com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser()
        )
        // PlaceBetCallback receives this task and the submitted legs; placement responses are read
        // by EtsnResponseParser rather than the RiskWinResponseParser used for validation.
        parlayClient.submitBet(url, PlaceBetCallback(this, betList))
    }
}
