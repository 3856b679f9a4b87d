/*
 * Shows and edits the user's betting slip, choosing its presenter by the concrete type of the
 * app's network provider. Tabs are built from the provider's betTypeSlips list, and choosing a tab
 * sets the presenter's bet type. Slip-store, race-session, preference and presenter callbacks
 * mostly end in presenter.refresh() and onDismiss(). onDismiss rebuilds the tabs, title, amount
 * layouts, round robin selections, teaser wheel, bet buttons and list from presenter state. The
 * presenter listener is attached only between onStart and onStop, and presenter state survives
 * recreation through saveState and restoreState.
 */
package com.selmenix.sportsbook.ui.activities

import android.app.AlertDialog
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.BetSlipStore
import com.selmenix.core.network.connection.RaceSessionListener
import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.network.provider.NetworkProvider
import com.selmenix.core.network.provider.PleeProvider
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.BaseActivity
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.core.ui.widget.LoadingDialog
import com.selmenix.core.util.CoreUtils
import com.selmenix.core.util.ViewUtils as KeyboardUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.WiFiStates
import com.selmenix.sportsbook.data.AccountStatus
import com.selmenix.sportsbook.data.betslip.BetSlipPlacer
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.data.betslip.BetslipPresenter
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.TeaserSettings
import com.selmenix.sportsbook.location.LastAddress
import com.selmenix.sportsbook.location.LocationTracker
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.adapter.BetSlipAdapter
import com.selmenix.sportsbook.ui.adapter.WheelAdapter
import com.selmenix.sportsbook.ui.startup.BetTab
import com.selmenix.sportsbook.ui.views.ParlayBetAmountLayout
import com.selmenix.sportsbook.ui.views.RoundRobinCombinationCheckBlockLayout
import com.selmenix.wallet.auth.AccountLoginRegistry
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import com.selmenix.wallet.ui.activities.DashboardActivity
import com.selmenix.wallet.ui.activities.EWalletLoginActivity

import java.math.BigDecimal

import kankan.wheel.widget.OnWheelChangedListener
import kankan.wheel.widget.WheelView

import kotlin.math.roundToLong

/**
 * Each callback redraws from presenter state instead of patching single views, so the views can be
 * rebuilt at any time.
 */
class BettingSlipActivity : BaseActivity(), BetSlipStore.BetSlipListener, RaceSessionListener, BetSlipView.Listener {
    /**
     * Set only by showConfirmWithCancel, so clearSession can close that dialog. Its button
     * handlers cancel through this field, so it must be assigned before a button can be pressed.
     */
    private var confirmDialog: MessageDialog? = null
    /**
     * The progress dialog opened by showMessage and closed by onConfirm; it is null when none is
     * open.
     */
    private var messageDialog: LoadingDialog? = null
    /**
     * Read from the application singleton when the activity is built. Its concrete type picks the
     * presenter, and its betTypeSlips list sets the order of the tabs.
     */
    private val serviceProvider: NetworkProvider = SportsbookApp.getInstance().apiService

    /**
     * A provider of any other type makes construction throw, so the activity cannot start with it.
     */
    private val presenter: BetSlipView = when (serviceProvider) {
        is PleeProvider -> BetslipPresenter()
        is MultiBetProvider -> BetSlipPlacer()
        else -> throw IllegalStateException("Provider must be either BG or Stadium")
    }

    /**
     * Both adapters share the one presenter, so the list and the teaser wheel read the same state.
     */
    private val betSlipAdapter = BetSlipAdapter(presenter)
    private val wheelAdapter = WheelAdapter(presenter)

