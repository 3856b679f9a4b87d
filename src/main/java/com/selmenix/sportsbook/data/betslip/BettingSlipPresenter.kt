/*
 * Holds the state of a bet slip screen and relays its events. Counts, stake and odds values live
 * in plain fields, while the selections stay in the BetSlipStore read through bettingSlip. The
 * current betType picks which selection flag counts: isReady, isValid, isPending or isHidden. That
 * same choice shapes betCount, the round robin counts and filterKeptBets. Dialogs, confirmation
 * and dismissal are forwarded to the listener given to setListener, and the loading LiveData goes
 * up in showMessage and down in onConfirm. localizeErrors turns a map of server error keys into
 * one display string, using text that subclasses supply.
 */
package com.selmenix.sportsbook.data.betslip

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetSlipStore
import com.selmenix.core.data.entity.BetItem
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.TeaserSettings
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems

import java.math.BigInteger

/**
 * Implements both the view contract and its listener, so the screen calls in and the registered
 * listener is called out through the same methods. Subclasses must supply applyOddsChanges,
 * oddsChangedMessage and showMessages.
 */
abstract class BettingSlipPresenter : BetSlipView, BetSlipView.Listener {
    /**
     * Backing LiveData for loadingState, written through value, which LiveData only accepts on the
     * main thread.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    internal var lastIndex: Int = 0
    override var stake: Int = 0
    override var totalOdds: Int = 0
    override var minStake: Int = 0
    override var maxStake: Int = 0
    override var maxBets: Int = 0
    override var selectedIndex: Int = 0
    /**
     * Stays null until setListener runs. Every forwarding method uses a safe call, so events sent
     * before that are dropped without notice.
     */
    private var listener: BetSlipView.Listener? = null
    override fun setListener(listener: BetSlipView.Listener?) {
        this.listener = listener
    }
    internal var errorCodes: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Per-item messages. localizeErrors clears them whenever an error replaces the whole message.
     */
    internal val messagesByItem: MutableMap<Int, Array<String>> = LinkedHashMap()
    override val loadingState: MutableLiveData<Boolean>
        get() = loading
    override var betType: BetType = BetType.STRAIGHT_BET

    /**
     * Read from the application context when the presenter is built and cast to BetSlipStore,
     * which throws if the app holds another type. The presenter keeps no selections of its own.
     */
    override val bettingSlip: BetSlipStore = SportsbookApp.getContext().bettingSlipData as BetSlipStore

    override val selectedIndices: MutableList<Int> = ArrayList()
    override val outcomes: MutableList<TeaserSettings> = ArrayList()
    /**
     * Stays -1 until setSelectedBet stores a pick.
     */
    override var bonusCount: Int = -1

    /**
     * Counts the selections that carry the flag for the current type. With three ready and two
     * valid selections, a straight bet gives 3 and a parlay gives 2. A type outside the four
     * listed counts every selection.
     */
    override val betCount: Int
        get() = when (betType) {
            BetType.STRAIGHT_BET -> bettingSlip.selections.filter { it.isReady }
            BetType.PARLAY_BET -> bettingSlip.selections.filter { it.isValid }
            BetType.ROUND_ROBIN -> bettingSlip.selections.filter { it.isPending }
            BetType.TEASER -> bettingSlip.selections.filter { it.isHidden }
            else -> bettingSlip.selections
        }.size

    /**
     * Gives the same number as betCount under PARLAY_BET, but does not depend on the current
     * betType.
     */
    fun getParlayBetCount(): Int {
        var count = 0
        for (i in 0 until bettingSlip.count) {
            if (bettingSlip.getSelection(i).isValid) {
                count++
            }
        }
        return count
    }

    /**
     * The round robin legs: every bet marked for the round robin.
     */
    override val totalStake: Int
        get() = getRoundRobinBetCount()

    /**
     * The round robin combinations of the selected sizes.
     */
    override val betCountLimit: Int
        get() = getCombinationCount()

    /**
     * Takes the location status; the screen reads it back through stake.
     */
    override fun onItemRemoved(index: Int) {
        // Only stores the index; nothing is removed from bettingSlip here.
        stake = index
    }

