/*
 * Shows a collapsible market header for a BetSlipState, with a dropdown arrow rotated 0° when
 * expanded and -90° when collapsed. Styling is applied once in init, bind sets the title, and
 * setExpanded drives the selected state and the arrow.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.applyBackgroundColor
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.util.ViewUtils
import com.selmenix.sportsbook.BuildFlags
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.BetSlipState

class ExpandableMarketViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.title)
    private val arrow: ImageView = itemView.findViewById(R.id.arrow)
    /**
     * Holds the last state passed to setExpanded. It starts false, so a first call with true
     * counts as a change and animates.
     */
    private var expanded = false

    init {
        itemView.applyBackgroundColor(ContentManager.getBgSportProposition())

        title.setTextColor(ContentManager.getTextSportProposition())
        ViewUtils.setFont(title, TypefaceManager.quaternaryTypeface)

        arrow.setImageDrawable(ContentManager.getDropdownOnDrawable())
    }

    fun setExpanded(expanded: Boolean) {
        itemView.isSelected = expanded
        arrow.isSelected = expanded
        // An unchanged state, as on a rebind, snaps the arrow without animation. Only a real
        // change animates, and only when the arrow is not already at its target angle.
        if (expanded == this.expanded) {
            if (expanded) {
                arrow.rotation = 0f
            } else {
                arrow.rotation = -90f
            }
        } else {
            this.expanded = expanded
            if (expanded && arrow.rotation != 0f) {
                arrow.animate().rotation(0f)
            } else if (!expanded && arrow.rotation != -90f) {
                arrow.animate().rotation(-90f)
            }
        }
    }

    fun bind(market: BetSlipState) {
        itemView.setTag(R.id.tag_data, market)

        // Dev builds prefix the total; for example, total 3 and text Winner give "(3) Winner".
        title.text =
            if (BuildFlags.isDevEnvironment()) {
                "(${market.total}) ${market.text}"
            } else {
                market.text
            }
    }
}
