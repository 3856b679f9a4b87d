/*
 * Immutable description of one bet type choice; the two private fields still take part in the
 * generated equals, hashCode and copy.
 */
package com.selmenix.sportsbook.ui.startup

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.BettingSlipStatus

data class BetTab(val type: BetType, val isAllowed: Boolean, @StringRes val textResId: Int, val icon: Drawable,
        private val askText: CharSequence?, private val startingBettingSlipStatus: BettingSlipStatus)
{
	/**
	 * Lists every property, private ones included.
	 */
	override fun toString(): String =
		"BetType(type=$type, isAllowed=$isAllowed, textResId=$textResId, icon=$icon, askText=$askText, startingBettingSlipStatus=$startingBettingSlipStatus)"
}
