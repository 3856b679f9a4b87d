/*
 * Binds one bet of the bet slip into a reusable list row and sends the row's controls back to the
 * slip presenter. The constructor runs once per row view. It applies colours, typefaces and the
 * displayed stake bounds, and it sets up swipe-to-delete with a confirmation dialog. bind then
 * fills the row for a given BetItem and can run many times as the row is reused. Before the
 * checkbox, slider and amount box are loaded with the new item's values, each has its old listener
 * detached, and a fresh listener bound to that item is attached afterwards. This keeps
 * programmatic updates from writing into the previously shown item. The presenter's bet type and
 * per-item status decide which controls show, which item flags the checkbox reads and writes, and
 * whether the row accepts touch.
 */
package com.selmenix.sportsbook.ui.betslip

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daimajia.swipe.SwipeLayout
import com.selmenix.BindingAdapters
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.core.util.CoreUtils
import com.selmenix.inplay.data.WagerItem
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.databinding.BetSlipItemBinding
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.BetAmountFocusListener
import com.selmenix.sportsbook.ui.BetBoxListener
import com.selmenix.sportsbook.ui.BetSliderListener
import com.selmenix.sportsbook.ui.StakeStepListener
import com.selmenix.sportsbook.ui.views.ObservableProgressBar
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

/**
 * The row keeps no per-item field. The bound BetItem is held in view tags: the delete button's
 * tag, the checkbox's R.id.tag_data tag and the amount box watcher's tag. Slip-wide values such as
 * stake bounds, step size, bet type and statuses are read from presenter when they are needed.
 */
