/*
 * Renders an expand/collapse button row whose label depends on what kind of entity an
 * EntityHandler wraps and whether that handler is open. The gradient background, text colour and
 * typeface come from ContentManager and TypefaceManager once in init. bind then tags the row with
 * the handler and sets the label.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.Button
import com.selmenix.Wynn.R
import com.selmenix.applyTextColor
import com.selmenix.applyTypeface
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.BetSlipState
import com.selmenix.sportsbook.data.entities.EntityHandler
import com.selmenix.sportsbook.data.entities.GameItem

class ButtonViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val button: Button = itemView.findViewById<View>(R.id.button) as Button

    init {
        itemView.background = ContentManager.getActionCloseGradient()
        button.applyTextColor(ContentManager.getTextActionClose())
        button.applyTypeface(TypefaceManager.quaternaryTypeface)
    }

    private fun setLabel(label: CharSequence) {
        button.text = label
    }

    fun bind(entity: EntityHandler) {
        itemView.setTag(R.id.tag_data, entity)

        val handlerEntity = entity.entity
        // A GameItem gets a less/more markets label and a BetSlipState a less/more outcomes label;
        // for example, an opened BetSlipState shows the less-outcomes title. Any other type yields
        // -666.
        val labelId =
            if (handlerEntity is GameItem) {
                if (entity.opened) {
                    R.string.entity_handler_less_markets_title
                } else {
                    R.string.entity_handler_more_markets_title
                }
            } else if (handlerEntity is BetSlipState) {
                if (entity.opened) {
                    R.string.entity_handler_less_outcomes_title
                } else {
                    R.string.entity_handler_more_outcomes_title
                }
            } else {
                -666
            }

        // The -666 value skips the resource lookup and shows a fixed text instead.
        val label =
            if (labelId != -666) {
                getString(labelId)
            } else {
                "WTF???"
            }
        setLabel(label)
    }
}