    /**
     * Takes the odds type of the settings.
     */
    override fun showBetCount(betCount: Int) {
        totalOdds = betCount
    }

    /**
     * Takes the default bet of the settings.
     */
    override fun setStakeType(type: Int) {
        selectedIndex = type
    }

    /**
     * Takes the teaser offer picked on the wheel.
     */
    override fun setSelectedBet(bet: Int) {
        bonusCount = bet
    }

    /**
     * Walks the store by index and counts isPending selections; totalStake returns this value.
     */
    fun getRoundRobinBetCount(): Int {
        var count = 0
        for (i in 0 until bettingSlip.count) {
            if (bettingSlip.getSelection(i).isPending) {
                count++
            }
        }
        return count
    }

    // Sums the binomial coefficients C(n, k) over the selected sizes k, where n is the round robin bet count.
    fun getCombinationCount(): Int {
        // Example: four round robin bets with selectedIndices [2, 3] give 24/(2·2) = 6 plus
        // 24/(1·6) = 4, so 10. An empty selectedIndices gives 0.
        val parlayCount = getRoundRobinBetCount()
        var count = 0
        for (i in 0 until selectedIndices.size) {
            val size = selectedIndices[i].toLong()
            // Each term is n!/((n-k)!·k!), worked out in BigInteger so the factorials are not
            // limited by Long; only the quotient is narrowed to Int.
            count += recfact(1L, parlayCount.toLong())
                .divide(recfact(1L, parlayCount - size).multiply(recfact(1L, size)))
                .toInt()
        }
        return count
    }

    // Multiplies n consecutive numbers beginning at start, splitting larger ranges in half.
    private fun recfact(start: Long, n: Long): BigInteger {
        // Short ranges are multiplied in a loop: recfact(1, 4) is 1·2·3·4 = 24. With n = 0 the
        // loop is empty and start is returned, so recfact(1, 0) gives 1, as 0! requires.
        if (n <= 16L) {
            var r = BigInteger.valueOf(start)
            for (i in start + 1L until start + n) {
                r = r.multiply(BigInteger.valueOf(i))
            }
            return r
        }
        // Splits the run into two halves of consecutive numbers: recfact(1, 20) becomes recfact(1,
        // 10)·recfact(11, 10), the products of 1..10 and 11..20.
        val i = n / 2L
        return recfact(start, i).multiply(recfact(start + i, n - i))
    }

    override fun addBet(betItem: BetItem) = bettingSlip.add(betItem)

    /**
     * The store is queried with the current betType, so the answer can change when the type
     * changes.
     */
    override fun getBetStatus(item: BetItem): BetStatus = bettingSlip.getStatus(item, betType)

    override fun setBetStatus(item: BetItem, status: BetStatus, refresh: Boolean) {
        bettingSlip.setStatus(item, betType, status)
        // With refresh, the listener's onDismiss runs after the status is stored.
        if (refresh) onDismiss()
    }