    init {
        // Runs at construction, before onCreate. toMutableList hands the adapter a new list, so
        // later changes to the slip do not alter what was submitted; onDismiss resubmits a fresh
        // copy.
        betSlipAdapter.submitList(presenter.bettingSlip.selections.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sports_activity_bettingslip)

        // On a fresh start, the storage's refreshStatus result is passed to onItemRemoved. On
        // recreation, the presenter reloads what saveState wrote instead.
        if (savedInstanceState == null) {
            presenter.onItemRemoved(SportsbookApp.getInstance().storage.refreshStatus())
        } else {
            presenter.restoreState(savedInstanceState)
        }

        // Pushes the stored bet preferences into the presenter before any layout below is bound.
        loadBetSettings()

        findViewById<View>(R.id.content).background = ContentManager.getSportBackground()
        ViewUtils.applyBackground(findViewById(R.id.layout_header), ContentManager.getBgTitleSport())

        findViewById<TextView>(R.id.header_title).apply {
            typeface = TypefaceManager.tertiaryTypeface
            setTextColor(ContentManager.getTextTitleSport())
            ViewUtils.setTextResource(this, R.string.tab_betting_slip_text)
        }

        findViewById<TextView>(R.id.header_reset_button).apply {
            typeface = TypefaceManager.quaternaryTypeface
            setTextColor(ContentManager.getTextTitleSport())

            // Asks before resetting. Only the positive button changes state; the negative button
            // just closes the dialog.
            setOnClickListener {
                val dialog = MessageDialog(this@BettingSlipActivity)
                dialog.setTitle(R.string.bettingslip_query_remove_all_bets)
                dialog.setMessage(getString(R.string.bettingslip_query_remove_all_bets_message))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes)) {
                    FirebaseTracker.logEvent("Sports_Betslip_Reset")

                    // Clears the shared slip and sets the presenter's index, stakes, payout,
                    // outcomes and selected bet back to zero or empty. onDismiss then redraws
                    // every section from that cleared state.
                    SportsbookApp.getInstance().betSlip.clear()
                    presenter.bettingSlip.setIndex(0)
                    presenter.bettingSlip.minStake = 0
                    presenter.bettingSlip.payout = 0
                    presenter.outcomes.clear()
                    presenter.setSelectedBet(0)

                    onDismiss()
                    dialog.cancel()
                }
                dialog.setNegativeButton(getString(R.string.no)) { dialog.cancel() }
                dialog.show()
            }
        }

        findViewById<ImageView>(R.id.header_account_button).apply {
            imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleSport())
            imageTintMode = PorterDuff.Mode.SRC_IN
            setImageDrawable(ContentManager.getAccountAdjustmentIcon())

            setOnClickListener {
                FirebaseTracker.logEvent("Sports_Betslip_Account")

                openAccountOrDashboard(this@BettingSlipActivity)
            }
        }

        findViewById<ImageView>(R.id.header_close_betslip_button).also {
            it.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleSport())
            it.imageTintMode = PorterDuff.Mode.SRC_IN
            it.setImageDrawable(ContentManager.getCloseButtonDrawable())
            it.setOnClickListener {
                FirebaseTracker.logEvent("Sports_Betslip_Close")

                finish(); applyExitTransition()
            }
        }

        val tabLayout = findViewById<LinearLayout>(R.id.tablayout)
        val tabClickListener = View.OnClickListener { v ->
            KeyboardUtils.hideKeyboardFromActivity(this@BettingSlipActivity)

            // The child position equals the index into serviceProvider.betTypeSlips, because the
            // loop below adds one tab per entry in that list's order.
            val index = tabLayout.indexOfChild(v)

            // Set bet type
            presenter.betType = serviceProvider.betTypeSlips[index].type

            // Set selected state on tabs
            for (i in 0 until tabLayout.childCount) {
                // Only the clicked tab stays selected; every other child is deselected.
                tabLayout.getChildAt(i).isSelected = index == i
            }

            presenter.betType.firebaseTrackingCode?.let { FirebaseTracker.logEvent(it) }

            // Redraws the layouts and buttons for the new bet type.
            onDismiss()
        }

        // A tab is enabled when its entry allows it. It is activated when the slip's selection
        // count is within the type's item limits; for example, 3 selections activate a type that
        // needs at least 2 and allows at most 6.
        serviceProvider.betTypeSlips.forEach { tab ->
            findViewById<LinearLayout>(R.id.tablayout).apply {
                val linearLayout = layoutInflater.inflate(R.layout.tabs_bg, this, false)
                linearLayout.isEnabled = tab.isAllowed
                linearLayout.isActivated = tab.type.minimalBetItemNeed <= SportsbookApp.getInstance().betSlip.selections.size
                        && tab.type.maximalBetItemAllowed >= SportsbookApp.getInstance().betSlip.selections.size
                // onDismiss casts this tag back to BetTab, so each child of tablayout must carry
                // one.
                linearLayout.tag = tab
                linearLayout.setOnClickListener(tabClickListener)
                linearLayout.findViewById<TextView>(R.id.tabsText).apply {
                    background = ContentManager.getNavStateDrawable()
                    setCompoundDrawablesWithIntrinsicBounds(null, tab.icon, null, null)
                    compoundDrawablePadding = resources.getDimension(R.dimen.padding_tiny_3).toInt()
                    setTextColor(ContentManager.getNavColorStates())
                    setText(tab.textResId)
                    typeface = TypefaceManager.quaternaryTypeface
                    // Marks the tab that matches the presenter's current bet type, which may be a
                    // restored one.
                    isSelected = tab.type == presenter.betType
                }
                addView(linearLayout)
            }
        }

        // Bet Slip layout
        val layout = findViewById<ParlayBetAmountLayout>(R.id.bet_slip_parlay_bet_amount_layout).apply {
            // The same slider writes to a different slip field for each bet type: parlay sets
            // maxStake, round robin sets stake and teaser sets count. Other types write nothing
            // but still refresh.
            onParlayBetAmountChangedListener = (object : ParlayBetAmountLayout.OnParlayBetAmountChangedListener {
                override fun onBetAmountChanged(amount: Int) {
                    if (presenter.betType == BetType.PARLAY_BET)
                        presenter.bettingSlip.maxStake = amount

                    if (presenter.betType == BetType.ROUND_ROBIN)
                        presenter.bettingSlip.stake = amount

                    if (presenter.betType == BetType.TEASER)
                        presenter.bettingSlip.count = amount

                    presenter.refresh()
                    onDismiss()
                }
            })
        }

        // Round Robin layout
        findViewById<RoundRobinCombinationCheckBlockLayout>(R.id.bet_slip_round_robin_checkblocks_layout).also { combinationCheckLayout ->
            combinationCheckLayout.onRoundRobinChecksChangedListener = (object : RoundRobinCombinationCheckBlockLayout.OnRoundRobinChecksChangedListener {
                // The array passed in is ignored here. onDismiss reads combinationsArray back from
                // this layout and rebuilds presenter.selectedIndices from it.
                override fun onChecksChanged(combinationsArray: SparseIntArray) {
                    presenter.refresh()
                    onDismiss()
                }
            })
        }

        ViewUtils.applyBackground(findViewById(R.id.bet_slip_round_robin), ContentManager.getBgBet())
        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_tc_title).apply {
            setTextColor(ContentManager.getTextBetslip())
            typeface = TypefaceManager.quaternaryTypeface
        }
        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_tc_text).apply {
            setTextColor(ContentManager.getTextBetslip())
            typeface = TypefaceManager.quaternaryTypeface
        }
        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_win_title).apply {
            setTextColor(ContentManager.getTextBetslip())
            typeface = TypefaceManager.quaternaryTypeface
        }
        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_win_value).apply {
            setTextColor(ContentManager.getTextBetslip())
            typeface = TypefaceManager.quaternaryTypeface
        }

        // Teaser layout
        val teaserSelector = findViewById<WheelView>(R.id.bet_slip_teaser_selector).apply {
            // Shows three rows, non-cyclic, with transparent backgrounds so only the item views
            // draw.
            setVisibleItems(3)
            setDrawShadows(true)
            setCyclic(false)
            interpolator = DecelerateInterpolator()
            setWheelBackground(R.drawable.transparent)
            setWheelForeground(R.drawable.transparent)
            addChangingListener(object : OnWheelChangedListener {
                override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                    // Records the wheel position as the selected bet and redraws the wheel rows.
                    presenter.setSelectedBet(newValue)
                    wheelAdapter.notifyDataChanged()

                    // Payout is the stake plus the win, where win is betOddsMult × total rounded
                    // to a whole number. For example, total 1000 and betOddsMult 0.9 give win 900
                    // and payout roundAmount(1900). The outcome is taken at presenter.bonusCount,
                    // and that entry must be a TeaserSettings or the cast throws.
                    presenter.bettingSlip.payout = when {
                        presenter.outcomes.isEmpty() -> 0
                        else -> {
                            val stake = BigDecimal.valueOf(presenter.bettingSlip.total.toLong())
                            val win = BigDecimal.valueOf(((presenter.outcomes[presenter.bonusCount] as TeaserSettings).betOddsMult
                                    * presenter.bettingSlip.total).roundToLong())
                            ViewUtils.roundAmount(stake.add(win).toInt())
                        }
                    }

                    // Shows the slip's size as the collect amount in the amount layout.
                    layout.collectAmount = presenter.bettingSlip.size
                }
            })

            viewAdapter = wheelAdapter

            // Visible only when the wheel has items and was not already visible; otherwise it is
            // hidden.
            visibility = if (wheelAdapter.getItemsCount() != 0 && visibility != View.VISIBLE) View.VISIBLE
            else View.GONE
        }

        findViewById<TextView>(R.id.bet_slip_teaser_header).apply {
            ViewUtils.applyDrawable(this, ContentManager.getDropdownOffDrawable())
            typeface = TypefaceManager.quaternaryTypeface
            ViewUtils.applyTextColor(this, ContentManager.getTextBetslip())

            ViewUtils.applyClickListener(this, View.OnClickListener {
                // Acts only when presenter.stake is 1 and the slip's count is non-zero. A
                // logged-out user is sent to the account screen, an empty outcome list clears the
                // bets, and otherwise the click toggles the wheel and swaps the dropdown icon.
                if (presenter.stake == 1 && presenter.bettingSlip.count != 0) {
                    if (!SportsbookApp.getInstance().primaryNetwork.isLoggedIn()) {
                        openAccountOrDashboard(this@BettingSlipActivity)
                        return@OnClickListener
                    }

                    if (presenter.outcomes.isEmpty()) {
                        presenter.clearBets()
                        return@OnClickListener
                    }

                    if (presenter.outcomes.isNotEmpty() && teaserSelector.visibility != View.VISIBLE) {
                        teaserSelector.visibility = View.VISIBLE
                        ViewUtils.applyDrawable(this, ContentManager.getDropdownOnDrawable())
                    } else {
                        teaserSelector.visibility = View.GONE
                        ViewUtils.applyDrawable(this, ContentManager.getDropdownOffDrawable())
                    }
                }
            })
        }

        val betListView = findViewById<RecyclerView>(R.id.betlist)
        betListView.setHasFixedSize(true)
        betListView.adapter = betSlipAdapter

        (betListView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Action buttons
        findViewById<Button>(R.id.button_BetBonusNow).apply {
            background = ContentManager.getActionButtonSelector()
            typeface = TypefaceManager.tertiaryTypeface
            ViewUtils.applyTextColors(this, ContentManager.getActionTextColorStates())
        }

        findViewById<Button>(R.id.button_BetNow).apply {
            background = ContentManager.getActionButtonSelector()
            typeface = TypefaceManager.tertiaryTypeface
            ViewUtils.applyTextColors(this, ContentManager.getActionTextColorStates())
            // A logged-in user starts the presenter's loading step. Anyone else is routed to the
            // dashboard or the login screen.
            setOnClickListener {
                KeyboardUtils.hideKeyboardFromActivity(this@BettingSlipActivity)
                if (SportsbookApp.getInstance().primaryNetwork.isLoggedIn()) presenter.showLoading()
                else openAccountOrDashboard(this@BettingSlipActivity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Attached only while the activity is started, so presenter callbacks never reach a
        // stopped screen. onDismiss then catches up on changes made while it was stopped.
        presenter.setListener(this)
        onDismiss()
    }

    override fun onStop() {
        super.onStop()
        // Detaching here pairs with onStart, so the presenter holds no reference to a stopped
        // activity.
        presenter.setListener(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after the base state, so restoreState in onCreate can read it back.
        presenter.saveState(outState)
    }

    override fun applyExitTransition() {
        overridePendingTransition(R.anim.stay, R.anim.push_slide_down)
    }

    /**
     * Any preference change reloads all bet settings, whatever the key, then redraws.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        loadBetSettings()
        presenter.refresh()
        onDismiss()
    }

    override fun onStatusChanged(index: Int, second: Int) {
        // A race-session status change is passed to the presenter as a removed index. Only the
        // buttons are recomputed, not the whole screen.
        presenter.onItemRemoved(index)
        updateBetButtons()
    }

    override fun onSlipChanged() {
        // Slip-store changes, additions and removals are all handled the same way: recompute in
        // the presenter, then redraw.
        presenter.refresh()
        onDismiss()
    }

    override fun onAdded(betItem: BetItem) {
        presenter.refresh()
        onDismiss()
    }

    override fun onRemoved(betItem: BetItem) {
        presenter.refresh()
        onDismiss()
    }

    private fun updateRoundRobinSummary() {
        // Shows betCountLimit as the combination count and stores minStake × limit in maxBets; for
        // example, minStake 500 and a limit of 4 give 2000.
        val u = presenter.betCountLimit

        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_tc_text).apply {
            text = u.toString()
        }

        presenter.bettingSlip.maxBets = presenter.bettingSlip.minStake * u

        findViewById<TextView>(R.id.bet_slip_round_robin_combinations_win_value).apply {
            // maxStake is shown divided by 100 with two decimals; the scale of 2 is kept through
            // both divisions. For example, 12345 becomes 12345.00, then 1234.50, then 123.45.
            text = BigDecimal(presenter.bettingSlip.maxStake).setScale(2, CoreUtils.ROUNDING_MODE)
                    .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toPlainString()
        }
    }

    private fun updateTeaserSelector() {
        // Opens the wheel whenever it has items and hides it when it is empty. Because onDismiss
        // calls this, it overrides any open or closed state set by the header click.
        wheelAdapter.notifyDataChanged()

        val teaserSelector = findViewById<WheelView>(R.id.bet_slip_teaser_selector)
        val teaserHeader = findViewById<TextView>(R.id.bet_slip_teaser_header)

        if (wheelAdapter.getItemsCount() == 0) {
            teaserSelector.visibility = View.GONE
            ViewUtils.applyDrawable(teaserHeader, ContentManager.getDropdownOffDrawable())
        } else {
            teaserSelector.visibility = View.VISIBLE
            ViewUtils.applyDrawable(teaserHeader, ContentManager.getDropdownOnDrawable())
        }
    }

    /**
     * Sets the bet buttons by priority: a mapped location error, then an untrusted location, then
     * the logged-in checks, then the login prompt. Each branch returns, so a later branch never
     * overwrites an earlier result.
     */
    private fun updateBetButtons() {
        val apiClient = SportsbookApp.getInstance().apiClient
        val storage = SportsbookApp.getInstance().storage
        val message = LocationTracker.getStatusMessage()

        val betButton = findViewById<Button>(R.id.button_BetNow)
        val bonusBetButton = findViewById<Button>(R.id.button_BetBonusNow)
        val warning = findViewById<View>(R.id.warning)

        // Location status codes that block betting with a fixed message
        val locationStatus = presenter.stake
        val locationErrorResId: Int? = when (locationStatus) {
            0 -> R.string.location_pending
            3, -1, -2, 13 -> R.string.location_unavailable
            11 -> R.string.location_mock_locations_enabled
            14 -> R.string.location_developer_options_enabled
            9 -> R.string.location_rooted_device
            5 -> R.string.location_wifi_connected
            6 -> R.string.location_gps_enabled
            7 -> R.string.location_usb_connected
            8 -> R.string.location_bluetooth_enabled
            12 -> R.string.error_location_service_not_running
            else -> null
        }

        // Any mapped code disables the bet button with that message, hides the warning and hides
        // the bonus button.
        if (locationErrorResId != null) {
            warning.visibility = View.GONE
            ViewUtils.setTextResource(betButton, locationErrorResId)
            betButton.isEnabled = false
            bonusBetButton.visibility = View.GONE
            return
        }

        // Location not passed and no trusted network
        if (locationStatus != 1 && !(ContentManager.isKnownIpServiceEnabled() && apiClient.wifiState == WiFiStates.CONNECTED_TO_GOOD_NETWORK)) {
            // When the known-IP service is on but the network is not a good one, the button stays
            // enabled with the open-settings text and the warning is shown. Otherwise the button
            // is disabled with the no-location message for status 4, or the generic unclear
            // message.
            if (ContentManager.isKnownIpServiceEnabled()) {
                warning.visibility = View.VISIBLE
                ViewUtils.setTextResource(betButton, R.string.bettingslip_market_open_settings)
                betButton.isEnabled = true
                bonusBetButton.isEnabled = false
                bonusBetButton.visibility = View.GONE
            } else if (locationStatus == 4) {
                warning.visibility = View.GONE
                betButton.text = LastAddress.formatNoLocationMessage(message)
                betButton.isEnabled = false
                bonusBetButton.visibility = View.GONE
            } else {
                warning.visibility = View.GONE
                betButton.text = LastAddress.getUnclearMessage()
                betButton.isEnabled = false
                bonusBetButton.visibility = View.GONE
            }
            return
        }

        if (SportsbookApp.getInstance().primaryNetwork.isLoggedIn()) {
            SportsPrefs.getLastPasswordChangedDate()
            CoreUtils.isFeatureDisabled()

            warning.visibility = View.GONE
            bonusBetButton.visibility = View.GONE

            // The first failing check decides the label. The too-few-items check applies only when
            // the slip's count is above 0. A parlay with maxBets 0, or a round robin with payout
            // 0, gets the validate label while the button stays enabled.
            val betCount = presenter.betCount
            var betNowStringResId = R.string.bettingslip_validate_bets
            var enableButton = true

            if (!AccountStatus.canPlaceBet()) {
                betNowStringResId = R.string.bettingslip_parlay_account_inactive
                enableButton = false
            } else if (betCount < presenter.betType.minimalBetItemNeed && presenter.bettingSlip.count > 0) {
                betNowStringResId = R.string.bettingslip_parlay_minimum_bet
                enableButton = false
            } else if (betCount > presenter.betType.maximalBetItemAllowed) {
                betNowStringResId = R.string.bettingslip_parlay_maximum_exceeded
                enableButton = false
            } else if (presenter.betType == BetType.PARLAY_BET && presenter.bettingSlip.maxBets == 0) {
                betNowStringResId = R.string.bettingslip_validate_bets
            } else if (presenter.betType == BetType.ROUND_ROBIN && presenter.selectedIndices.isEmpty()) {
                betNowStringResId = R.string.bettingslip_round_robin_no_combinations_selected
                enableButton = false
            } else if (presenter.betType == BetType.ROUND_ROBIN && presenter.bettingSlip.payout == 0) {
                betNowStringResId = R.string.bettingslip_validate_bets
            } else if (presenter.betType == BetType.TEASER) {
                val bets = presenter.bettingSlip.selections

                // A teaser is blocked when any selection is both locked and hidden.
                if (bets.any { it.isLocked && it.isHidden }) {
                    betNowStringResId = R.string.bettingslip_alternate_bet_selected
                    enableButton = false
                } else {
                    // A teaser whose slip size is 0 gets the load-teasers label; everything else
                    // gets bet now.
                    betNowStringResId = if (presenter.betType == BetType.TEASER && presenter.bettingSlip.size == 0) R.string.bettingslip_teaser_load_teasers else R.string.bettingslip_market_bet_now
                }
            } else {
                betNowStringResId = if (presenter.betType == BetType.TEASER && presenter.bettingSlip.size == 0) R.string.bettingslip_teaser_load_teasers else R.string.bettingslip_market_bet_now
            }

            ViewUtils.setTextResource(betButton, betNowStringResId)

            // Both buttons are disabled whenever the slip's count is 0, whatever the checks above
            // decided.
            val isEnabled = presenter.bettingSlip.count != 0 && enableButton
            betButton.isEnabled = isEnabled
            bonusBetButton.isEnabled = isEnabled
            return
        }

        // Bet Now - Login
        warning.visibility = View.GONE
        ViewUtils.setTextResource(betButton, R.string.bettingslip_not_logged_in)
        betButton.isEnabled = true
        bonusBetButton.visibility = View.GONE
    }

    /**
     * The central redraw, run after nearly every change. updateBetButtons runs after
     * selectedIndices is rebuilt below, because its round robin check reads that set.
     */
    override fun onDismiss() {
        // Refresh bet tabs
        val tabLayout = findViewById<LinearLayout>(R.id.tablayout)
        for (i in 0 until tabLayout.childCount) {
            val view = tabLayout.getChildAt(i)
            val tab = view.tag as BetTab
            val selections = presenter.bettingSlip.selections

            // Each tab counts only the selections that qualify for its type: ready items for
            // straight bets, hidden for teasers, valid for parlays and pending for round robin.
            val bets: List<BetItem> = when (tab.type) {
                BetType.STRAIGHT_BET -> selections.filter { it.isReady }
                BetType.TEASER -> selections.filter { it.isHidden }
                BetType.PARLAY_BET -> selections.filter { it.isValid }
                BetType.ROUND_ROBIN -> selections.filter { it.isPending }
                else -> presenter.bettingSlip.selections
            }

            // Activation uses the type's item limits. Enabling needs more than one qualifying
            // item, except for straight bets, which are always enabled; one ready item leaves the
            // parlay tab disabled and the straight tab enabled.
            view.isActivated = tab.type.minimalBetItemNeed <= bets.size && tab.type.maximalBetItemAllowed >= bets.size
            view.isEnabled = bets.size > 1 || (tab.type == BetType.STRAIGHT_BET)
        }

        // Refresh header title
        val betCount = presenter.betCount
        findViewById<TextView>(R.id.header_title).apply {
            // A non-zero count is appended in parentheses; for example, 3 bets give " (3)" after
            // the title text.
            text = "${getString(R.string.tab_betting_slip_text)}${if (betCount == 0) ViewUtils.empty(String.Companion) else " ($betCount)"}"
        }

        // Set bet slip layout
        val sliderLayout = findViewById<View>(R.id.betslip_sliderLayout_amount)
        val boxLayout = findViewById<View>(R.id.betslip_boxLayout_amount)
        val layout = findViewById<ParlayBetAmountLayout>(R.id.bet_slip_parlay_bet_amount_layout)
        val roundRobinLayout = findViewById<View>(R.id.round_robin)
        val teaserLayout = findViewById<View>(R.id.teaser)

        // Each type binds the amount layout to different slip fields. Straight bets hide all the
        // amount sections, and any other type leaves visibility unchanged.
        when (presenter.betType) {
            BetType.STRAIGHT_BET -> {
                sliderLayout.visibility = View.GONE
                boxLayout.visibility = View.GONE
                roundRobinLayout.visibility = View.GONE
                teaserLayout.visibility = View.GONE
            }
            BetType.PARLAY_BET -> {
                sliderLayout.visibility = View.VISIBLE
                boxLayout.visibility = View.VISIBLE
                layout.betAmount = presenter.bettingSlip.stake
                layout.collectAmount = presenter.bettingSlip.maxBets
                roundRobinLayout.visibility = View.GONE
                teaserLayout.visibility = View.GONE
            }
            BetType.ROUND_ROBIN -> {
                sliderLayout.visibility = View.VISIBLE
                boxLayout.visibility = View.VISIBLE
                layout.betAmount = presenter.bettingSlip.minStake
                layout.collectAmount = presenter.bettingSlip.payout
                roundRobinLayout.visibility = View.VISIBLE
                teaserLayout.visibility = View.GONE
            }
            BetType.TEASER -> {
                sliderLayout.visibility = View.VISIBLE
                boxLayout.visibility = View.VISIBLE
                layout.betAmount = presenter.bettingSlip.total
                layout.collectAmount = presenter.bettingSlip.size
                roundRobinLayout.visibility = View.GONE
                teaserLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // Update Round Robin layout
        findViewById<RoundRobinCombinationCheckBlockLayout>(R.id.bet_slip_round_robin_checkblocks_layout).apply {
            // The check blocks get the presenter's total stake before their state is read back.
            updateButtonStates(presenter.totalStake)

            // Rebuilt from scratch on every redraw, keeping the keys whose value is 1; for
            // example, {2:1, 3:0, 4:1} gives [2, 4].
            presenter.selectedIndices.clear()

            combinationsArray.let {
                var index = 0

                while (index < it.size()) {
                    if (it.valueAt(index) == 1) {
                        val selectedIndex = it.keyAt(index)
                        presenter.selectedIndices.add(selectedIndex)
                    }
                    index++
                }
            }
        }

        updateRoundRobinSummary()
        updateTeaserSelector()
        updateBetButtons()
        // Submits a fresh copy, so the adapter can compare it with the list submitted before.
        betSlipAdapter.submitList(presenter.bettingSlip.selections.toMutableList())
    }

    /**
     * Minimum, maximum and default bets are stored in whole units and multiplied by 100; the
     * increment is used as stored. For example, betMaximum "100" becomes 10000. Integer.parseInt
     * throws on a non-numeric value.
     */
    private fun loadBetSettings() {
        val settings = SettingsScreenItems.getPreferences()
        val defaultBetType = Integer.parseInt(settings.getString("oddsType", "2")!!)
        val minBet = Integer.parseInt(settings.getString("betMinimum", "1")!!) * 100
        val maxBet = Integer.parseInt(settings.getString("betMaximum", "100")!!) * 100
        val betIncrement = Integer.parseInt(settings.getString("betIncrement", "100")!!)
        val defaultBet = Integer.parseInt(settings.getString("betDefault", "5")!!) * 100

        // Writes to the presenter only when some setting differs from its current field, so
        // reloading unchanged preferences leaves it untouched.
        if (defaultBetType != presenter.totalOdds || minBet != presenter.minStake
            || maxBet != presenter.maxStake || betIncrement != presenter.maxBets
            || defaultBet != presenter.selectedIndex) {
            presenter.showBetCount(defaultBetType)
            presenter.minStake = minBet
            presenter.maxStake = maxBet
            presenter.maxBets = betIncrement // Step
            presenter.setStakeType(defaultBet)
        }
    }

    override fun refreshContent() {
        // The presenter recomputes before the base class refreshes the content.
        presenter.refresh()
        super.refreshContent()
    }

    override fun onLoggedIn(userId: String, sessionId: String) {
        // Login can change every button state, so the buttons and the whole screen are refreshed.
        FirebaseTracker.logEvent("Sports_Betslip_Login")

        updateBetButtons()
        onDismiss()
    }

    override fun onError(error: String) {
        // Known error text is matched by substring and turned into a localized message. Unknown
        // errors show no dialog, but the buttons and screen are refreshed either way.
        val message = when {
            error.contains("Maximum Teams Exceeded") -> {
                getString(R.string.error_max_teams_exceeded)
            }
            error.contains("ERR_AW_ID_EXPIRED") || error.contains("Your Account Wagering ID is expired") -> {
                getString(R.string.error_wagering_id_expired)
            }
            error.contains("ERR_OBJECT_LOCKED") -> {
                getString(R.string.error_account_used)
            }
            error.contains("Timeout") -> {
                getString(R.string.error_timeout_validate)
            }
            else -> { null }
        }

        updateBetButtons()
        onDismiss()

        // display error message
        if (!message.isNullOrEmpty()) {
            val dialog = MessageDialog(this@BettingSlipActivity)
            dialog.setTitle(R.string.dialog_error_title)
            dialog.setMessage(message)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog.cancel() }
            dialog.show()
        }
    }

    override fun clearSession() {
        // After refreshing, any open yes/no confirmation is dismissed and released.
        updateBetButtons()
        onDismiss()

        confirmDialog?.dismiss()
        confirmDialog = null
    }

    override fun showMessage(message: String) {
        // Replaces the field without dismissing an earlier dialog that may still be open.
        messageDialog = LoadingDialog.create(this, message)
        messageDialog?.show()
    }

    override fun onConfirm() {
        messageDialog?.dismiss()
        messageDialog = null
    }

    override fun showConfirm(title: String, message: String, okClicked: () -> Unit) {
        // Not stored in a field, so clearSession cannot close this dialog. okClicked runs after
        // the dialog is cancelled.
        val dialog = MessageDialog(this)
        dialog.setTitle(title)
        dialog.setMessage(message)

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialog_ok)) {
            dialog.cancel()
            okClicked()
        }

        dialog.show()
    }

    override fun showConfirmWithCancel(title: String, message: String, yesClicked: () -> Unit,
                                       cancelClicked: () -> Unit) {
        // Stored so clearSession can dismiss it. Both buttons cancel it before running their
        // callback.
        confirmDialog = MessageDialog(this).also {
            it.setTitle(title)
            it.setMessage(message)

            it.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialog_yes)) {
                confirmDialog?.cancel()
                yesClicked()
            }

            it.setNegativeButton(getString(R.string.dialog_no)) {
                confirmDialog?.cancel()
                cancelClicked()
            }

            it.show()
        }
    }

    companion object {
        /**
         * Any saved account leads to the dashboard; otherwise the e-wallet login opens for sports.
         * Both are started with the application context.
         */
        fun openAccountOrDashboard(activity: BettingSlipActivity) {
            val accounts = AccountLoginRegistry.loadAccounts()
            if (accounts.size > 0) {
                activity.startActivity(DashboardActivity.createIntentWithReturn(activity.applicationContext, false))
            } else {
                activity.startActivity(EWalletLoginActivity.createSportsIntent(activity.applicationContext))
            }
        }
    }
}
