/*
 * Works out bonus amounts for a sports bet slip and places its selections as straight, parlay or
 * round robin bets. refresh() recomputes the parlay or round robin bonus from the selections'
 * odds. showLoading() opens a confirmation dialog whose confirm action is one of the three placer
 * classes, and that placer sends the request and later builds the result dialog. Straight wagers
 * placed through the repository return a ticket id, which the companion's placeSingleBet() and
 * TicketStatusHandler poll until the status is final. The placers share the presenter's lastIndex,
 * errorCodes and messagesByItem: each run resets them before sending, and the result listeners
 * then fill them in.
 */
package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.TicketStatus
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.inplay.data.WagerItem
import com.selmenix.inplay.net.InPlayRepository
import com.selmenix.roundTo5Cents
import com.selmenix.roundToFiveCents
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.BonusStorage
import com.selmenix.sportsbook.data.entities.GameBetItem
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.navigation.ParlayBetApi.ParlayBetCallback
import com.selmenix.sportsbook.data.navigation.ParlayBetClient
import com.selmenix.sportsbook.data.navigation.RoundRobinBetApi.RoundRobinBetCallback
import com.selmenix.sportsbook.data.navigation.RoundRobinBetClient
import com.selmenix.sportsbook.data.navigation.StraightBetApi.StraightBetCallback
import com.selmenix.sportsbook.data.navigation.StraightBetClient
import com.selmenix.sportsbook.data.parsers.ErrorMessageResponseParser
import com.selmenix.sportsbook.data.parsers.FriendlyErrorResponseParser
import com.selmenix.sportsbook.data.parsers.TraderStatusTicketParser
import com.selmenix.sportsbook.data.parsers.UcCodeErrorResponseParser
import com.selmenix.sportsbook.net.FirebaseTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Ties the presenter's shared slip state to actual placement. Each placer gets this instance and a
 * selection count that is fixed when the dialog is built. It then calls back into this instance
 * for bet statuses, dialogs and filterKeptBets().
 */
class BetSlipPlacer : BettingSlipPresenter() {

    override fun clearBets() {
    }

    override fun applyOddsChanges() {
    }

    override val oddsChangedMessage: String
        get() = String.empty()

    override fun showMessages(params: Map<String, String>) {
        // nothing
    }

