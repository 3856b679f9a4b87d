/*
 * A contract that delivers a VenuesListFragment to whoever implements it.
 */
package com.selmenix.race.callback

import com.selmenix.race.ui.betslip.VenuesListFragment

interface RaceCallback {
    fun onResult(fragment: VenuesListFragment)
}