    fun setBetStatuses(items: List<BetItem>, status: BetStatus) {
        // Bulk form of setBetStatus, with no refresh afterwards.
        bettingSlip.setStatusAll(items, betType, status)
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun showMessage(message: String) {
        // Raises loading before forwarding. Only onConfirm lowers it again, so the indicator
        // clears only when a confirmation follows.
        loading.value = true
        listener?.showMessage(message)
    }

    override fun onConfirm() {
        listener?.onConfirm()
        loading.value = false
    }

    override fun showConfirm(title: String, message: String, okClicked: () -> Unit) {
        listener?.showConfirm(title, message, okClicked)
    }

    override fun showConfirmWithCancel(title: String, message: String, yesClicked: () -> Unit, cancelClicked: () -> Unit) {
        listener?.showConfirmWithCancel(title, message, yesClicked, cancelClicked)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // The bundle must hold the key written by saveState. If the key is absent, getSerializable
        // yields null and the cast to the non-null BetType throws.
        betType = savedInstanceState.getSerializable("Extra://State/CurrentBetType") as BetType
    }

    override fun saveState(outState: Bundle) {
        // Only betType is written. Counts, stakes and selected indices start from their defaults
        // in a new presenter, while selections stay in the store.
        outState.putSerializable("Extra://State/CurrentBetType", betType)
    }

    internal abstract fun applyOddsChanges()

    protected abstract val oddsChangedMessage: String?

    internal abstract fun showMessages(messages: Map<String, String>)

    /**
     * Walks errorMap in its iteration order and matches each key by substring. The first branch
     * that fits wins, so a key containing two codes is handled by the earlier branch. For straight
     * bets most branches append a line, often formatted with the entry's value. For other types
     * they replace the message, so the last matching entry decides the result. Example: a straight
     * bet with message "Failed" and entries for ERR_WAGER_MINIMUM and ERR_LINE_REMOVED gives
     * "Failed" plus two appended lines, each after ".\n".
     */
    internal fun localizeErrors(originalMessage: String, timeout: Int, errorMap: Map<String, Int>): String {
        var message = originalMessage
        for ((key, value) in errorMap) {
            if (key.contains("ERR_WAGER_MINIMUM")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_minimum_bet), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_minimum_bet)
                }
            } else if (key.contains("ERR_AW_NSF")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_insufficient_funds), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_insufficient_funds)
                }
            } else if (key.contains("OverLimitSell")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_maximum_bet), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_maximum_bet)
                }
            } else if (key.contains("ERR_WAGER_LIMIT_ZERO")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_maximum_exceeded), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_maximum_exceeded)
                }
            } else if (key.contains("RiskAmount too big")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_bet_amount_too_big), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_bet_amount_too_big)
                }
            } else if (key.contains("ERR_WAGER_LINE_CHANGED")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_line_changed), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_line_changed)
                }
            } else if (key.contains("ERR_WAGER_GAME_CLOSED")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_game_closed), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_game_closed)
                }
            } else if (key.contains("ERR_WAGER_INACTIVE_LOCK")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_account_inactive), value)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_account_inactive)
                }
            } else if (key.contains("BET_ERR_NOACCBALANCE")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + SportsbookApp.getStaticString(R.string.error_wager_account_balance)
                    else -> message = SportsbookApp.getStaticString(R.string.error_wager_account_balance)
                }
            } else if (key.contains("ERR_AW_INACTIVE_LOCK")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + SportsbookApp.getStaticString(R.string.bettingslip_parlay_account_inactive)
                    else -> message = SportsbookApp.getStaticString(R.string.bettingslip_parlay_account_inactive)
                }
            } else if (key.contains("BET_ERR_BET_LIMIT")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + SportsbookApp.getStaticString(R.string.error_wager_limit_exceeded)
                    else -> message = SportsbookApp.getStaticString(R.string.error_wager_limit_exceeded)
                }
            } else if (key.contains("BET_ERR_NOACCBALANCE")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + SportsbookApp.getStaticString(R.string.error_wager_account_balance)
                    else -> message = SportsbookApp.getStaticString(R.string.error_wager_account_balance)
                }
            } else if (key.contains("ERR_TBC")||key.contains("ERR_WAGER_HAS_ERRORS: Limit is zero.")) {
                when (betType) {
                    BetType.STRAIGHT_BET ->
                        message += ".\n" + SportsbookApp.getStaticString(R.string.error_out_of_hours)
                    else -> message = SportsbookApp.getStaticString(R.string.error_out_of_hours)
                }
            } else if (key.contains("ERR_LINE_REMOVED")) {
                when (betType) {
                    BetType.STRAIGHT_BET -> 
                        message += ".\n" + SportsbookApp.getStaticString(R.string.error_line_removed)
                    else -> message = SportsbookApp.getStaticString(R.string.error_line_removed)
                }
            } else if (key.contains("oddsChanged")) {
                // Appended for every bet type, using the text the subclass supplies.
                message += ".\n" + oddsChangedMessage
            } else if (key.contains("Maximum Teams Exceeded")) {
                // Replaces the message, drops per-item messages and leaves the loop, so later
                // entries in errorMap are ignored. The branches down to Timeout do the same.
                message = SportsbookApp.getStaticString(R.string.error_max_teams_exceeded)
                messagesByItem.clear()
                break
            } else if (key.contains("ERR_AW_ID_EXPIRED") || key.contains("Your Account Wagering ID is expired")) {
                message = SportsbookApp.getStaticString(R.string.error_wagering_id_expired)
                messagesByItem.clear()
                break
            } else if (key.contains("ERR_OBJECT_LOCKED")) {
                message = SportsbookApp.getStaticString(R.string.error_account_used)
                messagesByItem.clear()
                break
            } else if (key.contains("-35017")) {
                message = SportsbookApp.getStaticString(R.string.error_bet_limit_exceeded)
                messagesByItem.clear()
                break
            } else if (key.contains("-35037")) {
                message = SportsbookApp.getStaticString(R.string.error_invalid_teaser_selection)
                messagesByItem.clear()
                break
            } else if (key.contains("-35056")) {
                message = SportsbookApp.getStaticString(R.string.error_below_the_minimum)
                messagesByItem.clear()
                break
            } else if (key.contains("-35058")) {
                message = SportsbookApp.getStaticString(R.string.error_select_different_games)
                messagesByItem.clear()
                break
            } else if (key.contains("-35066")) {
                message = SportsbookApp.getStaticString(R.string.error_invalid_teaser_selection)
                messagesByItem.clear()
                break
            } else if (key.contains("Timeout")) {
                // This is the only place where timeout is used, as the format argument.
                message = String.format(SportsbookApp.getStaticString(R.string.error_timeout_bet_3), timeout)
                messagesByItem.clear()
                break
            } else {
                // Unknown keys are tried as JSON. Text found there is used; otherwise the raw key
                // is shown, formatted for straight bets and as-is for other types.
                val parsedMessage = parseErrorMessage(key)
                if (parsedMessage.isNullOrEmpty())
                    when (betType) {
                        BetType.STRAIGHT_BET -> message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_other), value, key)
                        else -> message = key
                    }
                else
                    when (betType) {
                        BetType.STRAIGHT_BET -> message += ".\n" + String.format(SportsbookApp.getStaticString(R.string.bettingslip_errors_other), value, parsedMessage)
                        else -> message = parsedMessage
                    }
            }
        }
        return message
    }

    // With the "keep" preference at "0" the slip keeps the current bet type's selections; otherwise the slip is dismissed.
    internal fun filterKeptBets() {
        // Read with the default "0", so a missing preference keeps the selections.
        val keep = (SettingsScreenItems.getPreferences().getString("keep", "0"))
        if ("0" == keep) {
            val selected: MutableList<BetItem> = ArrayList()
            when (betType) {
                // Straight bets keep only ready items whose listener reports settled; an item with
                // a null listener is dropped.
                BetType.STRAIGHT_BET -> for (item in bettingSlip.selections.filter { it.isReady }) {
                    if (item.listener?.settled == true) {
                        selected.add(item)
                    }
                }
                BetType.PARLAY_BET -> selected.addAll(bettingSlip.selections.filter { it.isValid })
                BetType.ROUND_ROBIN -> selected.addAll(bettingSlip.selections.filter { it.isPending })
                BetType.TEASER -> selected.addAll(bettingSlip.selections.filter { it.isHidden })
                else -> {}
            }

            // Replaces every selection in the store. For a type outside the four listed, the list
            // is empty and the slip is cleared.
            bettingSlip.setSelections(selected)
        } else {
            onDismiss()
        }
    }

    companion object {
        private fun parseErrorMessage(json: String): String? {
            // Any text that is not a JSON object throws during parsing; the exception is swallowed
            // and null is returned.
            try {
                val jsobj = org.json.JSONObject(json)
                // "@message" is preferred and "message" is the fallback. When neither exists,
                // optString gives an empty string, which localizeErrors treats like null.
                val root = jsobj.optJSONObject("selmenix")
                val data = root?.optJSONObject("data")

                // A missing "selmenix" or "data" node also gives null through the safe calls.
                return data?.optString("@message", data.optString("message"))
            } catch (ignore: Exception) {
            }

            return null
        }
    }
}