    /**
     * Recomputes the bonus for the current bet type and stores it on the slip; straight bets and
     * other types are left untouched.
     */
    override fun refresh() {
        when (betType) {
            BetType.PARLAY_BET -> {
                // The parlay bonus is the stake plus the truncated product of combined odds, stake
                // and bonus factor. Example: valid selections priced 2.0 and 1.5 give 3.0; with
                // stake 1000 and factor 0.1 that is 1000 + 300 = 1300 before roundToFiveCents.
                // When logged out, or with a parlay bet count of 1 or less, 0 is stored.
                val stake = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn() && getParlayBetCount() > 1) {
                    var parlayOdds = 1.0
                    for (i in 0 until bettingSlip.count) {
                        val item = bettingSlip.getSelection(i)
                        // Selections failing isValid are skipped, so they do not affect the
                        // combined odds; with none valid the product stays at 1.0.
                        if (bettingSlip.getSelection(i).isValid) {
                            // formatValue(0) is parsed with BigDecimal, so a text that is not a
                            // plain number throws here.
                            parlayOdds *= BigDecimal(item.formatValue(0)).toDouble()
                        }
                    }
                    val factor = SportsPrefs.getBonusFactor().toDouble()
                    // odds holds bettingSlip.stake. The toInt() calls below truncate toward zero
                    // before the sum is rounded.
                    val odds = bettingSlip.stake.toDouble()
                    roundToFiveCents(odds.toInt() + BigDecimal(parlayOdds * odds * factor).toInt())
                } else 0
                // setIndex receives the result even when it is 0, so an earlier bonus is replaced.
                bettingSlip.setIndex(stake)
            }
            // The round robin value is written into minStake, which is the same field
            // calculateRoundRobinBonus() reads as its base and RoundRobinPlacer sends as the
            // stake.
            BetType.ROUND_ROBIN -> bettingSlip.minStake = calculateRoundRobinBonus()
            else -> {}
        }
    }

    /**
     * Sums the combined odds of every combination of pending selections at each selected size and
     * turns that sum into a bonus on minStake. Example: pending odds 2.0, 2.0 and 3.0 with
     * selectedIndices {2} give the pairs 4 + 6 + 6 = 16; minStake 100 and factor 0.05 give 100 +
     * 80 = 180 before roundToFiveCents.
     */
    private fun calculateRoundRobinBonus(): Int {
        val stake = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn() && totalStake > 1) {
            val combos = mutableListOf<MutableList<BetItem>>()
            // Each entry of selectedIndices is a combination size. All sizes land in one list, so
            // a repeated size counts its combinations twice.
            for (id in selectedIndices) {
                val gameCombo = mutableListOf<BetItem>()
                // gameCombo starts empty for every size, so the recursion begins from a clean
                // prefix.
                collectCombinations(bettingSlip.count, id, 0, gameCombo, combos)
            }
            // When no selected size can be filled, for example only size 4 with three pending
            // selections, this early return makes the bonus 0.
            if (combos.isEmpty()) return 0
            var total = 0.0
            for (combo in combos) {
                var odds = 1.0
                for (bet in combo) {
                    odds *= BigDecimal(bet.formatValue(0)).toDouble()
                }
                // A size 0 combination is empty and adds 1.0, because its product stays at the
                // initial value.
                total += odds
            }
            val factor = SportsPrefs.getBonusFactor().toDouble()
            val minStake = bettingSlip.minStake.toDouble()
            // As in the parlay case, the base and the bonus part are each truncated to Int before
            // they are added.
            roundToFiveCents(minStake.toInt() + BigDecimal(total * minStake * factor).toInt())
        } else 0
        return stake
    }

    /**
     * Collects combinations of bets of length `k`.
     */
    private fun collectCombinations(
        n: Int,
        k: Int,
        start: Int,
        combo: MutableList<BetItem>,
        result: MutableList<MutableList<BetItem>>
    ) {
        // Backtracking: once combo holds k bets, a snapshot is stored. The copy is needed because
        // combo keeps being changed as the recursion unwinds.
        if (combo.size == k) {
            result.add(ArrayList(combo))
            return
        }
        // Indices strictly increase from start, so each set of selections appears once, in slip
        // order. Non-pending selections are skipped but still use up their index.
        for (i in start until n) {
            val bet = bettingSlip.getSelection(i)
            if (bet.isPending) {
                combo.add(bet)
                collectCombinations(n, k, i + 1, combo, result)
                // Dropping the last bet restores combo for the next candidate at this depth.
                combo.removeAt(combo.size - 1)
            }
        }
    }

    /**
     * Builds and shows the confirmation dialog for the current bet type. Placement starts only
     * when the user confirms, through the placer object passed as the confirm action. Other bet
     * types show nothing.
     */
    override fun showLoading() {
        when (betType) {
            BetType.STRAIGHT_BET -> {
                var totalPayout = 0
                var count = 0
                for (i in 0 until bettingSlip.count) {
                    val bet = bettingSlip.getSelection(i)
                    // Clearing each selection's listener drops any ticket from an earlier run;
                    // SingleBetResultListener later counts successes by reading listener?.settled.
                    bet.setListener(null)
                    // percent and total are summed and then divided by 100, so both are handled as
                    // cent amounts; for example, 250 + 300 becomes the stake text for 5.50.
                    count += bet.percent
                    totalPayout += bet.total
                }
                val stakeText = CoreUtils.formatDollarsWithCents((count / 100.0).roundTo5Cents())
                val payoutText = CoreUtils.formatDollarsWithCents((totalPayout / 100.0).roundTo5Cents())
                val title = SportsbookApp.getStaticString(R.string.dialog_information_title)
                val message = String.format(SportsbookApp.getStaticString(R.string.bettingslip_query_place_bets), bettingSlip.getCount(), stakeText, payoutText)
                // The count passed to SingleBetsPlacer is fixed here; selections added afterwards
                // are not placed in this run.
                showConfirmWithCancel(title, message, SingleBetsPlacer(this, bettingSlip.getCount()), StraightDismissNoOp)
            }
            BetType.PARLAY_BET -> {
                for (i in 0 until bettingSlip.count) {
                    // The listeners are reset so that only the ticket from this parlay run is
                    // attached later.
                    bettingSlip.getSelection(i).setListener(null)
                }
                val size = getParlayBetCount()
                // The parlay stake is shown unrounded, while the payout from maxBets goes through
                // roundTo5Cents.
                val stakeText = CoreUtils.formatDollarsWithCents(bettingSlip.stake / 100.0)
                val payoutText = CoreUtils.formatDollarsWithCents((bettingSlip.maxBets / 100.0).roundTo5Cents())
                showConfirmWithCancel(
                    SportsbookApp.getStaticString(R.string.dialog_information_title),
                    String.format(SportsbookApp.getStaticString(R.string.bettingslip_query_place_parlay), size, stakeText, payoutText),
                    ParlayPlacer(this, bettingSlip.getCount()),
                    ParlayDismissNoOp
                )
            }
            BetType.ROUND_ROBIN -> {
                for (i in 0 until bettingSlip.count) {
                    bettingSlip.getSelection(i).setListener(null)
                }
                val title = SportsbookApp.getStaticString(R.string.dialog_information_title)
                val stakeText = CoreUtils.formatDollarsWithCents(bettingSlip.maxStake / 100.0)
                val payoutText = CoreUtils.formatDollarsWithCents((bettingSlip.payout / 100.0).roundTo5Cents())
                // The round robin dialog shows betCountLimit as the count, maxStake as the stake
                // and payout as the return; none of these is recomputed here.
                val message = String.format(
                    SportsbookApp.getStaticString(R.string.bettingslip_query_place_round_robin),
                    betCountLimit, stakeText, payoutText)
                showConfirmWithCancel(title, message, RoundRobinPlacer(this, bettingSlip.getCount()), RoundRobinDismissNoOp)
            }
            else -> {}
        }
    }

    /**
     * The cancel actions for all three dialogs do nothing, so cancelling leaves the slip and its
     * cleared listeners as they are.
     */
    private object StraightDismissNoOp : () -> Unit {
        override fun invoke() {
            // nothing
        }
    }

    private object ParlayDismissNoOp : () -> Unit {
        override fun invoke() {
            // nothing
        }
    }

    private object RoundRobinDismissNoOp : () -> Unit {
        override fun invoke() {
            // nothing
        }
    }

    /**
     * Confirm action for straight bets: sends one request per selection and shows a single summary
     * once every selection has reported back.
     */
    private class SingleBetsPlacer(private val placer: BetSlipPlacer, private val count: Int) : () -> Unit {
        override fun invoke() {
            // A logged-out user gets no request and no further dialog.
            if (!SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
                return
            }
            // lastIndex counts finished selections. It and the error tally must be reset before
            // any request goes out, because the callbacks of this run increment them.
            placer.lastIndex = 0
            placer.errorCodes.clear()
            placer.messagesByItem.clear()
            placer.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_bets))
            // One client and one listener serve all selections, so the shared counters see every
            // result.
            val straight = StraightBetClient(FriendlyErrorResponseParser(), TraderStatusTicketParser())
            val listener = SingleBetResultListener()
            for (i in 0 until count) {
                val bet = placer.bettingSlip.getSelection(i)
                if (bet is WagerItem) {
                    // When bonus validation is on and a bonus code is stored, the tracking flag is
                    // raised while the wager is in flight. It is cleared again on both the success
                    // and the error path below.
                    if (BonusStorage.getBoolean("validate_bonus_bet") && BonusStorage.getString("bonus_code") != "") {
                        BonusStorage.saveBoolean("bonus_bet_tracking", true)
                    }
                    // WagerItem selections go through the repository. The call runs on the io
                    // scheduler, and its result is handled on the main thread.
                    getService(placer).placeWager(
                            bet.game.name,
                            bet.market.id.toString(),
                            bet.market.name,
                            bet.outcome.id.toString(),
                            bet.outcome.position.toString(),
                            bet.outcome.specialBetValue,
                            bet.outcome.decimalValue,
                            bet.outcome.americanValue,
                            CoreUtils.trimTrailingZeros(java.math.BigDecimal.valueOf(bet.ratio.toDouble())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ ticket ->
                            BonusStorage.saveBoolean("bonus_bet_tracking", false)
                            // Attaching the selection lets the listener mark the right bet.
                            ticket.selection = bet
                            // If the ticket has an id, its final status is polled through
                            // placeSingleBet(); if not, the ticket is reported as returned.
                            if (!ticket.ticketId.isNullOrEmpty()) {
                                placeSingleBet(placer, ticket, listener)
                            } else {
                                listener.onResult(ticket)
                            }
                        }, SingleBetErrorHandler(listener))
                } else if (bet is GameBetItem) {
                    // GameBetItem selections are sent as a one-line placeWager request to the
                    // inventory URL, with status as the odds id. The stake is bet.ratio with two
                    // decimals in Locale.US, so the separator is a dot on any device; for example,
                    // 12.5 becomes 12.50.
                    val request = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
                        .path("index.aspx").appendQueryParameter("outputType", "json")
                        .appendQueryParameter("action", "placeWager").appendQueryParameter("noOfBetLines", "1")
                        .appendQueryParameter("oddsID", bet.status.toString()).appendQueryParameter("oddsValue", bet.formatValue(0))
                        .appendQueryParameter("stake", String.format(Locale.US, "%.2f", bet.ratio))
                        .appendQueryParameter("PlayerUsername", SportsPrefs.getUsername()).build().toString()
                    // StraightBetClient delivers its ticket to the same shared listener.
                    straight.submitBet(request, bet, listener)
                }
            }
        }

        /**
         * Handles one selection's result; the same instance serves every selection of the run and
         * the error handler.
         */
        private inner class SingleBetResultListener : StraightBetCallback {
            override fun onResult(ticket: Ticket) {
                // The ticket becomes the selection's listener, which the final loop reads to count
                // settled bets.
                ticket.selection.setListener(ticket)
                placer.lastIndex++
                if (ticket.settled) {
                    placer.setBetStatus(ticket.selection, BetStatus.ACCEPTED)
                    FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
                } else {
                    // Failures are keyed by message text in errorCodes; for example, two bets
                    // rejected with the same text leave one entry with value 2. An empty message
                    // falls back to the general error string.
                    placer.setBetStatus(ticket.selection, BetStatus.REJECTED)
                    val errorMessage = ticket.error.message
                        .let {
                            if (it.isNullOrEmpty()) SportsbookApp.getStaticString(R.string.error_general)
                            else {
                                if (it.contains("odds changed")) {
                                    // Messages containing "odds changed" also pass the ticket's
                                    // metadata to showMessages().
                                    placer.showMessages(ticket.metadata)
                                }
                                it
                            }
                        }
                    val eventParams = mapOf("errorMessage" to errorMessage)
                    FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                    placer.errorCodes[errorMessage] = 1 + (placer.errorCodes[errorMessage] ?: 0)
                }
                // The summary appears only once results for all count selections have arrived, in
                // whatever order they come.
                if (placer.lastIndex == count) {
                    placer.onConfirm()
                    var successCount = 0
                    // Example: 3 selections with 2 settled give 2 of 3 in the placed-bets text.
                    // The title becomes the error title as soon as errorCodes has any entry.
                    for (i in 0 until count) {
                        if (placer.bettingSlip.getSelection(i).listener?.settled == true) {
                            successCount++
                        }
                    }
                    val title = SportsbookApp.getStaticString(if (placer.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title)
                    val message = String.format(SportsbookApp.getStaticString(R.string.bettingslip_bets_placed), successCount, count)
                    val errorText = placer.localizeErrors(message, successCount, placer.errorCodes)
                    placer.filterKeptBets()
                    placer.showConfirm(title, errorText) {}
                }
            }
        }

        /**
         * Turns a failed placeWager call into a ticket that carries the error text, so the failure
         * still advances lastIndex and shows in the summary. It also clears the bonus tracking
         * flag.
         */
        private class SingleBetErrorHandler(private val listener: StraightBetCallback) : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                BonusStorage.saveBoolean("bonus_bet_tracking", false)
                val ticket = Ticket()
                ticket.error = ErrorResponse(error.localizedMessage ?: SportsbookApp.getStaticString(R.string.error_general))
                listener.onResult(ticket)
            }
        }
    }

    /**
     * Confirm action for a parlay: sends one request covering all valid selections and handles the
     * single ticket that comes back.
     */
    private class ParlayPlacer(private val placer: BetSlipPlacer, private val count: Int) : () -> Unit {
        override fun invoke() {
            if (!SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
                return
            }
            placer.lastIndex = 0
            placer.errorCodes.clear()
            placer.messagesByItem.clear()
            placer.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_parlay))
            val bets = ArrayList<BetItem>()
            var size = 0
            for (i in 0 until count) {
                val item = placer.bettingSlip.getSelection(i)
                // Only isValid selections are sent, the same ones refresh() multiplied; size
                // becomes noOfBetLines.
                if (item.isValid) {
                    bets.add(item)
                    size++
                }
            }
            // Ids and odds are joined in the same order so their positions line up; for example,
            // statuses 101 and 202 give oddsID 101,202.
            val ids = bets.joinToString(",") { it.status.toString() }
            val odds = bets.joinToString(",") { it.formatValue(0) }
            // The slip stake is divided by 100 and sent with two decimals in Locale.US; for
            // example, 1250 becomes 12.50.
            val uri = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
                .path("index.aspx")
                .appendQueryParameter("outputType", "json")
                .appendQueryParameter("action", "placeWager")
                .appendQueryParameter("noOfBetLines", size.toString())
                .appendQueryParameter("oddsID", ids)
                .appendQueryParameter("oddsValue", odds)
                .appendQueryParameter("stake", String.format(Locale.US, "%.2f", placer.bettingSlip.stake / 100f))
                .appendQueryParameter("PlayerUsername", SportsPrefs.getUsername())
                .build().toString()
            // ErrorMessageResponseParser reads failures for this request, and the parlay result
            // arrives once at ParlayResultListener.
            ParlayBetClient(ErrorMessageResponseParser(), TraderStatusTicketParser()).submitBet(uri, ParlayResultListener())
        }

        /**
         * On success the one ticket is attached to every valid selection. After that, the result
         * dialog is built from ticket.status.
         */
        inner class ParlayResultListener : ParlayBetCallback {
            override fun onResult(ticket: Ticket) {
                if (ticket.settled) {
                    placer.setBetStatus(ticket.selection, BetStatus.ACCEPTED)
                    FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
                    for (i in 0 until count) {
                        val bet = placer.bettingSlip.getSelection(i)
                        if (bet.isValid) {
                            bet.setListener(ticket)
                        }
                    }
                } else {
                    placer.setBetStatus(ticket.selection, BetStatus.REJECTED)
                    val s = ticket.error.message.let {
                        if (it.isNullOrEmpty()) SportsbookApp.getStaticString(R.string.error_general)
                        else {
                            if (it.contains("odds changed")) {
                                placer.showMessages(ticket.metadata)
                            }
                            it
                        }
                    }
                    val eventParams = mapOf("errorMessage" to s)
                    FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                    placer.errorCodes[s] = 1 + (placer.errorCodes[s] ?: 0)
                }
                // onConfirm() runs whether or not the parlay succeeded.
                placer.onConfirm()
                // This title is kept only for ACCEPTED; every other status replaces it. The live
                // flag picks the high-stake text instead of the placed text.
                var title = SportsbookApp.getStaticString(if (placer.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title)
                val message = SportsbookApp.getStaticString(if (ticket.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_parlay_placed)
                var str: String
                // Any status not listed shows the pending text, with the raw status name as the
                // title.
                when (ticket.status) {
                    // For ACCEPTED, localizeErrors gets a success count of 1, since the whole
                    // parlay is one bet.
                    TicketStatus.ACCEPTED -> str = placer.localizeErrors(message, 1, placer.errorCodes)
                    TicketStatus.PENDING -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.DECLINED -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_declined)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.NEW_OFFER -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_new_offer)
                        title = SportsbookApp.getStaticString(R.string.in_play_title_odds_are_changed)
                    }
                    TicketStatus.DELAYED -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.DELAYED_CASHOUT -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed_cashout)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    else -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending)
                        title = ticket.status.name
                    }
                }
                placer.filterKeptBets()
                placer.showConfirm(title, str) {}
            }
        }
    }

    /**
     * Confirm action for round robins: sends all pending selections together with the chosen
     * combination sizes in one request.
     */
    private class RoundRobinPlacer(private val placer: BetSlipPlacer, private val count: Int) : () -> Unit {
        override fun invoke() {
            val app = SportsbookApp.getContext()
            if (!app.primaryNetwork.isLoggedIn()) {
                return
            }
            placer.lastIndex = 0
            placer.errorCodes.clear()
            placer.messagesByItem.clear()
            placer.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_robins))
            val selected = ArrayList<BetItem>()
            var size = 0
            for (i in 0 until count) {
                val bet = placer.bettingSlip.getSelection(i)
                // Selection uses isPending, the same test collectCombinations applies, so the
                // request matches the combinations the bonus was computed from.
                if (bet.isPending) {
                    selected.add(bet)
                    size++
                }
            }
            val ids = selected.joinToString(",") { it.status.toString() }
            val odds = selected.joinToString(",") { it.formatValue(0) }
            // groups lists the selected sizes; for example, {2, 3} gives 2,3.
            val groups = placer.selectedIndices.joinToString(",") { "$it" }
            // The stake comes from minStake / 100, the field that refresh() sets to the round
            // robin bonus.
            val uri = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
                .path("index.aspx")
                .appendQueryParameter("outputType", "json")
                .appendQueryParameter("action", "placeRoundRobin")
                .appendQueryParameter("noOfBetLines", size.toString())
                .appendQueryParameter("oddsID", ids)
                .appendQueryParameter("oddsValue", odds)
                .appendQueryParameter("groups", groups)
                .appendQueryParameter("stake", String.format(Locale.US, "%.2f", placer.bettingSlip.minStake / 100f))
                .appendQueryParameter("PlayerUsername", SportsPrefs.getUsername())
                .build().toString()
            // UcCodeErrorResponseParser reads failures for this request, and the result arrives
            // once at RoundRobinResultListener.
            RoundRobinBetClient(UcCodeErrorResponseParser(), TraderStatusTicketParser()).submitBet(uri, RoundRobinResultListener())
        }

        /**
         * Follows the same flow as ParlayResultListener, except that pending selections receive
         * the ticket and the placed text is the round robin one.
         */
        inner class RoundRobinResultListener : RoundRobinBetCallback {
            override fun onResult(ticket: Ticket) {
                if (ticket.settled) {
                    placer.setBetStatus(ticket.selection, BetStatus.ACCEPTED)
                    FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
                    for (i in 0 until count) {
                        val bet = placer.bettingSlip.getSelection(i)
                        if (bet.isPending) {
                            bet.setListener(ticket)
                        }
                    }
                } else {
                    placer.setBetStatus(ticket.selection, BetStatus.REJECTED)
                    val s = ticket.error.message.let {
                        if (it.isNullOrEmpty()) SportsbookApp.getStaticString(R.string.error_general)
                        else {
                            if (it.contains("odds changed")) {
                                placer.showMessages(ticket.metadata)
                            }
                            it
                        }
                    }
                    val eventParams = mapOf("errorMessage" to s)
                    FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                    placer.errorCodes[s] = 1 + (placer.errorCodes[s] ?: 0)
                }
                placer.onConfirm()
                var title = SportsbookApp.getStaticString(if (placer.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title)
                val message = SportsbookApp.getStaticString(if (ticket.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_round_robin_placed)
                var str: String
                when (ticket.status) {
                    TicketStatus.ACCEPTED -> str = placer.localizeErrors(message, 1, placer.errorCodes)
                    TicketStatus.PENDING -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.DECLINED -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_declined)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.NEW_OFFER -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_new_offer)
                        title = SportsbookApp.getStaticString(R.string.in_play_title_odds_are_changed)
                    }
                    TicketStatus.DELAYED -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    TicketStatus.DELAYED_CASHOUT -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed_cashout)
                        title = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_sorry)
                    }
                    else -> {
                        str = SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending)
                        title = ticket.status.name
                    }
                }
                placer.filterKeptBets()
                placer.showConfirm(title, str) {}
            }
        }
    }

    /**
     * Status polling for straight wagers; the placer is passed in explicitly at each step.
     */
    companion object {

        /**
         * Ends polling when a status request fails. The ticket is marked unsettled, carries the
         * error text and is reported, so the summary count still advances.
         */
        private class PlaceBetErrorHandler(
            private val ticket: Ticket,
            private val listener: StraightBetCallback
        ) : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                ticket.settled = false
                ticket.error = ErrorResponse(error.localizedMessage ?: SportsbookApp.getStaticString(R.string.error_general))
                listener.onResult(ticket)
            }
        }

        /**
         * Decides after each status reply whether the ticket is final or must be polled again.
         */
        private class TicketStatusHandler(
            private val placer: BetSlipPlacer,
            private val ticket: Ticket,
            private val listener: StraightBetCallback
        ) : Consumer<TicketStatus> {
            override fun accept(status: TicketStatus) {
                ticket.status = status
                // A status is final when isOK is true, or once count has reached 10, in which case
                // the last status received is reported.
                if (ticket.status.isOK || ticket.count >= 10) {
                    // Only ACCEPTED counts as settled. Every other final status becomes an error
                    // with matching text, which the result listener counts in errorCodes.
                    if (ticket.status === TicketStatus.ACCEPTED) {
                        ticket.settled = true
                    } else {
                        ticket.settled = false
                        ticket.error = when (ticket.status) {
                            TicketStatus.PENDING -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending))
                            TicketStatus.DECLINED -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_declined))
                            TicketStatus.NEW_OFFER -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_new_offer))
                            TicketStatus.DELAYED -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed))
                            TicketStatus.DELAYED_CASHOUT -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_delayed_cashout))
                            else -> ErrorResponse(SportsbookApp.getStaticString(R.string.bettingslip_errors_ticket_status_pending))
                        }
                    }
                    listener.onResult(ticket)
                } else {
                    // The ticket is not settled yet: ask for its status again, at most ten times.
                    ticket.count++
                    Timer().schedule(object : TimerTask() {
                        // placeSingleBet() only asks for the status again by ticketId; it never
                        // re-sends the wager. The timer thread just subscribes, so the reply is
                        // still handled on the main thread.
                        override fun run() {
                            placeSingleBet(placer, ticket, listener)
                        }
                    }, if (ticket.count == 0) 5000L else 1000L)
                }
            }
        }

        /**
         * Requests the ticket's status on the io scheduler. The reply goes to TicketStatusHandler
         * on the main thread, and any failure goes to PlaceBetErrorHandler. Both end in
         * listener.onResult unless another poll is scheduled.
         */
        private fun placeSingleBet(placer: BetSlipPlacer, ticket: Ticket, listener: StraightBetCallback) {
            placer.service.getTicketStatus(ticket.ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TicketStatusHandler(placer, ticket, listener),
                    PlaceBetErrorHandler(ticket, listener)
                )
        }

        /**
         * Gives SingleBetsPlacer access to the placer's repository.
         */
        private fun getService(placer: BetSlipPlacer) = placer.service

    }

    /**
     * Repository used both to place WagerItem bets and to poll ticket status; it is built once per
     * placer from the app component's call adapter.
     */
    private val service: InPlayRepository =
        com.selmenix.inplay.net.InPlayRepositoryImpl(AppComponentHolder.requireComponent().apiCallAdapter())

}
