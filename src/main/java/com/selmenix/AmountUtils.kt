package com.selmenix

/**
 * Rounding of the money amounts shown for a bet (collect and winnings).
 */
object AmountUtils {

    /**
     * The same rounding as prices: to the nearest 0.05 when the content requires rounding,
     * otherwise unchanged.
     */
    @JvmStatic
    fun round(amount: Double): Double = roundPrice(amount)
}
