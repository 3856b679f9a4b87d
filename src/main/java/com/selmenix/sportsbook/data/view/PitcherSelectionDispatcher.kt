/*
 * Offers home and away pitcher names; the result goes to the given listener.
 */
package com.selmenix.sportsbook.data.view

interface PitcherSelectionDispatcher {
    fun pickPitcher(homePitcher: String, awayPitcher: String, listener: PitcherSelectionListener)
}
