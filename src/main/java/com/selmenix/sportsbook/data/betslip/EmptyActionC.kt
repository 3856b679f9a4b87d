/*
 * A shared action whose invoke does nothing.
 */
package com.selmenix.sportsbook.data.betslip

internal object EmptyActionC : () -> Unit {
    override fun invoke() {}
}
