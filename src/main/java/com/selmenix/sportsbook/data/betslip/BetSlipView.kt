/*
 * Declares the contract of a bet slip: the slip's store, bet type, stake and bet-count limits, the
 * selected bets, a loading flag, and the calls that add, clear, select and save bets. A nested
 * Listener lets the slip ask the host to confirm or show messages.
 */
package com.selmenix.sportsbook.data.betslip

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.selmenix.core.data.entity.BetSlipStore
import com.selmenix.core.data.entity.BetItem
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.TeaserSettings

interface BetSlipView {
    val bettingSlip: BetSlipStore
    var betType: BetType
    val betCount: Int
    val stake: Int
    val totalOdds: Int
    var minStake: Int
    var maxStake: Int
    var maxBets: Int
    val selectedIndex: Int
    /**
     * Mutable LiveData, so holders of the interface can both post and observe the loading flag.
     */
    val loadingState: MutableLiveData<Boolean>
    val selectedIndices: MutableList<Int>
    val outcomes: MutableList<TeaserSettings>

    val bonusCount: Int
    val totalStake: Int
    val betCountLimit: Int

    fun refresh()
    fun onItemRemoved(index: Int)

    /**
     * Reads back what saveState wrote into a Bundle, as used when Android saves and restores
     * state.
     */
    fun restoreState(state: Bundle)
    fun addBet(bet: BetItem)
    fun setStakeType(type: Int)
    fun setListener(listener: Listener?)
    /**
     * Callers that omit the last argument pass true for isAutoUpdate.
     */
    fun setBetStatus(bet: BetItem, status: BetStatus, isAutoUpdate: Boolean = true)
    fun clearBets()
    fun getBetStatus(bet: BetItem): BetStatus
    fun setSelectedBet(bet: Int)
    fun saveState(outstate: Bundle)

    fun showBetCount(betCount: Int)

    fun showLoading()

    interface Listener {
        fun showConfirm(title: String, message: String, complete: () -> Unit)
        fun showMessage(msg: String)
        fun onDismiss()
        fun onConfirm()
        // Unlike showConfirm, this takes a second callback for when the user aborts.
        fun showConfirmWithCancel(
            title: String,
            message: String,
            complete: () -> Unit,
            abort: () -> Unit
        )
    }
}