class BetSlipItemHolder(binding: BetSlipItemBinding, private val presenter: BetSlipView) :
    BaseViewHolder(binding.root) {
    /**
     * This single listener instance serves every bind of this row. It is attached to the amount
     * box for both clicks and keyboard editor actions and is built without any BetItem.
     */
    private val clickListener: BetAmountFocusListener = BetAmountFocusListener()

    /**
     * Runs once per row view, not once per item. Everything set here must suit any bet the row
     * later shows, which is why item data is left to bind.
     */
    init {
        // the row's divider follows the slip's loading state
        binding.setSelection(presenter)

        // root view
        ViewUtils.setBackgroundColor(itemView, ContentManager.getBgBetslip())

        // Colours come from ContentManager and fonts from TypefaceManager, applied once here.
        // Apart from the checkbox drawable, which bind replaces according to status, bind never
        // resets them.
        val marketLayout = itemView.findViewById<View>(R.id.betslip_marketLayout)
        ViewUtils.setBackgroundColor(marketLayout, ContentManager.getBgListBetslip())

        val boxLayoutMarket = itemView.findViewById<View>(R.id.betslip_boxLayout_market)
        ViewUtils.setBackgroundColor(boxLayoutMarket, ContentManager.getBgBetslip())

        val sliderLayoutAmount = itemView.findViewById<View>(R.id.betslip_sliderLayout_amount)
        ViewUtils.setBackgroundColor(sliderLayoutAmount, ContentManager.getBgBetslip())

        val boxLayoutAmount = itemView.findViewById<View>(R.id.betslip_boxLayout_amount)
        ViewUtils.setBackgroundColor(boxLayoutAmount, ContentManager.getBgBetslip())



        val minSlider = itemView.findViewById<View>(R.id.betslip_betSlider_min)
        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.background_simple)
        // mutate() gives this view its own drawable state, so the colour set below does not change
        // other views that load background_simple.
        val gradientDrawable = drawable!!.mutate() as GradientDrawable
        gradientDrawable.setColor(ContentManager.getBgBetslipSliderOn())
        minSlider.background = gradientDrawable

        val separator = itemView.findViewById<View>(R.id.separator)
        ViewUtils.setBackgroundColor(separator, ContentManager.getLinesBetslip())

        // league name
        val leagueName = itemView.findViewById<TextView>(R.id.betslip_leagueName)
        leagueName.setTextColor(ContentManager.getTextSubheadingBetslip())
        leagueName.setTypeface(TypefaceManager.quaternaryTypeface)

        // game heading text
        val gameName = itemView.findViewById<TextView>(R.id.betslip_gameName)
        gameName.setTextColor(ContentManager.getTextHeadingBetslip())
        gameName.setTypeface(TypefaceManager.primaryTypeface)

        // game subheading text
        val gameDate = itemView.findViewById<TextView>(R.id.betslip_gameDate)
        gameDate.setTextColor(ContentManager.getTextSubheadingBetslip())
        gameDate.setTypeface(TypefaceManager.quaternaryTypeface)

        // bet description
        val marketItemName = itemView.findViewById<TextView>(R.id.betslip_marketItemName)
        marketItemName.setTextColor(ContentManager.getTextBetslip())
        marketItemName.setTypeface(TypefaceManager.quaternaryTypeface)

        // market title
        val marketName = itemView.findViewById<TextView>(R.id.betslip_marketName)
        marketName.setTextColor(ContentManager.getTextBetslip())
        marketName.setTypeface(TypefaceManager.quaternaryTypeface)

        // live
        val liveTitle = itemView.findViewById<TextView>(R.id.live_title)
        liveTitle.setBackgroundColor(ContentManager.getInplayHomeListTextLive())
        liveTitle.setTextColor(ContentManager.getInplayHomeScoreTextColor())
        com.selmenix.core.util.ViewUtils.setFont(liveTitle, TypefaceManager.tertiaryTypeface)


        // spread text
        val marketItemSpread: TextView = itemView.findViewById<TextView>(R.id.betslip_marketItemSpread)
        marketItemSpread.setTextColor(ContentManager.getTextBetslip())
        marketItemSpread.setTypeface(TypefaceManager.quaternaryTypeface)

        // odds text
        val marketItemOdds: TextView = itemView.findViewById<TextView>(R.id.betslip_marketItemOdds)
        marketItemOdds.setTextColor(ContentManager.getTextBetslip())
        marketItemOdds.setTypeface(TypefaceManager.tertiaryTypeface)

        // bet amount label
        val marketBetAmountText: TextView = itemView.findViewById<TextView>(R.id.betslip_marketBetAmount_Text)
        marketBetAmountText.setTextColor(ContentManager.getTextBetslip())
        marketBetAmountText.setTypeface(TypefaceManager.quaternaryTypeface)

        // bet amount box
        val amountBox: TextView = itemView.findViewById<TextView>(R.id.betslip_marketBetAmount_Box)
        ViewUtils.setBackgroundColor(amountBox, ContentManager.getBgBetslipInputbox())
        // padding given in DP, converted to pixels
        val px10 = CoreUtils.dpToPx(itemView.context, 10)
        val px4 = CoreUtils.dpToPx(itemView.context, 4)
        amountBox.setPadding(px10, px4, px10, px4)
        amountBox.setOnClickListener(clickListener)
        amountBox.setTextColor(ContentManager.getTextBetslipInput())
        amountBox.setTypeface(TypefaceManager.quaternaryTypeface)
        amountBox.setOnClickListener(clickListener) // bet amount on click listener
        amountBox.setOnEditorActionListener(clickListener)

        // decrease/increase buttons
        val decrease: TextView = itemView.findViewById<TextView>(R.id.decrease_amount)
        decrease.setTextColor(ContentManager.getTextBetslip())
        decrease.setTypeface(TypefaceManager.quaternaryTypeface)
        val increase: TextView = itemView.findViewById<TextView>(R.id.increase_amount)
        increase.setTextColor(ContentManager.getTextBetslip())
        increase.setTypeface(TypefaceManager.quaternaryTypeface)

        // win amount label
        val marketBetValue = itemView.findViewById<TextView>(R.id.betslip_marketBetValue)
        marketBetValue.setTextColor(ContentManager.getTextBetslipWin())
        marketBetValue.setTypeface(TypefaceManager.tertiaryTypeface)

        // minimum amount
        val minValue: TextView = itemView.findViewById<TextView>(R.id.betslip_marketBetAmountMin_Value)
        minValue.setTextColor(ContentManager.getTextHeadingBetslip())
        minValue.setTypeface(TypefaceManager.quaternaryTypeface)
        // Both bounds are shown as the presenter's stake value divided by 100 with integer
        // division, so any remainder is dropped: a minStake of 250 shows as 2. They are set only
        // here, and bind does not refresh them.
        minValue.text = ((presenter.minStake / 100).toString())

        // maximum amount
        val maxValue: TextView = itemView.findViewById<TextView>(R.id.betslip_marketBetAmountMax_Value)
        maxValue.setTextColor(ContentManager.getTextHeadingBetslip())
        maxValue.setTypeface(TypefaceManager.quaternaryTypeface)
        maxValue.text = ((presenter.maxStake / 100).toString())

        // checkbox
        val checkBox = itemView.findViewById<CheckBox>(R.id.betslip_checkbox)
        // This is only a starting drawable; bind replaces it on every call according to the bet's
        // status.
        checkBox.setButtonDrawable(ContentManager.getNormalCheckboxSelector())

        // slider
        val bar = itemView.findViewById<ObservableProgressBar>(R.id.betslip_betSlider)
        bar.progressDrawable = ContentManager.getBetslipSliderDrawable()
        bar.setThumb(ContentManager.getSliderDrawable(itemView.context))
        bar.postInvalidate()

        // slide-to-delete
        val layout = itemView.findViewById<SwipeLayout>(R.id.swipe_layout)
        // Of the four swipe directions, only the right one is left enabled.
        layout.isSwipeEnabled = true
        layout.setLeftSwipeEnabled(false)
        layout.setTopSwipeEnabled(false)
        layout.setRightSwipeEnabled(true)
        layout.setBottomSwipeEnabled(false)
        val deleteButton: TextView = itemView.findViewById<TextView>(R.id.delete_bet_button)
        deleteButton.setBackgroundColor(Color.parseColor("#ff3b2f"))
        deleteButton.setTextColor(Color.WHITE)
        // Deletion takes two steps. Tapping the button only opens a yes/no dialog; the bet is
        // removed from presenter.bettingSlip only on yes, and no just dismisses the dialog.
        deleteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // show prompt
                val dialog = MessageDialog(v.context)
                dialog.setTitle(R.string.dialog_question_title)
                dialog.setMessage(getString(R.string.bettingslip_query_remove_bet))
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes),
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The item is read from the button's tag when yes is pressed rather
                            // than captured here. This listener is installed once, while bind
                            // retags the button for each bet the reused row shows.
                            val item: BetItem = v.getTag() as BetItem
                            presenter.bettingSlip.remove(item)
                            // extract the data
                            val map = mapOf<String, String?>("gameName" to item.subtitle, "marketName" to item.description, "oddName" to item.label)
                            FirebaseTracker.logScreen("Sports_Betslip_Remove")
                            dialog.cancel()
                        }
                    })
                dialog.setNegativeButton(getString(R.string.no),
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            dialog.cancel()
                        }
                    })
                dialog.show()

            }
        })
    }

    /**
     * Fills the row for one bet in this order: visibility by bet type, texts, odds, stake step
     * buttons, status visuals and checkbox, delete tag, slider, amount box, and finally the
     * enabled state. Every value is read from item or presenter at call time, so the row only
     * reflects a new stake, status or bet type after bind runs again.
     */
    fun bind(item: BetItem) {
        // view root = itemView

        // visible or gone => depends to bet type
        val sliderAmountLayout = itemView.findViewById<View>(R.id.betslip_sliderLayout_amount)
        val boxAmountLayout = itemView.findViewById<View>(R.id.betslip_boxLayout_amount)
        val separator = itemView.findViewById<View>(R.id.separator)
        // Only a straight bet shows the per-bet slider, amount box and separator. Every other bet
        // type hides them with GONE, which collapses their space.
        if (presenter.betType == BetType.STRAIGHT_BET) {
            sliderAmountLayout.visibility = View.VISIBLE
            boxAmountLayout.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
        } else {
            sliderAmountLayout.visibility = View.GONE
            boxAmountLayout.visibility = View.GONE
            separator.visibility = View.GONE
        }

        // league name
        val leagueName = itemView.findViewById<TextView>(R.id.betslip_leagueName)
        leagueName.text = (item.title)

        // game name
        val gameName = itemView.findViewById<TextView>(R.id.betslip_gameName)
        gameName.text = (item.subtitle)

        // game date
        val gameDate = itemView.findViewById<TextView>(R.id.betslip_gameDate)
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(item.date)
        // Locale.US fixes English month names and the am/pm marker whatever the device language.
        // The pattern gives an abbreviated month, the day and a four-digit year, then a 12-hour
        // time with two-digit minutes and a lowercase marker. The Date is formatted in the
        // device's default time zone.
        val dateString = String.format(Locale.US, "%1\$tb %1\$te, %1\$tY | %1\$tl:%1\$tM %1\$tp", cal.getTime())
        gameDate.text = (dateString)

        // get pitcher/probable
        val pitcher = item.extras.get("pitcher") as String?
        val homePitcher = item.extras.get("homepitcher") as String?
        val visitorPitcher = item.extras.get("visitorpitcher") as String?

        // market item name
        var marketItemName = item.label
        val itemName = itemView.findViewById<TextView>(R.id.betslip_marketItemName)
        // Pitcher text is appended only when both the home and visitor names are present and
        // non-empty. The pitcher code then picks the form: "0" appends only the select prompt, "1"
        // and "2" put one name beside the prompt, and "3" shows both names. Any other code, or
        // none, leaves the label unchanged. For example, label L with code "2" and home name H
        // becomes "L (select / H)", where select is the string resource.
        if (visitorPitcher != null && !visitorPitcher.isEmpty() && homePitcher != null && !homePitcher.isEmpty()) {
            val select = SportsbookApp.getStaticString(R.string.select_pitchers_action)
            if (pitcher != null) {
                when (pitcher) {
                    "0" -> marketItemName = "$marketItemName ($select)"
                    "1" -> marketItemName = "$marketItemName ($visitorPitcher / $select)"
                    "2" -> marketItemName = "$marketItemName ($select / $homePitcher)"
                    "3" -> marketItemName = "$marketItemName ($visitorPitcher / $homePitcher)"
                }
            }
        }
        itemName.text = (marketItemName)

        // market subheading / live status //
        val liveTitle: TextView = itemView.findViewById<TextView>(R.id.live_title)
        // INVISIBLE rather than GONE keeps the live badge's space, so rows line up whether or not
        // the bet is a WagerItem.
        liveTitle.visibility = if (item is WagerItem) View.VISIBLE else View.INVISIBLE

        // market title
        val marketName = itemView.findViewById<TextView>(R.id.betslip_marketName)
        marketName.text = (item.description)

        // spread text
        val marketItemSpread = itemView.findViewById<TextView>(R.id.betslip_marketItemSpread)
        marketItemSpread.visibility = View.GONE // not used

        // odds text
        val oddsStr = SettingsScreenItems.getPreferences().getString("oddsType", "2")!!
        val oddsType = Integer.parseInt(oddsStr)
        val marketItemOdds = itemView.findViewById<TextView>(R.id.betslip_marketItemOdds)
        marketItemOdds.text = (item.formatValue(oddsType))

        // decrease/increase buttons
        val decrease: TextView = itemView.findViewById<TextView>(R.id.decrease_amount)
        // Both step buttons move the stake by presenter.maxBets, the same value bindProgressBar
        // uses as the slider's step size; decrease passes it negated.
        decrease.setOnClickListener(StakeStepListener(itemView, presenter, item,
            -presenter.maxBets))
        // Each button is disabled and dimmed to a quarter opacity once the stake reaches its
        // bound. At exactly minStake decrease is off, and at exactly maxStake increase is off.
        decrease.isEnabled = item.percent > presenter.minStake
        decrease.alpha = if (decrease.isEnabled) 1f else .25f
        val increase: TextView = itemView.findViewById<TextView>(R.id.increase_amount)
        increase.setOnClickListener(StakeStepListener(itemView, presenter, item, presenter.maxBets))
        increase.isEnabled = item.percent < presenter.maxStake
        increase.alpha = if (increase.isEnabled) 1f else .25f

        // status frame

        val status = presenter.getBetStatus(item)
        val statusFrame = itemView.findViewById<View>(R.id.status_frame)
        statusFrame.background = (ContentManager.getBetslipCheckboxDrawable(itemView.getContext(),
            status))

        // apply checkbox data based on item and/or bet type
        val checkBox = itemView.findViewById<CheckBox>(R.id.betslip_checkbox)
        // Without this, setChecked below would fire the listener from the previous bind. That
        // would write the flag into the old item, reset its status and call
        // presenter.bettingSlip.clear().
        checkBox.setOnCheckedChangeListener(null) // removes previous listener if presents

        // set the checkbox drawable based on status
        val checked: Boolean
        // ACCEPTED, ODDS_CHANGED and REJECTED each have their own selector. Any other status,
        // INVALID included, falls back to the normal one.
        val drawable: Drawable?
        when (status) {
            BetStatus.ACCEPTED -> {
                drawable = ContentManager.getAcceptedCheckboxSelector()
            }

            BetStatus.ODDS_CHANGED -> {
                drawable = ContentManager.getOddsChangeCheckboxSelector()
            }

            BetStatus.REJECTED -> {
                drawable = ContentManager.getRejectedCheckboxSelector()
            }

            else -> {
                drawable = ContentManager.getNormalCheckboxSelector()
            }
        }
        checkBox.setButtonDrawable(drawable)

        // set the checked state based on status and bet type
        when (status) {
            // An INVALID bet always shows unchecked. Otherwise the flag read depends on the bet
            // type: isHidden for teaser, isValid for parlay, isPending for round robin, and
            // isReady for straight and any other type. The listener below calls a matching setter
            // for each type.
            BetStatus.INVALID -> {
                checked = false
            }

            else -> {
                when (presenter.betType) {
                    BetType.TEASER -> {
                        checked = item.isHidden
                    }

                    BetType.PARLAY_BET -> {
                        checked = item.isValid
                    }

                    BetType.ROUND_ROBIN -> {
                        checked = item.isPending
                    }

                    else -> {
                        checked = item.isReady
                    }
                }
            }
        }
        checkBox.setChecked(checked)

        // set checked listener object
        checkBox.setTag(R.id.tag_data, item)
        // The listener captures status from this bind, so a later status change is not seen until
        // bind runs again. For INVALID no flag is written, but the item's status is still set to
        // NORMAL and the slip is still cleared.
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The item comes from the tag set just above, which is the same BetItem passed to
                // this bind.
                val item = buttonView.getTag(R.id.tag_data) as BetItem

                when (status) {
                    BetStatus.INVALID -> {}
                    else -> {
                        when (presenter.betType) {
                            BetType.TEASER -> {
                                item.setExpanded(isChecked)
                            }

                            BetType.PARLAY_BET -> {
                                item.setActive(isChecked)
                            }

                            BetType.ROUND_ROBIN -> {
                                item.setVisible(isChecked)
                            }

                            else -> {
                                item.setEnabled(isChecked)
                            }
                        }
                    }
                }
                // we update the status
                presenter.setBetStatus(item, BetStatus.NORMAL, false)
                // recalculate the betslip: clear() tells the slip's listeners that it changed
                presenter.bettingSlip.clear()
            }
        })

        // swipe to delete
        val deleteButton = itemView.findViewById<TextView>(R.id.delete_bet_button)
        // rebind only when the tagged item differs
        if (deleteButton.getTag() != item) {
            // A reused row showing a different bet, by equals, gets the new tag and has its swipe
            // layout closed, so a delete button opened for the earlier bet is not left open.
            // Rebinding the same item leaves an open swipe open.
            deleteButton.setTag(item)
            val swipeLayout = itemView.findViewById<SwipeLayout>(R.id.swipe_layout)
            swipeLayout.close()
        }

        //bet amount progress bar
        bindProgressBar(itemView, item)

        // bet amount text box
        bindAmountText(itemView, item)

        val parent =
            itemView.findViewById<View>(R.id.papapaparent)
        // An INVALID bet disables the parent container. The touch interceptor is then shown
        // exactly when the parent reports itself disabled, and it is hidden for every other
        // status.
        BindingAdapters.setEnabled(parent, status !== BetStatus.INVALID)

        val touchInterceptor = itemView.findViewById<View>(R.id.touch_interceptor)
        BindingAdapters.setVisible(touchInterceptor, !parent.isEnabled)
    }

    /**
     * Places the slider at the item's stake, measured in steps of presenter.maxBets above
     * minStake. The old listener is detached while the value is written, and a new
     * BetSliderListener for this item is attached only afterwards.
     */
    private fun bindProgressBar(view: View, item: BetItem) {
        // detach the listener while the value is set
        val bar = view.findViewById<ObservableProgressBar>(R.id.betslip_betSlider)
        bar.setOnProgressBarChangeListener(null) // removes previous listener if presents

        val listener: BetSliderListener = BetSliderListener(view, presenter, item) // new listener object
        // progress
        var adjusted = item.percent
        // The stake is clamped to the slider's range first, so a stake of 50 with minStake 100
        // puts the thumb at the start. item.percent itself is not changed here.
        if (adjusted < presenter.minStake) {
            adjusted = presenter.minStake
        } else if (adjusted > presenter.maxStake) {
            adjusted = presenter.maxStake
        }
        // Slider range in steps, using integer division: minStake 100, maxStake 10000 and maxBets
        // 100 give a max of 99.
        bar.max = ((presenter.maxStake - presenter.minStake) / presenter.maxBets)

        // slider position in steps
        val amount = ((adjusted - presenter.minStake) / presenter.maxBets)
        // force a progress change when the value is unchanged
        if (amount == bar.progress) {
            // When the target equals the current progress, the bar is moved one step up and then
            // one step down before landing on it; for example, 4 goes to 5, then 3, then 4. No
            // change listener is attached during these writes.
            bar.progress = amount + 1
            bar.progress = amount - 1
        }
        // With the values above, a stake of 550 lands on step (550 - 100) / 100 = 4, and the
        // remainder of 50 is dropped.
        bar.progress = amount

        bar.setOnProgressBarChangeListener(listener) // restore
    }

    /**
     * Writes the item's stake into the amount box as a two-decimal value. The previous watcher is
     * removed first, and the new BetBoxListener is attached afterwards and stored in the
     * R.id.tag_textwatcher tag so the next bind can find and remove it.
     */
    private fun bindAmountText(view: View, item: BetItem) {
        // detach the watcher while the value is set
        val text = view.findViewById<EditText>(R.id.betslip_marketBetAmount_Box)

        // removes previous listener if presents
        val tag = text.getTag(R.id.tag_textwatcher) as TextWatcher?
        text.removeTextChangedListener(tag)
        // get listener
        val listener: BetBoxListener = BetBoxListener(view, presenter, item)

        val percent = item.percent
        // The stake is divided by 100 while keeping two decimals, because each divide keeps the
        // scale of 2 set first. So 1234 becomes 1234.00, then 123.40, then "12.34", and 5 becomes
        // "0.05". toPlainString avoids exponent notation.
        text.setText(BigDecimal(percent).setScale(2, CoreUtils.ROUNDING_MODE)
            .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
            .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
            .toPlainString())
        // This runs while the new watcher is still detached. The setText above reaches neither the
        // old watcher, already removed, nor this one, which is not yet added.
        listener.updateBetAmount(percent)

        text.addTextChangedListener(listener)
        // remember the watcher
        text.setTag(R.id.tag_textwatcher, listener)
    }

}
