/*
 * A shared action whose invoke does nothing.
 */
package com.selmenix.sportsbook.data.betslip

internal object EmptyActionA : () -> Unit {
    override fun invoke() {}
}
