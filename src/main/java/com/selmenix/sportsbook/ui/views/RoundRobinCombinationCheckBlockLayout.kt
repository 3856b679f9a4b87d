package com.selmenix.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import java.math.BigInteger

/**
 * Manages a set of buttons for combination rounds
 */
class RoundRobinCombinationCheckBlockLayout : LinearLayout {

    /**
     * Maps each button's numeric tag to 1 when checked and 0 when not; every button starts at 0.
     */
    val combinationsArray = SparseIntArray()
    var onRoundRobinChecksChangedListener: OnRoundRobinChecksChangedListener? = null

    interface OnRoundRobinChecksChangedListener {
        fun onChecksChanged(checks: SparseIntArray)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {

        // Layout previews have no running app, so ContentManager is set up here before its
        // drawables are read.
        if(isInEditMode) {
            ContentManager.init(context)
        }

        super.onFinishInflate()
        background = ContentManager.getRoundRobinCheckboxOffDrawable()

        // get child button containers
        for(i in 0 until childCount) {
            // Every child must be a ToggleButton whose tag is a numeric string, or this cast or
            // parse throws.
            val childButton: ToggleButton = getChildAt(i) as ToggleButton
            childButton.background = ContentManager.getRoundRobinCheckboxSelector()
            childButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContentManager.getNormalCheckboxSelector())
            childButton.setTextColor(ContentManager.getTextBetslip())
            childButton.setOnCheckedChangeListener(checkChangedListener)
            childButton.typeface = TypefaceManager.tertiaryTypeface

            val tag: String = childButton.tag as String
            val tagNum = tag.toInt()
            combinationsArray.put(tagNum, 0)
        }
    }

    /**
     * Called when a user checks/unchecks a child button. updates the combinations array and notifies the listener
     */
    private val checkChangedListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        val tag: String = button.tag as String
        val tagNum: Int = tag.toInt()

        if(isChecked)
            combinationsArray.put(tagNum, 1)
        else
            combinationsArray.put(tagNum, 0)

        // The listener receives the live array itself, not a copy.
        if(onRoundRobinChecksChangedListener != null)
            onRoundRobinChecksChangedListener!!.onChecksChanged(combinationsArray)
    }

    /**
     * Update the combination count text values
     * For each button:
     *  - If button value <= legCount enable button and update the text
     *  - If button value > legCount disable button and reset its checked state
     */
    fun updateButtonStates(legCount: Int) {

        for(i in 0 until childCount) {
            val childButton: ToggleButton = getChildAt(i) as ToggleButton

            // Retrieve number from text tag of button
            val tag: String = childButton.tag as String
            val tagNum: Int = tag.toInt()

            // Disable/enable button
            childButton.isEnabled = tagNum <= legCount

            // Set text
            var text: String = "${tag}'s"

            // Shows the number of combinations, legCount choose tagNum, as n! / ((n-r)! r!). With
            // 4 legs and tag 2 this is 24 / (2 * 2) = 6. Only enabled buttons get here, so n - r
            // is never negative.
            if(childButton.isEnabled) {
                // Factorial calculation for combinations
                val factorial = factorial(legCount.toLong())
                val factorial_child = factorial(legCount.toLong() - tagNum.toLong())
                val factorial_r = factorial(tagNum.toLong())

                // Calculation of number of combinations for this bet size
                val betPermutations = (factorial.divide( (factorial_child.multiply(factorial_r) ) )).toInt()
                text += "\n$betPermutations"

            } else {
                // Reset the checked state
                childButton.setOnCheckedChangeListener(null)
                childButton.isChecked = false
                childButton.setOnCheckedChangeListener(checkChangedListener)

                // Reset the entry in the combinations array
                combinationsArray.put(tagNum, 0)
            }

            // Apply text changes
            val cs: CharSequence = text
            childButton.textOn = cs
            childButton.textOff = cs
            childButton.text = text
        }
    }

    /**
     * Returns the product of count consecutive numbers starting at start, splitting large ranges
     * in halves. For start 1 and count 4 this is 1*2*3*4 = 24. With count 0 the range is empty and
     * the result is just start.
     */
    private fun rangeProduct(start: Long, count: Long): BigInteger = when {
        count <= 16 -> (start + 1 until start + count).fold(BigInteger.valueOf(start)) {
            i, it -> i * BigInteger.valueOf(it)
        }
        else -> {
            val half: Long = count / 2
            rangeProduct(start, half) * rangeProduct(start + half, count - half)
        }
    }

    /**
     * With n = 0 this returns 1, so 0! and choosing all legs work.
     */
    private fun factorial(n: Long): BigInteger = rangeProduct(1, n)
}
