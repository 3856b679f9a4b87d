/*
 * Provides a parlay bet-slip stake control that holds the amount in cents and keeps an editable
 * box, a slider and plus/minus buttons in step with it. Every input path (typing, slider drags,
 * button taps, and committing the box on Done, back-key release or focus loss) ends in the
 * betAmount setter, which raises the value to betMin and, when it changes, calls refreshViews and
 * the registered listener. refreshViews detaches the text watcher and slider listener while it
 * writes the box and slider, so its own writes don't feed back into betAmount. While the user
 * types, the mIsUpdating flag skips refreshViews so the box isn't rewritten under the cursor.
 * Limits and the step come from the settings preferences through loadPreferences, which rebinds
 * the buttons because each button captures betInc when it is created.
 */
package com.selmenix.sportsbook.ui.views

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selmenix.Wynn.R
import com.selmenix.applyBackground
import com.selmenix.applyTextColor
import com.selmenix.core.util.CoreUtils
import com.selmenix.core.util.ViewUtils
import com.selmenix.roundPriceInCents
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems
import java.math.BigDecimal

/**
 * A FrameLayout that also listens for shared-preference changes so it can reload limits.
 */
class ParlayBetAmountLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SharedPreferences.OnSharedPreferenceChangeListener {
    // Amounts are kept in cents
    var betAmount: Int = 0
        set(value) {
            // Only the lower bound is applied here; nothing in the setter caps the amount at
            // betMax.
            val betAmountWithMin = if (value < betMin) {
                betMin
            } else {
                value
            }

            // Setting the same value does nothing, so it neither redraws nor notifies.
            if (field != betAmountWithMin) {
                field = betAmountWithMin
                // mIsUpdating is true only while BetBoxListener pushes a typed value, so the box
                // keeps the user's own text and cursor.
                if (ViewCompat.isAttachedToWindow(this) && !mIsUpdating) {
                    refreshViews()
                }

                // Fires even while mIsUpdating is set, and reports the raised value, e.g. 50 with
                // betMin 100 reports 100.
                onParlayBetAmountChangedListener?.onBetAmountChanged(betAmount)
            }
        }
    /**
     * Cents value shown as the potential payout in the "Collect" label.
     */
    var collectAmount: Int = 0
        set(value) {
            // The rounded value is compared and stored, so two raw values that round alike count
            // as no change.
            val rounded = roundPriceInCents(value)
            if (field != rounded) {
                field = rounded
                // A value set while detached is stored but not displayed until a later, different
                // value arrives.
                if (ViewCompat.isAttachedToWindow(this)) {
                    val collectView = findViewById<TextView>(R.id.betslip_marketBetValue)
                    val network = SportsbookApp.getContext().primaryNetwork
                    // Shown only for a logged-in primary network and a non-zero amount; e.g. 1250
                    // cents passes 12.5 to formatDollars.
                    if (network.isLoggedIn() && field != 0) {
                        val text = String.format(
                            "Collect: %s",
                            CoreUtils.formatDollars(field.toDouble() / 100)
                        )
                        collectView.text = text
                        collectView.visibility = VISIBLE
                    } else {
                        collectView.visibility = INVISIBLE
                    }
                }
            }
        }
    /**
     * These are filled by loadPreferences: betMin, betMax and betDef are converted from whole
     * dollars to cents, and betInc is used exactly as stored.
     */
    var oddsType = 0
    var betMin: Int = 0
    var betMax: Int = 0
    var betInc: Int = 0
    var betDef: Int = 0
    private val mBoxClickListener by lazy { BoxClickListener() }
    private val mBetSliderListener by lazy { BetSliderListener(this) }
    /**
     * The box is looked up on first use, which is the refreshViews call reached from
     * onFinishInflate, so the views already exist.
     */
    private val mBetBoxListener by lazy { BetBoxListener(this, this.findViewById(R.id.betslip_marketBetAmount_Box)) }
    /**
     * Guards the setter's refresh; see setUpdating.
     */
    private var mIsUpdating = false
    private val mFocusListener by lazy {
        object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    commitTypedAmount(this@ParlayBetAmountLayout)
                }
            }
        }
    }
    private val mKeyListener by lazy {
        object : OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    commitTypedAmount(this@ParlayBetAmountLayout)
                }
                // Returning false lets the back key keep its usual handling after the commit.
                return false
            }
        }
    }
    private val mEditorActionListener by lazy {
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    commitTypedAmount(this@ParlayBetAmountLayout)
                }
                // Returning false lets the IME go on with its own Done handling.
                return false
            }
        }
    }

    /**
     * Receives the stake in cents each time betAmount actually changes.
     */
    interface OnParlayBetAmountChangedListener {
        fun onBetAmountChanged(amount: Int)
    }

    var onParlayBetAmountChangedListener: OnParlayBetAmountChangedListener? = null

    override fun onFinishInflate() {
        init(this.context)
        super.onFinishInflate()

        // Must run before the min/max labels below, which read betMin and betMax.
        loadPreferences()

        val backgroundRes = ContentManager.getBgBetslip()
        this.applyBackground(backgroundRes)

        this.findViewById<View>(R.id.betslip_sliderLayout_amount)
            .applyBackground(ContentManager.getBgBetslip())
        this.findViewById<View>(R.id.betslip_boxLayout_amount)
            .applyBackground(ContentManager.getBgBetslip())

        val betSlider = this.findViewById<ObservableProgressBar>(R.id.betslip_betSlider)
        val sliderDrawable = ContentManager.getBetslipSliderDrawable()
        betSlider.progressDrawable = sliderDrawable

        val thumb = ContentManager.getSliderDrawable(context)
        betSlider.setThumb(thumb)
        betSlider.postInvalidate()

        val betSliderMin = this.findViewById<View>(R.id.betslip_betSlider_min)

        // mutate gives this view its own drawable, so the color change doesn't reach other users
        // of background_simple.
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.background_simple)!!.mutate() as GradientDrawable
        drawable.setColor(ContentManager.getBetslipInputAmountBgOffColor())
        betSliderMin.background = drawable

        val textView: TextView = this.findViewById(R.id.betslip_marketBetAmount_Text)
        textView.applyTextColor(ContentManager.getTextBetslip())
        textView.typeface = TypefaceManager.quaternaryTypeface

        val decreaseAmount: TextView = this.findViewById(R.id.decrease_amount)
        decreaseAmount.applyTextColor(ContentManager.getTextBetslip())
        decreaseAmount.typeface = TypefaceManager.quaternaryTypeface

        val increaseAmount: TextView = this.findViewById(R.id.increase_amount)
        increaseAmount.applyTextColor(ContentManager.getTextBetslip())
        increaseAmount.typeface = TypefaceManager.quaternaryTypeface

        val minValue: TextView = this.findViewById(R.id.betslip_marketBetAmountMin_Value)
        minValue.applyTextColor(ContentManager.getTextBetslip())
        minValue.typeface = TypefaceManager.quaternaryTypeface
        // Integer division shows whole dollars, e.g. betMin 150 cents shows "1".
        minValue.text = (betMin / 100).toString()

        val maxValue: TextView = this.findViewById(R.id.betslip_marketBetAmountMax_Value)
        maxValue.applyTextColor(ContentManager.getTextBetslip())
        maxValue.typeface = TypefaceManager.quaternaryTypeface
        maxValue.text = (betMax / 100).toString()

        val collectView: TextView = this.findViewById(R.id.betslip_marketBetValue)
        collectView.applyTextColor(ContentManager.getTextBetslipWin())
        collectView.typeface = TypefaceManager.tertiaryTypeface
        // Stays hidden until collectAmount sets a non-zero value while logged in.
        collectView.visibility = INVISIBLE

        val betBox: EditText = this.findViewById(R.id.betslip_marketBetAmount_Box)
        betBox.setOnClickListener(mBoxClickListener)
        betBox.setBackgroundColor(ContentManager.getBgBetslipInputbox())
        betBox.setPadding(
            CoreUtils.dpToPx(this.context, 10),
            CoreUtils.dpToPx(this.context, 4),
            CoreUtils.dpToPx(this.context, 10),
            CoreUtils.dpToPx(this.context, 4)
        )

        // The key, editor-action and focus listeners all call commitTypedAmount, so any way of
        // leaving the box commits its text.
        betBox.setOnKeyListener(mKeyListener)
        betBox.setOnEditorActionListener(mEditorActionListener)
        betBox.onFocusChangeListener = mFocusListener
        betBox.applyTextColor(ContentManager.getTextBetslipInput())
        betBox.typeface = TypefaceManager.quaternaryTypeface

        betBox.setOnClickListener(mBoxClickListener)
    }

    private fun init(context: Context) {
        // Only in the layout editor is ContentManager set up here, so its colors and drawables
        // resolve in previews.
        if (isInEditMode) {
            ContentManager.init(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration and unregistration use the same condition, so each register has a matching
        // unregister.
        if (isInEditMode) {
            SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this)
        }
        // Rebinds the buttons and redraws once attached, since setter refreshes are skipped while
        // detached.
        setupButtons()
    }

    override fun onDetachedFromWindow() {
        if (isInEditMode) {
            SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Any key change reloads every limit, not just the changed one.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        loadPreferences()
    }

    private fun setupButtons() {
        val decreaseView = findViewById<TextView>(R.id.decrease_amount)
        // The step is copied into each listener now, so a later betInc change takes effect only
        // after this runs again.
        decreaseView.setOnClickListener(ModifyClickListener(this, -betInc))
        val increaseView = findViewById<TextView>(R.id.increase_amount)
        increaseView.setOnClickListener(ModifyClickListener(this, betInc))

        refreshViews()
    }

    private fun loadPreferences() {
        val settings = SettingsScreenItems.getPreferences()
        // Each setting is stored as a string; a value that isn't an integer makes toInt throw
        // NumberFormatException.
        oddsType = settings.getString("oddsType", "2")!!.toInt()
        // With the defaults, betMin is 100 cents, betMax 10000, betInc 100 and betDef 500; betDef
        // isn't applied to betAmount here.
        betMin = settings.getString("betMinimum", "1")!!.toInt() * 100
        betMax = settings.getString("betMaximum", "100")!!.toInt() * 100
        betInc = settings.getString("betIncrement", "100")!!.toInt()
        betDef = settings.getString("betDefault", "5")!!.toInt() * 100
        setupButtons()
    }

    private fun refreshViews() {
        val editText = findViewById<EditText>(R.id.betslip_marketBetAmount_Box)
        // The watcher is removed so setText below doesn't re-enter onTextChanged and write
        // betAmount again.
        editText.removeTextChangedListener(mBetBoxListener)
        // Converts cents to dollars with two decimals; each divide keeps scale 2, so 1250 becomes
        // "12.50".
        val betAmountValue = BigDecimal(betAmount)
            .setScale(2, CoreUtils.ROUNDING_MODE)
            .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
            .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
            .toPlainString()
        editText.setText(betAmountValue)
        // Puts the cursor after the last character.
        editText.setSelection(editText.text.length)
        editText.addTextChangedListener(mBetBoxListener)

        val slider = findViewById<ObservableProgressBar>(R.id.betslip_betSlider)
        slider.setOnProgressBarChangeListener(null)
        // Integer steps above the minimum, e.g. (1250 - 100) / 100 = 11; betInc must be non-zero
        // here.
        val sliderPos = (betAmount - betMin) / betInc
        // Move the slider away and back so it redraws even when the position is unchanged
        if (sliderPos == slider.progress) {
            // Both moves are undone by the assignment just below, which sets the real position.
            slider.progress = (sliderPos + 1)
            slider.progress = (sliderPos - 1)
        }
        slider.progress = sliderPos
        slider.setOnProgressBarChangeListener(mBetSliderListener)

        val increaseView = findViewById<TextView>(R.id.increase_amount)
        // Nothing here caps a typed amount; the buttons are only disabled once the amount reaches
        // a limit.
        increaseView.isEnabled = betAmount < betMax
        // Disabled buttons are dimmed to a quarter opacity.
        increaseView.alpha = if (increaseView.isEnabled) 1.0f else 0.25f
        val decreaseView = findViewById<TextView>(R.id.decrease_amount)
        decreaseView.isEnabled = betAmount > betMin
        decreaseView.alpha = if (decreaseView.isEnabled) 1.0f else 0.25f
    }

    /**
     * Adds a fixed signed step to the amount; a step taking it below betMin is raised by the
     * setter, e.g. 150 - 100 = 50 becomes 100.
     */
    private class ModifyClickListener(
        private val layout: ParlayBetAmountLayout,
        private val diff: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                layout.betAmount = layout.betAmount + diff
            } catch (e: NumberFormatException) {
            }
        }
    }

    /**
     * Pushes each edit of the box into betAmount as it is typed and reverts edits that overflow an
     * Int.
     */
    private class BetBoxListener(
        private val layout: ParlayBetAmountLayout,
        private val textBox: EditText
    ) : TextWatcher {
        /**
         * Last text that parsed without overflow; it starts as the box text when the listener is
         * first created.
         */
        private var mLastText: String = textBox.text.toString()
        /**
         * Set by onTextChanged to ask afterTextChanged to restore mLastText.
         */
        private var mSkip = false

        override fun afterTextChanged(s: Editable) {
            if (mSkip) {
                // Cleared before setText because setText runs this watcher again; otherwise the
                // restore would repeat.
                mSkip = false
                textBox.setText(mLastText)
                textBox.setSelection(mLastText.length)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Empty or non-numeric text makes BigDecimal throw NumberFormatException, which is
         * ignored, so betAmount keeps its value.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var str = s.toString()
            // A leading dollar sign and the spaces after it are dropped, e.g. "$ 12.50" becomes
            // "12.50".
            if (str.startsWith("$")) {
                str = str.substring(1).trim { it <= ' ' }
            }
            try {
                // Dollars to cents, clamped to the Int range; toInt drops any fraction of a cent,
                // e.g. "12.345" gives 1234.
                val amount =
                    BigDecimal(str).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
                        .min(BigDecimal(Int.MAX_VALUE)).max(BigDecimal(Int.MIN_VALUE)).toInt()
                // Any value at or above Int.MAX_VALUE cents ends here and is reverted instead of
                // applied.
                if (amount == Int.MAX_VALUE) {
                    LogDispatcher.warn("BetBoxListener onTextChanged overflow")
                    mSkip = true
                } else {
                    LogDispatcher.warn("BetBoxListener onTextChanged $this amount = $amount")
                    mLastText = s.toString()
                    // The flag is set only around this assignment so the setter stores the value
                    // without rewriting the box.
                    setUpdating(layout, true)
                    layout.betAmount = amount
                    setUpdating(layout, false)
                }
            } catch (e: NumberFormatException) {
            }
        }
    }

    /**
     * Maps a slider position back to cents.
     */
    private class BetSliderListener(
        private val layout: ParlayBetAmountLayout
    ) : ObservableProgressBar.OnProgressChangeListener {
        override fun onProgressChanged(
            progressBar: ProgressBar,
            progress: Int,
            fromUser: Boolean
        ) {
            // Only drags by the user change the amount, so programmatic progress changes don't
            // feed back.
            if (fromUser) {
                // For example, progress 4 with betMin 100 and betInc 100 gives 500 cents.
                layout.betAmount = layout.betMin + progress * layout.betInc
            }
        }
    }

    /**
     * Empties the box on click so a new amount can be typed, keeping the old text to put back if
     * nothing is typed.
     */
    private class BoxClickListener : View.OnClickListener, TextView.OnEditorActionListener {
        private var targetBox: EditText? = null
        private var savedText: String? = null
        override fun onClick(v: View) {
            LogDispatcher.verbose("BoxClickListener onClick")
            targetBox = v as EditText
            savedText = targetBox!!.text.toString()
            // Clearing runs BetBoxListener with empty text, which fails to parse and leaves
            // betAmount unchanged.
            targetBox!!.setText("")
        }

        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
            // Any action id with bits inside IME_MASK_ACTION counts, not only Done.
            if (actionId and EditorInfo.IME_MASK_ACTION != 0) {
                LogDispatcher.verbose("BoxClickListener Pressed Done")
                targetBox = v as EditText
                // An empty box gets back the text saved by onClick.
                if (TextUtils.isEmpty(targetBox!!.text)) {
                    targetBox!!.setText(savedText)
                    targetBox!!.clearFocus()
                }
                targetBox!!.isCursorVisible = false
                v.clearFocus()
                ViewUtils.hideKeyboardFromContext(v.getContext())
                LogDispatcher.verbose("BoxClickListener Cleared focus!")
                // Returning true consumes the action.
                return true
            }
            return false
        }
    }

    companion object {
        // Suppresses view refreshes while the amount is typed into the box
        private fun setUpdating(layout: ParlayBetAmountLayout, isUpdating: Boolean) {
            layout.mIsUpdating = isUpdating
        }

        /**
         * Called when focus leaves the box, on back key release, and on the Done action; a typed
         * value below betMin is raised to betMin here, and a box left empty (or unreadable) shows
         * the amount again.
         */
        private fun commitTypedAmount(layout: ParlayBetAmountLayout) {
            var str = layout.findViewById<TextView>(R.id.betslip_marketBetAmount_Box).text.toString()
            if (str.startsWith("$")) {
                str = str.substring(1).trim { it <= ' ' }
            }
            try {
                // Cents are truncated as in BetBoxListener, e.g. "12.345" gives 1234; an unchanged
                // amount leaves the box text as typed.
                layout.betAmount =
                    BigDecimal(str).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).toInt()
            } catch (e: NumberFormatException) {
                // Rewrites the box and slider from the current betAmount.
                layout.refreshViews()
            }
        }
    }
}
