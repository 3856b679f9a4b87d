/*
 * Callback through which a pitcher choice is reported back as an Int.
 */
package com.selmenix.sportsbook.data.view

interface PitcherSelectionListener {
    fun onPitcherSelected(pitcher: Int)
}
